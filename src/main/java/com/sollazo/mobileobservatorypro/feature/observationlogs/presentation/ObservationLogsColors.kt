/*
 * Colours for the observation logs screen: background, filter items in normal and selected states,
 * sort button, mini FAB labels and empty-state text.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import androidx.compose.ui.graphics.Color

private data class ObservationLogsColors(
    val screenBackground: Color,
    val filterBackground: Color,
    val filterSelected: Color,
    val filterText: Color,
    val filterTextSelected: Color,
    val sortButtonBackground: Color,
    val miniFabLabelBackground: Color,
    val emptyStatePrimaryText: Color,
    val emptyStateSecondaryText: Color,
)
