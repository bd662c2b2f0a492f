/*
 * Each time it is invoked with a Composer, calls ObservingPlanGeneratorScreenKt.R with the label,
 * value, value text, range and change callback captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ObservingPlanComposableLambda implements Function2 {
    public final String label;
    public final float value;
    public final String valueText;
    public final ClosedFloatingPointRange valueRange;
    public final Function1 onValueChange;
    /**
     * Change mask captured at construction and reused unchanged on every invocation.
     */
    public final int changed;

    public ObservingPlanComposableLambda(String label, float value, String valueText, ClosedFloatingPointRange closedFloatingPointRange, Function1 function1, int i) {
        this.label = label;
        this.value = value;
        this.valueText = valueText;
        this.valueRange = closedFloatingPointRange;
        this.onValueChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is set on the mask before updateChangedFlags. The call's result is then
        // discarded and Unit is returned.
        ObservingPlanGeneratorScreenKt.R(this.label, this.value, this.valueText, this.valueRange, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
