/*
 * Handles one drag step: it consumes the pointer change, then stores the Float value in valueRef
 * for the caller to read after the gesture code returns.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

/** Consumes a pointer change and stores the dragged value in [valueRef]. */
class SliderDragHandler2(private val valueRef: Ref.FloatRef, private val kind: Int) : (Any?, Any?) -> Any? {
    /** Both kinds run the same steps. */
    override fun invoke(change: Any?, value: Any?): Any? {
        when (kind) {
            0 -> {
                val pointerChange = change as PointerInputChange
                val newValue = value as Float
                pointerChange.consume()
                // Each call overwrites valueRef, so only the latest dragged value is kept.
                valueRef.element = newValue
                return Unit
            }
            else -> {
                val pointerChange = change as PointerInputChange
                val newValue = value as Float
                pointerChange.consume()
                valueRef.element = newValue
                return Unit
            }
        }
    }
}
