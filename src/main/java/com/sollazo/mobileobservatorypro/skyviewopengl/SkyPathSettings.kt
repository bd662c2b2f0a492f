package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.skyview.SkyPathType

/**
 * Settings for sky path calculation and display.
 */
data class SkyPathSettings(
    val celestialObject: CelestialObject?,
    val jdPosition: JDPosition,
    val showPath: Boolean,
    val skyPathType: SkyPathType?,
    val forceRecalculate: Boolean,
    val centerObject: Boolean,
    val maxDurationDays: Int = 366,
    val topographicHorizon: TopographicHorizon? = null
)
