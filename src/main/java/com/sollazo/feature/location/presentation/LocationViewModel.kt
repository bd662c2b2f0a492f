/*
 * Drives the location screen through one MutableStateFlow of LocationUiState: the UI reads it, and
 * every action changes it by copying it inside update. Init reads the premium flag once and then
 * starts collectors for saved, recent, favorite, home and current locations, the debounced search
 * query and the settings, so repository changes reach the state without callers asking for a
 * refresh. User actions such as GPS fetches, search, the map picker, coordinate entry, favorites
 * and horizon editing launch coroutines in viewModelScope. Named Job fields let a newer request of
 * one kind cancel the older one. Every sky quality estimate comes from
 * determineForFreshGpsLocation, and a result is written back only while the location it belongs to
 * still matches by coordinates.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.gate.PremiumNavigationGate
import com.sollazo.core.domain.model.LocationPriority
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityEstimate
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.core.domain.model.hasSignificantImprovement
import com.sollazo.core.domain.model.isDefaultSelection
import com.sollazo.feature.location.domain.model.LocationSearchResult
import com.sollazo.feature.location.domain.model.LocationSource
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.HorizonData
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.HorizonManager
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater
import com.sollazo.feature.location.domain.usecase.ClearAllRecentLocationsUseCase
import com.sollazo.feature.location.domain.usecase.GetCurrentLocationUseCase
import com.sollazo.feature.location.domain.usecase.GetRecentLocationsUseCase
import com.sollazo.feature.location.domain.usecase.GetSavedLocationsUseCase
import com.sollazo.feature.location.domain.usecase.RemoveRecentLocationUseCase
import com.sollazo.feature.location.domain.usecase.SaveLocationUseCase
import com.sollazo.feature.location.domain.usecase.SearchCitiesByNameUseCase
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase
import com.sollazo.feature.location.presentation.model.LocationUiState
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject
import kotlin.math.abs

/**
 * premiumNavigationGate is a plain constructor parameter, not a property, so it is read only once,
 * in init. Every later premium check reads isPremium from the state instead.
 */
@HiltViewModel
class LocationViewModel @Inject constructor(
    private val searchCitiesByNameUseCase: SearchCitiesByNameUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val saveLocationUseCase: SaveLocationUseCase,
    private val getSavedLocationsUseCase: GetSavedLocationsUseCase,
    private val getRecentLocationsUseCase: GetRecentLocationsUseCase,
    private val removeRecentLocationUseCase: RemoveRecentLocationUseCase,
    private val clearAllRecentLocationsUseCase: ClearAllRecentLocationsUseCase,
    private val setCurrentLocationUseCase: SetCurrentLocationUseCase,
    private val locationRepository: LocationRepository,
    private val preferences: MobileObservatoryPreferences,
    private val horizonManager: HorizonManager,
    private val skyQualityLocationUpdater: SkyQualityLocationUpdater,
    // Premium features injected
    premiumNavigationGate: PremiumNavigationGate
) : ViewModel() {

    /**
     * Stateless helpers that never touch the instance's state or jobs. They can run inside update
     * lambdas, which may be retried.
     */
    companion object {
        private const val TAG = "LocationViewModel"
        
        /** Compare two locations by coordinates (within ~11m) */
        private fun isSameLocation(a: UserLocation, b: UserLocation): Boolean =
            abs(a.latitude - b.latitude) < 0.0001 && abs(a.longitude - b.longitude) < 0.0001

        /**
         * Returns false for every mode other than AUTOMATIC_LOCATION. An automatic selection with
         * no estimate yet returns true. With an estimate it returns true unless
         * bortleMappingVersion is 3 and a surroundings analysis exists that reports no significant
         * improvement. For example, version 3 with such an analysis gives false, version 3 without
         * an analysis gives true, and any other version gives true.
         */
        private fun isAutomaticSkyQualityValid(selection: SkyQualitySelection): Boolean {
            if (selection.mode != SkyQualityMode.AUTOMATIC_LOCATION) return false
            val estimate = selection.automaticEstimate ?: return true
            val analysis = estimate.surroundingsAnalysis
            return estimate.bortleMappingVersion != 3 || analysis == null ||
                analysis.hasSignificantImprovement()
        }

        /**
         * The coordinate entry always starts with a manual class set. A missing manualBortleClass
         * becomes 1, while an existing value such as 5 is kept. The mode and the automatic
         * estimate pass through untouched.
         */
        private fun withDefaultSelection(selection: SkyQualitySelection): SkyQualitySelection {
            return if (selection.manualBortleClass == null) {
                selection.copy(manualBortleClass = 1)
            } else {
                selection
            }
        }

        /**
         * Maps the three search outcomes onto the search fields, and each outcome ends the loading
         * flag. Partial keeps its locations and also shows its reason with isSearchPartial set.
         * Unavailable empties the list and keeps only the reason. Success clears both the reason
         * and the partial flag.
         */
        private fun LocationUiState.applySearchResultToState(result: LocationSearchResult): LocationUiState {
            return when (result) {
                is LocationSearchResult.Success -> copy(
                    searchResults = result.locations,
                    isSearching = false,
                    searchUnavailableReason = null,
                    isSearchPartial = false
                )
                is LocationSearchResult.Partial -> copy(
                    searchResults = result.locations,
                    isSearching = false,
                    searchUnavailableReason = result.reason,
                    isSearchPartial = true
                )
                is LocationSearchResult.Unavailable -> copy(
                    searchResults = emptyList(),
                    isSearching = false,
                    searchUnavailableReason = result.reason,
                    isSearchPartial = false
                )
            }
        }
    }
    
    /**
     * The only mutable copy of the UI state. Writes go through update, so concurrent coroutines on
     * the same state do not lose each other's fields.
     */
    private val _state = MutableStateFlow(LocationUiState())
    val state: StateFlow<LocationUiState> = _state.asStateFlow()
    
    // Search query flow with debounce for reactive search
    private val _searchQuery = MutableStateFlow("")
    
    // Job references for debounced/cancellable operations
    private var gpsJob: Job? = null
    /**
     * Holds the Job of the collectLatest block that is running the current search. It is assigned
     * from inside observeSearchQuery so that onSearchQueryChange can cancel a search for a query
     * that has since changed.
     */
    private var searchJob: Job? = null
    /**
     * The coordinate lookup started by a map tap. It is cancelled by the next tap, by closing the
     * picker, and by opening the picker from the coordinate entry.
     */
    private var mapPickerJob: Job? = null
    /**
     * The sky quality work started by applySkyQualityForCurrentLocation. Each new call and each
     * current-location emission cancels it, so only the latest request can clear the loading flag.
     */
    private var skyQualityJob: Job? = null
    /**
     * The automatic estimate preview for the map picker's selected location. Each new preview and
     * closing the picker cancel it.
     */
    private var mapPickerPreviewJob: Job? = null
    /**
     * The delayed estimate preview of the coordinate entry. A newer preview or closing the entry
     * cancels it, so a slow lookup cannot refill the loading or error fields.
     */
    private var coordinatePreviewJob: Job? = null
    /**
     * The background lookup that refreshes the automatic estimate of the current location. It
     * restarts for each current location that passes the checks in
     * ensureSkyQualitySurroundingsAnalysis.
     */
    private var surroundingsJob: Job? = null
    /**
     * The forced re-estimate started from the map. A second request cancels the first before the
     * first can write its result.
     */
    private var recomputeJob: Job? = null
    private var coordinateEntryJob: Job? = null
    
    /**
     * The premium flag is set before any collector starts, because currentSkyQualitySelection and
     * the premium gates read it from the state as soon as the first locations arrive.
     */
    init {
        // Initialize premium status from NavigationGate
        val isPremium = premiumNavigationGate.isPremium
        // Set once here. Nothing in this class changes isPremium afterwards.
        _state.update { it.copy(isPremium = isPremium) }
        Timber.tag(TAG).d("Premium status: $isPremium")
        
        // Each observer launches its own long-lived collector in viewModelScope, and all of them
        // run until the ViewModel is cleared.
        observeSavedLocations()
        observeRecentLocations()
        observeFavoriteLocations()
        observeHomeLocation()
        observeSearchQuery()
        loadCurrentLocation()
        observeLocationSettings()
    }

    /** Applies a sky quality selection to a location and refreshes it if it is the current one */
    fun applySkyQualityForCurrentLocation(location: UserLocation, selection: SkyQualitySelection) {
        // Cancelling first means that only the latest call's lookup or persist can finish and
        // clear the loading flag.
        skyQualityJob?.cancel()
        val resolvedLocation = location.copy(skyQualitySelection = selection)
        // Only the current location's fields change here. For any other location the state stays
        // as it is and only the persist below has an effect.
        _state.update { current ->
            val currentLocation = current.currentLocation
            if (currentLocation != null && isSameLocation(currentLocation, location)) {
                current.copy(
                    currentLocation = resolvedLocation,
                    isSkyQualityLoading = true,
                    skyQualityError = null
                )
            } else {
                current
            }
        }
        // The launched job is stored so that the next apply call or a new current-location
        // emission can cancel it.
        skyQualityJob = viewModelScope.launch {
            // Manual and other non-automatic selections need no lookup and are stored straight
            // away. The persist also clears the loading flag when the location is current.
            if (selection.mode != SkyQualityMode.AUTOMATIC_LOCATION) {
                persistSkyQualitySelectionForKnownLocations(location, selection)
                return@launch
            }
            Timber.tag(TAG).d("Detecting automatic sky quality for %s", resolvedLocation.name)
            // The lookup runs with the estimate cleared. A null result means no estimate could be
            // produced, and the selection is not stored in that case.
            val estimate = determineForFreshGpsLocation(resolvedLocation)
            if (estimate != null) {
                // The mode is forced to automatic and the fresh estimate is attached, so the
                // stored selection always carries the estimate it was computed with.
                persistSkyQualitySelectionForKnownLocations(
                    location,
                    selection.copy(mode = SkyQualityMode.AUTOMATIC_LOCATION, automaticEstimate = estimate)
                )
                Timber.tag(TAG).i(
                    "Detected automatic sky quality for %s: class=%s",
                    resolvedLocation.name,
                    estimate.suggestedBortleClass
                )
            } else {
                val reason = SkyQualityUnavailableReason.CATALOG_UNAVAILABLE
                Timber.tag(TAG).i("%s for %s", reason, resolvedLocation.name)
                // Only the current location shows this error, and its isSkyQualityLoading is
                // cleared.
                markSkyQualityUnavailable(location, reason)
            }
        }
    }

    /**
     * Only the open, edit and sky quality flags are reset. Entry values such as name and
     * coordinates stay in the state until the next open overwrites them.
     */
    fun closeCoordinateEntry() {
        // Both entry jobs are cancelled so that a late preview cannot set loading or error fields
        // after the sheet is gone.
        coordinateEntryJob?.cancel()
        coordinatePreviewJob?.cancel()
        _state.update {
            it.copy(
                showCoordinateEntry = false,
                isEditingExistingLocation = false,
                editLocationIsFavorite = false,
                editingLocationId = null,
                isCoordinateEntrySkyQualityLoading = false,
                coordinateEntrySkyQualityError = null
            )
        }
        Timber.tag(TAG).d("Coordinate entry closed")
    }

    fun closeHorizonEditor() {
        _state.update { it.copy(showHorizonEditor = false) }
        Timber.tag(TAG).d("Horizon editor closed")
    }

    fun closeMapPicker() {
        // Read before the update, because the update resets isMapPickerFromCoordinateEntry to
        // false. When the flag was true, the coordinate entry shows again after the picker closes.
        val reopenCoordinateEntry = _state.value.isMapPickerFromCoordinateEntry
        _state.update {
            it.copy(
                showMapPicker = false,
                mapPickerSelectedLocation = null,
                searchQuery = "",
                searchResults = emptyList(),
                isSearching = false,
                searchUnavailableReason = null,
                isSearchPartial = false,
                isMapPickerFromCoordinateEntry = false,
                isMapPickerSkyQualityLoading = false,
                mapPickerSkyQualityError = null,
                showCoordinateEntry = reopenCoordinateEntry
            )
        }
        // Jobs are cancelled after the reset, so no pending tap lookup or preview writes into the
        // closed picker.
        mapPickerJob?.cancel()
        mapPickerPreviewJob?.cancel()
        Timber.tag(TAG).d("Map picker closed, reopen coordinate entry: $reopenCoordinateEntry")
    }

    /** Premium-only operation. */
    fun computeHorizonForLocation(location: UserLocation) {
        // The gate reads the premium flag from the state at call time. Non-premium callers get no
        // result and no error, only a log line.
        if (!_state.value.isPremium) {
            Timber.tag(TAG).d("Horizon computation blocked - not premium user")
            return
        }
        viewModelScope.launch {
            horizonManager.refreshHorizon(location)
        }
    }

    /**
     * Prefers the current location's country code, trimmed and upper-cased, and accepts only two
     * letters. For example, " de" becomes "DE", while a three-letter value falls back to the
     * device locale's country. If neither is two letters long, the search gets no country hint.
     */
    private fun currentCountryCode(): String? {
        return _state.value.currentLocation?.countryCode?.trim()?.uppercase()?.takeIf { it.length == 2 }
            ?: Locale.getDefault().country.trim().uppercase().takeIf { it.length == 2 }
    }

    /**
     * Reads the app language setting once per search. The value "default" or a blank value uses
     * the device locale, and any other value, such as "fr", is turned into a language tag.
     */
    private suspend fun currentSearchLocaleTag(): String {
        val appLanguage = preferences.appLanguage.first()
        return if (appLanguage != "default" && appLanguage.isNotBlank()) {
            Locale.forLanguageTag(appLanguage).toLanguageTag()
        } else {
            Locale.getDefault().toLanguageTag()
        }
    }

    /**
     * New locations start in automatic mode only when the user is premium and the auto-determine
     * setting is on. Otherwise they start with a default SkyQualitySelection.
     */
    private fun currentSkyQualitySelection(): SkyQualitySelection {
        val current = _state.value
        return if (current.isPremium && current.autoDetermineSkyQualityForNewLocations) {
            SkyQualitySelection(mode = SkyQualityMode.AUTOMATIC_LOCATION)
        } else {
            SkyQualitySelection()
        }
    }

    /**
     * Called for each non-null current location emitted by the repository. It starts a fresh
     * lookup only for automatic selections that isAutomaticSkyQualityValid accepts, and only for
     * premium users.
     */
    private fun ensureSkyQualitySurroundingsAnalysis(location: UserLocation) {
        val selection = location.skyQualitySelection
        if (!isAutomaticSkyQualityValid(selection) || !_state.value.isPremium) return
        // Replacing the previous job ensures that a fast series of current-location emissions runs
        // only the last lookup.
        surroundingsJob?.cancel()
        surroundingsJob = viewModelScope.launch {
            // A null analysis ends the job without persisting. A result is stamped with the time
            // it was taken, in milliseconds.
            // The updater's lookup carries the surroundings analysis with its estimate.
            val estimate = determineForFreshGpsLocation(location) ?: return@launch
            // Only the estimate is replaced, and the rest of the selection the location already
            // had is kept. Nothing is stored when the location is not current, recent or favorite.
            persistSkyQualitySelectionForKnownLocations(location, selection.copy(automaticEstimate = estimate))
        }
    }

    /** Computes the horizon of a saved location unless it is already cached. Premium-only. */
    private suspend fun maybeComputeHorizonForFavorite(location: UserLocation) {
        // Checked before the cache query, so non-premium users never touch the horizon store.
        if (!_state.value.isPremium) return
        // The cache is looked up by coordinates, so any stored horizon for this point counts and a
        // second favorite at the same spot triggers no new computation.
        val cached: HorizonData? = locationRepository.getRecentLocationHorizonData(location.latitude, location.longitude)
        if (cached != null) {
            Timber.tag(TAG).d("Skipping horizon compute for ${location.name} - already cached")
            return
        }
        Timber.tag(TAG).d("Auto-computing horizon for saved location '${location.name}'")
        horizonManager.refreshHorizon(location)
    }

    /**
     * For example, with [A, B, C] and a move from 0 to 2, removal gives [B, C] and inserting at 2
     * gives [B, C, A]. Both indices are checked against the original size, so size minus one is a
     * valid target even after the removal. Any index out of range makes the call return without
     * changes.
     */
    fun moveFavorite(fromIndex: Int, toIndex: Int) {
        val current = _state.value.favoriteLocations.toMutableList()
        if (fromIndex < 0 || fromIndex >= current.size || toIndex < 0 || toIndex >= current.size) {
            return
        }

        val item = current.removeAt(fromIndex)
        current.add(toIndex, item)
        // The state is updated before the write, so the list reorders at once. The repository
        // write below then stores the full new order.
        _state.update { it.copy(favoriteLocations = current) }

        viewModelScope.launch {
            // The whole list is written at once, which keeps the stored order equal to the order
            // shown in the state.
            locationRepository.replaceFavoriteLocations(current)
        }
    }

    /**
     * Loads a stored location into the entry for editing. The original coordinates are kept apart
     * from the editable ones, so confirmCoordinateEntry can still find the stored record after the
     * user moves it.
     */
    fun openCoordinateEntryForEdit(location: UserLocation) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    showCoordinateEntry = true,
                    coordinateEntryName = location.name,
                    coordinateEntryLatitude = location.latitude,
                    coordinateEntryLongitude = location.longitude,
                    coordinateEntryElevation = location.elevation.toInt(),
                    coordinateEntryTimezone = location.timezone,
                    coordinateEntryTimeZoneMode = location.timeZoneMode,
                    coordinateEntrySkyQualitySelection = withDefaultSelection(location.skyQualitySelection),
                    editingLocationId = location.id,
                    isEditingExistingLocation = true,
                    editingOriginalLatitude = location.latitude,
                    editingOriginalLongitude = location.longitude
                )
            }
            Timber.tag(TAG).d("Coordinate entry opened for edit: ${location.name}")
        }
    }

    /** Opens the coordinate entry for a new place, starting from the current place's values. */
    fun openCoordinateEntry() {
        // Without a current location the entry starts at latitude 0.0, longitude 0.0, elevation 0
        // and the time zone "UTC". The time zone mode is always automatic for a new place.
        val current = _state.value.currentLocation
        _state.update {
            it.copy(
                showCoordinateEntry = true,
                coordinateEntryName = "",
                coordinateEntryLatitude = current?.latitude ?: 0.0,
                coordinateEntryLongitude = current?.longitude ?: 0.0,
                coordinateEntryElevation = current?.elevation?.toInt() ?: 0,
                coordinateEntryTimezone = current?.timezone ?: "UTC",
                coordinateEntryTimeZoneMode = TimeZoneMode.AUTOMATIC,
                coordinateEntrySkyQualitySelection = withDefaultSelection(currentSkyQualitySelection()),
                isEditingExistingLocation = false,
                editingLocationId = null,
                editingOriginalLatitude = null,
                editingOriginalLongitude = null
            )
        }
    }

    fun confirmCoordinateEntry(
        skyQualitySelection: SkyQualitySelection,
        name: String,
        latitude: Double,
        longitude: Double,
        elevation: Int,
        timeZone: String?,
        setAsCurrentLocation: Boolean
    ) {
        viewModelScope.launch {
            try {
                // One snapshot is taken at the start. Edit mode and original coordinates come from
                // it even if the entry state changes while this coroutine suspends.
                val currentState = _state.value
                val isEditMode = currentState.isEditingExistingLocation
                val origLat = currentState.editingOriginalLatitude
                val origLon = currentState.editingOriginalLongitude

                Timber.tag(TAG).d("confirmCoordinateEntry: isEditing=$isEditMode, originalLat=$origLat, originalLon=$origLon")

                // Create the location with user-specified settings
                val stateWithSelection = currentState.copy(coordinateEntrySkyQualitySelection = skyQualitySelection)
                // The factory gets a state copy carrying the selection passed in, not the one in
                // the entry state. A null timeZone falls back to the entry's stored time zone.
                val location = CoordinateEntryLocationFactory.createFromCoordinates(
                    state = stateWithSelection,
                    name = name,
                    latitude = latitude,
                    longitude = longitude,
                    elevation = elevation,
                    timezone = timeZone ?: currentState.coordinateEntryTimezone,
                    isSetAsHome = setAsCurrentLocation
                )

                // Edit mode needs both original coordinates. If either is missing, the confirmed
                // entry is treated as a new location and selected.
                if (isEditMode && origLat != null && origLon != null) {
                    // Editing existing location - update the recents entry by original coordinates
                    // First check if it's a favorite and update it too
                    val wasFavorite = currentState.favoriteLocations.any { abs(it.latitude - origLat) < 0.0001 && abs(it.longitude - origLon) < 0.0001 }

                    Timber.tag(TAG).d("wasFavorite=$wasFavorite for ($origLat, $origLon)")

                    if (wasFavorite) {
                        // Update the favorite entry to the new values
                        locationRepository.moveLocation(origLat, origLon, location)
                        Timber.tag(TAG).d("Updated favorite location: ${location.name}")
                    }

                    // Updates the stored entry that sits at the original coordinates, so a place
                    // moved to new coordinates is edited rather than duplicated.
                    locationRepository.resolveLocationAt(origLat, origLon, location)

                    // Also update current location if it matches original coords
                    val currentLoc = _state.value.currentLocation
                    // The current location is compared with the original coordinates, not the new
                    // ones, because that is where the current location still points at this
                    // moment.
                    if (currentLoc != null &&
                        abs(currentLoc.latitude - origLat) < 0.0001 &&
                        abs(currentLoc.longitude - origLon) < 0.0001) {
                        Timber.tag(TAG).d("Updating current location with edited values")
                        val editedCurrentLocation = location.copy(isCurrent = true)
                        setCurrentLocationUseCase.setCurrentLocation(editedCurrentLocation)
                        _state.update { it.copy(currentLocation = editedCurrentLocation) }
                        // Re-applies the edited selection, so an automatic selection gets a fresh
                        // estimate for the new coordinates.
                        applySkyQualityForCurrentLocation(
                            location = editedCurrentLocation,
                            selection = editedCurrentLocation.skyQualitySelection
                        )
                    }

                    // Close coordinate entry
                    closeCoordinateEntry()

                    Timber.tag(TAG).d("Location saved (edit mode): ${location.name}")
                } else {
                    // Select the new location
                    selectLocation(location) {}
                    // Runs after selectLocation has started, so the entry closes while
                    // selectLocation's own coroutine stores the new current location.
                    closeCoordinateEntry()
                    Timber.tag(TAG).d("Location selected: ${location.name} at $latitude, $longitude")
                }
            } catch (e: Exception) {
                // Any exception from the factory or the repository calls ends here and becomes a
                // generic error in the state. The entry stays open in that case.
                Timber.tag(TAG).e(e, "Failed to save location")
                _state.update { it.copy(error = "Failed to save location") }
            }
        }
    }

    fun openMapPicker() {
        viewModelScope.launch {
            // The current location may be null. The picker then opens with nothing selected and no
            // preview starts.
            val currentLocation = locationRepository.fetchCurrentLocation()

            // Open the map picker with the current location already set
            _state.update {
                it.copy(
                    showMapPicker = true,
                    mapPickerSelectedLocation = currentLocation,
                    searchQuery = "",
                    searchResults = emptyList(),
                )
            }

            currentLocation?.let { previewSkyQualityForMapPicker(it) }

            Timber.tag(TAG).d("Map picker opened with current location: ${currentLocation?.name}")
        }
    }

    fun selectLocationFromMapTap(latitude: Double, longitude: Double) {
        // Only the latest tap can finish its lookup. The cancellation reaches the catch below and
        // is rethrown there.
        mapPickerJob?.cancel()
        mapPickerJob = viewModelScope.launch {
            try {
                Timber.tag(TAG).d("Map location selected")

                // The snapshot is taken before the suspending lookup, so the coordinate entry's
                // selection is the one that was active when the user tapped.
                val stateAtSelection = _state.value
                val pendingCoordinateEntryTier = stateAtSelection.coordinateEntrySkyQualitySelection

                // A null result means the coordinate chain rejected the point. The picker then
                // keeps its previous selection.
                val location = locationRepository.saveLocationWithAltitude(latitude, longitude, null)

                if (location != null) {
                    // The tapped coordinates replace the ones returned by the lookup, so the
                    // marker stays exactly where the user tapped.
                    val pickerLocation =
                        location.copy(
                            latitude = latitude,
                            longitude = longitude,
                            skyQualitySelection =
                              if (stateAtSelection.isMapPickerFromCoordinateEntry) {
                                  pendingCoordinateEntryTier
                              } else {
                                  location.skyQualitySelection
                              }
                        )
                    // A default selection is replaced with the current default for new locations.
                    // A selection taken from the coordinate entry is not default and is kept.
                    val effectiveLocation = pickerLocation.withCurrentSkyQuality()
                    _state.update { it.copy(mapPickerSelectedLocation = effectiveLocation) }
                    previewSkyQualityForMapPicker(effectiveLocation)
                    Timber.tag(TAG).d("Coordinate lookup completed")
                } else {
                    Timber.tag(TAG).w("Coordinate chain rejected invalid map coordinates")
                }
            } catch (e: Exception) {
                // Cancellation from a newer tap or from closing the picker must not be logged as a
                // failure, so it is rethrown.
                if (e is kotlinx.coroutines.CancellationException) throw e
                Timber.tag(TAG).e(e, "Failed to select location from map")
            }
        }
    }

    /**
     * "Use this location" of the map picker: from the coordinate entry the picked place fills the
     * entry again; otherwise it becomes the current location and the picker closes.
     */
    fun confirmMapPickerLocation() {
        val currentState = _state.value
        val mapPickerSelectedLocation = currentState.mapPickerSelectedLocation ?: return
        // The flag decides whether the picked place goes back into the coordinate entry or becomes
        // the current location.
        if (currentState.isMapPickerFromCoordinateEntry) {
            // Cancelled with a null cause before the entry fields are overwritten from the map.
            coordinateEntryJob?.cancel(null)
            // Only name, coordinates, time zone and lookup name are copied from the map. Elevation
            // and sky quality selection in the entry keep the values they had before.
            _state.update { oldValue ->
                oldValue.copy(
                    showMapPicker = false,
                    mapPickerSelectedLocation = null,
                    searchQuery = "",
                    searchResults = emptyList(),
                    isSearching = false,
                    isMapPickerFromCoordinateEntry = false,
                    isFetchingGpsLocation = false,
                    showCoordinateEntry = true,
                    coordinateEntryLatitude = mapPickerSelectedLocation.latitude,
                    coordinateEntryLongitude = mapPickerSelectedLocation.longitude,
                    coordinateEntryName = mapPickerSelectedLocation.name,
                    // A manually chosen time zone wins over the one of the picked location
                    coordinateEntryTimezone = if (currentState.coordinateEntryTimeZoneMode == TimeZoneMode.MANUAL) {
                        currentState.coordinateEntryTimezone
                    } else {
                        mapPickerSelectedLocation.timezone
                    },
                    coordinateEntryLookupName = mapPickerSelectedLocation.name
                )
            }
            Timber.tag(TAG).d("Updated coordinate entry from map")
        } else {
            // The picked location is selected first, and only then is the picker closed.
            val source = mapPickerSelectedLocation.source
            // Locations from GPS or Wi-Fi keep their source, all others count as picked on the map
            selectLocation(
                if (source != LocationSource.GPS && source != LocationSource.WIFI) {
                    mapPickerSelectedLocation.copy(source = LocationSource.MAP)
                } else {
                    mapPickerSelectedLocation
                },
                {}
            )
            // In this branch isMapPickerFromCoordinateEntry is false, so closeMapPicker does not
            // reopen the coordinate entry.
            closeMapPicker()
            Timber.tag(TAG).d("Confirmed map picker location")
        }
    }

    /**
     * Fetches the device location for the map picker. The result is shown in the picker
     * only and is not stored as the current location.
     */
    fun fetchGpsLocationForMapPicker() {
        // The same gpsJob is used as in fetchGpsLocation, so starting either fetch cancels the
        // other one, and so does selectLocation.
        gpsJob?.cancel()
        gpsJob = viewModelScope.launch {
            try {
                // Without permission only the permission prompt is raised and nothing is fetched.
                if (!getCurrentLocationUseCase.gpsRepository.isGpsAvailable()) {
                    _state.update { it.copy(showPermissionDialog = true) }
                    return@launch
                }
                // Same mapping as the main fetch: the Wi-Fi priorities show WIFI, GPS_ONLY shows GPS.
                val locationFetchMethod = when (_state.value.locationPriority) {
                    LocationPriority.WIFI_THEN_GPS, LocationPriority.WIFI_ONLY -> LocationSource.WIFI
                    LocationPriority.GPS_ONLY -> LocationSource.GPS
                }
                _state.update {
                    it.copy(isFetchingGpsLocation = true, currentFetchingMethod = locationFetchMethod, error = null)
                }
                // The priority is read from the state again here. A setting change between the two
                // reads could make the method shown differ from the one used.
                val location: UserLocation? = getCurrentLocationUseCase(_state.value.locationPriority)
                if (location != null) {
                    val state = _state.value
                    // When the picker was opened from the coordinate entry, the fetched point
                    // takes on the entry's selection, so the entry's chosen sky quality survives a
                    // GPS refresh.
                    val normalizedCoordinates = if (state.isMapPickerFromCoordinateEntry) {
                        location.copy(skyQualitySelection = state.coordinateEntrySkyQualitySelection)
                    } else {
                        location.withCurrentSkyQuality()
                    }
                    _state.update {
                        it.copy(
                            isFetchingGpsLocation = false,
                            currentFetchingMethod = null,
                            error = null,
                            mapPickerSelectedLocation = normalizedCoordinates
                        )
                    }
                    previewSkyQualityForMapPicker(normalizedCoordinates)
                    Timber.tag(TAG).d("GPS location fetched for map picker via ${normalizedCoordinates.source}: ${normalizedCoordinates.name}")
                } else {
                    _state.update {
                        it.copy(isFetchingGpsLocation = false, currentFetchingMethod = null, error = "Could not determine GPS location")
                    }
                    Timber.tag(TAG).w("GPS location unavailable for map picker")
                }
            } catch (e: Exception) {
                // Cancellation is rethrown. Any other exception ends the fetch with an error message
                // in the state.
                if (e is kotlinx.coroutines.CancellationException) throw e
                Timber.tag(TAG).e(e, "Failed to fetch GPS location for map picker")
                _state.update {
                    it.copy(isFetchingGpsLocation = false, currentFetchingMethod = null, error = "GPS error: ${e.message}")
                }
            }
        }
    }

    /**
     * Opens the hand editor on the place's stored horizon: the place becomes the one edited (the
     * editor's save stores under it), its horizon is loaded, then the editor shows.
     */
    fun openHorizonEditor(location: UserLocation) {
        // Sets the edit fields, including the original coordinates and editingLocationId, so
        // saveEditedHorizon stores the horizon for this place.
        openCoordinateEntryForEdit(location)
        viewModelScope.launch {
            // The editor becomes visible only after the stored horizon has been loaded or cleared,
            // so it never opens on values left from an earlier location.
            loadHorizonForEditLocation(location)
            _state.update { it.copy(showHorizonEditor = true) }
        }
    }

    /**
     * Loads horizon data for [location] into the edit state.
     * Clears the horizon fields when no data is available or loading fails.
     */
    private suspend fun loadHorizonForEditLocation(location: UserLocation) {
        try {
            // Horizon data is looked up by coordinates. A missing record or a record without JSON
            // clears both edit fields.
            val data = locationRepository.getRecentLocationHorizonData(location.latitude, location.longitude)
            val horizonJson = data?.horizonJson
            if (data != null && horizonJson != null) {
                // Expects one horizon altitude per degree of azimuth
                val profile = try {
                    val arr = JSONObject(horizonJson).getJSONArray("h")
                    // Any length other than 360, for example 359, gives a null profile without an
                    // exception. computedAt is still stored below in that case.
                    if (arr.length() == 360) FloatArray(360) { i -> arr.getDouble(i).toFloat() } else null
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Failed to parse horizon JSON")
                    null
                }
                _state.update {
                    // The data's computedAt is stored even when the profile failed to parse, so
                    // the time can be shown without angles.
                    it.copy(editLocationHorizonAngles = profile, editLocationHorizonComputedAt = data.computedAt)
                }
                Timber.tag(TAG).d("Loaded horizon for edit: ${location.name}")
            } else {
                _state.update { it.copy(editLocationHorizonAngles = null, editLocationHorizonComputedAt = null) }
                Timber.tag(TAG).d("No horizon data for edit: ${location.name}")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to load horizon for ${location.name}")
            // Any failure clears both fields so no horizon from an earlier load stays in the edit state.
            _state.update { it.copy(editLocationHorizonAngles = null, editLocationHorizonComputedAt = null) }
        }
    }

    /**
     * The picker's starting point is built from the current entry fields rather than a stored
     * record. The id is -1 unless an existing location is being edited.
     */
    fun openMapPickerFromCoordinateEntry(fromCoordinateEntry: Boolean) {
        mapPickerJob?.cancel()
        val current = _state.value
        // The entry's own selection is carried over, so the preview and a later confirm start from
        // the sky quality the user picked in the entry.
        val location = UserLocation(
            id = current.editingLocationId ?: -1,
            name = current.coordinateEntryName,
            latitude = current.coordinateEntryLatitude,
            longitude = current.coordinateEntryLongitude,
            elevation = current.coordinateEntryElevation.toDouble(),
            timezone = current.coordinateEntryTimezone,
            timeZoneMode = current.coordinateEntryTimeZoneMode,
            skyQualitySelection = current.coordinateEntrySkyQualitySelection
        )
        _state.update {
            it.copy(
                showMapPicker = true,
                mapPickerSelectedLocation = location,
                searchQuery = "",
                searchResults = emptyList(),
                isSearching = false,
                searchUnavailableReason = null,
                isSearchPartial = false,
                isMapPickerFromCoordinateEntry = fromCoordinateEntry,
                isMapPickerSkyQualityLoading = false,
                mapPickerSkyQualityError = null,
                showCoordinateEntry = false
            )
        }
        previewSkyQualityForMapPicker(location)
        Timber.tag(TAG).d("Map picker opened from coordinate entry: ${location.name}")
    }

    /** Stores the selection on the current, recent and favorite entries matching the location */
    private suspend fun persistSkyQualitySelectionForKnownLocations(
        location: UserLocation,
        selection: SkyQualitySelection
    ) {
        // Membership is checked on one snapshot. The update lambda below matches again against the
        // state as it is at write time.
        val current = _state.value
        val isCurrent = current.currentLocation?.let { isSameLocation(it, location) } == true
        val isRecent = current.recentLocations.any { isSameLocation(it, location) }
        val isFavorite = current.favoriteLocations.any { isSameLocation(it, location) }
        // A location that is not current, recent or favorite is neither stored nor shown. The
        // loading flag stays untouched in that case.
        if (!isCurrent && !isRecent && !isFavorite) return

        if (isCurrent) {
            // This call takes no location, so it is used only when the location is the current
            // one.
            locationRepository.setSkyQualitySelection(selection)
        }
        if (isRecent || isFavorite) {
            locationRepository.updateSkyQualitySelection(location, selection)
        }

        // Every list entry within the coordinate tolerance gets the new selection. The loading
        // flag and error are cleared only when the location was current at the snapshot.
        _state.update { state ->
            val updatedCurrent = state.currentLocation?.let {
                if (isSameLocation(it, location)) it.copy(skyQualitySelection = selection) else it
            }
            val updatedRecent = state.recentLocations.map {
                if (isSameLocation(it, location)) it.copy(skyQualitySelection = selection) else it
            }
            val updatedFavorites = state.favoriteLocations.map {
                if (isSameLocation(it, location)) it.copy(skyQualitySelection = selection) else it
            }
            state.copy(
                recentLocations = updatedRecent,
                currentLocation = updatedCurrent,
                favoriteLocations = updatedFavorites,
                isSkyQualityLoading = if (isCurrent) false else state.isSkyQualityLoading,
                skyQualityError = if (isCurrent) null else state.skyQualityError
            )
        }
    }

    fun previewSkyQualityForCoordinateEntry(selection: SkyQualitySelection, delayMillis: Long) {
        // Each call replaces the pending preview, so a quick series of calls with a delay runs
        // only the last lookup.
        coordinatePreviewJob?.cancel()
        val current = _state.value
        val location = UserLocation(
            id = current.editingLocationId ?: -1,
            name = current.coordinateEntryName.ifBlank {
                // With a blank name the preview uses the coordinates with four decimals, for
                // example 48.1371°, 11.5754°. String.format follows the default locale, so the
                // decimal separator can differ.
                String.format("%.4f°, %.4f°", current.coordinateEntryLatitude, current.coordinateEntryLongitude)
            },
            latitude = current.coordinateEntryLatitude,
            longitude = current.coordinateEntryLongitude,
            elevation = current.coordinateEntryElevation.toDouble(),
            timezone = current.coordinateEntryTimezone,
            timeZoneMode = current.coordinateEntryTimeZoneMode,
            skyQualitySelection = selection
        )
        // The bounds are inclusive, so 90.0 passes while 90.5 or a longitude of 181.0 gets
        // OUT_OF_BOUNDS without any lookup.
        if (location.latitude in -90.0..90.0 && location.longitude in -180.0..180.0) {
            _state.update {
                it.copy(
                    coordinateEntrySkyQualitySelection = selection,
                    isCoordinateEntrySkyQualityLoading = true,
                    coordinateEntrySkyQualityError = null
                )
            }
            coordinatePreviewJob = viewModelScope.launch {
                // The delay works as a debounce. A new call during the delay cancels this job
                // before any lookup starts.
                delay(delayMillis)
                val estimate = determineForFreshGpsLocation(location)
                _state.update {
                    it.copy(
                        coordinateEntrySkyQualitySelection = if (estimate != null) {
                            // On success the selection is switched to automatic with the estimate.
                            // On failure the passed selection stays and CATALOG_UNAVAILABLE is
                            // shown.
                            selection.copy(mode = SkyQualityMode.AUTOMATIC_LOCATION, automaticEstimate = estimate)
                        } else {
                            selection
                        },
                        isCoordinateEntrySkyQualityLoading = false,
                        coordinateEntrySkyQualityError = if (estimate != null) {
                            null
                        } else {
                            SkyQualityUnavailableReason.CATALOG_UNAVAILABLE
                        }
                    )
                }
            }
            return
        }
        _state.update {
            it.copy(
                coordinateEntrySkyQualitySelection = selection,
                isCoordinateEntrySkyQualityLoading = false,
                coordinateEntrySkyQualityError = SkyQualityUnavailableReason.OUT_OF_BOUNDS
            )
        }
    }

    fun previewSkyQualityForMapPicker(location: UserLocation) {
        mapPickerPreviewJob?.cancel()
        // Non-premium users get no preview. Loading and error are cleared, so a leftover spinner
        // from an earlier premium state does not stay.
        if (!_state.value.isPremium) {
            _state.update {
                it.copy(isMapPickerSkyQualityLoading = false, mapPickerSkyQualityError = null)
            }
            return
        }
        // The loading flag is raised only when the previewed location is the one selected in the
        // picker.
        _state.update { state ->
            val selected = state.mapPickerSelectedLocation
            if (selected != null && isSameLocation(selected, location)) {
                state.copy(isMapPickerSkyQualityLoading = true, mapPickerSkyQualityError = null)
            } else {
                state
            }
        }
        mapPickerPreviewJob = viewModelScope.launch {
            val estimate = determineForFreshGpsLocation(location)
            _state.update { state ->
                val selected = state.mapPickerSelectedLocation
                // A result for a location the user has already moved away from is dropped, so a
                // slow lookup cannot overwrite a newer selection.
                if (selected == null || !isSameLocation(selected, location)) {
                    state
                } else if (estimate != null) {
                    state.copy(
                        mapPickerSelectedLocation = selected.copy(
                            skyQualitySelection = selected.skyQualitySelection.copy(
                                mode = SkyQualityMode.AUTOMATIC_LOCATION,
                                automaticEstimate = estimate
                            )
                        ),
                        isMapPickerSkyQualityLoading = false,
                        mapPickerSkyQualityError = null
                    )
                } else {
                    state.copy(
                        isMapPickerSkyQualityLoading = false,
                        mapPickerSkyQualityError = SkyQualityUnavailableReason.CATALOG_UNAVAILABLE
                    )
                }
            }
        }
    }

    fun recomputeSkyQualityFromMap(location: UserLocation) {
        // Non-premium requests only mark the error on the current location. The map picker fields
        // stay unchanged.
        if (!_state.value.isPremium) {
            markSkyQualityUnavailable(location, SkyQualityUnavailableReason.NOT_PREMIUM)
            return
        }
        recomputeJob?.cancel()
        // The estimate is cleared, so the lookup must produce a new one. The mode is forced to
        // automatic even when the location was manual.
        val selection = location.skyQualitySelection.copy(
            mode = SkyQualityMode.AUTOMATIC_LOCATION,
            automaticEstimate = null
        )
        val requestedLocation = location.copy(
            skyQualitySelection = selection
        )
        recomputeJob = viewModelScope.launch {
            // The request is shown at once with a spinner, before the lookup suspends.
            _state.update {
                it.copy(
                    mapPickerSelectedLocation = requestedLocation,
                    isMapPickerSkyQualityLoading = true,
                    mapPickerSkyQualityError = null
                )
            }
            val estimate = determineForFreshGpsLocation(requestedLocation)
            val resolvedSelection = if (estimate != null) {
                selection.copy(automaticEstimate = estimate)
            } else {
                selection
            }
            val resolvedLocation = requestedLocation.copy(skyQualitySelection = resolvedSelection)
            // The original location is used for matching. A failed lookup changes no stored data
            // and only shows the error in the picker.
            if (estimate != null) {
                persistSkyQualitySelectionForKnownLocations(location, resolvedSelection)
            }
            _state.update {
                it.copy(
                    mapPickerSelectedLocation = resolvedLocation,
                    isMapPickerSkyQualityLoading = false,
                    mapPickerSkyQualityError = if (estimate != null) {
                        null
                    } else {
                        SkyQualityUnavailableReason.CATALOG_UNAVAILABLE
                    }
                )
            }
        }
    }

    fun saveEditedHorizon(horizonData: FloatArray) {
        val state = _state.value
        // The location is built from the entry fields, which openHorizonEditor fills through
        // openCoordinateEntryForEdit.
        val location = UserLocation(
            id = state.editingLocationId ?: -1,
            name = state.coordinateEntryName.ifEmpty {
                // Uses ifEmpty, so a name of spaces is kept as it is, while an empty name becomes
                // the coordinate text.
                String.format("%.4f°, %.4f°", state.coordinateEntryLatitude, state.coordinateEntryLongitude)
            },
            latitude = state.coordinateEntryLatitude,
            longitude = state.coordinateEntryLongitude,
            elevation = state.coordinateEntryElevation.toDouble(),
            timezone = state.coordinateEntryTimezone,
            timeZoneMode = state.coordinateEntryTimeZoneMode
        )

        // Called without suspending. The state below is updated right after the call returns.
        horizonManager.updateHorizon(location, horizonData)
        _state.update {
            it.copy(
                editLocationHorizonAngles = horizonData,
                editLocationHorizonComputedAt = System.currentTimeMillis() / 1000,
                showHorizonEditor = false
            )
        }
        Timber.tag(TAG).d("Saved edited horizon for ${location.name}")
    }

    fun selectLocation(
        location: UserLocation,
        onLocationSelected: (UserLocation) -> Unit
    ) {
        // Any running GPS fetch is stopped first. fetchGpsLocation checks isActive after its
        // fetch, so it cannot overwrite the location chosen here.
        gpsJob?.cancel()
        gpsJob = null
        _state.update { it.copy(isFetchingGpsLocation = false, currentFetchingMethod = null) }
        viewModelScope.launch {
            // A default selection is replaced with the current default for new locations before
            // the location is stored.
            val resolvedLocation = location.withCurrentSkyQuality()
            // The state changes before the repository write, so the UI shows the choice at once.
            _state.update { it.copy(currentLocation = resolvedLocation) }

            // Set as active location
            setCurrentLocationUseCase.setCurrentLocation(resolvedLocation)

            // Subject to the premium check inside computeHorizonForLocation. Non-premium
            // selections compute no horizon.
            computeHorizonForLocation(resolvedLocation)
            // The callback gets the resolved location only after it has been stored as current.
            onLocationSelected(resolvedLocation)
        }
    }

    fun selectTab(index: Int) {
        _state.update { it.copy(selectedTabIndex = index) }
        // Index 0 is logged as Recent and any other index as Favorites. The stored index is not
        // checked.
        Timber.tag(TAG).d("Selected tab: ${if (index == 0) "Recent" else "Favorites"}")
    }

    fun toggleFavorite(location: UserLocation) {
        viewModelScope.launch {
            // Membership uses the coordinate tolerance, so a favorite within about 0.0001 degrees
            // is removed even when its name differs.
            if (_state.value.favoriteLocations.any { isSameLocation(it, location) }) {
                locationRepository.removeFromFavorites(location)
                Timber.tag(TAG).d("Removed from favorites: ${location.name}")
            } else {
                // A new favorite gets the current default selection when its own selection is the
                // default.
                val favorite = location.withCurrentSkyQuality()
                locationRepository.addFavoriteLocation(favorite)
                Timber.tag(TAG).d("Added to favorites: ${location.name}")
                // Horizon computation follows the add. The state is not changed here, and
                // favoriteLocations changes only when the observed favorites flow emits.
                maybeComputeHorizonForFavorite(favorite)
            }
        }
    }

    /** Failures are logged and shown through state.error; nothing is rethrown. */
    fun removeRecentLocation(location: UserLocation) {
        viewModelScope.launch {
            try {
                removeRecentLocationUseCase(location)
                Timber.tag(TAG).d("Removed recent location: ${location.name}")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to remove recent location")
                _state.update { it.copy(error = "Failed to remove location") }
            }
        }
    }

    /** The place the notifications use as home; success changes no UI state. */
    fun setAsHomeLocation(location: UserLocation) {
        viewModelScope.launch {
            try {
                locationRepository.updateLocation(location)
                Timber.tag(TAG).d("Set ${location.name} as home location for notifications")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to set home location")
                _state.update { it.copy(error = "Failed to set home location") }
            }
        }
    }

    /**
     * Failures are logged and surfaced through the state's error field. On success
     * favoriteLocations changes only through the favorites observer.
     */
    fun clearAllFavorites() {
        viewModelScope.launch {
            try {
                locationRepository.clearAllFavorites()
                Timber.tag(TAG).d("Cleared all favorite locations")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to clear all favorites")
                _state.update { it.copy(error = "Failed to clear favorites") }
            }
        }
    }

    fun clearAllRecentLocations() {
        viewModelScope.launch {
            try {
                // Calls the repository held by the use case.
                clearAllRecentLocationsUseCase.locationRepository.clearAllRecentLocations()
                Timber.tag(TAG).d("Cleared all recent locations")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to clear all recent locations")
                _state.update { it.copy(error = "Failed to clear locations") }
            }
        }
    }

    /**
     * Only the current location's loading flag and error are set. A reason for any other location
     * is dropped.
     */
    private fun markSkyQualityUnavailable(location: UserLocation, reason: SkyQualityUnavailableReason) {
        _state.update { state ->
            val current = state.currentLocation
            if (current != null && isSameLocation(current, location)) {
                state.copy(skyQualityError = reason, isSkyQualityLoading = false)
            } else {
                state
            }
        }
    }

    private fun UserLocation.withCurrentSkyQuality(): UserLocation {
        // Only a default selection is replaced. Any selection the user or the caller chose is
        // returned unchanged.
        if (!skyQualitySelection.isDefaultSelection()) {
            return this
        }
        return copy(skyQualitySelection = currentSkyQualitySelection())
    }

    /**
     * Each emission replaces savedLocations as a whole for the ViewModel's lifetime. A failing
     * flow ends the collector with no retry.
     */
    private fun observeSavedLocations() {
        viewModelScope.launch {
            getSavedLocationsUseCase().collect { locations ->
                _state.update { it.copy(savedLocations = locations) }
            }
        }
    }

    /**
     * Each emission replaces recentLocations. persistSkyQualitySelectionForKnownLocations relies
     * on this list to decide whether a location counts as recent.
     */
    private fun observeRecentLocations() {
        viewModelScope.launch {
            getRecentLocationsUseCase().collect { recent ->
                _state.update { it.copy(recentLocations = recent) }
            }
        }
    }

    /**
     * Each emission replaces favoriteLocations, which moveFavorite, toggleFavorite and the edit
     * flow read.
     */
    private fun observeFavoriteLocations() {
        viewModelScope.launch {
            locationRepository.getFavoriteLocations().collect { favorites ->
                _state.update { it.copy(favoriteLocations = favorites) }
            }
        }
    }

    /**
     * Keeps homeLocation in step with the repository. setAsHomeLocation does not set it directly.
     */
    private fun observeHomeLocation() {
        viewModelScope.launch {
            locationRepository.observeHomeLocation().collect { homeLocation ->
                _state.update { it.copy(homeLocation = homeLocation) }
            }
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeSearchQuery() {
        viewModelScope.launch {
            // Waits 300 ms after the last change. collectLatest cancels the block of an older
            // query when a newer value arrives.
            _searchQuery.debounce(300).collectLatest { query ->
                searchJob?.cancel()
                // Stores the running block's Job, so onSearchQueryChange can cancel it when the
                // query changes again.
                searchJob = currentCoroutineContext()[Job]
                // Queries shorter than two characters, for example "a", clear the results without
                // searching.
                if (query.length < 2) {
                    _state.update {
                        it.copy(
                            searchResults = emptyList(),
                            isSearching = false,
                            isSearchPartial = false,
                            searchUnavailableReason = null
                        )
                    }
                    return@collectLatest
                }

                _state.update {
                    it.copy(
                        isSearching = true,
                        isSearchPartial = false,
                        searchUnavailableReason = null
                    )
                }
                // The locale and the country code are read fresh for every search, so a language
                // change affects the next query.
                val searchLocale = currentSearchLocaleTag()
                val result = searchCitiesByNameUseCase.search(
                    query = query,
                    languageTag = searchLocale,
                    countryCode = currentCountryCode()
                )
                // The result is applied inside update, so fields written meanwhile by other
                // coroutines are kept.
                _state.update { currentState ->
                    currentState.applySearchResultToState(result)
                }
            }
        }
    }

    private fun loadCurrentLocation() {
        viewModelScope.launch {
            // Each emission stops the pending sky quality work and resets loading and error,
            // because that work belonged to the previous current location.
            locationRepository.observeCurrentLocation().collect { location ->
                skyQualityJob?.cancel()
                // A null emission clears currentLocation and starts no lookup.
                val resolvedLocation = location
                    ?.withCurrentSkyQuality()
                    ?.also(::ensureSkyQualitySurroundingsAnalysis)
                _state.update { currentState ->
                    currentState.copy(
                        currentLocation = resolvedLocation,
                        isSkyQualityLoading = false,
                        skyQualityError = null
                    )
                }
            }
        }
    }

    /**
     * Each setting has its own observer. Any exception ends that collection for good; the state
     * keeps its last value and nothing restarts it.
     */
    private fun observeLocationSettings() {
        viewModelScope.launch {
            try {
                preferences.autoFetchLocationAtStartup.collect { enabled ->
                    _state.update { it.copy(autoFetchLocationAtStartup = enabled) }
                    Timber.tag(TAG).d("Auto-fetch location setting updated: $enabled")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to observe auto-fetch location setting")
            }
        }
        viewModelScope.launch {
            try {
                preferences.locationPriority.collect { priorityKey ->
                    // Unknown keys fall back to Wi-Fi first, then GPS
                    val priority = when (priorityKey) {
                        "wifi_only" -> LocationPriority.WIFI_ONLY
                        "gps_only" -> LocationPriority.GPS_ONLY
                        else -> LocationPriority.WIFI_THEN_GPS
                    }
                    _state.update { it.copy(locationPriority = priority) }
                    Timber.tag(TAG).d("Location priority setting updated: $priority")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to observe location priority setting")
            }
        }
        viewModelScope.launch {
            try {
                // Uses collectLatest while the other settings use collect. Both simply copy the
                // value into the state.
                preferences.useLocalHorizonRiseSet.collectLatest { useLocal ->
                    _state.update { it.copy(useLocalHorizonRiseSet = useLocal) }
                    Timber.tag(TAG).d("Local horizon rise/set setting updated: $useLocal")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to observe local horizon rise/set setting")
            }
        }
        viewModelScope.launch {
            try {
                locationRepository.observeAutoDetermineSkyQualityForNewLocations().collect { enabled ->
                    _state.update { it.copy(autoDetermineSkyQualityForNewLocations = enabled) }
                    Timber.tag(TAG).d("Automatic sky-quality default setting updated: $enabled")
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to observe automatic sky-quality default setting")
            }
        }
    }

    /**
     * The automatic estimate for a place, or null when the lookup has none. The lookup reaches
     * the remote service only for premium users.
     */
    private suspend fun determineForFreshGpsLocation(location: UserLocation): SkyQualityEstimate? =
        skyQualityLocationUpdater.updateSkyQualityInBackground(
            location,
            location.skyQualitySelection.copy(mode = SkyQualityMode.AUTOMATIC_LOCATION, automaticEstimate = null),
            _state.value.isPremium
        )?.location?.skyQualitySelection?.automaticEstimate

    /**
     * An unchanged query keeps the current results and flags. Only a real change cancels the
     * running search and clears results, loading, unavailable reason and partial state; the
     * debounced observer then searches.
     */
    fun onSearchQueryChange(query: String) {
        Timber.tag(TAG).d("Location search query updated")
        // An equal query keeps the current search state. The StateFlow below also ignores an equal
        // value, so the observer does not run again.
        val queryChanged = _searchQuery.value != query
        if (queryChanged) searchJob?.cancel()
        // Feeds the debounced observer, which decides after 300 ms whether to search.
        _searchQuery.value = query
        _state.update {
            it.copy(
                searchQuery = query,
                searchResults = if (queryChanged) emptyList() else it.searchResults,
                isSearching = if (queryChanged) false else it.isSearching,
                searchUnavailableReason = if (queryChanged) null else it.searchUnavailableReason,
                isSearchPartial = if (queryChanged) false else it.isSearchPartial
            )
        }
    }

    /** Asks the device for its position (with the chosen priority) and makes it the current location. */
    fun fetchGpsLocation() {
        // Replaces any earlier fetch from this screen or the map picker, because both use gpsJob.
        gpsJob?.cancel()
        gpsJob = viewModelScope.launch {
            try {
                // Without permission the fetch is skipped and only the permission prompt is
                // raised, so isFetchingGpsLocation and error keep their earlier values.
                if (!getCurrentLocationUseCase.gpsRepository.isGpsAvailable()) {
                    _state.update { it.copy(showPermissionDialog = true) }
                    return@launch
                }
                // Exhaustive, so a new LocationPriority entry does not compile until it is mapped:
                // the Wi-Fi priorities show WIFI as the fetch method, GPS_ONLY shows GPS.
                val method = when (_state.value.locationPriority) {
                    LocationPriority.WIFI_THEN_GPS, LocationPriority.WIFI_ONLY -> LocationSource.WIFI
                    LocationPriority.GPS_ONLY -> LocationSource.GPS
                }
                _state.update {
                    // The success name is cleared at the start, so a name from an earlier fetch is
                    // not shown while this one runs.
                    it.copy(isFetchingGpsLocation = true, currentFetchingMethod = method, error = null, locationFetchSuccessName = null)
                }
                // The priority is read again after the update. It is the value passed to the
                // fetch.
                val priority = _state.value.locationPriority
                val location = getCurrentLocationUseCase(priority)
                // The job can be cancelled while the fetch is suspended. Returning here leaves the
                // state untouched, so a location the user picked meanwhile is not overwritten.
                if (!isActive) {
                    Timber.tag(TAG).d("GPS fetch cancelled - user selected location manually")
                    return@launch
                }
                if (location != null) {
                    val resolvedLocation = location.withCurrentSkyQuality()
                    // The location is stored as current before the state is updated. The
                    // current-location observer may then emit the same location.
                    setCurrentLocationUseCase.setCurrentLocation(resolvedLocation)
                    // Resetting the flow to an empty string lets the debounced observer clear the
                    // results too, since an empty query is shorter than two characters.
                    _searchQuery.value = ""
                    _state.update {
                        it.copy(
                            searchQuery = "",
                            searchResults = emptyList(),
                            currentLocation = resolvedLocation,
                            isFetchingGpsLocation = false,
                            currentFetchingMethod = null,
                            error = null,
                            locationFetchSuccessName = resolvedLocation.name
                        )
                    }
                    // Runs the sky quality apply for the new current location. Automatic
                    // selections get a fresh estimate.
                    applySkyQualityForCurrentLocation(resolvedLocation, resolvedLocation.skyQualitySelection)
                    Timber.tag(TAG).d("GPS location fetched via ${resolvedLocation.source}: ${resolvedLocation.name}")
                } else {
                    _state.update {
                        it.copy(isFetchingGpsLocation = false, currentFetchingMethod = null, error = "Could not determine GPS location")
                    }
                    Timber.tag(TAG).w("GPS location unavailable")
                }
            } catch (e: Exception) {
                // Cancellation from a newer fetch or from selectLocation is rethrown, so it is not
                // shown as a GPS error.
                if (e is kotlinx.coroutines.CancellationException) throw e
                Timber.tag(TAG).e(e, "Failed to fetch GPS location")
                _state.update {
                    it.copy(isFetchingGpsLocation = false, currentFetchingMethod = null, error = "GPS error: ${e.message}")
                }
            }
        }
    }

    /**
     * The state changes only after the preference write succeeds. On failure only a log line is
     * written and the state stays unchanged.
     */
    fun toggleAutoFetchLocationAtStartup(enabled: Boolean) {
        viewModelScope.launch {
            try {
                preferences.setAutoFetchLocationAtStartup(enabled)
                _state.update { it.copy(autoFetchLocationAtStartup = enabled) }
                Timber.tag(TAG).d("Auto-fetch location setting: $enabled")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update auto-fetch location setting")
            }
        }
    }

    /**
     * Written to the repository first. currentSkyQualitySelection reads the state value for
     * locations added later.
     */
    fun toggleAutoDetermineSkyQualityForNewLocations(enabled: Boolean) {
        viewModelScope.launch {
            try {
                locationRepository.setAutoDetermineSkyQualityForNewLocations(enabled)
                _state.update { it.copy(autoDetermineSkyQualityForNewLocations = enabled) }
                Timber.tag(TAG).d("Automatic sky-quality default setting: $enabled")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update automatic sky-quality default setting")
            }
        }
    }

    fun showLocationPrioritySelector() {
        _state.update { it.copy(showLocationPriorityBottomSheet = true) }
    }

    fun hideLocationPrioritySelector() {
        _state.update { it.copy(showLocationPriorityBottomSheet = false) }
    }

    fun selectLocationPriority(priority: LocationPriority) {
        viewModelScope.launch {
            try {
                // These strings are the keys that observeLocationSettings maps back. Any other key
                // would be read back as WIFI_THEN_GPS.
                val priorityString = when (priority) {
                    LocationPriority.WIFI_THEN_GPS -> "wifi_then_gps"
                    LocationPriority.WIFI_ONLY -> "wifi_only"
                    LocationPriority.GPS_ONLY -> "gps_only"
                }
                preferences.setLocationPriority(priorityString)
                // The state and sheet change only after the preference write succeeds.
                _state.update { it.copy(locationPriority = priority, showLocationPriorityBottomSheet = false) }
                Timber.tag(TAG).d("Location priority changed to $priority")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update location priority setting")
            }
        }
    }

    /**
     * The preference write comes first. The observer in observeLocationSettings will also set the
     * same value when the preference emits.
     */
    fun toggleUseLocalHorizonRiseSet(enabled: Boolean) {
        viewModelScope.launch {
            try {
                preferences.setUseLocalHorizonRiseSet(enabled)
                _state.update { it.copy(useLocalHorizonRiseSet = enabled) }
                Timber.tag(TAG).d("Local horizon rise/set setting: $enabled")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update local horizon rise/set setting")
            }
        }
    }
}
