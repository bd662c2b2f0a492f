/*
 * Renders one tab of the sky view display settings dialog as composable content taking a Composer
 * and an int. The variant index picks which tab function runs. Every tab gets the view model and
 * state captured at construction, followed by the composer and the int exactly as received. The
 * tab function's result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.StarsSettingsDialogKt;

public final class SettingsDialogContent2 implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final DisplaySettingsViewModel viewModel;
    /**
     * Captured at construction and passed to whichever tab the variant selects.
     */
    public final State state;

    public SettingsDialogContent2(DisplaySettingsViewModel displaySettingsViewModel, State state, int i) {
        this.variant = i;
        this.viewModel = displaySettingsViewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        State state = this.state;
        DisplaySettingsViewModel displaySettingsViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        // The int argument is unboxed and forwarded untouched after the composer.
        int intValue = ((Integer) obj2).intValue();
        // 0 display, 1 grid, 2 constellations, 3 labels, 4 horizon, 5 solar system, 6 deep sky, 7
        // milky way; any other value, negatives included, shows the stars settings.
        switch (i) {
            case 0:
                return DisplaySettingsDialogKt.displayTabContent(displaySettingsViewModel, state, composer, intValue);
            case 1:
                return DisplaySettingsDialogKt.gridTabContent(displaySettingsViewModel, state, composer, intValue);
            case 2:
                return DisplaySettingsDialogKt.constellationsTabContent(displaySettingsViewModel, state, composer, intValue);
            case 3:
                return DisplaySettingsDialogKt.labelsTabContent(displaySettingsViewModel, state, composer, intValue);
            case 4:
                return DisplaySettingsDialogKt.horizonTabContent(displaySettingsViewModel, state, composer, intValue);
            case 5:
                return DisplaySettingsDialogKt.solarSystemTabContent(displaySettingsViewModel, state, composer, intValue);
            case 6:
                return DisplaySettingsDialogKt.deepSkyTabContent(displaySettingsViewModel, state, composer, intValue);
            case 7:
                return DisplaySettingsDialogKt.milkyWayTabContent(displaySettingsViewModel, state, composer, intValue);
            default:
                return StarsSettingsDialogKt.starsSettingsContent(displaySettingsViewModel, state, composer, intValue);
        }
    }
}
