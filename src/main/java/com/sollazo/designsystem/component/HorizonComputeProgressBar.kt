/*
 * Shows a thin, full-width progress strip with a caption for horizon computation, sliding down
 * from the top when shown and collapsing back up when hidden. A nullable progress fraction drives
 * both the bar and the text. A value animates the bar toward it over 300 ms and, once above zero,
 * puts a whole percentage in the caption. Null leaves the bar without a value and the caption
 * generic.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R

/**
 * Shared by the bar and its caption so both use the same tint at PROGRESS_ALPHA opacity.
 */
private val progressColor: Color = Color(PROGRESS_COLOR)
    .copy(alpha = PROGRESS_ALPHA)

@Composable
fun HorizonComputeProgressBar(
    visible: Boolean,
    progress: Float?,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = expandVertically(expandFrom = Alignment.Top),
        exit = shrinkVertically(shrinkTowards = Alignment.Top),
    ) {
        // Null is animated as 0f so the state always has a float target; that animated value is
        // thrown away below while progress stays null.
        val animatedProgress by animateFloatAsState(
            targetValue = progress ?: 0f,
            animationSpec = tween(durationMillis = 300),
            label = "horizon_progress",
        )
        // A null progress keeps the indicator indeterminate
        val progressValue = if (progress != null) animatedProgress else null

        // The translucent black backing spans the full width behind both the bar and the caption.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.4f), RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MOLinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(PROGRESS_BAR_HEIGHT),
                progress = progressValue,
                color = progressColor,
                trackColor = Color.Black.copy(alpha = 0.3f),
            )
            // Zero falls through to the plain label, so a progress of 0f shows no percentage.
            // Otherwise the fraction is truncated rather than rounded, e.g. 0.457 becomes 45.
            val label = if (progress != null && progress > 0f) {
                stringResource(R.string.horizon_computing_progress, (progress * 100).toInt())
            } else {
                stringResource(R.string.horizon_computing)
            }
            Text(
                text = label,
                modifier = Modifier.padding(vertical = 2.dp),
                color = progressColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * The two previews cover both modes: a determinate bar at 45% and an indeterminate one with null
 * progress.
 */
@Preview
@Composable
private fun HorizonComputeProgressBarDeterminatePreview() {
    MOTheme(darkTheme = true) {
        HorizonComputeProgressBar(
            visible = true,
            progress = 0.45f,
        )
    }
}

@Preview
@Composable
private fun HorizonComputeProgressBarIndeterminatePreview() {
    MOTheme(darkTheme = true) {
        HorizonComputeProgressBar(
            visible = true,
            progress = null,
        )
    }
}

private const val PROGRESS_COLOR = 0xFF5FD8DD
private const val PROGRESS_ALPHA = 0.8f
private val PROGRESS_BAR_HEIGHT = 3.dp
