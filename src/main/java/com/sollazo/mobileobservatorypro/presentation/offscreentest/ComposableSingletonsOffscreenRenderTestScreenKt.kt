/*
 * Button labels for the off-screen render test screen, each kept as a RowScope composable lambda
 * in an object so one instance is created and reused. The time-step labels are literal text, while
 * the reset and clear labels come from string resources. A preview shows
 * OffscreenRenderTestContent with a fixed state and eight empty callbacks.
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollazo.mobileobservatory.R

/**
 * Composable lambdas of the off-screen render test screen that capture no state.
 */
internal object ComposableSingletonsOffscreenRenderTestScreenKt {

    /**
     * Hour and day step labels are plain literals, so they show the same text in every locale.
     */
    val minusOneHourText: @Composable RowScope.() -> Unit = {
        Text("-1h")
    }

    val plusOneHourText: @Composable RowScope.() -> Unit = {
        Text("+1h")
    }

    val minusOneDayText: @Composable RowScope.() -> Unit = {
        Text("-1d")
    }

    val plusOneDayText: @Composable RowScope.() -> Unit = {
        Text("+1d")
    }

    /**
     * Reset and clear labels are looked up from string resources while composing, so they follow
     * the device language.
     */
    val resetToNowText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.reset_to_now))
    }

    val clearImageText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.clear_image))
    }

    // Preview content with a fixed state and no-op callbacks
    val previewContent: @Composable () -> Unit = {
        OffscreenRenderTestContent(
            OffscreenRenderTestUiState(
                azimuth = 180.0f,
                altitude = 45.0f,
                fieldOfView = 60.0f,
                currentDateTime = "2025-01-15 14:30:00",
                isRendering = false
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
