/*
 * Lets one class stand for three composable parts of the display settings dialog, each fed the
 * same view model and State. invoke casts the Composer, unboxes the flags and calls
 * settingsContent for variant 0, settingsSection for 1 and settingsRow for any other value. It
 * returns whatever the chosen helper returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class DisplaySettingsContent implements Function2 {
    public final int variant;
    public final VisualEffectsSettingsViewModel viewModel;
    public final State state;

    public DisplaySettingsContent(VisualEffectsSettingsViewModel visualEffectsSettingsViewModel, State state, int i) {
        this.variant = i;
        this.viewModel = visualEffectsSettingsViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int intValue;
        int i = this.variant;
        State state = this.state;
        VisualEffectsSettingsViewModel visualEffectsSettingsViewModel = this.viewModel;
        composer = (Composer) obj;
        // A null or non-Integer second argument throws here, before any helper is called.
        intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return DisplaySettingsDialogKt.settingsContent(visualEffectsSettingsViewModel, state, composer, intValue);
            case 1:
                return DisplaySettingsDialogKt.settingsSection(visualEffectsSettingsViewModel, state, composer, intValue);
            // Every variant other than 0 and 1, including negatives and larger numbers, ends up at
            // settingsRow. The view model and State are passed unchanged to each helper.
            default:
                return DisplaySettingsDialogKt.settingsRow(visualEffectsSettingsViewModel, state, composer, intValue);
        }
    }
}
