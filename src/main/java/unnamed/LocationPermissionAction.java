/*
 * Three permission-outcome actions for a startup location screen, chosen by variant, that write a
 * Boolean into the shared MutableState and update the view model. Variant 0 clears the flag and
 * asks the view model to fetch the location. Variant 1 clears it and replaces the whole UI state
 * with a fixed value. Any other variant resets one field of the UI state and then raises the flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.location.presentation.StartupLocationUiState;
import com.sollazo.feature.location.presentation.StartupLocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class LocationPermissionAction implements Function0 {
    public final int variant;
    public final StartupLocationViewModel viewModel;
    public final MutableState cameraPermissionState;

    public LocationPermissionAction(StartupLocationViewModel viewModel, MutableState permissionState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.cameraPermissionState = permissionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.cameraPermissionState;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                this.viewModel.fetchCurrentLocationAfterPermission();
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                MutableStateFlow mutableStateFlow = this.viewModel.mutableUiState;
                // Switch the UI state to the manual location fallback
                while (true) {
                    // This is a read-then-compareAndSet loop: if another writer changes the flow
                    // after the read, the set fails and the loop retries. The value read is
                    // discarded, since the new state is fixed.
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, new StartupLocationUiState(false, true, false))) {
                        break;
                    }
                }
                // This runs only after the compareAndSet has succeeded.
                Timber.Forest.l("StartupLocationViewModel");
                Timber.Forest.b("System location permission denied - showing manual fallback");
                return unit;
            default:
                MutableStateFlow mutableStateFlow2 = this.viewModel.mutableUiState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    StartupLocationUiState startupLocationUiState = (StartupLocationUiState) value2;
                    // In copy$default, mask 6 (bits 1 and 2) keeps the second and third fields
                    // from the current state, so only the first becomes false.
                    if (mutableStateFlow2.compareAndSet(value2, StartupLocationUiState.copy$default(startupLocationUiState, false, false, false, 6))) {
                        // The flag is raised only after the state swap succeeds, inside the loop.
                        mutableState.setValue(Boolean.TRUE);
                        return unit;
                    }
                }
        }
    }
}
