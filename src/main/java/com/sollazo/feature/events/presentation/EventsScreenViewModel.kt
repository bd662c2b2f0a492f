package com.sollazo.feature.events.presentation

import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.UserEventPreset
import kotlinx.coroutines.flow.StateFlow

/**
 * Actions and state streams behind the Events screen; members with empty bodies default to doing
 * nothing.
 */
interface EventsScreenViewModel {
    /**
     * Flows are star-projected, so readers must cast values to the state type they expect.
     */
    val uiState: StateFlow<*>
    val stateFlow: StateFlow<*>
    fun applyFilterPreset(preset: EventFilterPreset)
    fun toggleNotification(event: EventUiModel)
    fun setSearchQuery(query: String)
    /**
     * By default a click only delegates to openEvent.
     */
    fun onEventClick(eventId: String) = openEvent(eventId)
    /**
     * Takes a Long id, unlike the String ids of openEvent and toggleFavorite.
     */
    fun updateEventTitle(eventId: Long, newTitle: String)
    fun setSearchText(value: String)
    fun setFilterEnabled(enabled: Boolean)
    fun applyUserPreset(preset: UserEventPreset)
    fun onPreviewZoomChanged(zoom: EventPreviewZoomMode) {}
    val eventsFlow: StateFlow<*>
    fun onPreviewHorizonChanged(horizon: EventPreviewHorizonMode) {}
    fun onDaySelected(julianDay: Double)
    fun resetFilters()
    fun saveUserPreset(preset: UserEventPreset)
    fun deleteUserPreset(preset: UserEventPreset)
    fun editUserPreset(preset: UserEventPreset)
    fun toggleFavorite(eventId: String)
    fun reloadEvents()
    /**
     * EventsScreenDisposable calls this when the screen is disposed.
     */
    fun cancelCalculations()
    fun onDetailOnlyToggled(enabled: Boolean) {}
    fun showSettings()
    fun setNotificationsEnabled(enabled: Boolean)
    fun setPreviewTitle(title: String)
    fun selectEventById(eventId: String) {}
    fun refresh()
    fun updateSettings(settings: EventSettingsState)
    fun expandDetail()
    fun openEvent(eventId: String)
    fun collapseDetail()
    fun clearSelection()
    fun clearFilters()
    fun hideSettings()
    fun setZoomLevel(level: Double)
    fun setNotes(notes: String)
    fun onResume()
    fun onFacetChanged(facet: EventTimingFacetKind) {}
    fun onPause()
    fun scrollToJulianDay(jd: Double)
    fun dismissEventById(eventId: Long)
    fun selectEvent(event: EventUiModel)
}
