/*
 * Sorts event types into six fixed categories declared as data objects, each pairing a string
 * resource title with its own list of EventType entries; no entry appears in more than one list.
 */
package com.sollazo.feature.events.presentation.models

import com.sollazo.mobileobservatory.R

/**
 * Being sealed, its subclasses are known at compile time, so a when over categories can be
 * exhaustive; eventTypes keeps the listed order.
 */
sealed class EventTypeCategory(val titleRes: Int, val eventTypes: List<EventType>) {
    /**
     * An empty companion gives a receiver for extension members on EventTypeCategory.Companion.
     */
    companion object

    data object EclipseEvents : EventTypeCategory(
        R.string.EclipseEvents,
        listOf(EventType.LunarEclipse, EventType.SolarEclipse)
    )

    /**
     * PerigeeApogee sits here with the moon types, while PlanetaryPerigeeApogee belongs to
     * PlanetaryEvents.
     */
    data object MoonEvents : EventTypeCategory(
        R.string.MoonEvents,
        listOf(
            EventType.MoonPhases,
            EventType.MoonConjunctions,
            EventType.MoonMorningEveningVisibility,
            EventType.MoonOther,
            EventType.PerigeeApogee,
            EventType.MoonCloseEncounters
        )
    )

    data object SolarEvents : EventTypeCategory(
        R.string.SolarEvents,
        listOf(EventType.SunEvents, EventType.EquationOfTime)
    )

    data object PlanetaryEvents : EventTypeCategory(
        R.string.PlanetaryEvents,
        listOf(
            EventType.PlanetaryConjunctions,
            EventType.PlanetaryConstellations,
            EventType.PlanetaryOppositions,
            EventType.Stationary,
            EventType.Brilliance,
            EventType.MaxElongation,
            EventType.PerihelionAphelion,
            EventType.PlanetaryPerigeeApogee,
            EventType.PlanetaryCloseEncounters
        )
    )

    data object VisibilityEvents : EventTypeCategory(
        R.string.VisibilityEvents,
        listOf(EventType.MorningEveningVisibility, EventType.OppositionStarsConstellations)
    )

    data object OtherEvents : EventTypeCategory(
        R.string.OtherEvents,
        listOf(EventType.MeteorShowers, EventType.ISS)
    )
}
