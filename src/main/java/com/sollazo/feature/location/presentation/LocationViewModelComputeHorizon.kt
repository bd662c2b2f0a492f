/*
 * Drives a horizon computation for a location through horizonManager's busy flag and waits for the
 * flag to go true and then false. It then marks the matching current location with hasHorizon and
 * a completion timestamp. If a coordinate entry is being edited for the same place, it also
 * reloads that entry's horizon. The busy flow is observed before refreshHorizon is called, so a
 * quick true-then-false change is not missed. Errors are logged and otherwise swallowed.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.math.abs

private suspend fun LocationViewModel.computeHorizonForLocation(location: UserLocation) {
    try {
        Timber.tag("LocationViewModel").d("Computing horizon for ${location.name}")
        
        coroutineScope {
            // Wait for the computation to start, observing before it is requested
            val started = async(start = CoroutineStart.UNDISPATCHED) {
                horizonManager.observeHorizonData().first { it }
            }
            // Start horizon computation
            horizonManager.refreshHorizon(location)
            delay(50)
            started.await()
        }
        
        // Then wait for it to finish
        horizonManager.observeHorizonData().first { !it }
        
        // Add a small delay
        delay(100)
        
        // Timestamp for the computed horizon data
        val horizonData = System.currentTimeMillis()
        
        val currentState = _state.value
        // This checks a snapshot taken after completion. Both coordinates within 0.0001 count as
        // the same place; for example, 45.00001 and 45.00005 match.
        if (currentState.currentLocation != null && 
            abs(currentState.currentLocation.latitude - location.latitude) < 0.0001 && 
            abs(currentState.currentLocation.longitude - location.longitude) < 0.0001) {
            _state.update { 
                it.copy(
                    currentLocation = currentState.currentLocation.copy(
                        hasHorizon = true,
                        horizonData = horizonData
                    )
                )
            }
            Timber.tag("LocationViewModel").d("Updated currentLocation with horizon data")
        }
        
        // If this is an editing location, also update the editLocation
        if (currentState.showCoordinateEntry && currentState.isEditingExistingLocation) {
            val editLat = currentState.coordinateEntryLatitude
            val editLon = currentState.coordinateEntryLongitude
            // This uses the same 0.0001 tolerance against the same snapshot, so one computation
            // can update both the current location and the edited entry.
            if (abs(editLat - location.latitude) < 0.0001 && 
                abs(editLon - location.longitude) < 0.0001) {
                // Fetch horizon data for the edit location
                loadHorizonForEditLocation(location)
            }
        }
        
        Timber.tag("LocationViewModel").d("Horizon computation completed for ${location.name}")
    } catch (e: Exception) {
        Timber.tag("LocationViewModel").e(e, "Failed to compute horizon for ${location.name}")
    }
}
