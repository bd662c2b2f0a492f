/*
 * Records a placeable, and two values the measure policy derives from it, into one of two slots of
 * a FlowLayoutOverflowState. The placeable's measure policy and the overflow state are captured at
 * construction, and each invocation overwrites the slot that this instance owns. Kind 0 writes
 * fields j and g, and any other kind writes fields k and i.
 */
package unnamed;

import androidx.collection.IntIntPair;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLinePlacementCallback implements Function1 {
    public final int kind;

    public final FlowLayoutOverflowState overflowState;

    public final FlowLineMeasurePolicy measurePolicy;

    public FlowLinePlacementCallback(FlowLayoutOverflowState overflowState, FlowLineMeasurePolicy measurePolicy, int kind) {
        this.kind = kind;
        this.overflowState = overflowState;
        this.measurePolicy = measurePolicy;
    }

    // Stores the measured size pair of the placeable (zero when absent) together with the placeable itself.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Placeable placeable = (Placeable) obj;
                FlowLineMeasurePolicy flowLineMeasurePolicy = this.measurePolicy;
                FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
                // With a null placeable neither policy method is called and both numbers stay 0.
                int first = 0;
                int second;
                if (placeable != null) {
                    first = flowLineMeasurePolicy.g(placeable);
                    second = flowLineMeasurePolicy.j(placeable);
                } else {
                    second = 0;
                }
                // first comes from g and second from j, in that order, and both go through
                // IntIntPair.a before the result is wrapped in a new IntIntPair.
                long packed = IntIntPair.a(first, second);
                // The pair is stored before the placeable, and both writes replace whatever the
                // previous call left, which can mean replacing a placeable with null.
                flowLayoutOverflowState.j = new IntIntPair(packed);
                flowLayoutOverflowState.g = placeable;
                return Unit.INSTANCE;
            }
            // Same computation as kind 0; only the destination fields differ.
            default: {
                Placeable placeable = (Placeable) obj;
                FlowLineMeasurePolicy flowLineMeasurePolicy = this.measurePolicy;
                FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
                int first = 0;
                int second;
                if (placeable != null) {
                    first = flowLineMeasurePolicy.g(placeable);
                    second = flowLineMeasurePolicy.j(placeable);
                } else {
                    second = 0;
                }
                long packed = IntIntPair.a(first, second);
                flowLayoutOverflowState.k = new IntIntPair(packed);
                flowLayoutOverflowState.i = placeable;
                return Unit.INSTANCE;
            }
        }
    }
}
