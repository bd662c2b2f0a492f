/*
 * Adapts a one-argument callback that receives a Boolean into a request to the favorite-events
 * view model. Each call builds a toggleAutoRemovePastEvents block for the stored view model,
 * passes it with that model's viewModelScope to BuildersKt.d, and returns Unit.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation;

public final class AutoRemovePastEventsToggleHandler implements kotlin.jvm.functions.Function1 {
    public final com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel viewModel;

    public AutoRemovePastEventsToggleHandler(com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel favoriteEventsViewModel) {
        this.viewModel = favoriteEventsViewModel;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0) {
        ((java.lang.Boolean) p0).booleanValue();
        com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel favoriteEventsViewModel = this.viewModel;
        favoriteEventsViewModel.getClass();
        com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$toggleAutoRemovePastEvents$1 block = new com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsViewModel$toggleAutoRemovePastEvents$1(favoriteEventsViewModel, null);
        kotlinx.coroutines.BuildersKt.d(androidx.lifecycle.ViewModelKt.getViewModelScope(favoriteEventsViewModel), null, null, block, 3);
        return kotlin.Unit.INSTANCE;
    }
}
