package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

/** Toggles the selection of an event by its ID. */
internal class ToggleSelectionAction(private val viewModel: FavoriteEventsViewModel) :
    (Long) -> Unit {
    override operator fun invoke(eventId: Long) {
        // Passes the id through unchanged.
        viewModel.toggleSelection(eventId)
    }
}
