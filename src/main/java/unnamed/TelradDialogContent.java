/*
 * Picks one of four settings-dialog slot composables by variant: title, text, confirm button or
 * dismiss button. It calls that composable with the captured view model and State, plus the
 * caller's Composer and Integer. Unlike the other Function2 classes here, the Integer passes
 * straight through without bit 0 or updateChangedFlags, and the callee's own return value is
 * returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.TelradSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class TelradDialogContent implements Function2 {
    public final int variant;
    public final TelradSettingsViewModel viewModel;
    public final State state;

    public TelradDialogContent(TelradSettingsViewModel viewModel, State state, int i) {
        this.variant = i;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the Integer argument is null.
        int iIntValue = (Integer) obj2;
        switch (this.variant) {
            case 0:
                return TelradSettingsDialogKt.dialogTitle(this.viewModel, this.state, composer, iIntValue);
            case 1:
                return TelradSettingsDialogKt.dialogText(this.viewModel, this.state, composer, iIntValue);
            case 2:
                return TelradSettingsDialogKt.dialogConfirmButton(this.viewModel, this.state, composer, iIntValue);
            // Variant 3, and any value outside 0 to 2, gets the dismiss button.
            default:
                return TelradSettingsDialogKt.dialogDismissButton(this.viewModel, this.state, composer, iIntValue);
        }
    }
}
