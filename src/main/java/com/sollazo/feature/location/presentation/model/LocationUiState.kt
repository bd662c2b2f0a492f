/*
 * Holds one immutable snapshot of everything the location screen shows: location search, saved,
 * recent and favorite lists, GPS fetching, the map picker with its own search and sky-quality
 * overlay, manual coordinate entry, editing of an existing location, horizon computation and user
 * preferences. Because it is a data class, each change is made by copying the current instance
 * with the changed fields, so every other field carries over unchanged. The default values
 * describe the first state: every list and the query are empty, nothing is loading, no dialog or
 * sheet is open, and startup auto-fetch and automatic sky-quality lookup are both on.
 */
package com.sollazo.feature.location.presentation.model

import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.LocationServiceUnavailableReason
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation

/**
 * Each default only seeds the first state. Coordinate entry starts at latitude 0.0, longitude 0.0,
 * elevation 0, timezone "UTC" in AUTOMATIC mode, with a manual Bortle class of 1. Location
 * priority starts as WIFI_THEN_GPS. The map picker keeps its own query, results, loading flag and
 * unavailable reason, separate from the main search fields. editLocationHorizonAngles is a
 * FloatArray, and the generated equals compares arrays by reference, not by content. Copying the
 * state also reuses that same array object.
 */
data class LocationUiState(
    val searchQuery: String = "",
    val searchResults: List<UserLocation> = emptyList(),
    val savedLocations: List<UserLocation> = emptyList(),
    val recentLocations: List<UserLocation> = emptyList(),
    val currentLocation: UserLocation? = null,
    val currentDateTime: String = "",
    val isSearching: Boolean = false,
    val searchUnavailableReason: LocationServiceUnavailableReason? = null,
    val isSearchPartial: Boolean = false,
    val isFetchingGpsLocation: Boolean = false,
    val currentFetchingMethod: LocationSource? = null,
    val showPermissionDialog: Boolean = false,
    val error: String? = null,
    val locationFetchSuccessName: String? = null,
    val showMapPicker: Boolean = false,
    val mapPickerSelectedLocation: UserLocation? = null,
    val mapPickerSearchQuery: String = "",
    val mapPickerSearchResults: List<UserLocation> = emptyList(),
    val isMapPickerSearching: Boolean = false,
    val mapPickerSearchUnavailableReason: LocationServiceUnavailableReason? = null,
    val isMapPickerSearchPartial: Boolean = false,
    val isMapPickerFromCoordinateEntry: Boolean = false,
    val mapPickerInitialSkyQualityOverlayVisible: Boolean = false,
    val isMapPickerSkyQualityLoading: Boolean = false,
    val mapPickerSkyQualityError: SkyQualityUnavailableReason? = null,
    val autoFetchLocationAtStartup: Boolean = true,
    val autoDetermineSkyQualityForNewLocations: Boolean = true,
    val locationPriority: LocationPriority = LocationPriority.WIFI_THEN_GPS,
    val showLocationPriorityBottomSheet: Boolean = false,
    val showCoordinateEntry: Boolean = false,
    val coordinateEntryLatitude: Double = 0.0,
    val coordinateEntryLongitude: Double = 0.0,
    val coordinateEntryElevation: Int = 0,
    val coordinateEntryName: String = "",
    val coordinateEntryTimezone: String = "UTC",
    val coordinateEntryTimeZoneMode: TimeZoneMode = TimeZoneMode.AUTOMATIC,
    val coordinateEntryTimeZoneError: Boolean = false,
    val coordinateEntryLookupName: String? = null,
    val coordinateEntryAutoGenerateName: Boolean = true,
    val isLookingUpCoordinateName: Boolean = false,
    val isLookingUpCoordinateTimezone: Boolean = false,
    val isEditingExistingLocation: Boolean = false,
    val editingLocationId: Int? = null,
    val editingOriginalLatitude: Double? = null,
    val editingOriginalLongitude: Double? = null,
    val coordinateEntrySkyQualitySelection: SkyQualitySelection = SkyQualitySelection(manualBortleClass = 1),
    val isCoordinateEntrySkyQualityLoading: Boolean = false,
    val coordinateEntrySkyQualityError: SkyQualityUnavailableReason? = null,
    val favoriteLocations: List<UserLocation> = emptyList(),
    val favoriteLocationIds: Set<Long> = emptySet(),
    val selectedTabIndex: Int = 0,
    val homeLocation: UserLocation? = null,
    val isPremium: Boolean = false,
    val editLocationHorizonAngles: FloatArray? = null,
    val editLocationHorizonComputedAt: Long? = null,
    val isComputingHorizon: Boolean = false,
    val horizonComputeProgress: Float = 0f,
    val editLocationIsFavorite: Boolean = false,
    val showHorizonEditor: Boolean = false,
    val useLocalHorizonRiseSet: Boolean = false,
    val isSkyQualityLoading: Boolean = false,
    val skyQualityError: SkyQualityUnavailableReason? = null
)
