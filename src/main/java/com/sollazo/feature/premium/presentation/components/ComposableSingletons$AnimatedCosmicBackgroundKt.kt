/*
 * Holds two reusable composable lambdas: an empty content block, and a full-screen preview that
 * draws AnimatedCosmicBackground with that empty block as its content.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object ComposableSingletonsAnimatedCosmicBackgroundKt {
    @JvmField
    val preview = composableLambdaInstance(
        key = 1988771968,
        tracked = false,
        block = @Composable {
            // emptyContent is read only when this block runs, after the object has finished
            // initializing, so declaring it below preview does no harm.
            AnimatedCosmicBackground(
                modifier = Modifier.Companion.fillMaxSize(),
                // A ComposableLambda is invoked as a composable function at runtime
                content = emptyContent as @Composable () -> Unit
            )
        }
    )

    @JvmField
    val emptyContent = composableLambdaInstance(
        key = 184881953,
        tracked = false,
        block = @Composable {})
}
