/*
 * Acts as a no-argument callback on an add-to-list view model, where the integer given at
 * construction decides what a call does. Variants 1 and 2 both update the view model's UI state in
 * place. Variant 0 and any other integer call refresh. Every call returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListUiState;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddToListStateResetter implements Function0 {
    public final int variant;
    public final AddToListViewModel viewModel;

    public AddToListStateResetter(AddToListViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        AddToListViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                viewModel.refresh();
                return unit;
            case 1:
                MutableStateFlow stateFlow = viewModel.uiState;
                Object current;
                // Repeats the read and compareAndSet until no other writer has changed the state
                // between the two steps, so a concurrent update is never overwritten. The
                // replacement is a copy of the value just read, with true passed as its flag
                // argument.
                do {
                    current = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(current, AddToListUiState.copy((AddToListUiState) current, null, null, true, 7)));
                return unit;
            case 2:
                MutableStateFlow currentStateFlow = viewModel.uiState;
                Object currentValue;
                do {
                    currentValue = currentStateFlow.getValue();
                } while (!currentStateFlow.compareAndSet(currentValue, AddToListUiState.copy((AddToListUiState) currentValue, null, null, true, 7)));
                return unit;
            default:
                viewModel.refresh();
                return unit;
        }
    }
}
