/*
 * Adds a suspend extension to FavoriteEventsViewModel; calling it changes no state.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

internal suspend fun FavoriteEventsViewModel.viewInSolarSystem3D() {
}
