/*
 * Builds four preview columns, each headed by a white title, for MOProgressIndicator variants and
 * MOLinearProgressIndicator. Each column stacks its samples 24.dp apart, and all but the linear
 * one center them horizontally. Samples set a call without progress against calls with a fixed
 * progress fraction, and some turn on showPercentage. No state is held; every value is a literal.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Preview content for [MOProgressIndicator] and [MOLinearProgressIndicator]. */
object ComposableSingletonsMOProgressIndicatorKt {
    val standardIndicatorsPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Standard Progress Indicators",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            MOProgressIndicator(variant = MOProgressIndicatorVariant.Standard)
            // Passes progress as a fraction between 0 and 1, while the call above leaves it out to
            // show the default.
            MOProgressIndicator(
                progress = 0.65F,
                variant = MOProgressIndicatorVariant.Standard,
                showPercentage = true
            )
        }
    }

    val cosmicIndicatorsPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Cosmic Progress Indicators",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            // The Cosmic samples set size to 64.dp, overriding whatever default size the Standard
            // samples use.
            MOProgressIndicator(
                variant = MOProgressIndicatorVariant.Cosmic,
                size = 64.dp
            )
            MOProgressIndicator(
                progress = 0.75F,
                variant = MOProgressIndicatorVariant.Cosmic,
                size = 64.dp,
                showPercentage = true
            )
        }
    }

    /**
     * This Column leaves horizontal alignment at its default, start, unlike the other three
     * previews.
     */
    val linearIndicatorsPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Text(
                "Linear Progress Indicators",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            MOLinearProgressIndicator()
            // Two progress values, 0.45F and 0.85F, sit under the no-progress call so different
            // progress levels can be compared.
            MOLinearProgressIndicator(progress = 0.45F)
            MOLinearProgressIndicator(progress = 0.85F)
        }
    }

    /**
     * Varies size and strokeWidth together, from 32.dp with 3.dp up to 72.dp with 5.dp, so the
     * stroke shrinks relative to the size: 3/32 is about 0.094, while 5/72 is about 0.069.
     */
    val indicatorSizesPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Progress Indicator Sizes",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
            MOProgressIndicator(
                variant = MOProgressIndicatorVariant.Cosmic,
                size = 32.dp,
                strokeWidth = 3.dp
            )
            MOProgressIndicator(
                variant = MOProgressIndicatorVariant.Cosmic,
                size = 48.dp,
                strokeWidth = 4.dp
            )
            // The largest sample is the only one in this column with progress and showPercentage
            // set.
            MOProgressIndicator(
                progress = 0.6F,
                variant = MOProgressIndicatorVariant.Cosmic,
                size = 72.dp,
                strokeWidth = 5.dp,
                showPercentage = true
            )
        }
    }
}
