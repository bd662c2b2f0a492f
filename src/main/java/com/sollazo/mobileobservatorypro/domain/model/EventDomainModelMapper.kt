package com.sollazo.mobileobservatorypro.domain.model

import android.content.Context
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.format.DateFormats

/**
 * Flat view of a calculated event, as the events repository and the help navigator list it.
 * No suggested observation time is computed here, so the local horizon (when given) is only
 * carried for callers that compute one; the blocking fields keep their defaults.
 */
fun createDomainModel(
    event: Event,
    context: Context,
    dateFormats: DateFormats,
    localHorizon: TopographicHorizon?
): EventDomainModel {
    val first = event.celestialObject1
    val second = event.celestialObject2
    val datePosition = event.datePosition
    val iconName = runCatching { context.resources.getResourceEntryName(event.smallImageResourceId) }.getOrDefault("")
    return EventDomainModel(
        id = listOfNotNull(event.eventType.toString(), first?.id, second?.id, event.jd.toString()).joinToString("_"),
        title = event.descriptionTitle.orEmpty(),
        description = event.description.orEmpty(),
        longDescription = event.textDescriptionShare.orEmpty(),
        dateTime = datePosition?.let { DateFormats.formatDateTime(it.dateTime) }.orEmpty(),
        jd = event.jd,
        celestialObject1 = first?.getDisplayName(context).orEmpty(),
        celestialObject2 = second?.getDisplayName(context),
        eventType = event.eventType.toString(),
        isVisible = event.isVisible,
        iconResourceName = iconName,
        celestialObject1Ref = first,
        celestialObject2Ref = second,
        datePositionRef = datePosition,
        eventRef = event,
        exactEventJd = event.jd,
        exactEventTimeText = datePosition?.let { dateFormats.formatTime(it.dateTime) }
    )
}

/**
 * The list row of a calculated event: the objects' ids come from their references, the icon from
 * its drawable name (icon_events when the name is unknown), the numeric type from the engine.
 */
fun EventDomainModel.toUiModel(context: Context): EventUiModel = EventUiModel(
    id = id,
    title = title,
    description = description,
    longDescription = longDescription,
    dateTime = dateTime,
    jd = jd,
    celestialObject1 = celestialObject1,
    celestialObject1Id = celestialObject1Ref?.id,
    celestialObject2 = celestialObject2,
    celestialObject2Id = celestialObject2Ref?.id,
    eventType = eventType,
    eventTypeInt = resolveEventType(this),
    isVisible = isVisible,
    observability = observability,
    isVisibleAtEventTime = isVisibleAtEventTime,
    iconRes = context.resources.getIdentifier(iconResourceName, "drawable", context.packageName)
        .takeIf { it != 0 } ?: R.drawable.icon_events,
    angularDistance = angularDistance,
    angularDistanceLabel = angularDistanceLabel,
    isOccultation = isOccultation,
    isVeryClose = isVeryClose,
    detailCloseEncounterBadge = detailCloseEncounterBadge,
    exactEventJd = exactEventJd,
    exactEventTimeText = exactEventTimeText,
    suggestedObservationJd = suggestedObservationJd,
    suggestedObservationTimeText = suggestedObservationTimeText,
    isBlockedByLocalHorizonAtSuggestedTime = isBlockedByLocalHorizonAtSuggestedTime,
    localHorizonBlockingAzimuthDeg = localHorizonBlockingAzimuthDeg,
    localHorizonBlockingAltitudeDeg = localHorizonBlockingAltitudeDeg,
    localHorizonBlockingHorizonAltitudeDeg = localHorizonBlockingHorizonAltitudeDeg,
    secondaryTimingFacet = secondaryTimingFacet,
    sourceEventKeys = sourceEventKeys
)
