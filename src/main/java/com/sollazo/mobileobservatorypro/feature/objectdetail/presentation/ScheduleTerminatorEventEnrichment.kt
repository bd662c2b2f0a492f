/*
 * After a 150 ms pause, finds the next terminator crossing for each lunar feature, attaches the
 * day offset, sunrise flag and formatted date, and writes the list into the view model's UI state.
 * The generation counter and object id guard that write, so results from an older run or for
 * another object are dropped. A failure other than cancellation only clears the loading flag.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.LunarFeature
import com.sollazo.mobileobservatorypro.astronomy.LunarTerminatorComputer
import com.sollazo.mobileobservatorypro.feature.moon.domain.model.LunarFeatureIllumination
import com.sollazo.mobileobservatorypro.format.DateFormats

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

import timber.log.Timber

internal suspend fun ObjectDetailViewModel.scheduleTerminatorEventEnrichment(
    baseFeatures: List<LunarFeatureIllumination>,
    jdPos: JDPosition,
    generation: Int,
    objId: String,
) {
    delay(150L)
    // A run cancelled during the pause returns here before any crossing search.
    if (!coroutineContext.isActive) return
    try {
        // Altitudes go from degrees to radians, keyed by feature name; a repeated name keeps its
        // last value.
        val sunAltMap = baseFeatures.associate { it.name to Math.toRadians(it.sunAltitudeDeg) }
        val crossings =
            LunarTerminatorComputer.findTerminatorCrossings(
                jdPos = jdPos,
                features = LunarFeature.catalog,
                sunAltMap = sunAltMap,
            )
        val posCopy = jdPos.copy()
        val updated =
            baseFeatures.map { feature ->
                crossings[feature.name]?.let { crossing ->
                    posCopy.jd = jdPos.jd + crossing.daysFromNow
                    val dt = posCopy.toMutableDateTime()
                    feature.withNextEvent(
                        nextEventDays = crossing.daysFromNow,
                        nextEventIsSunrise = crossing.isSunrise,
                        dateFormatted = DateFormats.getInstance().formatDateTime(dt),
                    )
                } ?: if (feature.nextEventDays != null || feature.nextEventDateFormatted != null) {
                    feature.withNextEvent(null, false, null)
                } else {
                    feature
                }
            }
        // Results of an outdated enrichment run are discarded.
        if (coroutineContext.isActive && enrichmentGeneration.get() == generation) {
            _uiState.update { current ->
                if (current.objectId == objId) {
                    current.copy(lunarFeatures = updated, lunarFeaturesNextEventLoading = false)
                } else {
                    current
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so the general handler below does not swallow cancellation.
        throw e
    } catch (e: Exception) {
        Timber.l("ObjectDetailViewModel").j("Failed to enrich terminator features", e)
        if (enrichmentGeneration.get() == generation) {
            _uiState.update { current ->
                if (current.objectId == objId) {
                    current.copy(lunarFeaturesNextEventLoading = false)
                } else {
                    current
                }
            }
        }
    }
}
