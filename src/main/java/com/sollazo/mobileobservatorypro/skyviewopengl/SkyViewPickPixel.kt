/*
 * A decoded pick pixel; e.g. dx 3 and dy -4 give distanceSquared 25.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class SkyViewPickPixel(
    val id: SkyViewPickId,
    val dx: Int,
    val dy: Int,
) {
    val distanceSquared: Int = dx * dx + dy * dy
}
