/*
 * Holds a named go-to target with equatorial coordinates, altitude and an icon resource.
 */
package com.sollazo.core.telescope.model

data class GotoTarget(
    val name: String,
    val raHours: Double,
    val decDegrees: Double,
    val altDegrees: Double,
    val iconResId: Int,
    val objectId: String? = null
) {
    companion object {
        /**
         * Exposes the altitude copy as a static method that Java callers can use.
         */
        @JvmStatic
        fun withAltDegrees(target: GotoTarget, altDegrees: Double): GotoTarget {
            return target.copy(altDegrees = altDegrees)
        }
    }
}
