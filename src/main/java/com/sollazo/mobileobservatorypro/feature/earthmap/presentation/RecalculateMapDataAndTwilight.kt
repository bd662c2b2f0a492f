package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Cancels the previous run, shows a terminator-only map at once, then schedules the twilight
 * overlay after a 2 s debounce.
 */
internal suspend fun EarthMapViewModel.recalculateMapDataAndTwilight(recalculateJob: Job?) {
    // Cancel the previous calculation and wait for it to finish
    recalculateJob?.cancelAndJoin()

    // Clear orbital track from previous location (only when in orbital mode)
    if (artificialSatellite != null) {
        _uiState.update {
            it.copy(
                mapData = it.mapData?.let { data ->
                    EarthMapData.withTrackPoints(data, emptyList(), System.currentTimeMillis())
                },
            )
        }
    }

    try {
        // Get current time and location from the manager
        val datePosition = jdPositionManager.getCurrentDatePosition()

        if (datePosition == null) {
            Timber.tag("EarthMapViewModel").e("ERROR: getCurrentDatePosition() returned null!")
            return
        }

        val jd = datePosition.jd
        val dateTime = datePosition.dateTime
        val location = datePosition.geoLocation
        Timber.tag("EarthMapViewModel").d(
            "Got DatePosition from manager: jd=" +
                jd +
                ", datetime=" +
                dateTime +
                ", location=" +
                location.name,
        )

        val currentTime = System.currentTimeMillis()
        val timeSinceLastUpdate = currentTime - lastUpdateTime
        // Calls under 1000 ms apart count as rapid, such as while scrubbing time. lastUpdateTime
        // advances on every call, so steady scrubbing stays rapid.
        val isRapidChange = timeSinceLastUpdate < 1000L
        lastUpdateTime = currentTime

        // Move heavy computation to background thread
        withContext(Dispatchers.Default) {
            val jdDiff =
                if (lastDatePosition != null) {
                    abs(datePosition.jd - lastDatePosition!!.jd)
                } else {
                    // With no earlier position, the difference is infinite, so the first run
                    // always counts as significant.
                    Double.MAX_VALUE
                }

            val hasLastDatePosition = lastDatePosition != null
            // jd is in days, so 0.001 is about 86.4 seconds of simulated time.
            val isSignificantChange = !hasLastDatePosition || jdDiff > 0.001

            // Step 1: If time changed significantly (or first run), clear old data
            if (isSignificantChange && !isRapidChange) {
                cachedTwilightBitmap = null
                Timber.tag("EarthMapViewModel").d("Significant change detected - clearing old twilight and map data")

                // Clear old map data so stale don't show (only in static globe mode)
                if (artificialSatellite == null) {
                    withContext(Dispatchers.Main) {
                        clearMapDataAndTwilight()
                    }
                }
            } else if (isSignificantChange && isRapidChange) {
                // During rapid changes the old map stays visible to avoid flicker, and only the
                // twilight cache is invalidated.
                cachedTwilightBitmap = null
                Timber.tag("EarthMapViewModel").d("Rapid but significant change - clearing twilight only")
            }

            // Step 2: ALWAYS show terminator immediately, without twilight
            Timber.tag("EarthMapViewModel").d("Quick calculation: terminator only (no twilight)")
            // Checked before and after the heavy work so a superseded run never publishes stale
            // data.
            coroutineContext.ensureActive()
            val quickMapData = calculateMapData(datePosition, twilightBitmap = null)
            // Calculate moon phase icon immediately
            val icon = loadMoonPhaseBitmap(quickMapData.moonPosition.phase)
            val satIcon = lazyMoonPhase.value
            coroutineContext.ensureActive()
            withContext(Dispatchers.Main) {
                applyTerminatorOnlyMapData(quickMapData, icon, satIcon)
            }

            // Update lastDatePosition for next comparison
            lastDatePosition = datePosition.copy()

            // Step 3: Schedule delayed twilight calculation (only if not in simple mode)
            withContext(Dispatchers.Main) {
                // Skipped in simple mode and for rapid, insignificant changes, where the existing
                // twilight still fits.
                val shouldScheduleTwilight = !_uiState.value.isSimpleMode && (isSignificantChange || !isRapidChange)
                if (shouldScheduleTwilight) {
                    // Cancel any previous pending twilight job
                    pendingTwilightJob?.cancel()

                    Timber.tag("EarthMapViewModel").d("Scheduling delayed twilight recalculation")
                    // Cancelling and replacing this job means only the last change within 2 s
                    // triggers a twilight pass.
                    pendingTwilightJob =
                        launch {
                            // Delay allows debouncing rapid changes
                            delay(2000L)

                            // Check if simple mode was enabled while waiting
                            if (!_uiState.value.isSimpleMode) {
                                Timber.tag("EarthMapViewModel").d("Executing scheduled twilight recalculation")
                                // Capture the current twilight job before launching
                                val job = twilightJob
                                // Launched in viewModelScope so the twilight pass is not a child
                                // of this calculation's scope.
                                viewModelScope.launch {
                                    recalculateTwilightOnly(job)
                                }
                            }
                        }
                }
            }
        }
    } catch (e: CancellationException) {
        Timber.tag("EarthMapViewModel").d("Map data calculation cancelled (superseded)")
        // Must be rethrown; the Exception catch below would otherwise swallow cancellation.
        throw e
    } catch (e: Exception) {
        Timber.tag("EarthMapViewModel").e(e, "Failed to calculate map data")
        // Existing map data is kept; only the error is surfaced.
        _uiState.update { it.copy(error = "Calculation failed") }
    }
}
