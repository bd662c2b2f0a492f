/*
 * A zero-argument action on the landscape settings view model. Mode 0 resets its state, and any
 * other mode logs a download-success message and publishes a rebuilt state. Both return Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class LandscapeSettingsRefreshAction implements Function0 {
    public final LandscapeSettingsViewModel viewModel;
    public final int mode;

    public LandscapeSettingsRefreshAction(LandscapeSettingsViewModel landscapeSettingsViewModel, int mode) {
        this.mode = mode;
        this.viewModel = landscapeSettingsViewModel;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        LandscapeSettingsViewModel landscapeSettingsViewModel = this.viewModel;
        switch (mode) {
            case 0:
                int flags = LandscapeSettingsDialogKt.defaultFlags;
                landscapeSettingsViewModel.resetState();
                return unit;
            default:
                Timber.Forest forest = Timber.Forest;
                forest.b("Landscape images downloaded successfully");
                // The new state is buildState() copied through copy$default with mask 32759. It is
                // written straight into stateFlow, so observers get it without resetState being
                // called.
                landscapeSettingsViewModel.stateFlow.setValue(LandscapeSettingsState.copy$default(landscapeSettingsViewModel.buildState(), false, null, false, false, false, false, false, null, false, null, 32759));
                return unit;
        }
    }
}
