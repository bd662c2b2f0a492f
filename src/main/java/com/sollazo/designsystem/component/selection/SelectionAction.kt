package com.sollazo.designsystem.component.selection

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Bundles an icon, the tint to draw it with and a text label for one selection action.
 */
data class SelectionAction(
    val icon: ImageVector,
    val iconTint: Color,
    val label: String
)
