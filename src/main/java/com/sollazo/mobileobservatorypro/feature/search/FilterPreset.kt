package com.sollazo.mobileobservatorypro.feature.search

/**
 * Quick object-type presets of the search filter, applied by their order: ALL enables every
 * listed type; the others show only solar-system bodies, only stars and deep-sky objects, or only
 * meteor showers and constellations.
 */
enum class FilterPreset {
    ALL,
    SOLAR_SYSTEM,
    STARS_AND_DEEP_SKY,
    SHOWERS_AND_CONSTELLATIONS,
}
