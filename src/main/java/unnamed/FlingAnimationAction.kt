package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException

class FlingAnimationAction(
    private val targetVelocity: Float,
    private val lastValue: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val onScrolled: (Float) -> Unit,
    private val selector: Int
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animScope: AnimationScope<Float, AnimationVector1D>) {
        when (selector) {
            0 -> {
                // Once the value's magnitude reaches targetVelocity's, the last step scrolls to
                // finalValue and animScope.a() is called.
                if (kotlin.math.abs(animScope.e.value) >= kotlin.math.abs(targetVelocity)) {
                    val finalValue = SnapFlingBehaviorKt.e(animScope.e.value, targetVelocity)
                    SnapFlingBehaviorKt.b(animScope, scrollScope, onScrolled, finalValue - lastValue.element)
                    animScope.a()
                    lastValue.element = finalValue
                } else {
                    // Only the change since the previous frame is scrolled. A lastValue of 10 and
                    // a value of 25 scroll 15.
                    SnapFlingBehaviorKt.b(animScope, scrollScope, onScrolled, animScope.e.value - lastValue.element)
                    lastValue.element = animScope.e.value
                }
            }
            else -> {
                val finalValue = SnapFlingBehaviorKt.e(animScope.e.value, targetVelocity)
                val delta = finalValue - lastValue.element
                val consumed = try {
                    scrollScope.scrollBy(delta)
                } catch (_: CancellationException) {
                    animScope.a()
                    0f
                }
                onScrolled.invoke(consumed)
                // Worked example: delta 20 with 12 consumed leaves 8 > 0.5. A gap that large, or
                // an adjusted finalValue, calls animScope.a().
                if (kotlin.math.abs(delta - consumed) > 0.5f || finalValue != animScope.e.value) {
                    animScope.a()
                }
                // lastValue advances by what was consumed, not by the requested delta.
                lastValue.element += consumed
            }
        }
    }
}
