/*
 * Produces a skeleton placeholder layout: a short title bar above a grid of four rows with seven
 * equal boxes each. A private factory function builds the content, and skeletonLoaderLambda stores
 * the result once. Its ColumnScope receiver means it can only be invoked from a Column-scoped
 * content slot.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose lambda for SkeletonLoader.
 */
internal object ComposableSingletonsSkeletonLoader {
    private fun skeletonLoaderContent(): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SkeletonBox(
                height = 20.dp,
                width = 120.dp,
                cornerRadius = 4.dp,
            )

            // Four rows of seven boxes give 28 placeholder cells.
            repeat(4) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    repeat(7) {
                        // weight(1f) on every box shares the row width evenly after the six 4.dp
                        // gaps are removed. For example, a 320.dp row leaves (320 − 24) / 7 ≈
                        // 42.3.dp per box.
                        SkeletonBox(
                            modifier = Modifier.weight(1f),
                            height = 70.dp,
                            cornerRadius = 8.dp,
                        )
                    }
                }
            }
        }
    }

    /**
     * The factory runs once when the object initializes, so every caller shares this same lambda
     * instance.
     */
    val skeletonLoaderLambda: @Composable ColumnScope.() -> Unit = skeletonLoaderContent()
}
