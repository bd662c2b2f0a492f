/*
 * Turns the current Configuration into width and height classes plus orientation, and shares the
 * result through a composition local. ProvideMOAdaptiveInfo computes the value with
 * rememberMOAdaptiveInfo and installs it around its content. Readers such as
 * MOAdaptiveContentFrame then choose widths from the width class. Reading the local with no
 * provider above returns the fixed Compact/Medium/Portrait default, not the real window.
 */
package com.sollazo.designsystem.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A static local recomposes everything under the provider whenever the value changes, which suits
 * a value that changes only with configuration.
 */
val LocalMOAdaptiveInfo = staticCompositionLocalOf {
    MOAdaptiveInfo(
        windowWidthClass = MOWindowWidthClass.Compact,
        windowHeightClass = MOWindowHeightClass.Medium,
        posture = MOWindowPosture.Portrait,
    )
}

@Composable
fun ProvideMOAdaptiveInfo(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalMOAdaptiveInfo provides rememberMOAdaptiveInfo()) {
        content()
    }
}

@Composable
fun rememberMOAdaptiveInfo(): MOAdaptiveInfo {
    val configuration = LocalConfiguration.current
    // Recomputed only when the screen size or orientation changes
    return remember(configuration.screenWidthDp, configuration.screenHeightDp, configuration.orientation) {
        MOAdaptiveInfo(
            windowWidthClass = when {
                // The bounds are checked from widest to narrowest: 700dp fails 840 but passes 600,
                // so it is Medium, and 599dp is Compact.
                configuration.screenWidthDp >= 840 -> MOWindowWidthClass.Expanded
                configuration.screenWidthDp >= 600 -> MOWindowWidthClass.Medium
                else -> MOWindowWidthClass.Compact
            },
            windowHeightClass = when {
                // Height has its own bounds: 400dp is Compact, 800dp is Medium, and 900dp or more
                // is Expanded.
                configuration.screenHeightDp >= 900 -> MOWindowHeightClass.Expanded
                configuration.screenHeightDp >= 480 -> MOWindowHeightClass.Medium
                else -> MOWindowHeightClass.Compact
            },
            posture = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MOWindowPosture.Landscape
            } else {
                MOWindowPosture.Portrait
            },
        )
    }
}

@Composable
fun MOAdaptiveContentFrame(
    modifier: Modifier = Modifier,
    mediumWidth: Dp = 960.dp,
    expandedWidth: Dp = 1200.dp,
    horizontalPadding: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    val adaptiveInfo = LocalMOAdaptiveInfo.current
    // Compact has no cap, so the content fills the width. A 700dp Medium window stays under the
    // 960dp default and is filled. A 1300dp Expanded window is capped at 1200dp and centered.
    val maxWidth = when (adaptiveInfo.windowWidthClass) {
        MOWindowWidthClass.Compact -> Dp.Unspecified
        MOWindowWidthClass.Medium -> mediumWidth
        MOWindowWidthClass.Expanded -> expandedWidth
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The padding comes after widthIn, so it is taken out of the capped width rather than
        // added to it.
        Box(
            modifier = Modifier
                .then(
                    if (maxWidth == Dp.Unspecified) {
                        Modifier
                    } else {
                        Modifier.widthIn(max = maxWidth)
                    },
                )
                .fillMaxHeight()
                .padding(horizontal = horizontalPadding),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}
