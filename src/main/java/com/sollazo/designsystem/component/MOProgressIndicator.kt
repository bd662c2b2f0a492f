package com.sollazo.designsystem.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Circular progress. A null [progress] spins without end; a value is clamped to 0..1 and drawn as
 * that share of the ring, with its percentage in the middle when [showPercentage] is set.
 * The Cosmic variant draws the ring with a small body orbiting on it.
 */
@Composable
fun MOProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    variant: MOProgressIndicatorVariant = MOProgressIndicatorVariant.Standard,
    size: Dp = 40.dp,
    strokeWidth: Dp = 4.dp,
    color: Color = MaterialTheme.colorScheme.primary,
    showPercentage: Boolean = false,
) {
    val value = progress?.coerceIn(0f, 1f)
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        when (variant) {
            MOProgressIndicatorVariant.Standard ->
                if (value == null) {
                    CircularProgressIndicator(Modifier.fillMaxSize(), color = color, strokeWidth = strokeWidth)
                } else {
                    CircularProgressIndicator(
                        progress = { value },
                        modifier = Modifier.fillMaxSize(),
                        color = color,
                        strokeWidth = strokeWidth,
                    )
                }

            MOProgressIndicatorVariant.Cosmic -> {
                val transition = rememberInfiniteTransition(label = "cosmic")
                val angle by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
                    label = "orbit",
                )
                Canvas(Modifier.fillMaxSize()) {
                    val stroke = strokeWidth.toPx()
                    val radius = (this.size.minDimension - stroke) / 2f
                    drawCircle(color.copy(alpha = 0.2f), radius, style = Stroke(stroke))
                    val sweep = if (value == null) 90f else 360f * value
                    val start = if (value == null) angle - 90f else -90f
                    drawArc(color, start, sweep, false, style = Stroke(stroke, cap = StrokeCap.Round),
                        topLeft = Offset(stroke / 2f, stroke / 2f),
                        size = androidx.compose.ui.geometry.Size(radius * 2f, radius * 2f))
                    val rad = Math.toRadians((start + sweep).toDouble())
                    drawCircle(
                        color,
                        stroke * 0.9f,
                        Offset(center.x + radius * cos(rad).toFloat(), center.y + radius * sin(rad).toFloat()),
                    )
                }
            }
        }
        if (showPercentage && value != null) {
            Text(
                text = "${(value * 100).roundToInt()}%",
                color = color,
                fontSize = (size.value / 4f).coerceAtLeast(8f).sp,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** Linear progress: a null [progress] runs without end, a value fills that share of the bar. */
@Composable
fun MOLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float? = null,
    color: Color = MaterialTheme.colorScheme.primary,
    trackColor: Color = MaterialTheme.colorScheme.surfaceVariant,
) {
    if (progress == null) {
        LinearProgressIndicator(modifier = modifier.fillMaxWidth(), color = color, trackColor = trackColor)
    } else {
        LinearProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = modifier.fillMaxWidth(),
            color = color,
            trackColor = trackColor,
        )
    }
}
