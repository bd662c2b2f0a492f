/*
 * Pairs an AzAltPoint with an integer hour in a data class.
 */
package com.sollazo.designsystem.component

data class HourMark(
    val point: AzAltPoint,
    val hour: Int,
)
