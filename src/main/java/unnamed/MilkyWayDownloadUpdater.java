/*
 * Writes a modified copy of the current MilkyWaySettingsState into a
 * PlanisphereMilkyWaySettingsViewModel's mutableState flow. Case 0 writes the copy silently. Any
 * other index first logs a success message for the Milky Way image download through Timber, then
 * writes. The two branches pass different masks to copy$default, so each resets a different set of
 * fields.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class MilkyWayDownloadUpdater implements Function0 {
    public final int caseIndex;
    /**
     * Both branches reach into this view model's mutableState directly rather than through a
     * method of the view model.
     */
    public final PlanisphereMilkyWaySettingsViewModel viewModel;

    public MilkyWayDownloadUpdater(PlanisphereMilkyWaySettingsViewModel planisphereMilkyWaySettingsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = planisphereMilkyWaySettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        PlanisphereMilkyWaySettingsViewModel planisphereMilkyWaySettingsViewModel = this.viewModel;
        switch (caseIndex) {
            case 0: {
                int index = PlanisphereMilkyWaySettingsDialogKt.defaultIndex;
                MutableStateFlow mutableStateFlow = planisphereMilkyWaySettingsViewModel.mutableState;
                // Under Kotlin's copy$default convention, a set mask bit keeps that field's
                // current value and a clear bit takes the argument passed. Mask 127 therefore
                // decides which fields here receive the passed false, 0 or null values.
                mutableStateFlow.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableStateFlow.getValue(), false, 0, null, false, false, null, 127));
                return unit;
            }
            default: {
                // Logging runs before the state write, so the message is emitted even if the copy
                // or setValue throws.
                Timber.a.b("Milky Way images downloaded successfully", new Object[0]);
                MutableStateFlow mutableStateFlow = planisphereMilkyWaySettingsViewModel.mutableState;
                // The mask is 487 rather than 127, so this branch overwrites a different set of
                // fields from the same argument values.
                mutableStateFlow.setValue(MilkyWaySettingsState.copy$default((MilkyWaySettingsState) mutableStateFlow.getValue(), false, 0, null, false, false, null, 487));
                return unit;
            }
        }
    }
}
