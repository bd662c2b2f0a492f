/*
 * Holds one composable lambda, created once and reused, that draws MOLocationMapPreview for two
 * fixed decimal coordinates passed by position.
 */
package com.sollazo.designsystem.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMOLocationMapPreviewKt {

    // Lambda #1
    val `lambda-900606031`: @Composable () -> Unit = {
        MOLocationMapPreview(
            48.137154,
            11.576124,
        )
    }
}
