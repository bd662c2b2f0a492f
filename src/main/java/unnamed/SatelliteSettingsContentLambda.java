/*
 * Composes one section of the satellite settings dialog: variant 0 is the satellite labels option,
 * 1 the uniform magnitude option, 2 the magnitude offset slider, 3 the satellite magnitude value,
 * and any other value the artificial satellites option. Each branch passes the same view model and
 * State, then the Composer and the unboxed changed int, and returns whatever the callee returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;

import kotlin.jvm.functions.Function2;

public final class SatelliteSettingsContentLambda implements Function2 {
    // selects which dialog section is composed
    public final int variant;
    /**
     * Passed first to every section.
     */
    public final SatelliteSettingsViewModel viewModel;
    /**
     * Compose State passed second to every section.
     */
    public final State state;

    public SatelliteSettingsContentLambda(SatelliteSettingsViewModel viewModel, State state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // changedArg is forwarded as received rather than rebuilt from stored flags,
                // because this object stores none.
                return SatelliteSettingsDialogKt.satelliteLabelsOptionContent(this.viewModel, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return SatelliteSettingsDialogKt.uniformMagnitudeOptionContent(this.viewModel, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return SatelliteSettingsDialogKt.magnitudeOffsetSliderContent(this.viewModel, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return SatelliteSettingsDialogKt.satelliteMagnitudeValueContent(this.viewModel, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // Any value outside 0 to 3, including negatives, lands here.
                return SatelliteSettingsDialogKt.artificialSatellitesOptionContent(this.viewModel, this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
