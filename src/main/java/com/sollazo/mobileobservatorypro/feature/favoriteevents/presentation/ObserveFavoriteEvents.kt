/*
 * Suspends while collecting the favorites DAO flow, passing each emitted list to
 * ObserveFavoriteEventsCollector for this view model.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

internal suspend fun FavoriteEventsViewModel.observeFavoriteEvents() {
    favoriteEventsRepository.favoriteEventDao.getAllFavoriteEventsFlow().collect(
        ObserveFavoriteEventsCollector(this),
    )
}
