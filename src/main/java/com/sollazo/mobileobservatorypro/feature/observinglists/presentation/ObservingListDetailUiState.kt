/*
 * Holds the whole observing-list detail screen as one immutable snapshot: list data, loading and
 * error status, which menus, dialogs and sheets are open, multi-select state, location search and
 * table column setup. Data class equality lets observers skip identical states.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.mapper.ColumnConfigurationMapper
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem

/**
 * Defaults form the starting state: loading, no list, manual sort, card view, hour 18.0 (18:00).
 * Because the class is immutable, updates use copy(). A default such as defaultColumns() runs only
 * when that argument is omitted, not on copy(). selectedObjectIds is a Set, so selecting an id
 * twice keeps one entry.
 */
data class ObservingListDetailUiState(
    val list: ObservingList? = null,
    val items: List<ObservingListItem> = emptyList(),
    val dateTime: String = "",
    val location: String = "",
    val currentDecimalHour: Double = 18.0,
    val isLoading: Boolean = true,
    val isCalculating: Boolean = false,
    val error: String? = null,
    val sortOption: ObservingListSortOption = ObservingListSortOption.MANUAL,
    val showSortMenu: Boolean = false,
    val showEditNotesDialog: Boolean = false,
    val editingItem: ObservingListItem? = null,
    val showEditPriorityDialog: Boolean = false,
    val showDeleteConfirmation: Boolean = false,
    val itemToDelete: ObservingListItem? = null,
    val snackbarMessage: String? = null,
    val isEditMode: Boolean = false,
    val viewMode: ObservingListViewMode = ObservingListViewMode.CARD,
    val isSelectionMode: Boolean = false,
    val selectedObjectIds: Set<String> = emptySet(),
    val showSelectionActionsSheet: Boolean = false,
    val showLocationEditSheet: Boolean = false,
    val showDateEditDialog: Boolean = false,
    val locationSearchQuery: String = "",
    val locationSearchResults: List<UserLocation> = emptyList(),
    val recentLocations: List<UserLocation> = emptyList(),
    val isLocationSearchRunning: Boolean = false,
    val columnConfiguration: ColumnConfiguration = ColumnConfiguration.GeneralEphemeris,
    val availableColumnConfigurations: List<ColumnConfiguration> = ColumnConfigurationMapper.defaultColumns(),
    val use24HourFormat: Boolean = true,
)
