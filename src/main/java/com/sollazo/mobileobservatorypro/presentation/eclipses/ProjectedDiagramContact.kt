/*
 * Carries one contact's identifiers, formatted time, Julian date, visibility, umbral coverage and
 * optional expected distance.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class ProjectedDiagramContact(
    val id: String,
    val label: String,
    val time: String,
    val jd: Double,
    val isVisible: Boolean,
    val umbralCoverage: Float,
    val expectedDistance: Float?
)
