/*
 * Holds the map screen state used to preview sky quality at a chosen point. On creation it reads
 * premium status and the current location once, and uses that location as both the current and the
 * selected location; if the location fetch fails, both stay null. Each selection cancels the
 * previous lookup job, marks the state as loading, then writes the updater's location and
 * unavailable reason, or LOOKUP_FAILED on an error. The coordinate overload does nothing until
 * that first location has loaded.
 */
package com.sollazo.feature.location.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.core.domain.model.SkyQualityUnavailableReason
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.service.SkyQualityLocationUpdater
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SkyQualityMapViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val skyQualityLocationUpdater: SkyQualityLocationUpdater,
    private val premiumGate: SkyQualityMapPremiumGate,
) : ViewModel() {
    /**
     * The single source of screen state; every change goes through update, so each copy starts
     * from the latest value.
     */
    private val mutableUiState = MutableStateFlow(SkyQualityMapUiState())
    /**
     * The lookup for the most recent selection, or null before any selection.
     */
    private var job: Job? = null

    val uiState: StateFlow<SkyQualityMapUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            val isPremium = premiumGate.isPremium()
            // A failed fetch is logged and becomes null.
            val location = runCatching { locationRepository.fetchCurrentLocation() }
                .onFailure { Timber.tag(TAG).e(it, "Failed to load current location") }
                .getOrNull()

            // NOT_PREMIUM is set here only; a later selection clears it to null before its lookup
            // starts.
            mutableUiState.update {
                it.copy(
                    currentLocation = location,
                    selectedLocation = location,
                    isPremium = isPremium,
                    unavailableReason = if (isPremium) null else SkyQualityUnavailableReason.NOT_PREMIUM,
                )
            }
        }
    }

    fun selectCoordinates(
        location: UserLocation,
        selection: SkyQualitySelection,
    ) {
        // Cancelling first stops an older, slower lookup from overwriting the state of a newer
        // selection.
        job?.cancel()
        job = viewModelScope.launch {
            // Shows the chosen point and loading at once, and clears any earlier reason.
            mutableUiState.update {
                it.copy(
                    selectedLocation = location,
                    isLoading = true,
                    unavailableReason = null,
                )
            }

            try {
                val result = skyQualityLocationUpdater.updateSkyQualityInBackground(
                    location,
                    selection,
                    true,
                )
                // A null result keeps the chosen location and leaves no unavailable reason.
                mutableUiState.update {
                    it.copy(
                        selectedLocation = result?.location ?: location,
                        isLoading = false,
                        unavailableReason = result?.unavailableReason,
                    )
                }
            } catch (error: CancellationException) {
                // Rethrown so that a cancellation from a newer selection ends this coroutine
                // instead of being recorded as LOOKUP_FAILED.
                throw error
            } catch (error: Exception) {
                Timber.tag("SkyQualityMapViewModel").e(error, "Failed to preview sky quality for map point")
                mutableUiState.update {
                    it.copy(
                        selectedLocation = location,
                        isLoading = false,
                        unavailableReason = SkyQualityUnavailableReason.LOOKUP_FAILED,
                    )
                }
            }
        }
    }

    /**
     * A tap on the map at these coordinates: the point is looked up as the current location moved
     * there, with an automatic sky-quality selection.
     */
    fun selectCoordinates(latitude: Double, longitude: Double) {
        // Returns early while the current location is null, because the chosen point copies its
        // remaining fields.
        val base = uiState.value.currentLocation ?: return
        // For example, a current location at 10.0, 20.0 tapped at 11.5, 21.0 becomes a non-current
        // copy at 11.5, 21.0 with no horizon data and no automatic estimate.
        selectCoordinates(
            base.copy(latitude = latitude, longitude = longitude, isCurrent = false, hasHorizonData = false, horizonComputedAt = null),
            base.skyQualitySelection.copy(mode = SkyQualityMode.AUTOMATIC_LOCATION, automaticEstimate = null),
        )
    }

    companion object {
        /**
         * The log tag used when the initial location fetch fails.
         */
        private const val TAG = "SkyQualityMapViewModel"
    }
}
