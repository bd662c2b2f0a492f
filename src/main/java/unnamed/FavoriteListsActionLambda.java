/*
 * Binds one FavoriteListsViewModel to one of several screen actions, chosen by variant, and runs
 * that action when invoked with no arguments. Most variants call a single view model method. One
 * persists a dismissed info banner and updates the UI state atomically. One initializes position
 * tracking and then flags the screen ready. Every path returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsUiState;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteListsActionLambda implements Function0 {
    public final int variant;
    public final FavoriteListsViewModel viewModel;

    public FavoriteListsActionLambda(FavoriteListsViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        FavoriteListsViewModel favoriteListsViewModel = this.viewModel;
        switch (variant) {
            case 0: {
                // The screenMarker read in each branch plays no part in the action's result.
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                favoriteListsViewModel.clearSaveState();
                break;
            }
            case 1: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                favoriteListsViewModel.dismissDeleteDialog();
                break;
            }
            case 2: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                UiHelpers.putBooleanPref(favoriteListsViewModel.sharedPreferences, "favorite_lists_info_banner_dismissed", true);
                MutableStateFlow mutableStateFlow = favoriteListsViewModel.mutableUiState;
                Object value;
                // Compare-and-set retry loop: the current state is reread and copied until no
                // other writer has replaced it between the read and the write, so concurrent state
                // updates are not lost.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, FavoriteListsUiState.copy$default((FavoriteListsUiState) value, null, false, null, false, null, false, null, false, false, null, null, null, null, 64511)));
                break;
            }
            case 3: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                // mutableReady becomes true only after initialize() returns, so observers of the
                // ready flag never see it before the manager is initialized.
                favoriteListsViewModel.jdPositionManager.initialize();
                favoriteListsViewModel.mutableReady.setValue(Boolean.TRUE);
                break;
            }
            case 4: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                favoriteListsViewModel.showEditDialog();
                break;
            }
            // Variants 4 and 5 do the same thing, both opening the edit dialog.
            case 5: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                favoriteListsViewModel.showEditDialog();
                break;
            }
            case 6: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                favoriteListsViewModel.saveListOrder();
                favoriteListsViewModel.clearMessage();
                break;
            }
            // Covers variant 7 and any other value not listed above.
            default: {
                int screenMarker = FavoriteListsScreenKt.screenMarker;
                favoriteListsViewModel.completeMigrationDialog();
                break;
            }
        }
        return unit;
    }
}
