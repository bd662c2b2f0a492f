/*
 * Recomputes the terminator snapshot and the colongitude values for a date. Features that already
 * have next-event data under the same name keep it, so the list does not lose those values while
 * the crossings are recomputed. Enrichment is scheduled after the state update.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Updates the terminator illumination list and date phase, then schedules async enrichment. */
internal fun MoonViewModel.refreshMoonTerminatorAndPhase(position: DatePosition) {
    try {
        val snap = MoonViewModel.computeTerminatorSnapshot(position)
        val illuminations = snap.features
        val jdPos = JDPosition(position)

        _uiState.update { state ->
            val turnByName = state.terminatorFeatures.associateBy { it.name }
            val preserved = illuminations.map { f ->
                val old = turnByName[f.name]
                // Carried over only when the old entry had a day count. A feature whose old
                // nextEventDays was null shows no next event until enrichment fills it in.
                if (old?.nextEventDays != null) {
                    LunarFeatureIllumination.withNextEvent(
                                feature = f,
                                nextEventDays = old.nextEventDays,
                                nextEventIsSunrise = old.nextEventIsSunrise,
                                nextEventDateFormatted = old.nextEventDateFormatted,
                            )
                } else f
            }
            state.copy(
                terminatorFeatures = preserved,
                sunColongitudeDeg = snap.sunColongitude,
                libraStripRawDeg = snap.sunColongitudeRawDeg,
                isSunVisibleForColongitude = illuminations.isNotEmpty()
            )
        }
        scheduleTerminatorEventEnrichment(jdPos.copy(), illuminations)
    } catch (e: Exception) {
        // If the snapshot throws, neither the state nor the enrichment is touched.
        Timber.tag("MoonViewModel").e(e, "Failed to update terminator features")
    }
}
