/*
 * Holds rectangular RA and declination bounds for a coordinate search.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class FaintStarTapSelectionPolicy {

    data class CoordinateSearchRange(
        val raMin: Float,
        val raMax: Float,
        val decMin: Float,
        val decMax: Float,
    )
}
