/*
 * Handles each pointer change of a vertical drag. It reads a signed delta, records timing and
 * velocity in refs shared with the caller, moves the scroll and haptic-distance states, and feeds
 * the velocity tracker. It then passes the delta, a speed estimate and the running total to the
 * latest onDrag lambda. Nothing here resets totalDelta, lastTimestamp or scrollOffset, so they
 * carry over between drags unless the owner clears them.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.PlatformHapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.f
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DragPointerHandler(
    private val reverseDirection: Boolean,
    private val lastTimestamp: Ref.LongRef,
    private val lastVelocity: Ref.FloatRef,
    private val lastDeltaTime: Ref.LongRef,
    private val totalDelta: Ref.FloatRef,
    private val hapticFeedback: HapticFeedback,
    private val velocityTracker: VelocityTracker,
    private val scrollOffset: MutableFloatState,
    private val distanceSinceHaptic: MutableFloatState,
    private val pointerOffset: MutableState<Offset?>,
    private val onDrag: State<(Float, Float, Float) -> Unit>
) : Function1<PointerInputChange, Unit> {

    override fun invoke(change: PointerInputChange) {
        // Offset packs x in the high 32 bits and y in the low 32 bits
        val deltaY =
            if (reverseDirection) {
                -Float.fromBits(change.f(false).toInt())
            } else {
                Float.fromBits(change.f(false).toInt())
            }

        // On the first event lastTimestamp may still be at its initial value, which can make this
        // gap large.
        val timeDelta = change.uptimeMillis - lastTimestamp.element
        // Equal or out-of-order timestamps keep the previous velocity and gap, but the timestamp
        // below is still updated.
        if (timeDelta > 0L) {
            lastVelocity.element = deltaY
            lastDeltaTime.element = timeDelta
        }
        lastTimestamp.element = change.uptimeMillis

        // deltaY is already negated when reversed, so scrollOffset always gets the raw delta
        // negated. A raw 5 adds -5 in both modes.
        val updatedDelta = if (reverseDirection) deltaY else -deltaY
        scrollOffset.floatValue += updatedDelta
        totalDelta.element += deltaY
        distanceSinceHaptic.floatValue += abs(deltaY)

        // Distance is summed as an absolute value. For example, 95 then 12 reaches 107, fires once
        // and resets to 0, so the extra 7 is dropped.
        if (distanceSinceHaptic.floatValue >= 100f) {
            hapticFeedback.performHapticFeedback(PlatformHapticFeedbackType.i)
            distanceSinceHaptic.floatValue = 0f
        }

        velocityTracker.a.a(change.uptimeMillis, change.position)
        val position = Offset(change.position)
        pointerOffset.value = position

        // Assumes a fixed 16 ms frame. A delta of 8 gives 500, and the result is never negative.
        val velocityYPreciseFallback = abs(deltaY / 0.016f)

        onDrag.value.invoke(deltaY, velocityYPreciseFallback, totalDelta.element)
        // The change is consumed after the callback runs.
        change.consume()
    }
}
