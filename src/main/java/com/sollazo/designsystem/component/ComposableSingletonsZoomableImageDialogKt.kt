/*
 * Provides close, share and save icon composables, each a white Material icon with an English
 * content description. It also provides top-level lambda values wrapping them, so callers can pass
 * a ready-made icon slot.
 */
package com.sollazo.designsystem.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.SaveAlt
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each value is created once and reused on every pass, and it only calls its matching composable
 * below.
 */
val closeIcon: @Composable () -> Unit = { CloseIcon() }
val shareIcon: @Composable () -> Unit = { ShareIcon() }
val saveIcon: @Composable () -> Unit = { SaveIcon() }

@Composable
fun ShareIcon() {
    Icon(
        imageVector = Icons.Outlined.Share,
        contentDescription = "Share",
        tint = Color.White,
    )
}

@Composable
fun CloseIcon() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Close",
        tint = Color.White,
    )
}

@Composable
fun SaveIcon() {
    Icon(
        imageVector = Icons.Outlined.SaveAlt,
        contentDescription = "Save",
        tint = Color.White,
    )
}
