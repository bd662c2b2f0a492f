/*
 * Exposes the view model's toggleSelection as a plain (Long) -> Unit callback that takes an entity
 * id.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

internal class ToggleSelectionCallback(
    private val viewModel: FavoriteEventsViewModel,
) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.toggleSelection(id)
    }
}
