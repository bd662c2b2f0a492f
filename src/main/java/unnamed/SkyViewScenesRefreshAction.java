/*
 * A zero-argument action that clears the message held by the scenes view model and returns Unit.
 * Both mode branches make the same clearMessage call, so the mode stored at construction does not
 * change the outcome.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewScenesRefreshAction implements Function0 {
    public final SkyViewScenesViewModel viewModel;
    public final int mode;

    public SkyViewScenesRefreshAction(SkyViewScenesViewModel skyViewScenesViewModel, int mode) {
        this.mode = mode;
        this.viewModel = skyViewScenesViewModel;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SkyViewScenesViewModel skyViewScenesViewModel = this.viewModel;
        switch (mode) {
            case 0:
                skyViewScenesViewModel.clearMessage();
                return unit;
            default:
                skyViewScenesViewModel.clearMessage();
                return unit;
        }
    }
}
