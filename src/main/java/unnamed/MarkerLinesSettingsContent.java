/*
 * Adapts one Function2 taking a Composer and an Int to eight composable pieces of the marker lines
 * settings dialog, picked by index. Every piece receives the same view model and State captured at
 * construction, so all of them read and write through one shared state object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.MarkerLinesSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class MarkerLinesSettingsContent implements Function2 {
    /**
     * Values 0 through 6 pick a specific piece; 7 and any other value, including negatives, run
     * buttonsContent.
     */
    public final int index;
    public final MarkerLinesSettingsViewModel viewModel;
    public final State state;

    public MarkerLinesSettingsContent(MarkerLinesSettingsViewModel markerLinesSettingsViewModel, State state, int i) {
        this.index = i;
        this.viewModel = markerLinesSettingsViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        State state = this.state;
        MarkerLinesSettingsViewModel markerLinesSettingsViewModel = this.viewModel;
        // The first argument must be a Composer and the second a non-null Integer. These casts run
        // before the switch, so a wrong argument fails for every index.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MarkerLinesSettingsDialogKt.dialogContent(markerLinesSettingsViewModel, state, composer, intValue);
            case 1:
                return MarkerLinesSettingsDialogKt.headerContent(markerLinesSettingsViewModel, state, composer, intValue);
            case 2:
                return MarkerLinesSettingsDialogKt.listContent(markerLinesSettingsViewModel, state, composer, intValue);
            case 3:
                return MarkerLinesSettingsDialogKt.footerContent(markerLinesSettingsViewModel, state, composer, intValue);
            case 4:
                return MarkerLinesSettingsDialogKt.switchContent(markerLinesSettingsViewModel, state, composer, intValue);
            case 5:
                return MarkerLinesSettingsDialogKt.sliderContent(markerLinesSettingsViewModel, state, composer, intValue);
            case 6:
                return MarkerLinesSettingsDialogKt.colorContent(markerLinesSettingsViewModel, state, composer, intValue);
            default:
                return MarkerLinesSettingsDialogKt.buttonsContent(markerLinesSettingsViewModel, state, composer, intValue);
        }
    }
}
