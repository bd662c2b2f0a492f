/*
 * Places a measured Placeable in a PlacementScope, as the Function1 a layout block runs. On each
 * axis, fields of the node's ResolvedStyle choose between the rounded start offset and an end
 * position computed from the constraints, the placeable and the rounded end offset. The value-4
 * bit of s.n decides whether placement also passes a DispatchingLambda cached on the node.
 */
package unnamed;

import androidx.compose.foundation.style.ResolvedStyle;
import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleOuterNodePlacement implements Function1 {

    public final StyleOuterNode node;
    public final long constraints;
    public final Placeable placeable;
    public final float rightOffset;
    public final float leftOffset;
    public final float bottomOffset;
    public final float topOffset;

    public StyleOuterNodePlacement(StyleOuterNode node, long constraints, Placeable placeable, float rightOffset, float leftOffset, float bottomOffset, float topOffset) {
        this.node = node;
        this.constraints = constraints;
        this.placeable = placeable;
        this.rightOffset = rightOffset;
        this.leftOffset = leftOffset;
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
    }

    @Override
    public Object invoke(Object $this$layout) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) $this$layout;
        ResolvedStyle s = this.node.F;
        int x;
        // Only s.F not NaN together with s.D NaN takes the end branch; otherwise leftOffset is
        // used.
        if (Float.isNaN(s.F) || !Float.isNaN(s.D)) {
            x = Math.round(this.leftOffset);
        } else {
            // For example, Constraints.i = 300, placeable.n = 100 and rightOffset = 19.6 give 300
            // - 100 - 20 = 180.
            x = Constraints.i(this.constraints) - this.placeable.n - Math.round(this.rightOffset);
        }
        int y = Float.isNaN(s.G) || !Float.isNaN(s.E) ? Math.round(this.topOffset) : Constraints.h(this.constraints) - this.placeable.o - Math.round(this.bottomOffset);
        if ((s.n & 4) != 0) {
            StyleOuterNode node = this.node;
            DispatchingLambda dispatchingLambda = node.M;
            // Created once with code 28 and stored in node.M, so later placements reuse the same
            // instance.
            if (dispatchingLambda == null) {
                dispatchingLambda = new DispatchingLambda(node, 28);
                node.M = dispatchingLambda;
            }
            Placeable.PlacementScope.G(placementScope, this.placeable, x, y, dispatchingLambda, 4);
        } else {
            Placeable.PlacementScope.u(placementScope, this.placeable, x, y);
        }
        return Unit.INSTANCE;
    }
}
