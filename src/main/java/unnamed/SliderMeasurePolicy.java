/*
 * Measure lambdas that take a MeasureScope, a Measurable and Constraints and return the scope's
 * measure result. Kind 0 expects state to be a State holding a Number and computes the first size
 * passed to R1 from its current value, the offset and the measurable. Any other kind expects a
 * SliderState and publishes a single alignment-line value next to the placeable's own n and o
 * sizes.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class SliderMeasurePolicy implements Function3 {
    public final int kind;
    public final float offset;
    /**
     * Typed Object because each kind casts it differently; a value of the wrong type for the kind
     * throws ClassCastException when invoke runs.
     */
    public final Object state;

    public SliderMeasurePolicy(float f, Object obj, int i) {
        this.kind = i;
        this.offset = f;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                State state = (State) this.state;
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                int maxWidth = measurable.S(Constraints.h(constraints.a));
                int offsetPx = measureScope.N0(this.offset);
                // Reading state.getValue() inside the measure lambda uses the value current at
                // each measure pass, not one captured at construction.
                int width = MathHelpersKt.c(((Number) state.getValue()).floatValue(), offsetPx, maxWidth);
                Placeable placeable = measurable.U(constraints.a);
                return MeasureScope.R1(measureScope, width, placeable.o, new PlacementActionLambda(placeable, 12));
            default:
                SliderState sliderState = (SliderState) this.state;
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                Placeable placeable2 = measurable2.U(constraints2.a);
                float f = this.offset;
                // An unspecified offset falls back to half the placeable's size
                int alignmentOffset = Dp.b(f, Dp.q) ? sliderState.m == Orientation.Vertical ? placeable2.n / 2 : placeable2.o / 2 : measureScope2.N0(f);
                int placeableWidth = placeable2.n;
                int placeableHeight = placeable2.o;
                VerticalAlignmentLine verticalAlignmentLine = SliderKt.g;
                // The map has exactly one entry, keyed by SliderKt.g, holding the offset chosen
                // above.
                return measureScope2.o1(placeableWidth, placeableHeight, MapsKt.mapOf(new Pair(verticalAlignmentLine, Integer.valueOf(alignmentOffset))), new PlacementActionLambda(placeable2, 22));
        }
    }
}
