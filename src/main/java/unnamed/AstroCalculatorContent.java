/*
 * Calls one of four AstroCalculatorsScreenKt functions, chosen by a kind code fixed at
 * construction. Each gets the captured OpticalSetupCalculation plus the Composer and int passed to
 * invoke, and its result is returned as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;

import kotlin.jvm.functions.Function2;

public final class AstroCalculatorContent implements Function2 {
    public final int kind;
    public final OpticalSetupCalculation calculation;

    /**
     * Arguments come calculation first and kind second, the reverse of the field order.
     */
    public AstroCalculatorContent(OpticalSetupCalculation calculation, int kind) {
        this.kind = kind;
        this.calculation = calculation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, or the cast or the unboxing throws
        // before any screen function runs.
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return AstroCalculatorsScreenKt.cameraLensSetupContent(this.calculation, composer, changed);
            case 1:
                return AstroCalculatorsScreenKt.telescopeVisualSetupContent(this.calculation, composer, changed);
            case 2:
                return AstroCalculatorsScreenKt.telescopeVisualSetupOverlay(this.calculation, composer, changed);
            // Any kind other than 0, 1 or 2, including negative ones, ends up here.
            default:
                return AstroCalculatorsScreenKt.cameraTelescopeSetupContent(this.calculation, composer, changed);
        }
    }
}
