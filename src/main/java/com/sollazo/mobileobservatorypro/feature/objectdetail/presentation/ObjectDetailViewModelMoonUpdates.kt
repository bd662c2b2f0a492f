/*
 * Refreshes the moon's on-screen state from the time source's current position. Both functions
 * return without changes when no position is available, and they log any Exception instead of
 * throwing it. The terminator update carries next-event data over from the previous state into
 * freshly computed features. It publishes them and then passes the raw features on.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObjectDetailViewModel.updateMoonPositionFast(celestialObject: CelestialObject) {
    try {
        val currentPosition = timeSource.currentPosition() ?: return
        // A null result from moonUpdate leaves the moon's offset, scale and rotation unchanged.
        val moonUpdate = ObjectDetailViewModel.moonUpdate(currentPosition, celestialObject) ?: return
        _uiState.update { it.copy(
            moonOffsetX = moonUpdate.offsetX,
            moonOffsetY = moonUpdate.offsetY,
            moonScale = moonUpdate.scale,
            moonRotationInDegrees = moonUpdate.rotation
        ) }
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Failed to update moon position (fast)")
    }
}
internal suspend fun ObjectDetailViewModel.updateMoonTerminatorIfNeeded(celestialObject: CelestialObject, state: ObjectDetailUiState) {
    try {
        val currentPosition = timeSource.currentPosition() ?: return
        // Only the object with exactly this name gets terminator updates, and all others are
        // skipped.
        if (celestialObject.name == "ID10SolarSystem1") {
            val snapshot = ObjectDetailViewModel.terminatorSnapshot(currentPosition, celestialObject)
            // Preserve any previously computed event data
            val previousFeatures = state.terminatorFeatures
            // If two earlier features share a name, associateBy keeps the last one.
            val prevMap = previousFeatures.associateBy { it.name }
            val featuresWithEvents = snapshot.features.map { feature ->
                val prev = prevMap[feature.name]
                // Days are null when the feature is new or had no event, and then the computed
                // feature is kept as it is.
                val days = prev?.nextEventDays
                if (days != null && prev != null) {
                    feature.withNextEvent(days, prev.nextEventIsSunrise, prev.nextEventDateFormatted)
                } else {
                    feature
                }
            }
            // The info sheet is shown only when at least one feature exists.
            _uiState.update {
                it.copy(
                    terminatorFeatures = featuresWithEvents,
                    lunarPhaseLabel = snapshot.label,
                    selectedFeatureColongitude = snapshot.colongitude,
                    showMoonInfoSheet = featuresWithEvents.isNotEmpty()
                )
            }
            // This receives the snapshot features without the carried-over event data, and the
            // object id comes from the state passed in.
            updateTerminatorState(state.objectId, JDPosition(currentPosition), snapshot.features)
        }
    } catch (e: Exception) {
        Timber.tag("ObjectDetailViewModel").e(e, "Failed to update terminator features")
    }
}
