/*
 * Turns ObservingListsViewModel actions into no-argument callbacks. Each instance captures a view
 * model and a kind, and invoke runs the matching action and returns Unit. Kinds 0 to 3 call
 * view-model methods or its time controller. Any other kind records the info banner dismissal in
 * preferences and then updates the UI state flow.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

public final class ObservingListsActionLambda implements Function0 {
    public final int kind;
    public final ObservingListsViewModel viewModel;

    public ObservingListsActionLambda(ObservingListsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Unit u = Unit.INSTANCE;
        ObservingListsViewModel observingListsViewModel = this.viewModel;
        switch (n) {
            case 0:
                // The list order is saved before the dialog is dismissed.
                observingListsViewModel.saveListOrder();
                observingListsViewModel.dismissDialog();
                return u;
            case 1:
                observingListsViewModel.clearSaveState();
                return u;
            case 2:
                observingListsViewModel.clearDeleteState();
                return u;
            case 3:
                {
                    Timber.Forest forest = Timber.Forest;
                    forest.l("ObservingListsVM");
                    forest.b("Go to now");
                    // The time controller moves first, and goToNowRequested is set to true only
                    // after that.
                    observingListsViewModel.timeController.goToNow();
                    observingListsViewModel.goToNowRequested.setValue(Boolean.TRUE);
                    return u;
                }
            default:
                {
                    // The preference is written before the UI state changes, so the dismissal is
                    // stored even if the state update is still being retried.
                    PreferenceUtils.putBoolean(observingListsViewModel.preferences, "observing_lists_info_banner_dismissed", true);
                    // Each pass reads the current state and builds a copy from it. compareAndSet
                    // succeeds only if no other update landed in between, so a concurrent change
                    // causes a retry on the newer value instead of being overwritten.
                    MutableStateFlow mutableUiState = observingListsViewModel.mutableUiState;
                    Object value;
                    // Retry until the state update is applied atomically
                    while (!mutableUiState.compareAndSet(value = mutableUiState.getValue(),
                            ObservingListsUiState.copy$default((ObservingListsUiState) value, null, false, null, false, null,
                            false, null, null, false, null, false, 1023, null))) {}
                    Timber.Forest forest = Timber.Forest;
                    forest.l("ObservingListsVM");
                    forest.b("Info banner dismissed");
                    return u;
                }
        }
    }
}
