/*
 * Plain data row for one asterism member star: identifier, name, position in radians, magnitude
 * and display order.
 */
package com.sollazo.mobileobservatorypro.database

data class AsterismMemberRow(
    val starId: Int,
    val displayName: String,
    val rightAscensionRad: Float,
    val declinationRad: Float,
    val visualMagnitude: Float,
    val displayOrder: Int,
)
