/*
 * Exposes one stored composable lambda that draws MOHeroCardSkeleton with 16dp padding and leaves
 * every other parameter at its default.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMOHeroCardSkeleton {
    @JvmField
    val heroCardSkeletonLambda: @Composable () -> Unit = { heroCardSkeleton() }

    /**
     * Preview for MOHeroCardSkeleton.
     */
    @Composable
    private fun heroCardSkeleton() {
        MOHeroCardSkeleton(
            modifier = Modifier.padding(16.dp)
        )
    }
}
