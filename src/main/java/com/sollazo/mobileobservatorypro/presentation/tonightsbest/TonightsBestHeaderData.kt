/*
 * Holds the sun, twilight and moon times for the header as preformatted strings. Each string is
 * null by default, so a value that was never computed stays unset, and a bare instance is valid.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

/**
 * The sunAlways flags and hasLocalHorizon default to false, and moonPhaseIcon defaults to 0, so
 * these hold only what the caller sets explicitly.
 */
data class TonightsBestHeaderData(
    val sunRise: String? = null,
    val sunRiseAzimuth: String? = null,
    val sunTransit: String? = null,
    val sunSet: String? = null,
    val sunSetAzimuth: String? = null,
    val sunAlwaysAbove: Boolean = false,
    val sunAlwaysBelow: Boolean = false,
    val civilTwilightEnd: String? = null,
    val nauticalTwilightEnd: String? = null,
    val astronomicalTwilightEnd: String? = null,
    val localMidnight: String? = null,
    val moonRise: String? = null,
    val moonTransit: String? = null,
    val moonSet: String? = null,
    val moonPhase: String? = null,
    val moonPhaseIcon: Int = 0,
    val hasLocalHorizon: Boolean = false,
    val localHorizonSunRise: String? = null,
    val localHorizonSunRiseAzimuth: String? = null,
    val localHorizonSunSet: String? = null,
    val localHorizonSunSetAzimuth: String? = null,
    val localHorizonMoonRise: String? = null,
    val localHorizonMoonRiseAzimuth: String? = null,
    val localHorizonMoonSet: String? = null,
    val localHorizonMoonSetAzimuth: String? = null
)
