/*
 * Holds one quick fact as a ready-to-display label and value string.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarEclipseQuickFactUi(
    val label: String,
    val value: String,
)
