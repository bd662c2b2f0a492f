/*
 * Builds the time-selection options for an event by placing the observer at the event's
 * closest-approach time and sending eclipses down a separate path. For other events it picks a
 * celestial object and tests its visibility with and without a horizon profile. It then searches a
 * window around the event for a peak or best-visible time and for earlier and later visibility
 * limits. Those dates are made distinct, formatted and packed into TimeSelectionOptions. A missing
 * object, or any error other than cancellation, falls back to default options at the event time.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.TimeSelectionOptions
import com.sollazo.feature.events.presentation.closestApproachJd
import com.sollazo.feature.events.presentation.peakJd
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.JulianDate
import com.sollazo.mobileobservatorypro.astronomy.SearchBestVisibility
import com.sollazo.mobileobservatorypro.presentation.events.getObjectId
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.abs
import org.joda.time.DurationFieldType
import timber.log.Timber

/**
 * Any exception other than cancellation falls back to default options at the closest-approach
 * time, so callers always get options.
 */
suspend fun CalculateEventTimeOptionsUseCase.calculateTimeOptions(
    event: EventUiModel,
    currentPosition: DatePosition,
    horizon: TopographicHorizon?
): TimeSelectionOptions {
    // Read once from the receiver before the try, then reused for both celestial object creations.
    val cachedAppContext = appContext

    try {
        Timber.l("CalculateEventTimeOptionsUseCase")
        val eventId = event.eventId
        val isFavorite = event.isFavorite
        val eventTypeString = event.eventType
        val celestialObject1Id = event.celestialObject1Id
        val eventTypeInt = event.eventTypeInt
        Timber.b("Calculating time options for event: $eventId, type: $eventTypeString")

        // Every later check is made at this closest-approach Julian date, applied to a copy of the
        // caller's position.
        val eventJd = closestApproachJd(event)
        val currentTimePosition = JulianDate.withJulianDate(currentPosition, eventJd)

        // Eclipses are recognised by details, type name in any case, or either type code, and skip
        // all object and horizon work below.
        if (event.eclipseDetails != null || eventTypeString.contains("Eclipse", ignoreCase = true) ||
            eventTypeInt == 35 || eventTypeInt == 37
        ) {
            return calculateEclipseTimeOption(event, currentPosition)
        }

        // Each object is null when its id is null, so a missing primary id also ends at the
        // default-options return below.
        val primaryCelestialObject = celestialObject1Id?.let { id ->
            CelestialObjectFactory.createCelestialObjectAtDate(cachedAppContext, id, currentTimePosition)
        }
        val secondaryCelestialObjectId = event.celestialObject2Id
        val secondaryCelestialObject = secondaryCelestialObjectId?.let { id ->
            CelestialObjectFactory.createCelestialObjectAtDate(cachedAppContext, id, currentTimePosition)
        }

        if (primaryCelestialObject == null) {
            Timber.l("CalculateEventTimeOptionsUseCase")
            Timber.k("Could not create celestial object for event: $eventId")
            return calculateDefaultTimeOptions(event, currentTimePosition)
        }

        // With two objects, the one with the larger magnitude value is kept, and the secondary
        // wins ties.
        val celestialObject = if (secondaryCelestialObject != null) {
            if (primaryCelestialObject.magnitude > secondaryCelestialObject.magnitude) primaryCelestialObject else secondaryCelestialObject
        } else {
            primaryCelestialObject
        }

        // The search window runs one DurationFieldType.t unit either side of the event, and both
        // ends are copies so the event position is never shifted.
        val startDate = currentTimePosition.copy().apply { add(DurationFieldType.t, -1) }
        val endDate = currentTimePosition.copy().apply { add(DurationFieldType.t, 1) }
        val bestVisibility = SearchBestVisibility(currentTimePosition, startDate, endDate)

        // The horizon profile is ignored for artificial satellites, for type 22 and for flat
        // horizons, and every horizon test below is then skipped.
        val activeHorizon = horizon?.takeIf {
            !event.isArtificialSatellite() && eventTypeInt != 22 && !it.isFlat
        }

        // Visibility at the event time without the horizon profile
        val isGeometricallyVisibleAtEvent = celestialObject.isVisibleAtHorizon(null, currentTimePosition)
        // True only when the object is above the plain horizon yet hidden by the profile.
        val isBlockedAtEvent = activeHorizon != null && isGeometricallyVisibleAtEvent &&
            !celestialObject.isVisibleAtHorizon(activeHorizon, currentTimePosition)

        val peakTimeJd = peakJd(event)
        // The peak is offered separately only when it is at least one minute away from the event time
        val hasSeparatePeak = isFavorite && abs(peakTimeJd - eventJd) * 24.0 * 60.0 >= 1.0
        // Arrows toward the visibility limits are wanted only for favourites whose object is below
        // the plain horizon at event time.
        val needsVisibilityArrows = isFavorite && !isGeometricallyVisibleAtEvent && eventTypeInt != 22
        // Every clause needs isFavorite, so non-favourites never get a best time.
        val needsBestTime = needsVisibilityArrows || hasSeparatePeak ||
            (isFavorite && isBlockedAtEvent && !hasSeparatePeak)

        val peakDate = if (hasSeparatePeak) JulianDate.withJulianDate(currentPosition, peakTimeJd) else null

        // Calculate absolute geometric peak (culmination w/o horizon) when there is no separate peak time
        val candidateDate = if (needsBestTime) {
            // A separate peak is used directly, and only without one is the object's peak searched
            // across the window.
            peakDate ?: bestVisibility.findPeakInRange(celestialObject, 10)
        } else {
            null
        }

        val isCandidateBlocked = activeHorizon != null && candidateDate != null &&
            celestialObject.isVisibleAtHorizon(null, candidateDate) &&
            !celestialObject.isVisibleAtHorizon(activeHorizon, candidateDate)
        // Only a geometric candidate hidden by the profile triggers a new search for a time
        // visible over the profile, and that search may return null.
        val visibleCandidateDate = if (activeHorizon != null && peakDate == null && isCandidateBlocked) {
            findVisibleTimeWithHorizon(celestialObject, currentTimePosition, startDate, endDate, 10, activeHorizon)
        } else {
            null
        }
        // Precedence is separate peak, then a profile-visible time, then the geometric candidate.
        val peakOrBestDate = peakDate ?: visibleCandidateDate ?: candidateDate

        // The blocked flag is judged at the best date when one exists, otherwise at the event
        // time.
        val targetDate = peakOrBestDate ?: currentTimePosition
        val isBlockedByHorizon = activeHorizon != null &&
            celestialObject.isVisibleAtHorizon(null, targetDate) &&
            !celestialObject.isVisibleAtHorizon(activeHorizon, targetDate)

        // Each limit is searched from the event time toward one end of the window, using the
        // profile when it is active.
        val earlierLimit = if (needsVisibilityArrows) {
            CalculateEventTimeOptionsUseCase.findVisibilityLimit(celestialObject, currentTimePosition, startDate, 10, CalculateEventTimeOptionsUseCase.SearchDirection.BEFORE, activeHorizon)
        } else {
            null
        }
        val laterLimit = if (needsVisibilityArrows) {
            CalculateEventTimeOptionsUseCase.findVisibilityLimit(celestialObject, currentTimePosition, endDate, 10, CalculateEventTimeOptionsUseCase.SearchDirection.AFTER, activeHorizon)
        } else {
            null
        }

        // Each call is given the event time and every option already chosen, in the order best,
        // earlier, later.
        val bestDate = CalculateEventTimeOptionsUseCase.distinctOrNull(peakOrBestDate, currentTimePosition)
        val earlierDate = CalculateEventTimeOptionsUseCase.distinctOrNull(earlierLimit, currentTimePosition, bestDate)
        val laterDate = CalculateEventTimeOptionsUseCase.distinctOrNull(laterLimit, currentTimePosition, bestDate, earlierDate)

        // Depends on the primary id alone, even when the secondary object was chosen above.
        val isSunEvent = celestialObject1Id == "ID10SolarSystem0"

        val selectedLabel = formatTime(currentTimePosition)
        val peakLabel = bestDate?.let { formatTime(it) }
        val earlierLabel = earlierDate?.let { formatTime(it) }
        val laterLabel = laterDate?.let { formatTime(it) }

        val objectId = celestialObject1Id ?: ""
        val descriptionObjectId = getObjectId(event)
        val parentObjectId = event.celestialObject2Id
        // The selected time is always the event time, and its colour flag reflects plain-horizon
        // visibility rather than the profile.
        val options = TimeSelectionOptions(
            selectedTimeLabel = selectedLabel,
            jdSelected = eventJd,
            peakTimeLabel = peakLabel,
            jdPeak = bestDate?.jd,
            earlierTimeLabel = earlierLabel,
            jdEarlier = earlierDate?.jd,
            laterTimeLabel = laterLabel,
            jdLater = laterDate?.jd,
            selectedObjectHasColor = isGeometricallyVisibleAtEvent,
            objectId = objectId,
            descriptionObjectId = descriptionObjectId,
            parentId = parentObjectId,
            eventType = eventTypeInt,
            isSunEvent = isSunEvent,
            isBlockedByHorizon = isBlockedByHorizon
        )
        Timber.l("CalculateEventTimeOptionsUseCase")
        Timber.b(
            "Time options calculated: event=$eventId, hasBestTime=${bestDate != null}, " +
                "hasEarlier=${earlierDate != null}, hasLater=${laterDate != null}"
        )
        return options
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of returning fallback
        // options.
        if (e is CancellationException) throw e
        Timber.l("CalculateEventTimeOptionsUseCase")
        Timber.c("Error calculating time options for event: ${event.eventId}", e)
        // Recomputed here because values declared inside the try are out of scope in the catch.
        val fallbackJd = closestApproachJd(event)
        return calculateDefaultTimeOptions(event, JulianDate.withJulianDate(currentPosition, fallbackJd))
    }
}
