package com.sollazo.mobileobservatorypro.presentation.components.spiral

import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris

// Configuration for a moon and the size it is drawn with
internal data class MoonConfig(
    val moon: MoonsEphemeris.Moon,
    val size: Float
)
