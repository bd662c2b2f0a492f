/*
 * Holds one composable lambda, created once and reused, that shows MOInfoBanner with sample text
 * inside a Column.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMOInfoBannerKt {

    // Lambda #1
    val `lambda-1247574447`: @Composable () -> Unit = {
        Column {
            // Arguments are positional: true, a long message meant to wrap across lines, and a
            // no-op callback.
            MOInfoBanner(
                true,
                "This is an informational message that explains what this feature does. It can be quite long and will wrap to multiple lines if needed.",
                { },
            )
        }
    }
}
