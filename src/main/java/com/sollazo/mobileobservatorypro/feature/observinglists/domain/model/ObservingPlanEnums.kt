package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

/** Part of the night an observing plan covers; CUSTOM uses the plan's own start and end times. */
enum class ObservingSessionPreset { EVENING, FULL_NIGHT, MORNING, PREDAWN, CUSTOM }

/** Whether rise, set and altitude limits use the mathematical horizon or the terrain around the site. */
enum class ObservingHorizonMode { THEORETICAL, TOPOGRAPHIC }

/** What the plan is made for; it decides which objects are bright enough. */
enum class ObservingEquipmentMode { UNAIDED_EYE, BINOCULARS, TELESCOPE }

/** How strictly moonlight keeps faint objects out of a plan. */
enum class MoonlightPreference { RELAXED, BALANCED, STRICT }

/** Kinds of objects an observing plan can draw from. Stored by name. */
enum class ObservingObjectFamily {
    PLANETS_AND_MOON,
    DWARF_PLANETS,
    NATURAL_SATELLITES,
    MINOR_PLANETS,
    COMETS,
    INTERSTELLAR_OBJECTS,
    METEOR_SHOWERS,
    SATELLITES,
    BRIGHT_STARS,
    DOUBLE_STARS,
    VARIABLE_STARS,
    CONSTELLATIONS,
    ASTERISMS,
    MESSIER,
    CALDWELL,
    HIDDEN_TREASURES,
    OPEN_CLUSTERS,
    GLOBULAR_CLUSTERS,
    NEBULAE,
    GALAXIES,
}
