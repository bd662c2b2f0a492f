/*
 * Holds one red, green, blue and alpha channel value as Ints.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class SkyViewPickColor(
    val red: Int,
    val green: Int,
    val blue: Int,
    val alpha: Int,
)
