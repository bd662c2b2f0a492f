/*
 * A catalog star in an asterism: its id, name, RA/Dec in radians, visual magnitude and display
 * order.
 */
package com.sollazo.mobileobservatorypro.astronomy

data class AsterismMember(
    val starId: Int,
    val displayName: String,
    val rightAscensionRad: Float,
    val declinationRad: Float,
    val visualMagnitude: Float,
    val displayOrder: Int
)
