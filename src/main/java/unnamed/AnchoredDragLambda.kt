/*
 * Adapts an anchored drag step to a two-float callback: both kinds pass p1 as the new offset and
 * p2 as the velocity to dragTo, then record p1 in the shared float ref.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Ref

class AnchoredDragLambda(scope: AnchoredDragScope, offsetRef: Ref.FloatRef, kind: Int) : Function2<Float, Float, Unit> {
    val scope: AnchoredDragScope = scope
    val offsetRef: Ref.FloatRef = offsetRef
    val kind: Int = kind
    override fun invoke(p1: Float, p2: Float) = when (kind) {
        0 -> {
            scope.dragTo(p1, p2)
            offsetRef.element = p1
            Unit
        }
        
        else -> {
            scope.dragTo(p1, p2)
            offsetRef.element = p1
            Unit
        }
        
    }
}
