/*
 * Adapts one constellation-settings view model and state into a two-argument Compose content
 * lambda, where a fixed kind chosen at construction decides which dialog slot it draws. Each call
 * unpacks the Composer and the integer given by the caller and forwards both, with the captured
 * model and state, to the matching composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class ConstellationSettingsDialogLambda implements Function2 {
    public final int kind;
    public final State state;
    public final ConstellationSettingsViewModel model;

    public ConstellationSettingsDialogLambda(ConstellationSettingsViewModel constellationSettingsViewModel, State state, int i) {
        this.kind = i;
        this.model = constellationSettingsViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConstellationSettingsViewModel model = this.model;
        State state = this.state;
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 draws the confirm button, 1 the dismiss button and 2 the title; any other value,
        // negatives included, draws the text body. The composable's return value is handed back
        // unchanged.
        switch (i) {
            case 0:
                return ConstellationSettingsDialogKt.ConstellationSettingsConfirmButton(model, state, composer, intValue);
            case 1:
                return ConstellationSettingsDialogKt.ConstellationSettingsDismissButton(model, state, composer, intValue);
            case 2:
                return ConstellationSettingsDialogKt.ConstellationSettingsTitle(model, state, composer, intValue);
            default:
                return ConstellationSettingsDialogKt.ConstellationSettingsText(model, state, composer, intValue);
        }
    }
}
