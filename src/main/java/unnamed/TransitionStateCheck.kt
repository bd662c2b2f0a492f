/*
 * A no-argument lambda over a Compose Transition whose checkType selects the test: 0 is true when
 * the value read through a converts to 0f and g() is false, 1 compares two state values, and any
 * other type returns a().
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

class TransitionStateCheck(val transition: Transition<*>, val checkType: Int) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (checkType) {
            0 -> ((transition.a.a() as Number).toFloat() == 0f && !transition.g())
            1 -> !((transition.d as State<*>).value == transition.a.a() && !transition.g() &&
                    !((transition.h as State<*>).value as Boolean))
            else -> transition.a()
        }
    }
}
