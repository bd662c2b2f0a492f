/*
 * Reacts to the outcome of a location permission request: kind 0 handles a grant and any other
 * kind handles a denial. Both branches replace the view model's MenuUiState with an edited copy
 * and set permissionState, to true on grant and false on denial. The denial path also logs that a
 * manual fallback is shown.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.feature.menu.presentation.model.MenuUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObservatoryLocationLambda implements Function0 {
    public final int kind;
    public final ObservatoryDashboardViewModel viewModel;
    public final MutableState permissionState;

    public ObservatoryLocationLambda(ObservatoryDashboardViewModel viewModel, MutableState permissionState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.permissionState = permissionState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState permissionState2 = this.permissionState;
        ObservatoryDashboardViewModel viewModel2 = this.viewModel;
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlow;
                Object previousValue;
                // Compare-and-set loop: if another writer changes uiState between getValue and
                // compareAndSet, the copy is rebuilt from the newer value, so that writer's change
                // is kept.
                do {
                    stateFlow = viewModel2.uiState;
                    previousValue = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(previousValue, MenuUiState.copy((MenuUiState) previousValue, null, null, false, false, null, false, null, false, null, false, false, false, false, false, false, null, false, false, null, false, false, false, null, null, null, 0, false, null, false, null, null, null, false, null, null, null, null, null, null, null, false, -524289, 511)));
                // permissionState changes only after the state flow write has succeeded.
                permissionState2.setValue(true);
                return unit;
            default:
                // On denial, permissionState flips before uiState changes, the reverse of the
                // order in the grant branch.
                permissionState2.setValue(false);
                MutableStateFlow stateFlow2;
                Object previousValue2;
                do {
                    stateFlow2 = viewModel2.uiState;
                    previousValue2 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(previousValue2, MenuUiState.copy((MenuUiState) previousValue2, null, null, false, false, null, false, null, false, null, false, false, false, false, false, false, null, false, false, null, false, true, false, null, null, null, 0, false, null, false, null, null, null, false, null, null, null, null, null, null, null, false, -3670017, 511)));
                Timber.Forest forest = Timber.Forest;
                // The tag set here names the view model as the source of the message logged next.
                forest.tag("ObservatoryDashboardViewModel");
                forest.b("System location permission denied - showing manual fallback", new Object[0]);
                return unit;
        }
    }
}
