/*
 * Holds the colors for a time-control button: panel start and end colors, lock and animation
 * tints, and colors for the three now states.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.graphics.Color

/**
 * Because this is a data class, two palettes with the same colors are equal, and copy() can change
 * single entries.
 */
data class TimeControlButtonPalette(
    val panelStartColor: Color,
    val panelEndColor: Color,
    val lockTint: Color,
    val pausedNowColor: Color,
    val atNowColor: Color,
    val advancingNowColor: Color,
    val animationTint: Color,
    val defaultTextColor: Color,
    val pressedBackgroundColor: Color,
    val highlightedBackgroundColor: Color,
    val confirmationBubbleContainerColor: Color,
    val confirmationBubbleTextColor: Color,
)
