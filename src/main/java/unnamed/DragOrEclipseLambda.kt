/*
 * Bundles two unrelated callbacks behind one function type, and the constructor that ran sets kind
 * to pick between them. The first receives an AnimationScope on each frame. It drags the
 * AnchoredDragScope to the animated value and keeps the last offset and velocity in Ref.FloatRef
 * holders owned by the caller. It cancels the animation once the value crosses fraction. The
 * second receives a DrawScope and paints a sun and moon from a SolarCityEclipseDiagram: a glow and
 * ring for a total eclipse, and a clipped disc otherwise.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.sollazo.feature.events.presentation.components.SolarCityEclipseDiagram
import com.sollazo.feature.events.presentation.components.cardSurfaceColor
import com.sollazo.feature.events.presentation.components.drawSolarEclipseBitmapOrGradient
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class DragOrEclipseLambda : (Any?) -> Any? {

    /**
     * 0 selects the drag callback and 1 the eclipse drawing; invoke treats every value other than
     * 0 as drawing.
     */
    val kind: Int

    /**
     * Crossing threshold for kind 0; for kind 1 it is the sun size, which invoke clamps to
     * 0.2–0.42 of the canvas's shorter side.
     */
    val fraction: Float
    /**
     * state, auxRef and dragScope hold different types per kind, so the casts in invoke succeed
     * only for the pairing each constructor sets up.
     */
    val state: Any?
    val auxRef: Any?
    val dragScope: Any?

    constructor(
        fraction: Float,
        startFraction: Ref.FloatRef,
        anchoredDragScope: AnchoredDragScope,
        prevVelocity: Ref.FloatRef,
    ) {
        this.kind = 0
        this.fraction = fraction
        this.state = startFraction
        this.dragScope = anchoredDragScope
        this.auxRef = prevVelocity
    }

    constructor(
        state: SolarCityEclipseDiagram,
        sunSize: Float,
        eclipseMoonBitmap: ImageBitmap?,
        eclipseNewMoonBitmap: ImageBitmap,
    ) {
        this.kind = 1
        this.fraction = sunSize
        this.state = state
        this.auxRef = eclipseMoonBitmap
        this.dragScope = eclipseNewMoonBitmap
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> run {
                val offsetBefore = state as Ref.FloatRef
                val anchoredDragScope = dragScope as AnchoredDragScope
                val prevVelocity = auxRef as Ref.FloatRef
                val animationScope = p1 as AnimationScope<*, *>
                val cur = (animationScope.value as Number).toFloat()
                // True when the previous offset and the current value lie on opposite sides of
                // fraction, e.g. fraction 100, previous 80, current 120; landing exactly on
                // fraction does not count.
                if (cur < fraction && offsetBefore.element > fraction || cur > fraction && offsetBefore.element < fraction) {
                    // at most a positive target, at least a negative one
                    val target = if (fraction == 0.0f) {
                        0.0f
                    } else if (if (fraction > 0.0f) !(cur > fraction) else !(cur < fraction)) {
                        cur
                    } else {
                        fraction
                    }
                    anchoredDragScope.dragTo(target, (animationScope.velocity as Number).toFloat())
                    // On this path a NaN velocity is stored as 0.
                    prevVelocity.element = if ((animationScope.velocity as Number).toFloat().isNaN()) 0.0f else (animationScope.velocity as Number).toFloat()
                    offsetBefore.element = target
                    // Cancelling here means no later frame can drag past the clamped target.
                    animationScope.cancelAnimation()
                } else {
                    // Without a crossing, the drag follows the animation and records its value and
                    // velocity for the next frame's check.
                    anchoredDragScope.dragTo(cur, (animationScope.velocity as Number).toFloat())
                    prevVelocity.element = (animationScope.velocity as Number).toFloat()
                    offsetBefore.element = cur
                }
                Unit
            }
            else -> run {
                val diagram = state as SolarCityEclipseDiagram
                val eclipseMoonBitmap = auxRef as ImageBitmap?
                val eclipseNewMoonBitmap = dragScope as ImageBitmap
                val canvasScope = p1 as DrawScope
                val canvasSize = canvasScope.size
                val minSide = minOf(canvasSize.width, canvasSize.height)
                if (!(minSide <= 0.0f)) {
                    val center = Offset(canvasSize.width * 0.5f, canvasSize.height * 0.5f)
                    // diagram.sunRadius can change the size by at most ten percent either way.
                    val sunScaleFactor = diagram.sunRadius.toFloat().coerceIn(0.9f, 1.1f)
                    // Example: fraction 0.3, shorter side 200 and diagram.sunRadius 1.0 give 0.3 ×
                    // 200 × 1.0 = 60; fraction 0.5 would clamp to 0.42, giving 84.
                    val sunRadius = (fraction).coerceIn(0.2f, 0.42f) * minSide * sunScaleFactor
                    val actualMoonRadiusInSunRadii = diagram.moonRadiusInSunRadii.coerceAtLeast(1e-6)
                    // The ratio is floored at 1e-6 and the radius at 1 px, so the moon never
                    // disappears; a 60 px sun with ratio 1.05 gives a 63 px moon.
                    val moonRadius = (sunRadius.toDouble() * actualMoonRadiusInSunRadii).toFloat().coerceAtLeast(1f)
                    // The Y offset is subtracted because canvas y grows downward, so a positive
                    // value moves the moon up; offsets (0.5, 0.2) on a 60 px sun give (cx + 30, cy
                    // − 12).
                    val moonCenter = Offset(
                        center.x + (sunRadius * diagram.moonCenterOffsetXInSunRadii).toFloat(),
                        center.y - (sunRadius * diagram.moonCenterOffsetYInSunRadii).toFloat(),
                    )

                    if (diagram.isTotal) {
                        val sunGlowRadius = sunRadius * 2.1f
                        if (eclipseMoonBitmap != null) {
                            val topLeft = IntOffset(
                                (center.x - sunGlowRadius).roundToInt(),
                                (center.y - sunGlowRadius).roundToInt(),
                            )
                            // The bitmap fills a square whose side is twice the glow radius (2.1
                            // sun radii), centred on the sun and at least 1 px across.
                            val drawSize = IntSize(
                                (sunGlowRadius * 2f).roundToInt().coerceAtLeast(1),
                                (sunGlowRadius * 2f).roundToInt().coerceAtLeast(1),
                            )
                            canvasScope.drawImage(
                                image = eclipseMoonBitmap,
                                dstOffset = topLeft,
                                dstSize = drawSize,
                            )
                        } else {
                            // With no bitmap, a radial gradient of the same radius is drawn in its
                            // place.
                            canvasScope.drawCircle(
                                brush = Brush.radialGradient(
                                    colors = listOf(
                                        Color(0x88EAF6FF),
                                        Color(0x33A9D8FF),
                                        Color.i,
                                    ),
                                    center = center,
                                    radius = sunGlowRadius,
                                ),
                                radius = sunGlowRadius,
                                center = center,
                            )
                        }
                        // The moon disc is drawn after the glow, so it covers the sun's centre
                        // with cardSurfaceColor.
                        canvasScope.drawCircle(
                            color = cardSurfaceColor,
                            radius = moonRadius,
                            center = moonCenter,
                        )
                        // A 0.8 px ring at the sun radius is drawn last, on top of the moon.
                        canvasScope.drawCircle(
                            color = Color.f.copy(alpha = 0.34f),
                            radius = sunRadius,
                            center = center,
                            style = Stroke(width = 0.8f),
                        )
                    } else {
                        val sunPath = Path().apply {
                            Path.p(this, Rect(center, sunRadius))
                        }
                        // The sun image and the moon disc are drawn inside one clipPath call built
                        // from the sun circle, and ClipOp.b decides which side of that circle is
                        // kept.
                        canvasScope.clipPath(
                            path = sunPath,
                            clipOp = ClipOp.b,
                        ) {
                            drawSolarEclipseBitmapOrGradient(eclipseNewMoonBitmap, center, sunRadius)
                            drawCircle(
                                color = cardSurfaceColor,
                                radius = moonRadius,
                                center = moonCenter,
                            )
                        }
                        // Same ring as in the total case, but at alpha 0.16 instead of 0.34.
                        canvasScope.drawCircle(
                            color = Color.f.copy(alpha = 0.16f),
                            radius = sunRadius,
                            center = center,
                            style = Stroke(width = 0.8f),
                        )
                    }
                }
                Unit
            }
        }
    }
}
