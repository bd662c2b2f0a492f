/*
 * Closes an observing-list dialog when invoked with no arguments, and kind chooses what else
 * happens. Kind 0 writes false into the shared MutableState and then calls clearFilters on the
 * view model. Every other kind hides the dialog through
 * ObservingListDetailScreenKt.setDialogVisible. It then replaces the view model's uiStateFlow
 * value with a copy from ObservingListDetailUiState.copy$default, using a compare-and-set loop so
 * that a concurrent writer cannot cause the update to be lost. Both paths return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ObservingListDialogAction implements Function0 {
    public final int kind;
    public final ObservingListDetailViewModel viewModel;
    public final MutableState dialogVisible;

    public ObservingListDialogAction(ObservingListDetailViewModel observingListDetailViewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.viewModel = observingListDetailViewModel;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.dialogVisible;
        ObservingListDetailViewModel observingListViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The dialog is hidden before the filters are cleared, in this branch and in the
                // default branch alike.
                mutableState.setValue(Boolean.FALSE);
                observingListViewModel.clearFilters();
                return unit;
            default:
                ObservingListDetailScreenKt.setDialogVisible(mutableState, false);
                MutableStateFlow mutableStateFlow = observingListViewModel.uiStateFlow;
                Object value;
                // Retry until the copied state is stored without a concurrent change in between
                do {
                    // The value is read again on each pass, so the copy is always built from the
                    // latest state. compareAndSet fails if another writer has stored a different
                    // value since this read.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copy$default((ObservingListDetailUiState) value, null, null, null, null, 0.0, false, null, true, false, null, false, false, null, null, false, null, false, null, false, false, false, null, null, null, false, null, false, 1073741311)));
                return unit;
        }
    }
}
