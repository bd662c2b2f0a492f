/*
 * Shows a collapsible banner while events are being calculated. The banner is visible when
 * progress is known or when the caller forces it on. A known progress value drives a determinate
 * bar with an optional caption naming the current object. Without progress, an indeterminate bar
 * is shown instead.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.feature.events.presentation.CalculationProgress

@Composable
fun EventCalculationTopProgress(
    progress: CalculationProgress?,
    modifier: Modifier = Modifier,
    visible: Boolean = false,
) {
    // Passing visible = true with null progress still shows the banner, and the content then takes
    // the indeterminate branch.
    AnimatedVisibility(
        visible = progress != null || visible,
        modifier = modifier,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        // While the exit animation runs after progress turns null, the content recomposes with
        // null, so it shrinks showing an indeterminate bar and no caption.
        EventCalculationTopProgressContent(
            progress = progress,
        )
    }
}

@Composable
private fun EventCalculationTopProgressContent(progress: CalculationProgress?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF243748))
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        if (progress != null) {
                // The lambda reads progress.progress at draw time, and the preview value 5/12f
                // fills about 42% of the bar.
                LinearProgressIndicator(
                progress = { progress.progress },
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            LinearProgressIndicator(
                modifier =
                    Modifier.fillMaxWidth(),
            )
        }

        // An empty currentObject suppresses the caption entirely, even when currentObject2 is set.
        if (progress != null && progress.currentObject.isNotEmpty()) {
            val currentObject = progress.currentObject
            val subObject = progress.currentObject2

            // With currentObject2 present the caption reads "Jupiter - Transit", and when it is
            // null only "Jupiter" is shown.
            Text(
                text =
                    subObject
                        ?.let { "$currentObject - $it" }
                        ?: currentObject,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
fun EventCalculationTopProgressPreview() {
    MOTheme(darkTheme = true) {
        EventCalculationTopProgress(
            progress = CalculationProgress(
                    currentObject = "Jupiter",
                    currentObject2 = "Transit",
                    progress = 5 / 12f,
                    message = "",
                ),
        )
    }
}

@Preview
@Composable
fun EventCalculationTopProgressHiddenPreview() {
    MOTheme(darkTheme = true) {
        // With null progress and visible false, AnimatedVisibility renders nothing, so this
        // preview shows an empty area.
        EventCalculationTopProgress(
            progress = null,
            visible = false,
        )
    }
}
