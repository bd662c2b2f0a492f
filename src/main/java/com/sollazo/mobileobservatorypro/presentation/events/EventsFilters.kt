package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.models.EventType

/**
 * Only events whose type, or timing-facet type, is 17, 36 or 39 are filtered. Every other event
 * passes regardless of byType.
 */
internal fun passesEventFilter(
    event: EventUiModel,
    byType: Map<Int, Boolean>,
): Boolean {
    // Apply event type filters, including the type of the event's timing facet
    val typesToCheck = buildSet {
        add(event.eventTypeInt)
        event.timingFacet?.let { add(it.eventTypeInt) }
    }

    val isConj = typesToCheck.contains(17)
    val isPca = typesToCheck.any { it == 36 || it == 39 }

    if (!isConj && !isPca) {
        return true // Not a conjunction or close encounter
    }

    // It is a conjunction or close encounter. Check if it is a Moon one.
    val isMoonEvent = event.celestialObject1Id == "ID10SolarSystem1" ||
            event.celestialObject2Id == "ID10SolarSystem1" ||
            event.celestialObject1.contains("Moon", ignoreCase = true) ||
            event.celestialObject2.contains("Moon", ignoreCase = true)

    val conjType = if (isMoonEvent) EventType.MoonConjunctions else EventType.PlanetaryConjunctions
    val pcaType =
        if (isMoonEvent) EventType.MoonCloseEncounters else EventType.PlanetaryCloseEncounters

    // Passes if any of its matching filters is enabled
    var passes = false
    // A type missing from byType counts as enabled. An event matching both checks passes if either
    // matching filter is on.
    if (isConj && (byType[conjType.intCode] ?: true)) passes = true
    if (isPca && (byType[pcaType.intCode] ?: true)) passes = true

    return passes
}
