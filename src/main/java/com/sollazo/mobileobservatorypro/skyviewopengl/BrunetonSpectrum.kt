/*
 * Three doubles, one per color channel, compared by value as a data class.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class BrunetonSpectrum(
    val red: Double,
    val green: Double,
    val blue: Double,
)
