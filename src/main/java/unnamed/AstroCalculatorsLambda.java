/*
 * Adapts one of two calculator-screen content functions to the Compose (Composer, Integer)
 * function shape. The constructors capture two flags and a callback, and the variant chosen at
 * construction picks which function `invoke` calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsLambda implements Function2 {
    public final int variant;
    public final boolean firstFlag;
    public final Function1 callback;
    public final boolean secondFlag;

    /**
     * Putting both flags first selects variant 1, the calculatorSwitchContent path. For example,
     * new AstroCalculatorsLambda(true, false, cb) renders switch content.
     */
    public AstroCalculatorsLambda(boolean firstFlag, boolean secondFlag, Function1 callback) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
    }

    /**
     * Putting the callback between the flags selects variant 0, the calculatorToggleContent path.
     */
    public AstroCalculatorsLambda(boolean firstFlag, Function1 callback, boolean secondFlag) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.callback = callback;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int currentVariant = this.variant;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (currentVariant) {
            case 0:
                // Unlike the restart lambdas in this package, the changed int is passed on without
                // modification, and the callee's return value is returned as is.
                return AstroCalculatorsScreenKt.calculatorToggleContent(this.firstFlag, this.callback, this.secondFlag, composer, changed);
            default:
                return AstroCalculatorsScreenKt.calculatorSwitchContent(this.firstFlag, this.callback, this.secondFlag, composer, changed);
        }
    }
}
