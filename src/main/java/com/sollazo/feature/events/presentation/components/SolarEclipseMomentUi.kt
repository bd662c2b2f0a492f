/*
 * Holds one eclipse moment's title, description and optional time text.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarEclipseMomentUi(
    val title: String,
    val time: String?,
    val description: String
)
