package com.sollazo.mobileobservatorypro.feature.search.domain.model

/**
 * Ready-made sky-area searches. SkyAreaSearchForm.applyPreset picks the ranges and object types
 * by ordinal (whole visible sky; high above the horizon; binocular targets; deep sky; solar
 * system; Custom = the user's own values), and the name is what the search screen stores.
 */
enum class SkyAreaSearchPreset {
    VisibleSkyNow,
    HighAboveHorizon,
    BinocularTargets,
    DeepSky,
    SolarSystem,
    Custom
}
