/*
 * Wraps one call to SavePresetDialogKt.SavePresetDialog as a two-argument function. Six dialog
 * arguments and two int flags are captured at construction. invoke adds the Composer from its
 * first parameter and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.events.presentation.components.SavePresetDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavePresetDialogContent implements Function2 {
    public final String presetName;
    public final String initialName;
    public final boolean isOverwrite;
    public final int iconIndex;
    public final Function1 onNameChanged;
    public final Function0 onDismiss;
    public final int changedFlags;
    public final int changedFlags2;

    public SavePresetDialogContent(String presetName, String initialName, boolean isOverwrite, int iconIndex, Function1 onNameChanged, Function0 onDismiss, int changedFlags, int changedFlags2) {
        this.presetName = presetName;
        this.initialName = initialName;
        this.isOverwrite = isOverwrite;
        this.iconIndex = iconIndex;
        this.onNameChanged = onNameChanged;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        String name = this.presetName;
        String initial = this.initialName;
        boolean overwrite = this.isOverwrite;
        int index = this.iconIndex;
        Function1 nameChanged = this.onNameChanged;
        Function0 dismiss = this.onDismiss;
        // The lowest bit is set before the call to RecomposeScopeImplKt.a, so captured flags 4 and
        // 5 both become 5. changedFlags2 is passed on unmodified.
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        int defaultFlags = this.changedFlags2;
        // Arguments are positional, so this order must stay in step with SavePresetDialog's
        // parameter list.
        SavePresetDialogKt.SavePresetDialog(name, initial, overwrite, index, nameChanged, dismiss, composer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
