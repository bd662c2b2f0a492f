/*
 * Lists every event kind as a constant that pairs a stable key with the resource ids of its title
 * and description. The filter code finds the key to store for each kind here, and the list screen
 * finds the strings to show. Adding a constant is enough to make it appear in allTypes.
 */
package com.sollazo.feature.events.presentation.models

import com.sollazo.mobileobservatory.R

/**
 * The kinds of events the events list can show; key is what the filter settings and saved presets
 * store for each kind.
 */
enum class EventType(val key: String, val titleRes: Int, val descriptionRes: Int) {
    /**
     * Each key currently equals its constant's name. It is a separate string, though, so renaming
     * a constant while keeping its key leaves stored settings matching, while changing a key does
     * not.
     */
    MoonPhases("MoonPhases", R.string.event_type_moon_phases_title, R.string.event_type_moon_phases_description),
    MoonConjunctions("MoonConjunctions", R.string.event_type_moon_conjunctions_title, R.string.event_type_moon_conjunctions_description),
    MoonMorningEveningVisibility("MoonMorningEveningVisibility", R.string.event_type_moon_morning_evening_visibility_title, R.string.event_type_moon_morning_evening_visibility_description),
    MoonOther("MoonOther", R.string.event_type_moon_other_title, R.string.event_type_moon_other_description),
    PerigeeApogee("PerigeeApogee", R.string.event_type_perigee_apogee_title, R.string.event_type_perigee_apogee_description),
    MoonCloseEncounters("MoonCloseEncounters", R.string.event_type_moon_close_encounters_title, R.string.event_type_moon_close_encounters_description),
    /**
     * The second and third arguments are string resource ids, resolved only when the list shows
     * them.
     */
    SunEvents("SunEvents", R.string.event_type_sun_events_title, R.string.event_type_sun_events_description),
    EquationOfTime("EquationOfTime", R.string.event_type_equation_of_time_title, R.string.event_type_equation_of_time_description),
    /**
     * The planetary kinds from here to PlanetaryCloseEncounters stand apart from the moon kinds
     * above, each with its own key, so a filter can enable one without the other.
     */
    PlanetaryConjunctions("PlanetaryConjunctions", R.string.event_type_planetary_conjunctions_title, R.string.event_type_planetary_conjunctions_description),
    PlanetaryConstellations("PlanetaryConstellations", R.string.event_type_planetary_constellations_title, R.string.event_type_planetary_constellations_description),
    PlanetaryOppositions("PlanetaryOppositions", R.string.event_type_planetary_oppositions_title, R.string.event_type_planetary_oppositions_description),
    Stationary("Stationary", R.string.event_type_stationary_title, R.string.event_type_stationary_description),
    Brilliance("Brilliance", R.string.event_type_brilliance_title, R.string.event_type_brilliance_description),
    MaxElongation("MaxElongation", R.string.event_type_max_elongation_title, R.string.event_type_max_elongation_description),
    PerihelionAphelion("PerihelionAphelion", R.string.event_type_perihelion_aphelion_title, R.string.event_type_perihelion_aphelion_description),
    PlanetaryPerigeeApogee("PlanetaryPerigeeApogee", R.string.event_type_planetary_perigee_apogee_title, R.string.event_type_planetary_perigee_apogee_description),
    PlanetaryCloseEncounters("PlanetaryCloseEncounters", R.string.event_type_planetary_close_encounters_title, R.string.event_type_planetary_close_encounters_description),
    MorningEveningVisibility("MorningEveningVisibility", R.string.event_type_morning_evening_visibility_title, R.string.event_type_morning_evening_visibility_description),
    OppositionStarsConstellations("OppositionStarsConstellations", R.string.event_type_opposition_stars_constellations_title, R.string.event_type_opposition_stars_constellations_description),
    /**
     * Declaration order is also the order in allTypes, so moving a constant changes where it comes
     * in any list built from allTypes.
     */
    MeteorShowers("MeteorShowers", R.string.event_type_meteor_showers_title, R.string.event_type_meteor_showers_description),
    ISS("ISS", R.string.event_type_iss_title, R.string.event_type_iss_description),
    /**
     * The semicolon after the last constant is needed because the companion object follows in the
     * enum body.
     */
    LunarEclipse("LunarEclipse", R.string.event_type_lunar_eclipse_title, R.string.event_type_lunar_eclipse_description),
    SolarEclipse("SolarEclipse", R.string.event_type_solar_eclipse_title, R.string.event_type_solar_eclipse_description);

    companion object {
        /**
         * A getter, so each read returns entries again, holding every constant in declaration
         * order.
         */
        val allTypes: List<EventType> get() = entries
    }
}
