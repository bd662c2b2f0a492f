/*
 * A generic immutable holder of four values, covariant in each type parameter.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
