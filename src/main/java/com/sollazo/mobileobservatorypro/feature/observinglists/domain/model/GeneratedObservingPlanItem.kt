/*
 * Carries one object's identity, display fields, ranking score, peak altitude and visible
 * fraction, plus a reason string.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

data class GeneratedObservingPlanItem(
    val objectId: String,
    val objectName: String,
    val family: ObservingObjectFamily,
    val iconResId: Int = 0,
    val subtitle: String? = null,
    val objectTypeLabel: String = "",
    val score: Double,
    val maxAltitudeDeg: Double,
    val visibleFraction: Double,
    val reason: String,
)
