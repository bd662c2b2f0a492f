/*
 * Binds a scenes view model, a State and a MutableState to one of two screen content functions and
 * runs it as a Function3. classId 0 treats the receiver as a ColumnScope and builds the sort menu
 * items. Any other value treats it as PaddingValues and builds the scene list. In both cases the
 * three bound values go first, followed by the receiver, the Composer and the caller's unboxed
 * change mask, and the target's result is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel;

import kotlin.jvm.functions.Function3;

public final class SkyViewScenesContent implements Function3 {
    /**
     * Chosen by the caller. Only 0 is told apart from the rest.
     */
    public final int classId;
    public final SkyViewScenesViewModel viewModel;
    public final State state;
    public final MutableState mutableState;

    public SkyViewScenesContent(SkyViewScenesViewModel skyViewScenesViewModel, State state, MutableState mutableState, int classId) {
        this.classId = classId;
        this.viewModel = skyViewScenesViewModel;
        this.state = state;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                return SkyViewScenesScreenKt.sortMenuItems(this.viewModel, this.state, this.mutableState, (ColumnScope) receiver, (Composer) composerObject, ((Integer) changedObject).intValue());
            default:
                return SkyViewScenesScreenKt.sceneListContent(this.viewModel, this.state, this.mutableState, (PaddingValues) receiver, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
