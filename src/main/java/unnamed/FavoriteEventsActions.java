/*
 * Maps a numeric kind to one no-argument action on a favorite-events view model, so a single class
 * can supply many click or dismiss callbacks. Each call forwards to exactly one view-model method
 * and returns Unit, and several kinds share the same method.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteEventsActions implements Function0 {
    public final FavoriteEventsViewModel viewModel;
    /**
     * Values 0 to 16 have explicit cases. Any other value, including negatives, falls to the
     * default and enters selection mode, as kind 13 does.
     */
    public final int kind;

    public FavoriteEventsActions(FavoriteEventsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FavoriteEventsViewModel viewModel = this.viewModel;
        switch (kind) {
            // Kinds 0, 4, 10 and 15 exit selection mode. Kinds 1 and 11 select all, and 2 and 12
            // clear the selection. Kinds 3 and 9 reset pending state, and 5 and 14 hide event
            // detail. Kinds 6, 7, 8 and 16 reset dialogs.
            case 0:
                viewModel.exitSelectionMode();
                return unit;
            case 1:
                viewModel.selectAll();
                return unit;
            case 2:
                viewModel.clearSelection();
                return unit;
            case 3:
                viewModel.resetPendingState();
                return unit;
            case 4:
                viewModel.exitSelectionMode();
                return unit;
            case 5:
                viewModel.hideEventDetail();
                return unit;
            case 6:
                viewModel.resetDialogs();
                return unit;
            case 7:
                viewModel.resetDialogs();
                return unit;
            case 8:
                viewModel.resetDialogs();
                return unit;
            case 9:
                viewModel.resetPendingState();
                return unit;
            case 10:
                viewModel.exitSelectionMode();
                return unit;
            case 11:
                viewModel.selectAll();
                return unit;
            case 12:
                viewModel.clearSelection();
                return unit;
            case 13:
                viewModel.enterSelectionMode();
                return unit;
            case 14:
                viewModel.hideEventDetail();
                return unit;
            case 15:
                viewModel.exitSelectionMode();
                return unit;
            case 16:
                viewModel.resetDialogs();
                return unit;
            default:
                viewModel.enterSelectionMode();
                return unit;
        }
    }
}
