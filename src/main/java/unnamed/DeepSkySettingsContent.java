/*
 * Wraps one of six deep-sky settings-row composables as a two-argument function, letting one class
 * stand for every row. The constructor captures the view model, a State and a kind. invoke casts
 * its arguments to a Composer and an int and forwards all four values to the row that kind picks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class DeepSkySettingsContent implements Function2 {
    /**
     * Selects the row: 0 to 4 pick the first to fifth rows, and any other value, negatives
     * included, picks the sixth.
     */
    public final int kind;
    public final DeepSkySettingsViewModel viewModel;
    /**
     * Passed unchanged to whichever row runs, alongside the view model.
     */
    public final State state;

    public DeepSkySettingsContent(DeepSkySettingsViewModel deepSkySettingsViewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = deepSkySettingsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        State state = this.state;
        DeepSkySettingsViewModel deepSkySettingsViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, because unboxing null throws a
        // NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The row's return value is handed back as is, so the caller gets whatever the
                // chosen row function produces.
                return DeepSkySettingsDialogKt.firstSettingsRow(deepSkySettingsViewModel, state, composer, intValue);
            case 1:
                return DeepSkySettingsDialogKt.secondSettingsRow(deepSkySettingsViewModel, state, composer, intValue);
            case 2:
                return DeepSkySettingsDialogKt.thirdSettingsRow(deepSkySettingsViewModel, state, composer, intValue);
            case 3:
                return DeepSkySettingsDialogKt.fourthSettingsRow(deepSkySettingsViewModel, state, composer, intValue);
            case 4:
                return DeepSkySettingsDialogKt.fifthSettingsRow(deepSkySettingsViewModel, state, composer, intValue);
            default:
                return DeepSkySettingsDialogKt.sixthSettingsRow(deepSkySettingsViewModel, state, composer, intValue);
        }
    }
}
