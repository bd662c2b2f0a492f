/*
 * Supplies accessibility semantics for one thumb of a range slider, chosen by variant: 0 reads one
 * float state of the slider, and any other value reads the other. Each call invokes
 * SemanticsPropertiesKt.a only when enabled is false, then publishes the thumb value as a string.
 * It also installs a RangeSliderValueChangeHandler built from the same range and state.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderSemantics implements Function1 {
    public final boolean enabled;
    public final RangeSliderState state;
    public final ClosedFloatingPointRange valueRange;
    public final int variant;

    public RangeSliderSemantics(boolean enabled, RangeSliderState state, ClosedFloatingPointRange valueRange, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.state = state;
        this.valueRange = valueRange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ClosedFloatingPointRange closedFloatingPointRange = this.valueRange;
        RangeSliderState rangeSliderState = this.state;
        boolean isEnabled = this.enabled;
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0: {
                if (!isEnabled) {
                    SemanticsPropertiesKt.a(semantics);
                }
                // value rounded to two decimals
                SemanticsPropertiesKt.u(semantics, String.valueOf(MathKt.b(((SnapshotMutableFloatStateImpl) rangeSliderState.e).getFloatValue() * 100.0F) / 100.0F));
                // The handler receives index 0 here and 1 in the other case, so the index passed
                // always matches the variant that published the value.
                SemanticsPropertiesKt.p(semantics, new RangeSliderValueChangeHandler(closedFloatingPointRange, rangeSliderState, 0));
                return unit;
            }
            default: {
                if (!isEnabled) {
                    SemanticsPropertiesKt.a(semantics);
                }
                // Worked example of the two-decimal step: a value of 3.14159 times 100 gives
                // 314.159. Once MathKt.b yields 314, the float division by 100 gives 3.14,
                // published as "3.14".
                SemanticsPropertiesKt.u(semantics, String.valueOf(MathKt.b(((SnapshotMutableFloatStateImpl) rangeSliderState.d).getFloatValue() * 100.0F) / 100.0F));
                SemanticsPropertiesKt.p(semantics, new RangeSliderValueChangeHandler(closedFloatingPointRange, rangeSliderState, 1));
                return unit;
            }
        }
    }
}
