/*
 * Groups the colors the object database screen draws with: single colors for background, text,
 * chevrons, dividers and thumbnail frames, and gradient lists for rows and sub-rows, normal and
 * selected.
 */
package com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation

import androidx.compose.ui.graphics.Color

internal data class DatabaseScreenColors(
    val screenBackground: Color,
    val rowGradient: List<Color>,
    val selectedRowGradient: List<Color>,
    val subRowGradient: List<Color>,
    val selectedSubRowGradient: List<Color>,
    val selectionIndicator: Color,
    val titleColor: Color,
    val subtitleColor: Color,
    val selectedChevronColor: Color,
    val chevronColor: Color,
    val dividerColor: Color,
    val thumbnailFrameColor: Color,
)
