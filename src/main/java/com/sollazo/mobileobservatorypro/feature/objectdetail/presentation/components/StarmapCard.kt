/*
 * Renders the object-detail starmap as a card with control buttons in the card's actions slot and
 * a square, rounded drawing area below them. StarmapCard measures the available width to get a
 * render scale and builds a StarmapRenderOptions from its parameters. When both the object and the
 * position are present, it passes them with those options to ObjectDetailStarmapGLContent.
 * Otherwise it shows an animated loading skeleton while refreshing, or a static star placeholder
 * when not. The control values and callbacks are forwarded unchanged to StarmapControlButtons, and
 * the previews show the main paths in dark theme.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.sollazo.designsystem.component.MOCard
import com.sollazo.designsystem.theme.MOTheme
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

import kotlin.math.ln

/**
 * Embeddable starmap card.
 * Wraps ObjectDetailStarmapGLContent in a MOCard with starmap control buttons.
 */
@Composable
fun StarmapCard(
    celestialObject: CelestialObject?,
    jdPosition: JDPosition?,
    isRefreshing: Boolean,
    catalogName: String,
    starCount: Float,
    fov: StarmapFovOption,
    showFov: Boolean,
    showTrajectories: Boolean,
    showGrid: Boolean,
    isCustomFov: Boolean,
    onFovChange: (StarmapFovOption) -> Unit,
    onShowFovChange: () -> Unit,
    onShowTrajectoriesChange: () -> Unit,
    modifier: Modifier = Modifier,
    jdPositionManager: JDPositionManager? = null,
) {
    // The description is resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambda below.
    val description = stringResource(R.string.starmap_description, catalogName)
    // The refresh flag goes both to the card itself and to the content branch below, so a card can
    // show refresh state while still drawing the map.
    MOCard(
        modifier = modifier,
        title = stringResource(R.string.starmap_title),
        actions = {
            StarmapControlButtons(
                fov,
                showFov,
                showTrajectories,
                showGrid,
                isCustomFov,
                onFovChange,
                onShowFovChange,
                onShowTrajectoriesChange
            )
        },
        isRefreshing = isRefreshing
    ) {
        // Square, rounded starmap area
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .semantics { contentDescription = description }
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Scales rendering against a 512 px reference width and never goes below 1. A 1080 px
            // wide area gives 1080 / 512 ≈ 2.11, while a 400 px area stays at 1.
            val scaleFactor: Float = run {
                // maxWidth is in Dp from the constraints, and the density converts it to pixels so
                // the ratio is in device pixels.
                val d = LocalDensity.current.run { maxWidth.toPx() }
                // Unbounded constraints give an infinite width, so infinite, NaN or non-positive
                // widths fall back to 1 and the options never carry Infinity or zero.
                if (!d.isFinite() || d <= 0f) {
                    1f
                } else {
                    (d / 512f).coerceAtLeast(1f)
                }
            }
            // Build StarmapRenderOptions from composable params
            val options = StarmapRenderOptions(
                starCount,
                fov.value != null,
                (ln((90f / starCount).toDouble()) / ln(2.0) * 1.4 + 5.0).toFloat(),
                showFov,
                showTrajectories,
                90,
                renderScaleFactor = scaleFactor,
            )
            // In the options built above, the second value is true whenever the FOV option has a
            // value. The third is ln(90 / starCount) / ln 2 × 1.4 + 5, so 90 stars give 5.0 and
            // 360 give −2 × 1.4 + 5 = 2.2. starCount must be positive for that value to be finite.
            // showGrid and isCustomFov reach only the control buttons.
            when {
                // Branches are tested in order, so once both object and position are present the
                // GL content wins even while isRefreshing is true.
                celestialObject != null && jdPosition != null -> {
                    ObjectDetailStarmapGLContent(
                        celestialObject = celestialObject,
                        jdPosition = jdPosition,
                        options = options,
                        jdPositionManager = jdPositionManager,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // Reached only when the object or the position is still null and a refresh is
                // running.
                isRefreshing -> {
                    StarmapSkeleton()
                }
                else -> {
                    // Neither data nor a refresh is present, so nothing can be drawn or awaited.
                    StarmapPlaceholder()
                }
            }
        }
    }
}

/**
 * Static placeholder shown when there is nothing to render and nothing is loading.
 */
@Composable
private fun StarmapPlaceholder() {
    // A vertical gradient runs from the lighter top colour to the darker bottom colour and fills
    // the square area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFF1A2332), Color(0xFF0A0E1A))
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon is decorative and its description is null, because the enclosing area already
        // carries the starmap content description.
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color(0xFF5A6B7F)
        )
    }
}

/**
 * Skeleton loading state with animated shimmer effect and CircularProgressIndicator.
 */
@Composable
private fun StarmapSkeleton() {
    // The transition lives only while the skeleton is in composition, so the animation stops when
    // another branch replaces it.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Progress runs 0 to 1 over 1200 ms and then jumps back to 0, so the sweep always moves in one
    // direction.
    val shimmerProgress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )

    // The band is 500 px wide and moves horizontally with progress. At 0 it spans x −500 to 0, at
    // 0.5 it spans 0 to 500, and at 1 it spans 500 to 1000. Both end colours match, so outside the
    // band the background looks uniform and only the lighter centre appears to move.
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF1A2332),
            Color(0xFF2A3441),
            Color(0xFF1A2332)
        ),
        start = Offset(shimmerProgress * 1000f - 500f, 0f),
        end = Offset(shimmerProgress * 1000f, 0f)
    )

    // Reading shimmerProgress while building the brush recomposes this box on every animation
    // frame.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = shimmerBrush),
        contentAlignment = Alignment.Center
    ) {
        // The spinner and the label are stacked and centred as one group over the shimmer.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Color(0xFF5A6B7F),
                strokeWidth = 3.dp
            )
            // This sets a fixed gap between the spinner and its label.
            Spacer(modifier = Modifier.height(12.dp))
            // The label uses a lighter grey than the spinner so the text stays readable on the
            // shimmer.
            Text(
                text = stringResource(R.string.rendering_starmap),
                style = MaterialTheme.typography.bodySmall,
                color = Color(0xFF7A8B9F)
            )
        }
    }
}

// ==================== PREVIEWS ====================

@APreview
@Composable
private fun StarmapCardWithPathPreview() {
    // Object and position are both null and no refresh is running, so this preview falls to the
    // placeholder branch. It differs from the next preview only in showGrid.
    MOTheme(darkTheme = true) {
        StarmapCard(
            celestialObject = null,
            jdPosition = null,
            isRefreshing = false,
            catalogName = "HIP",
            starCount = 90f,
            fov = StarmapFovOption.FOV90,
            showFov = true,
            showTrajectories = true,
            showGrid = true,
            isCustomFov = false,
            onFovChange = {},
            onShowFovChange = {},
            onShowTrajectoriesChange = {}
        )
    }
}

/**
 * Shows the static placeholder, with grid switched off in the controls.
 */
@APreview
@Composable
private fun StarmapCardPlaceholderPreview() {
    MOTheme(darkTheme = true) {
        StarmapCard(
            celestialObject = null,
            jdPosition = null,
            isRefreshing = false,
            catalogName = "HIP",
            starCount = 90f,
            fov = StarmapFovOption.FOV90,
            showFov = true,
            showTrajectories = true,
            showGrid = false,
            isCustomFov = false,
            onFovChange = {},
            onShowFovChange = {},
            onShowTrajectoriesChange = {}
        )
    }
}

/**
 * Object and position are both set here, so the first when branch takes precedence over
 * isRefreshing = true and the GL content is rendered.
 */
@APreview
@Composable
private fun StarmapCardLoadingPreview() {
    MOTheme(darkTheme = true) {
        StarmapCard(
            celestialObject = mockCelestialObjects.first(),
            jdPosition = mockJdPosition,
            isRefreshing = true,
            catalogName = "HIP",
            starCount = 90f,
            fov = StarmapFovOption.FOV90,
            showFov = true,
            showTrajectories = true,
            showGrid = true,
            isCustomFov = false,
            onFovChange = {},
            onShowFovChange = {},
            onShowTrajectoriesChange = {}
        )
    }
}

/**
 * With 360 stars the third render value is 2.2, and showFov and showTrajectories are both off in
 * the options passed to the GL content.
 */
@APreview
@Composable
private fun StarmapCardConstellationPreview() {
    MOTheme(darkTheme = true) {
        StarmapCard(
            celestialObject = mockCelestialObjects[1],
            jdPosition = mockJdPosition,
            isRefreshing = false,
            catalogName = "SAC",
            starCount = 360f,
            fov = StarmapFovOption.FOV360,
            showFov = false,
            showTrajectories = false,
            showGrid = true,
            isCustomFov = false,
            onFovChange = {},
            onShowFovChange = {},
            onShowTrajectoriesChange = {}
        )
    }
}
