/*
 * Zero-argument callback bound to an AddToFavoriteListViewModel, where the index fixed at
 * construction picks the action. Indices 1 and 2 call clearMessages on the view model. Index 0 and
 * any index above 2 replace the view model's mutableUiState with a copy of the current state that
 * has true in its third argument slot. Every path returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListUiState;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddToFavoriteListLambda implements Function0 {
    /**
     * Only 0, 1 and 2 are matched explicitly; every other value falls into the default branch.
     */
    public final int caseIndex;
    public final AddToFavoriteListViewModel viewModel;

    public AddToFavoriteListLambda(AddToFavoriteListViewModel addToFavoriteListViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = addToFavoriteListViewModel;
    }

    @Override
    public final Object invoke() {
        Object value;
        Unit unit = Unit.a;
        AddToFavoriteListViewModel addToFavoriteListViewModel = this.viewModel;
        switch (this.caseIndex) {
            case 0: {
                MutableStateFlow mutableStateFlow = addToFavoriteListViewModel.mutableUiState;
                // The read and copy run again each time f returns false, so every attempt copies
                // the value read in that same pass.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.f(value, AddToFavoriteListUiState.copy$default((AddToFavoriteListUiState) value, null, null, true, 7)));
                return unit;
            }
            // Cases 1 and 2 behave the same; neither touches the state flow directly.
            case 1:
                addToFavoriteListViewModel.clearMessages();
                return unit;
            case 2:
                addToFavoriteListViewModel.clearMessages();
                return unit;
            // Repeats the case 0 update, so any index other than 1 or 2 sets the same flag.
            default: {
                MutableStateFlow mutableStateFlow = addToFavoriteListViewModel.mutableUiState;
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.f(value, AddToFavoriteListUiState.copy$default((AddToFavoriteListUiState) value, null, null, true, 7)));
                return unit;
            }
        }
    }
}
