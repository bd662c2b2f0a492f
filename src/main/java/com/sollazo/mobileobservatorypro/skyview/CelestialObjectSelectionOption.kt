/*
 * Bundles one selectable celestial object with the title, optional subtitle, drawable icon and
 * optional asterism geometry shown for it.
 */
package com.sollazo.mobileobservatorypro.skyview

import androidx.annotation.DrawableRes
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class CelestialObjectSelectionOption(
    val celestialObject: CelestialObject,
    val title: String,
    val subtitle: String?,
    @DrawableRes val iconResId: Int,
    val asterismGeometry: AsterismGeometry? = null
)
