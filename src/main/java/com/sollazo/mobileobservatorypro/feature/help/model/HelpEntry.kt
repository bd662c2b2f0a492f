/*
 * A help topic with its kind, display text, location path and destination route.
 */
package com.sollazo.mobileobservatorypro.feature.help.model

data class HelpEntry(
    val id: String,
    val kind: HelpEntryKind,
    val title: String,
    val summary: String,
    val locationPath: String,
    val route: String,
)
