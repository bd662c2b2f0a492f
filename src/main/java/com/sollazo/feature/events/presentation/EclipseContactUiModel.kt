/*
 * Holds one eclipse contact as display text, a visibility flag and optional extras.
 */
package com.sollazo.feature.events.presentation

data class EclipseContactUiModel(
    val label: String,
    val time: String,
    val isVisible: Boolean,
    val details: String? = null,
    val jd: Double? = null
)
