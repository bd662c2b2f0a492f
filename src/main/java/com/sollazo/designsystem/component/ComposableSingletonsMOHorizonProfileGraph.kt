/*
 * Exposes three stored composable lambdas for MOHorizonProfileGraph, each calling its own private
 * composable. All three calls pass the same arguments, a missing profile and a full-size modifier.
 * As a result, the three lambdas draw the same graph and differ only in the field name a caller
 * picks.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Three previews, all with a null profile.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsMOHorizonProfileGraph {
    @JvmField
    val profileGraphLambda: @Composable () -> Unit = { profileGraph() }

    @JvmField
    val profileGraphSolidLambda: @Composable () -> Unit = { profileGraphSolid() }

    @JvmField
    val profileGraphFractionLambda: @Composable () -> Unit = { profileGraphFraction() }

    /**
     * Preview for MOHorizonProfileGraph.
     */
    @Composable
    private fun profileGraph() {
        // With profile null, the preview shows whatever MOHorizonProfileGraph draws when it has no
        // data to plot.
        MOHorizonProfileGraph(
            profile = null,
            modifier = Modifier.fillMaxSize(1f)
        )
    }

    /**
     * Same as profileGraph.
     */
    @Composable
    private fun profileGraphSolid() {
        MOHorizonProfileGraph(
            profile = null,
            modifier = Modifier.fillMaxSize(1f),
        )
    }

    /**
     * Preview for MOHorizonProfileGraph with a partial hero fraction.
     */
    @Composable
    private fun profileGraphFraction() {
        MOHorizonProfileGraph(
            profile = null,
            modifier = Modifier.fillMaxSize(1f),
        )
    }
}
