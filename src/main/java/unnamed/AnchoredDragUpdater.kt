/*
 * Adapts a two-argument drag callback. The first argument, an offset, and the second, a velocity,
 * are cast to Float and passed to dragScope.a, and then the offset is saved in offsetRef so the
 * caller can read the last one. All three kinds run identical steps.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

/** Forwards a drag to [dragScope] and records the new offset in [offsetRef]. */
class AnchoredDragUpdater(private val dragScope: AnchoredDragScope, private val offsetRef: Ref.FloatRef, private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(offset: Any?, velocity: Any?): Any? {
        when (kind) {
            0 -> {
                val newOffset = offset as Float
                val newVelocity = velocity as Float
                dragScope.a(newOffset, newVelocity)
                // Saved only after dragScope.a returns. If that call throws, offsetRef keeps the
                // previous offset.
                offsetRef.element = newOffset
                return Unit
            }
            1 -> {
                val newOffset = offset as Float
                val newVelocity = velocity as Float
                dragScope.a(newOffset, newVelocity)
                offsetRef.element = newOffset
                return Unit
            }
            else -> {
                val newOffset = offset as Float
                val newVelocity = velocity as Float
                dragScope.a(newOffset, newVelocity)
                offsetRef.element = newOffset
                return Unit
            }
        }
    }
}
