/*
 * Returns double a finite, positive requested field of view (30 gives 60), otherwise the fallback.
 */
package com.sollazo.mobileobservatorypro.data.service

fun resolveFieldOfView(
    fallback: Float,
    requested: Float?,
): Float {
    val requestedFov = requested?.takeIf { it.isFinite() && it > 0.0f }
    return requestedFov?.times(2.0f) ?: fallback
}
