/*
 * Holds optional display details for a goto target; every field defaults to null, so partial data
 * is valid.
 */
package com.sollazo.feature.telescope.presentation.control.model

data class GotoTargetDetails(
    val objectTypeLabel: String? = null,
    val magnitude: Double? = null,
    val riseTime: String? = null,
    val transitTime: String? = null,
    val setTime: String? = null,
    val visibilityReport: String? = null,
)
