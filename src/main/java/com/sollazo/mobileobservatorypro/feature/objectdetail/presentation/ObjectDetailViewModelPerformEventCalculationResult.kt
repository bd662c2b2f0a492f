package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.domain.model.EventDomainModel
import unnamed.ComposeActionRunner
import unnamed.DetailEventFunction

/**
 * Calculates the events of [celestialObject] at [jdPosition] through the events repository.
 * @param celestialObject The object to calculate events for.
 * @param jdPosition The date position at which to perform the calculation.
 * @param type The calculation type, passed to the progress and detail callbacks.
 * @param objectId The object ID, passed to the progress callback.
 * @return The repository's result containing the list of found events.
 */
internal suspend fun ObjectDetailViewModel.performEventCalculationResult(
    celestialObject: CelestialObject,
    jdPosition: DatePosition,
    type: Int,
    objectId: String?
): Result<List<EventDomainModel>> {
    // Both callbacks receive this view model and type; only the progress callback gets objectId.
    val progress = ComposeActionRunner(this, type, objectId)
    val detail = DetailEventFunction(type, this, 1)

    // The repository's Result is returned unchanged, and this function adds no error handling of
    // its own.
    return eventsRepository.calculateEventsForObject(
        celestialObject = celestialObject,
        datePosition = jdPosition,
        progress = progress,
        detail = detail
    )
}
