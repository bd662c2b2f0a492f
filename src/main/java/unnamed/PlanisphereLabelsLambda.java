/*
 * Captures the arguments of one LabelSliderRow call, namely a label, a float value with its change
 * callback and range, a secondary label and a list. The call can then be made later through
 * Function2 with only a Composer supplied.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLabelsSettingsDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class PlanisphereLabelsLambda implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final ClosedFloatingPointRange valueRange;
    public final String secondaryLabel;
    public final int changed;
    public final String label;
    public final List items;

    /**
     * Takes items before changed, while the fields are declared in another order; every value is
     * stored as given.
     */
    public PlanisphereLabelsLambda(String label, float value, Function1 onValueChange, ClosedFloatingPointRange valueRange, String secondaryLabel, List items, int changed) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.valueRange = valueRange;
        this.secondaryLabel = secondaryLabel;
        this.items = items;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // The cast and getClass call throw if the second argument is null or not an Integer; its
        // value is not used.
        Composer it = (Composer) composer;
        ((Integer) changedArg).getClass();
        // The captured mask is passed as it is. Unlike the other Function2 wrappers here, it is
        // neither OR-ed with 1 nor run through updateChangedFlags.
        PlanisphereLabelsSettingsDialogKt.LabelSliderRow(this.label, this.value, this.onValueChange, this.valueRange, this.secondaryLabel, this.items, it, this.changed);
        return Unit.INSTANCE;
    }
}
