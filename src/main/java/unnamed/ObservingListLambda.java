/*
 * Passes one stored MutableState, with the caller's Composer and Integer, to one of two
 * composables chosen by classId. 0 targets editPriorityDialogLambda in the list detail screen, and
 * any other value targets saveDialogNameField in the working list bottom sheet.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;

import kotlin.jvm.functions.Function2;

public final class ObservingListLambda implements Function2 {
    public final int classId;

    public ObservingListLambda(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                return ObservingListDetailScreenKt.editPriorityDialogLambda(state, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return WorkingListBottomSheetKt.saveDialogNameField(state, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
    public final MutableState state;
}
