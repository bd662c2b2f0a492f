/*
 * Draws a full-size animated night-sky backdrop behind caller-supplied content: three gradient
 * layers and 135 twinkling stars on one Canvas, with the content composed on top in the same Box.
 * Two reversing infinite animations, 8 s and 12 s long, move the gradients, and the 12 s one also
 * sets the twinkle phase, so every animation frame redraws the Canvas. Star positions are
 * generated once, on the first draw, from a fixed-seed random source scaled to the canvas size at
 * that moment. After that they stay in remembered state and are reused on every later frame.
 */
package com.sollazo.feature.premium.presentation.components

import androidx.compose.animation.core.EaseInOutQuart
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.tooling.preview.Preview
import com.sollazo.designsystem.theme.MOTheme
import kotlin.math.PI

/**
 * Animated background with cosmic gradient effect.
 *
 * Features:
 * - Slowly shifting gradient colors
 * - Subtle starfield with twinkling
 * - Premium cosmic aesthetic
 */
@Composable
fun AnimatedCosmicBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Both animated values below come from this one transition, so they start together and keep
    // running while this composable stays in composition.
    val infiniteTransition = rememberInfiniteTransition(label = "cosmic_gradient")

    // Animate gradient offset for slow color shift
    val gradientOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(8000, easing = EaseInOutQuart),
            repeatMode = RepeatMode.Reverse
        ),
        label = "gradient_offset"
    )

    // Second animation for more dynamic movement
    val secondaryOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(12000, easing = EaseInOutQuart),
            repeatMode = RepeatMode.Reverse
        ),
        label = "secondary_offset"
    )

    // Star particles state
    val stars = remember { mutableStateOf(listOf<Star>()) }
    // Guards star generation so it runs on the first draw only; because the flag is remembered,
    // later frames and recompositions reuse the same list and the same positions.
    val starsInitialized = remember { mutableStateOf(false) }

    // Frame time, updated on every frame
    val time = remember { mutableLongStateOf(0L) }

    LaunchedEffect(Unit) {
        while (true) {
            withFrameNanos { frameTime ->
                time.longValue = frameTime
            }
        }
    }

    Box(modifier = modifier) {
        // Draw the cosmic background
        Canvas(modifier = Modifier.fillMaxSize()) {
            val width = size.width
            val height = size.height

            // Initialize stars
            if (!starsInitialized.value) {
                val newStars = mutableListOf<Star>()
                // Every star makes six nextFloat calls in a fixed order, so this seed gives the
                // same layout for the same canvas size; reordering the fields or the three groups
                // moves every later star. Example: a large star gets radius 2 + r·3, so r = 0.5
                // gives 3.5 px.
                val random = kotlin.random.Random(42) // Fixed seed for consistency

                // Large stars (sparse, prominent)
                repeat(15) {
                    newStars.add(Star(
                        x = random.nextFloat() * width,
                        y = random.nextFloat() * height,
                        size = 2f + random.nextFloat() * 3f,
                        brightness = 0.6f + random.nextFloat() * 0.4f,
                        twinkleSpeed = 0.5f + random.nextFloat() * 1.5f,
                        twinkleOffset = random.nextFloat() * (2 * PI.toFloat())
                    ))
                }

                // Medium stars
                repeat(40) {
                    // Medium radii span 1 to 3 px, so part of this group also passes the 2 px glow
                    // threshold used when drawing.
                    newStars.add(Star(
                        x = random.nextFloat() * width,
                        y = random.nextFloat() * height,
                        size = 1f + random.nextFloat() * 2f,
                        brightness = 0.4f + random.nextFloat() * 0.5f,
                        twinkleSpeed = 0.3f + random.nextFloat() * 1.2f,
                        twinkleOffset = random.nextFloat() * (2 * PI.toFloat())
                    ))
                }

                // Small distant stars (dense field)
                repeat(80) {
                    // The 80 small stars reach at most 1.5 px radius and 0.7 brightness, so none
                    // of them gets a glow.
                    newStars.add(Star(
                        x = random.nextFloat() * width,
                        y = random.nextFloat() * height,
                        size = 0.5f + random.nextFloat() * 1f,
                        brightness = 0.2f + random.nextFloat() * 0.5f,
                        twinkleSpeed = 0.2f + random.nextFloat() * 1f,
                        twinkleOffset = random.nextFloat() * (2 * PI.toFloat())
                    ))
                }

                // The forEach further down reads this value in the same draw pass, so the stars
                // already show on the very first frame.
                stars.value = newStars
                starsInitialized.value = true
            }

            // Multi-layered gradient background
            val offset1 = gradientOffset * 0.3f
            // offset1 ranges from 0 to 0.3 and offset2 from 0 to 0.5. At offset1 = 0.3 the base
            // gradient runs from (0.3·width, 0) to (0.7·width, height) instead of corner to
            // corner.
            val offset2 = secondaryOffset * 0.5f

            // Layer 1: Base gradient
            val baseGradient = Brush.linearGradient(
                colors = listOf(
                    DeepNight,
                    PrimaryDark.copy(alpha = 0.95f),
                    lerp(Color(0xFF1A1040), Color(0xFF0D1829), offset1),
                    DeepNight
                ),
                start = Offset(width * offset1, 0f),
                end = Offset(width * (1f - offset1), height)
            )
            // Painted first; the two radial layers that follow blend over it, so the draw order
            // sets the stacking.
            drawRect(brush = baseGradient)

            // Layer 2: Cosmic glow accent
            val accentGradient = Brush.radialGradient(
                colors = listOf(
                    PremiumColors.glowShadowColor.copy(alpha = 0.15f),
                    Color.Transparent
                ),
                center = Offset(
                    width * (0.3f + offset2 * 0.4f),
                    height * (0.4f + offset1 * 0.2f)
                ),
                radius = width * 0.8f
            )
            // As the offsets sweep their ranges, this glow's centre drifts from x = 0.3·width to
            // 0.5·width and from y = 0.4·height to 0.46·height.
            drawRect(brush = accentGradient)

            // Layer 3: Secondary glow (pink/magenta)
            val accentGradient2 = Brush.radialGradient(
                colors = listOf(
                    Color(0xFF9B59B6).copy(alpha = 0.1f),
                    Color.Transparent
                ),
                center = Offset(
                    width * (0.7f - offset1 * 0.3f),
                    height * (0.6f + offset2 * 0.3f)
                ),
                radius = width * 0.6f
            )
            // This centre moves the other way horizontally, from 0.7·width down to 0.61·width,
            // while y goes from 0.6·height to 0.75·height.
            drawRect(brush = accentGradient2)

            // Draw stars with twinkling, phased by the secondary animation
            val twinklePhase = secondaryOffset * 2 * PI.toFloat()

            // sin(...)·0.3 + 0.7 keeps twinkle between 0.4 and 1.0, so a star never fully
            // vanishes. twinkleSpeed scales how far its phase sweeps during one 12 s pass, and
            // twinkleOffset keeps stars out of step with each other.
            stars.value.forEach { star ->
                val twinkle = kotlin.math.sin(
                    twinklePhase * star.twinkleSpeed + star.twinkleOffset
                ) * 0.3f + 0.7f

                // Example: brightness 0.8 at the dimmest twinkle gives alpha 0.8 × 0.4 = 0.32.
                val alpha = star.brightness * twinkle

                // Draw star core
                drawCircle(
                    color = Color.White.copy(alpha = alpha),
                    radius = star.size,
                    center = Offset(star.x, star.y)
                )

                // Draw subtle glow for larger stars
                if (star.size > 2f) {
                    // The halo has twice the core radius and 40% of its alpha; it is drawn after
                    // the core, so it overlays the core.
                    drawCircle(
                        color = PremiumColors.accentColor.copy(alpha = alpha * 0.4f),
                        radius = star.size * 2f,
                        center = Offset(star.x, star.y)
                    )
                }
            }
        }
        // Composed after the Canvas so the content draws above the background.
        content()
    }
}

/**
 * Linearly interpolates between two integer values.
 */
private fun lerpInt(fraction: Float, start: Int, end: Int): Int {
    return ((end - start) * fraction + start).toInt()
}

@Preview(showBackground = true)
@Composable
private fun AnimatedCosmicBackgroundPreview() {
    MOTheme {
        AnimatedCosmicBackground {
            Text("Content")
        }
    }
}

/** One background star: position, radius, base brightness and its twinkle rhythm. */
private data class Star(
    val x: Float,
    val y: Float,
    val size: Float,
    val brightness: Float,
    val twinkleSpeed: Float,
    val twinkleOffset: Float,
)

/** The two darkest tones of the premium palette, used for the background gradient. */
private val DeepNight = PremiumColors.primaryColor
private val PrimaryDark = PremiumColors.secondaryBorderColor
