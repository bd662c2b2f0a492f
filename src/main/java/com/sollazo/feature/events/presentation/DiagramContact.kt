/*
 * Describes one labelled diagram contact with its time, position, visibility and umbral coverage.
 */
package com.sollazo.feature.events.presentation

data class DiagramContact(
    val id: String,
    val label: String,
    val time: String,
    val x: Float,
    val y: Float,
    val isVisible: Boolean,
    val umbralCoverage: Float
)
