/*
 * Wraps one of three optical-setup composables for a single OpticalSetupCalculation and Modifier,
 * and makes the call when invoked with a Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 calls the summary, 1 the details, and any other value the overview. changed gets bit 0
 * and goes through updateChangedFlags; defaults is passed as captured. The result is always Unit.
 */
public final class CalculatorScreenLambda implements Function2 {
    /**
     * Read by every branch, so each composable renders the same captured calculation.
     */
    public final OpticalSetupCalculation calculation;
    public final Modifier modifier;
    public final int kind;
    public final int changed;
    public final int defaults;

    /**
     * Arguments arrive as calculation, modifier, changed, defaults, then kind last. kind is not
     * checked, so 2 and -1 both select the overview branch.
     */
    public CalculatorScreenLambda(OpticalSetupCalculation opticalSetupCalculation, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.calculation = opticalSetupCalculation;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // With changed captured as 2, updateChangedFlags receives 3.
                AstroCalculatorsScreenKt.OpticalSetupSummary(this.calculation, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.OpticalSetupDetails(this.calculation, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.OpticalSetupOverview(this.calculation, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        // Every branch breaks out of the switch to reach this single return.
        return Unit.a;
    }
}
