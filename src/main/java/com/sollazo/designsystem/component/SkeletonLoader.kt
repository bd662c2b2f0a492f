package com.sollazo.designsystem.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Skeleton loading placeholder that mimics the visibility bar layout.
 * Displays shimmering rounded rectangles while content is not yet available.
 *
 * @param modifier Modifier to be applied to the composable
 */
@Composable
fun VisibilityBarSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The narrow short box stands in for a label above a 70 dp bar.
            SkeletonBox(height = 12.dp, width = 60.dp, cornerRadius = 4.dp)
            SkeletonBox(height = 70.dp, cornerRadius = 8.dp)
        }
        
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SkeletonBox(height = 12.dp, width = 80.dp, cornerRadius = 4.dp)
            SkeletonBox(height = 70.dp, cornerRadius = 8.dp)
        }
    }
}

/**
 * Skeleton loading placeholder that mimics the Celestial Calendar card layout.
 *
 * @param modifier Modifier to be applied to the composable
 */
@Composable
fun CelestialCalendarSkeleton(modifier: Modifier = Modifier) {
    MOCard(
        modifier = modifier.fillMaxWidth(),
        title = ""
    ) {
        VisibilityBarSkeleton()
    }
}

/**
 * A single shimmering rounded rectangle skeleton box.
 *
 * The shimmer effect uses an infinite [InfiniteRepeatableSpec] with [LinearEasing]
 * to sweep a gradient highlight across the box, providing visual feedback that
 * content is loading.
 *
 * @param modifier Modifier to be applied to the composable
 * @param height Height of the skeleton box
 * @param width Optional width of the skeleton box; if null, fills the maximum available width
 * @param cornerRadius Corner radius of the skeleton box
 */
@Composable
fun SkeletonBox(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp,
    width: Dp? = null,
    cornerRadius: Dp = 8.dp
) {
    // Each box owns its own transition, so boxes composed at different times shimmer out of phase.
    val infiniteTransition = rememberInfiniteTransition(label = "skeleton")
    // Runs 0 to 1000 linearly every 1200 ms, then jumps back to 0 (Restart), so the highlight
    // sweeps in one direction only.
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "skeleton_shimmer"
    )

    // The first and last stops are equal, so the colour repeated beyond the gradient window
    // matches the window's edges and shows no visible step.
    val shimmerColors = listOf(
        Color(0xFF2A2A2A),
        Color(0xFF3A3A3A),
        Color(0xFF2A2A2A)
    )

    // The gradient spans a fixed 1000 px window ending at shimmerProgress. At progress 600 it runs
    // from -400 to 600 px, brightest at x = 100. Outside the window the edge colour is repeated.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(shimmerProgress - 1000f, 0f),
        end = Offset(shimmerProgress, 0f)
    )

    // Size is set before clip, and clip before background, so the brush is drawn only inside the
    // rounded shape.
    Box(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(brush)
    )
}
