/*
 * Keys a render by minute and micro-degree latitude and longitude; each default is its type's
 * minimum value.
 */
package com.sollazo.feature.equipment.presentation

data class FovRenderObservationKey(
    val jdMinute: Long = Long.MIN_VALUE,
    val latitudeMicroDegrees: Int = Int.MIN_VALUE,
    val longitudeMicroDegrees: Int = Int.MIN_VALUE
)
