/*
 * Defines the two shared spiral configurations. Both are built once, when the object is first
 * accessed, and the same instances are reused by every caller. Jupiter lists four moons and Saturn
 * five, each paired with a per-moon Float. drawRedSpot is true only for Jupiter and isSaturn only
 * for Saturn. The layout and view ids select the XML layouts and views each planet uses, and those
 * partly overlap between the two.
 */
package com.sollazo.mobileobservatorypro.presentation.components.spiral

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject

/**
 * Configuration instances for Jupiter and Saturn spirals.
 */
object PlanetSpiralConfigs {
    /**
     * diameterKm spans about 56 Jupiter radii (4e6 / 71492 ≈ 55.9). This logTag is the tag
     * MoonSpiralTab puts on Jupiter's log lines.
     */
    val jupiterConfig = PlanetSpiralConfig(
        planetObject = JupiterObject(),
        planetNameResId = R.string.Jupiter,
        planetRadiusKm = 71492f,
        bitmapWidth = 200,
        scaleFactor = 765.9467f,
        diameterKm = 4e6f,
        moons = listOf(
            MoonConfig(MoonsEphemeris.Moon.Io, 7500f),
            MoonConfig(MoonsEphemeris.Moon.Europa, 6000f),
            MoonConfig(MoonsEphemeris.Moon.Ganymede, 9000f),
            MoonConfig(MoonsEphemeris.Moon.Callisto, 6000f)
        ),
        drawRedSpot = true,
        layoutResId = R.layout.jupiter_moons,
        positionDrawViewId = R.id.basisMoonDraw,
        spiralDrawViewId = R.id.basisMoonSpiralDraw,
        spiralLayoutResId = R.layout.jupiter_moons_spiral,
        logTag = "MoonCanvas",
        isSaturn = false
    )

    /**
     * Saturn reuses Jupiter's layoutResId and positionDrawViewId but has its own spiral view and
     * spiral layout. Its 3e6 km span is about 50 Saturn radii (3e6 / 60268 ≈ 49.8).
     */
    val saturnConfig = PlanetSpiralConfig(
        planetObject = SaturnObject(),
        planetNameResId = R.string.Saturn,
        planetRadiusKm = 60268f, // Actual Saturn equatorial radius
        bitmapWidth = 300,
        scaleFactor = 1004.4667f,
        diameterKm = 3e6f,
        moons = listOf(
            MoonConfig(MoonsEphemeris.Moon.Enceladus, 5000f),
            MoonConfig(MoonsEphemeris.Moon.Tethys, 720f),
            MoonConfig(MoonsEphemeris.Moon.Dione, 7000f),
            MoonConfig(MoonsEphemeris.Moon.Rhea, 8000f),
            MoonConfig(MoonsEphemeris.Moon.Titan, 10000f)
        ),
        drawRedSpot = false,     // No red spot on Saturn
        layoutResId = R.layout.jupiter_moons, // Reuse same layout
        positionDrawViewId = R.id.basisMoonDraw,
        spiralDrawViewId = R.id.saturnMoonSpiralDraw,
        spiralLayoutResId = R.layout.saturn_moons_spiral,
        logTag = "SaturnMoonCanvas",
        isSaturn = true
    )
}
