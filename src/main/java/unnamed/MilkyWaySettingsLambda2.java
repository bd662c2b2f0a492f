/*
 * Zero-argument callbacks that update the Milky Way settings state held by a view model. Each call
 * reads the current MilkyWaySettingsState and builds a copy through copy$default with the given
 * arguments and bit mask. It then writes the copy back to the state flow, which emits it to
 * collectors.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class MilkyWaySettingsLambda2 implements Function0 {
    public final int variant;
    public final MilkyWaySettingsViewModel viewModel;

    public MilkyWaySettingsLambda2(MilkyWaySettingsViewModel milkyWaySettingsViewModel, int variant) {
        this.variant = variant;
        this.viewModel = milkyWaySettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MilkyWaySettingsViewModel milkyWaySettingsViewModel = this.viewModel;
        switch (variant) {
            case 0:
                int i = MilkyWaySettingsDialogKt.dialogConstant;
                MutableStateFlow mutableStateFlow = milkyWaySettingsViewModel.state;
                // Mask 127 decides which of the passed arguments replace current fields. This
                // branch differs from the default only in its mask and in logging nothing.
                mutableStateFlow.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableStateFlow.getValue(), false, 0, null, false, false, null, 127));
                return unit;
            default:
                // The message is logged before the state is read and copied, so it still appears
                // if either of those steps throws.
                Timber.a.b("Milky Way images downloaded successfully", new Object[0]);
                MutableStateFlow mutableStateFlow2 = milkyWaySettingsViewModel.state;
                mutableStateFlow2.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableStateFlow2.getValue(), false, 0, null, false, false, null, 487));
                return unit;
        }
    }
}
