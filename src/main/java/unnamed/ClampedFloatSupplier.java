/*
 * Returns a stored Float. It is clamped to the range 0 to 1 when caseIndex is 1 and returned
 * unchanged for any other index.
 */
package unnamed;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ClampedFloatSupplier implements Function0 {
    public final int caseIndex;
    public final Float state;

    public ClampedFloatSupplier(Float state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Float value = this.state;
        switch (caseIndex) {
            case 0:
                float spacing = EventDetailScreenKt.defaultSpacing;
                return value;
            case 1:
                // coerceIn bounds the value: 1.4 becomes 1.0, -0.2 becomes 0.0 and 0.5 stays 0.5.
                // A null state throws on unboxing here, unlike the other branches, which return it
                // as is.
                return Float.valueOf(RangesKt.coerceIn(value.floatValue(), 0.0f, 1.0f));
            default:
                return value;
        }
    }
}
