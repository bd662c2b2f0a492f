/*
 * Maps a fixed variant number to one of three favorite-events view model actions and runs it with
 * no arguments. Variant 0 builds a toggleAutoRemovePastEvents block, 1 and 3 build a
 * deleteSelectedEvents block, and 2 or any other value builds a deleteAllEvents block. Each block
 * receives the view model and is passed with that model's viewModelScope to BuildersKt.d, and the
 * call always returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

public final class ViewModelActionFunction implements kotlin.jvm.functions.Function0 {
    /**
     * Set once at construction. Values outside 0 to 3 are not rejected and fall to the delete-all
     * branch, so 7 behaves like 2.
     */
    public final int variant;
    public final com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel viewModel;

    public ViewModelActionFunction(com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    // Launches the view model action that belongs to the variant.
    @java.lang.Override
    public final java.lang.Object invoke() {
        int variant = this.variant;
        // Unit is fetched once and returned from every branch, since none yields a result of its
        // own.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel favoriteEventsViewModel = this.viewModel;
        switch (variant) {
            case 0: {
                // getClass dereferences the view model, so a null reference throws
                // NullPointerException here before the block is built; cases 2, 3 and the default
                // skip this step.
                favoriteEventsViewModel.getClass();
                com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$toggleAutoRemovePastEvents$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$toggleAutoRemovePastEvents$1(favoriteEventsViewModel, null);
                kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                return unit;
            }
            case 1: {
                favoriteEventsViewModel.getClass();
                // Variants 1 and 3 build the same deleteSelectedEvents block and differ only in
                // the getClass step above.
                com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteSelectedEvents$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteSelectedEvents$1(favoriteEventsViewModel, null);
                kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                return unit;
            }
            case 2: {
                // The default branch below builds this same block, so any unknown variant ends up
                // here in effect.
                com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteAllEvents$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteAllEvents$1(favoriteEventsViewModel, null);
                kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                return unit;
            }
            case 3: {
                com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteSelectedEvents$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteSelectedEvents$1(favoriteEventsViewModel, null);
                kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                return unit;
            }
            default: {
                com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteAllEvents$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$deleteAllEvents$1(favoriteEventsViewModel, null);
                kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
                return unit;
            }
        }
    }
}
