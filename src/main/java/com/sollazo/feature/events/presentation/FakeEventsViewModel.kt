/*
 * Implements EventsScreenViewModel with fixed state: the EventsUiState given to the constructor
 * goes into a MutableStateFlow, and the selection and pinned-event sets start empty. Every action
 * method has an empty body, so no call changes any of the three flows, and the order of calls does
 * not matter. Collectors only ever see the initial values.
 */
package com.sollazo.feature.events.presentation

import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.UserEventPreset
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Private at top level, so only code in this same file can create it.
 */
private class FakeEventsViewModel( state: EventsUiState ) : EventsScreenViewModel
{
    // Nothing in the class writes to this flow, so it keeps the constructor's state.
    private val uiState = MutableStateFlow( state )
    // Stays empty, because clearSelection and selectEvent do nothing.
    private val selections = MutableStateFlow<Set<String>>( emptySet() )
    // Stays empty, because toggleFavorite does not add ids here.
    private val pinnedEvents = MutableStateFlow<Set<String>>( emptySet() )

    // getEventsFlow hands out the flow holding the EventsUiState.
    override fun getEventsFlow() = uiState
    // getUiState hands out the flow of selected id strings, not the EventsUiState flow.
    override fun getUiState() = selections
    override fun getPinnedEvents() = pinnedEvents


    // Click, open and favorite actions are ignored.
    override fun onEventClick( id: String ) {}
    override fun openEvent( id: String ) {}
    override fun toggleFavorite( id: String ) {}


    override fun updateSettings( settings: EventSettingsState ) {}
    override fun applyUserPreset( preset: UserEventPreset ) {}
    override fun deleteUserPreset( preset: UserEventPreset ) {}
    override fun saveUserPreset( preset: UserEventPreset ) {}
    override fun editUserPreset( preset: UserEventPreset ) {}
    override fun applyFilterPreset( preset: EventFilterPreset ) {}
    override fun dismissEventById( eventId: Long ) {}
    override fun clearSelection() {}
    override fun setSearchQuery( query: String ) {}
    override fun clearFilters() {}
    override fun toggleNotification( model: EventUiModel ) {}
    
    override fun collapseDetail() {}
    override fun expandDetail() {}
    // Julian-day scrolling and zoom values are dropped, with no range check.
    override fun scrollToJulianDay( jd: Double ) {}
    override fun setZoomLevel( zoom: Double ) {}
    override fun onResume() {}
    override fun onPause() {}
    
    override fun setFilterEnabled( enabled: Boolean ) {}
    override fun resetFilters() {}
    override fun updateEventTitle( eventId: Long, title: String ) {}
    override fun onDaySelected( jd: Double ) {}
    override fun setNotificationsEnabled( enabled: Boolean ) {}


    override fun selectEvent( model: EventUiModel ) {}
    override fun showSettings() {}
    override fun hideSettings() {}
    override fun refresh() {}
    override fun reloadEvents() {}
    override fun cancelCalculations() {}
    override fun setNotes( notes: String ) {}
    override fun setSearchText( text: String ) {}
    override fun setPreviewTitle( title: String ) {}
}
