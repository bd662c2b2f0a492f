/*
 * Immutable record of one Bortle class: level, name and description string resources, nelm bounds,
 * sqm and two visual factors.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import androidx.annotation.StringRes

data class BortleClass(
    val level: Int,
    @param:StringRes val nameResId: Int,
    @param:StringRes val descriptionResId: Int,
    val nelmMin: Float,
    val nelmMax: Float,
    val sqm: Float,
    val milkyWayVisibility: Float,
    val skyGlow: Float,
)
