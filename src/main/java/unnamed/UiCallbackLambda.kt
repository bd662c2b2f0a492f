/*
 * Bundles six unrelated Compose callbacks behind one untyped argument. The float and the two
 * captured objects are cast differently for each kind, so every caller must pass exactly the types
 * its kind expects or the casts throw. Kinds 0 and 3 take a draw scope, 1 an AnimationScope, 2 a
 * DraggableAnchorsConfig, 4 a PlacementScope, and the last kind a frame time in nanoseconds. Kind
 * 1 keeps state between frames in a shared FloatRef, and the frame kind keeps it in the
 * UpdatableAnimationState, so both must be invoked in frame order.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import com.sollazo.designsystem.component.variablestar.hotColor
import com.sollazo.designsystem.component.variablestar.coolColor
import com.sollazo.designsystem.component.variablestar.LightCurveColor
import com.sollazo.designsystem.component.variablestar.PulsatingStarParams
import com.sollazo.designsystem.component.variablestar.drawStar
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * Callbacks that capture a float and up to two objects; [kind] selects the body:
 *
 * - 0: draws the content and then the rotated cursor handle bitmap
 * - 1: one step of a scroll animation towards a target delta
 * - 2: sets the bottom sheet anchors
 * - 3: draws the pulsating star diagram
 * - 4: places a child at a horizontal offset
 * - 5: one frame of an animation towards zero
 */
class UiCallbackLambda(
    val progress: Float,
    val primary: Any?,
    val secondary: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Frame kind: the state becomes primary and the per-frame callback becomes secondary, matching
     * the casts in the else branch.
     */
    constructor(state: UpdatableAnimationState, progress: Float, secondary: (Float) -> Unit) :
        this(progress, state, secondary, 5)

    /**
     * Placement kind: the float is a horizontal offset in dp, converted with the measure scope's
     * density.
     */
    constructor(placeable: Placeable, measurableHelper: MeasureScope, progress: Float) :
        this(progress, placeable, measurableHelper, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val floatValue = progress
        when (kind) {
            // Content is drawn first so the handle lands on top. The origin moves right by the
            // float, then the bitmap is rotated 45 degrees about that moved origin.
            0 -> {
                val bitmap = primary as ImageBitmap
                val filter = secondary as BlendModeColorFilter
                val scope = value as ContentDrawScope
                scope.drawContent()
                scope.withTransform({
                    translate(left = floatValue, top = 0f)
                    rotate(degrees = 45f, pivot = Offset.Zero)
                }) {
                    drawImage(bitmap, colorFilter = filter)
                }
            }
            1 -> {
                val totalDelta = primary as Ref.FloatRef
                val scrollScope: ScrollScope = secondary as LazyLayoutScrollScope
                val animationScope = value as AnimationScope<Float, AnimationVector1D>
                // The float is the target. The animation value is clamped so it never passes the
                // target in its direction, for example a target of 100 with a value of 120 gives
                // 100. A zero target keeps bound at 0.
                var bound = 0f
                if (floatValue > 0f) {
                    bound = animationScope.value
                    if (bound > floatValue) {
                        bound = floatValue
                    }
                } else if (floatValue < 0f) {
                    bound = animationScope.value
                    if (bound < floatValue) {
                        bound = floatValue
                    }
                }
                // totalDelta holds what earlier frames already requested, so only the remainder is
                // scrolled this frame.
                val delta = bound - totalDelta.element
                // The animation stops when the scroll cannot consume the whole delta or when
                // clamping changed the value, which means the target has been reached.
                if (delta != scrollScope.scrollBy(delta) || bound != animationScope.value) {
                    animationScope.cancelAnimation()
                }
                totalDelta.element += delta
            }
            // The float is the available height. Hidden sits at that full offset,
            // PartiallyExpanded at half of it, and Expanded at the height minus the sheet height,
            // floored at 0. For example, a height of 1000 with a sheet of 700 gives 1000, 500 and
            // 300.
            2 -> {
                val sheetSize = primary as IntSize
                val sheetState = secondary as SheetState
                val draggableAnchorsConfig = value as DraggableAnchorsConfig<SheetValue>
                with(draggableAnchorsConfig) {
                    SheetValue.Hidden at floatValue
                    val halfHeight = floatValue / 2f
                    // A sheet of 300 in a height of 1000 gets no partial anchor, because it is not
                    // taller than half the height.
                    if (sheetSize.height.toFloat() > halfHeight && !sheetState.skipPartiallyExpanded) {
                        SheetValue.PartiallyExpanded at halfHeight
                    }
                    val sheetHeight = sheetSize.height
                    // A zero-height sheet gets no Expanded anchor.
                    if (sheetHeight != 0) {
                        SheetValue.Expanded at max(0f, floatValue - sheetHeight)
                    }
                }
            }
            // The float is the pulsation phase: 0 draws the star at minRadius and 1 at maxRadius,
            // interpolated linearly.
            3 -> {
                val params = primary as PulsatingStarParams
                val textMeasurer = secondary as TextMeasurer
                val scope = value as DrawScope
                val width = scope.size.width
                val height = scope.size.height
                val centerX = width / 2f
                // This fits the smaller of 40% of the width and 45% of the height after reserving
                // 16 px for the bottom label, then scales it by 0.68. For example, 400 by 316
                // gives min(160, 135) * 0.68 = 91.8, and an amplitude of 0.3 gives a minRadius of
                // 64.26.
                val maxRadius = 0.68f * min(width * 0.4f, (height - 16f) * 0.45f)
                val minRadius = (1f - params.amplitude) * maxRadius
                val radiusRange = maxRadius - minRadius
                val starRadius = floatValue * radiusRange + minRadius
                // The center is raised 8 px, half of the 16 px reserved for the observer label.
                val centerY = height / 2f - 8f
                val dashedStroke = Stroke(width = 1f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f)))
                val outlineColor = Color.White.copy(alpha = 0.16f)
                scope.drawCircle(outlineColor, maxRadius, Offset(centerX, centerY), style = dashedStroke)
                scope.drawCircle(outlineColor, minRadius, Offset(centerX, centerY), style = dashedStroke)

                // Blend the star colour from contracted to expanded as the phase grows
                val blend = floatValue.coerceIn(0f, 1f)
                // Phase 0 gives pure hotColor and phase 1 pure coolColor. Only the colour uses the
                // clamped phase; the radius uses the raw value.
                val rest = 1f - blend
                val starColor = Color(
                    coolColor.red * blend + hotColor.red * rest,
                    coolColor.green * blend + hotColor.green * rest,
                    coolColor.blue * blend + hotColor.blue * rest,
                    1f,
                )
                scope.drawStar(Offset(centerX, centerY), starRadius, starColor, 1f)
                // A faint ring 8% outside the current star radius.
                scope.drawCircle(
                    Color.White.copy(alpha = 0.08f),
                    starRadius * 1.08f,
                    Offset(centerX, centerY),
                    style = Stroke(width = 1.2f),
                )

                // Rays point outwards while expanding, inwards while contracting
                val direction = if (floatValue >= 0.5f) 1f else -1f
                // Eight rays 45 degrees apart all start 58% of the way from minRadius to
                // maxRadius. Each extends a quarter of that range outwards or inwards, depending
                // on the direction.
                for (index in 0 until 8) {
                    val angle = (index * 6.2831855f / 8f).toDouble()
                    val dx = cos(angle).toFloat()
                    val dy = sin(angle).toFloat()
                    val innerRadius = 0.58f * radiusRange + minRadius
                    val outerRadius = direction * radiusRange * 0.25f + innerRadius
                    scope.drawLine(
                        LightCurveColor.copy(alpha = 0.28f),
                        Offset(dx * innerRadius + centerX, innerRadius * dy + centerY),
                        Offset(dx * outerRadius + centerX, dy * outerRadius + centerY),
                        strokeWidth = 1f,
                    )
                }

                val labelStyle = TextStyle(
                    color = Color.White.copy(alpha = 0.35f),
                    fontSize = 9.sp,
                    textAlign = TextAlign.Center,
                )
                // The max label sits just above the center line to the right of the outer circle.
                // The min label sits just below it to the right of the inner circle.
                val maxLabel = textMeasurer.measure("max", labelStyle)
                val minLabel = textMeasurer.measure("min", labelStyle)
                val maxLabelY = centerY - maxLabel.size.height - 2f
                scope.drawText(maxLabel, topLeft = Offset(centerX + maxRadius + 4f, maxLabelY))
                scope.drawText(minLabel, topLeft = Offset(centerX + minRadius + 4f, centerY + 2f))
                val observerLabel = textMeasurer.measure(
                    "Observer \u2193",
                    TextStyle(
                        color = Color.White.copy(alpha = 0.35f),
                        fontSize = 9.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
                // Centered horizontally and placed 2 px above the bottom edge, inside the strip
                // kept free by the radius formula.
                scope.drawText(
                    observerLabel,
                    topLeft = Offset(
                        centerX - observerLabel.size.width / 2f,
                        height - observerLabel.size.height - 2f,
                    ),
                )
            }
            4 -> {
                val placeable = primary as Placeable
                val density: Density = secondary as MeasureScope
                // The dp offset is rounded to whole pixels and passed with the placeable at y 0.
                Placeable.PlacementScope.u(
                    value as Placeable.PlacementScope,
                    placeable,
                    density.roundToPx(Dp(floatValue)),
                    0,
                )
            }
            else -> {
                // Frame kind: the value animates towards zero with vectorizedSpec, and the float
                // scales the elapsed time.
                val updatableAnimationState = primary as UpdatableAnimationState
                val beforeFrame = secondary as (Float) -> Unit
                val frameTimeNanos = value as Long
                // Long.MIN_VALUE means no frame has run yet, so the first frame measures zero
                // elapsed time.
                if (updatableAnimationState.lastFrameTime == Long.MIN_VALUE) {
                    updatableAnimationState.lastFrameTime = frameTimeNanos
                }
                val currentValue = AnimationVector1D(updatableAnimationState.value)
                // A zero scale plays the spec's whole duration at once, so the value jumps to its
                // end. Otherwise elapsed time is divided by the scale, so 16,000,000 ns at scale 2
                // plays 8,000,000 ns.
                val playTime = if (floatValue == 0f) {
                    updatableAnimationState.vectorizedSpec.getDurationNanos(
                        AnimationVector1D(updatableAnimationState.value),
                        UpdatableAnimationState.ZeroVector,
                        updatableAnimationState.lastVelocity,
                    )
                } else {
                    ((frameTimeNanos - updatableAnimationState.lastFrameTime) / floatValue).roundToLong()
                }
                // Each frame restarts the spec from the current value and last velocity, so only
                // the time since the previous frame is played.
                val newValue = updatableAnimationState.vectorizedSpec.getValueFromNanos(
                    playTime,
                    currentValue,
                    UpdatableAnimationState.ZeroVector,
                    updatableAnimationState.lastVelocity,
                ).value
                updatableAnimationState.lastVelocity = updatableAnimationState.vectorizedSpec.getVelocityFromNanos(
                    playTime,
                    currentValue,
                    UpdatableAnimationState.ZeroVector,
                    updatableAnimationState.lastVelocity,
                )
                // Stored so that the next frame measures its elapsed time from this one.
                updatableAnimationState.lastFrameTime = frameTimeNanos
                // The callback gets the old value minus the new one, which is positive while a
                // positive value shrinks towards zero.
                val delta = updatableAnimationState.value - newValue
                updatableAnimationState.value = newValue

                beforeFrame(delta)
            }
        }
    }
}
