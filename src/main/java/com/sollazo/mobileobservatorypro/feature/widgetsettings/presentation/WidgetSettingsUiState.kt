/*
 * Holds the widget settings screen's state as one immutable value. Its defaults describe a fresh
 * screen: loading, tab 0 selected, no dialog, picker or sheet open, and both searches empty.
 */
package com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation

import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetPreferences

/**
 * searchQuery, searchResults and isSearching track a GeoLocation search, kept apart from the
 * objectSearch fields, which hold WidgetObjectSearchResult items. Fields are changed through
 * copy().
 */
data class WidgetSettingsUiState(
  val preferences: WidgetPreferences = WidgetPreferences(),
  val selectedTab: Int = 0,
  val isLoading: Boolean = true,
  val showColorPicker: Boolean = false,
  val searchQuery: String = "",
  val searchResults: List<GeoLocation> = emptyList(),
  val isSearching: Boolean = false,
  val isFetchingGpsLocation: Boolean = false,
  val showPermissionDialog: Boolean = false,
  val isCelestialObjectListWidget: Boolean = false,
  val availableFavoriteLists: List<FavoriteList> = emptyList(),
  val availableObservingLists: List<ObservingList> = emptyList(),
  val showImportSheet: Boolean = false,
  val objectSearchQuery: String = "",
  val objectSearchResults: List<WidgetObjectSearchResult> = emptyList(),
  val isObjectSearching: Boolean = false,
)
