/*
 * Shows MOErrorState with a fixed connection-failure message, a no-op retry callback and full
 * width.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun getErrorStateDemo(): Unit {
    MOErrorState(
        message = "Failed to load data. Please check your connection.",
        onRetry = {},
        modifier = Modifier.fillMaxWidth(1.0f)
    )
}
