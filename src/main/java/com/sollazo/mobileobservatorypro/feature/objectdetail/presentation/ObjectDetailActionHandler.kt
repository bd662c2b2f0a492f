/*
 * Turns one untyped argument into one of six view-model operations, chosen by the integer action
 * fixed at construction. Each branch casts the argument to the type it expects (EventUiModel,
 * String, ObjectListItem or Double), so an argument of the wrong type throws ClassCastException.
 * The work itself runs in coroutines launched on the view model's scope.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ObjectDetailActionHandler(
    private val viewModel: ObjectDetailViewModel,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Actions 0 to 4 have their own branches, and every other value falls through to the else
        // branch.
        when (action) {
            0 -> {
                val eventId = (arg as EventUiModel).eventId
                val allEvents = viewModel.eventsState.value
                    .dayGroups.flatMap { it.events }
                // The first event with a matching id is taken, or null if none matches.
                val matched = allEvents.find { it.eventId == eventId }
                // The selection is written even when nothing matched, which clears any earlier
                // selected event.
                viewModel._uiState.update { it.copy(selectedEvent = matched) }
                if (matched != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.renderEventSkyView(matched, viewModel)
                    }
                }
            }
            1 -> viewModel.viewModelScope.launch {
                viewModel.showTimeSelectionDialogForEvent(viewModel, arg as String)
            }
            2 -> {
                val eventId = arg as String
                Timber.tag("ObjectDetailViewModel").d("Add to calendar requested for event: $eventId")
                viewModel.viewModelScope.launch {
                    viewModel.addEventToCalendar(viewModel, eventId)
                }
            }
            // Only this action swaps in the Default dispatcher and the view model's exception
            // handler.
            3 -> viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.Default) {
                viewModel.onMoonDescriptionClick(viewModel, arg as ObjectListItem)
            }
            4 -> {
                val jd = arg as Double
                Timber.tag("ObjectDetailViewModel").d("Navigating to SkyView with JD: $jd")
                viewModel.viewModelScope.launch {
                    viewModel.navigateToSkyViewWithTime(viewModel, jd)
                }
            }
            else -> {
                val jd = arg as Double
                // If there is no time selection state, the Julian day is dropped without a log
                // entry.
                viewModel.timeSelectionState.value?.let {
                    Timber.tag("ObjectDetailViewModel").d("Navigating to SkyView for object: ${it.objectName}, JD=$jd")
                    viewModel.viewModelScope.launch {
                        viewModel.navigateToSkyViewForObject(viewModel, jd, it)
                    }
                }
            }
        }
    }
}
