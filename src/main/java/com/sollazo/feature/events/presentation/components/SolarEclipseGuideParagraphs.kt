/*
 * Holds the optional text sections of an eclipse guide, and any section may be null.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarEclipseGuideParagraphs(
    val safety: String?,
    val overview: String?,
    val visibility: String?,
    val peak: String?,
    val fact: String?,
    val tip: String?
)
