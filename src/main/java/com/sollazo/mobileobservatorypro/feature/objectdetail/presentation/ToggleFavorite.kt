/*
 * Calling this suspend function always throws NullPointerException, whatever the view model's
 * state.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

internal suspend fun ObjectDetailViewModel.toggleFavorite() {
    throw NullPointerException()
}
