/*
 * Supplies the red filter state as a composition local and a remembered factory for it.
 */
package com.sollazo.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Without a provider, readers get a fresh filter-off state. Because the local is static, providing
 * a different holder recomposes the whole subtree.
 */
val LocalRedFilterState: ProvidableCompositionLocal<RedFilterState> =
    staticCompositionLocalOf { RedFilterState() }

@Composable
fun rememberRedFilterState(
    initialEnabled: Boolean = false,
    initialRedAmount: Float = 0.7f,
    initialBrightness: Float = 0.4f,
): RedFilterState {
    // Any change to an initial argument creates a new holder, discarding values set on the
    // previous one.
    return remember(initialEnabled, initialRedAmount, initialBrightness) {
        RedFilterState(
            initialEnabled,
            initialRedAmount,
            initialBrightness,
        )
    }
}
