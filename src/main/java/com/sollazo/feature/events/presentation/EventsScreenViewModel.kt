package com.sollazo.feature.events.presentation

import com.sollazo.feature.events.presentation.models.EventFilterPreset
import com.sollazo.feature.events.presentation.models.EventSettingsState
import com.sollazo.feature.events.presentation.models.UserEventPreset
import kotlinx.coroutines.flow.StateFlow

/**
 * Actions and state streams behind the Events screen (the events list and the eclipse lists share
 * it). Members with empty bodies default to doing nothing.
 */
interface EventsScreenViewModel {
    val uiState: StateFlow<EventsUiState>
    /** Keys (EventUiModel.collectKeys) of the events marked as favourites. */
    val favoriteKeys: StateFlow<Set<String>>
    /** Keys of the favourite events whose reminder is on. */
    val reminderKeys: StateFlow<Set<String>>
    fun applyFilterPreset(preset: EventFilterPreset)
    fun applyUserPreset(preset: UserEventPreset)
    fun showRenameDialog(preset: UserEventPreset)
    fun renamePreset(presetId: Long, newName: String)
    fun hideRenameDialog()
    fun editUserPreset(preset: UserEventPreset)
    fun saveEditedPreset()
    fun cancelPresetEdit()
    /** Asks to delete the preset: the confirmation dialog opens. */
    fun deleteUserPreset(preset: UserEventPreset)
    fun deletePreset(presetId: Long)
    fun hideDeleteDialog()
    fun showSavePresetDialog()
    fun hideSavePresetDialog()
    fun saveCurrentSettingsAsPreset(name: String)
    fun showSettings()
    fun hideSettings()
    fun updateSettings(settings: EventSettingsState)
    fun setFilterEnabled(enabled: Boolean)
    fun triggerRecalc(forceRefresh: Boolean)
    /** The list is on screen (true) or hidden behind another tab (false). */
    fun setEventsTabActive(isActive: Boolean)
    /** EventsScreenDisposable calls this when the screen is disposed. */
    fun cancelCalculation()
    fun selectEventById(eventId: String) {}
    fun hideEventDetailSheet()
    fun onPreviewZoomChanged(mode: EventPreviewZoomMode) {}
    fun onPreviewHorizonChanged(mode: EventPreviewHorizonMode) {}
    fun onFacetChanged(kind: EventTimingFacetKind) {}
    fun toggleFavorite(event: EventUiModel)
    fun toggleEventNotification(event: EventUiModel)
    fun addEventToCalendar(eventId: String)
    /** Time dialog that opens the sky view at the chosen time. */
    fun showTimeSelectionDialog(eventId: String)
    /** Time dialog that only sets the app time. */
    fun showSetTimeDialog(eventId: String)
    /** Time dialog that opens the 3D solar system at the chosen time. */
    fun showSolarSystem3DTimeDialog(eventId: String)
    fun hideTimeSelectionDialog()
    fun setTimeToEvent(jd: Double)
    fun navigateToSkyView(jd: Double)
    fun navigateToSolarSystem3D(jd: Double)
    fun openSkyViewPreview(eventId: String)
    fun restoreTimeAfterSkyView()
}
