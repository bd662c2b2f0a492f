package com.sollazo.designsystem.token

import androidx.compose.ui.unit.dp

/**
 * The small spacing steps used for padding inside components.
 */
object SpacingSmall {
    val medium = 8.dp
}
