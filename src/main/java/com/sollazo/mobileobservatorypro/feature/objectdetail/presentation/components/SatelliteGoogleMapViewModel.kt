/*
 * Keeps the map state for one selected satellite: its current ground position, the observer's
 * location and the track points, all from the shared date position. selectSatellite stores the
 * satellite and starts a calculation. The init collector runs it again whenever the formatted date
 * emits. Each calculation cancels the previous job and waits for it to finish before it computes,
 * so stale results are not published. While a result is pending the state shows loading with
 * cleared positions.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSatelliteTrackUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SatelliteGoogleMapViewModel @Inject constructor(
    private val positionManager: JDPositionManager,
    private val calculateSatelliteTrack: CalculateSatelliteTrackUseCase
) : ViewModel() {

    /**
     * Only this class writes the state, and uiState exposes it read-only.
     */
    private val uiStateFlow = MutableStateFlow(SatelliteGoogleMapUiState())
    val uiState: StateFlow<SatelliteGoogleMapUiState> = uiStateFlow
    private var satelliteObject: ArtificialSatelliteObject? = null
    private var calculationJob: Job? = null

    init {
        viewModelScope.launch {
            positionManager.formattedDateView.asFlow().collectLatest {
                // Date changes that arrive before selectSatellite is first called are ignored.
                if (satelliteObject == null) return@collectLatest
                setLoadingState()

                // With no date position, the state stays loading until a later date emission
                // supplies one.
                val datePosition = positionManager.datePositionCopy ?: run {
                    setLoadingState()
                    return@collectLatest
                }

                calculateMapData(datePosition)
            }
        }
    }

    fun selectSatellite(satelliteObject: ArtificialSatelliteObject) {
        this.satelliteObject = satelliteObject
        // Replaces the whole state, so nothing from a previously selected satellite stays visible.
        uiStateFlow.value = SatelliteGoogleMapUiState(
            isLoading = true,
            currentPosition = null,
            observerPosition = null,
            trackPoints = emptyList()
        )

        val datePosition = positionManager.datePositionCopy ?: return
        calculateMapData(datePosition)
    }

    private fun calculateMapData(datePosition: DatePosition) {
        // The running job is saved before calculationJob is overwritten, so the new job can cancel
        // it.
        val previousJob = calculationJob
        setLoadingState()
        calculationJob = viewModelScope.launch {
            // Only one track calculation runs at a time.
            previousJob?.cancelAndJoin()
            // The satellite is read when the job runs, so the latest selection is used.
            val currentSatellite = satelliteObject ?: return@launch
            val track = calculateSatelliteTrack(currentSatellite, datePosition)
            // If a newer request cancelled this job during the calculation, stop here rather than
            // publish its track.
            coroutineContext.ensureActive()
            // The track's first value is the current position and its second holds the track
            // points.
            val position = track.first
            val satellitePosition = SatellitePosition(
                latitude = position.latitude.toFloat(),
                longitude = position.longitude.toFloat()
            )
            val observerPosition = ObserverPosition(
                datePosition.latitudeDeg,
                datePosition.longitudeDeg
            )
            uiStateFlow.value = SatelliteGoogleMapUiState(
                isLoading = false,
                currentPosition = satellitePosition,
                observerPosition = observerPosition,
                trackPoints = track.second.toList(),
                timestamp = System.currentTimeMillis()
            )
        }
    }

    /**
     * copy keeps any other fields. The new timestamp usually makes the value differ from the last
     * one, so StateFlow emits it again.
     */
    private fun setLoadingState() {
        uiStateFlow.value = uiStateFlow.value.copy(
            isLoading = true,
            currentPosition = null,
            observerPosition = null,
            trackPoints = emptyList(),
            timestamp = System.currentTimeMillis()
        )
    }
}
