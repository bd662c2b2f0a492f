package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.DatePosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Updates the UI state with new Moon events and stores the date key (yyyyMMdd) of the given position.
 *
 */
internal class UpdateMoonEventsAction(
    private val viewModel: ObjectDetailViewModel,
    private val position: DatePosition,
    private val events: List<EventUiModel>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel._uiState.update {
            it.copy(monthlyMoonEvents = events)
        }
        // Encodes the date as a yyyyMMdd integer: year times 10000 plus month times 100 plus day,
        // so keys sort chronologically.
        viewModel.dateKey = position.dateTime.year * 10000 + position.dateTime.monthOfYear * 100 + position.dateTime.dayOfMonth
    }
}
