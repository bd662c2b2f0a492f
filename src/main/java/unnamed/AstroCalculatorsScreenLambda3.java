/*
 * Holds every argument of one showStackingCalculatorTab call and replays that call when invoked
 * with a Composer and an integer, so the tab can be drawn again with the same inputs. The
 * constructor only stores values, and invoke reads them and adds the composer and the two adjusted
 * change masks. Nothing is reassigned after construction, so repeated invocations pass identical
 * stored arguments.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.IntegrationTimeCalculation;
import com.sollazo.feature.equipment.domain.model.SnrStackingCalculation;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsScreenLambda3 implements Function2 {
    public final double firstNumber;
    public final int count;
    public final double secondNumber;
    public final SnrStackingCalculation snrStackingCalculation;
    public final IntegrationTimeCalculation integrationTimeCalculation;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Modifier modifier;
    public final BringIntoViewRequester firstRequester;
    public final BringIntoViewRequester secondRequester;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Arguments are stored in the order given: d and d2 become firstNumber and secondNumber, and
     * the three trailing ints become changed, changed1 and defaults.
     */
    public AstroCalculatorsScreenLambda3(double d, int i, double d2, SnrStackingCalculation snrStackingCalculation, IntegrationTimeCalculation integrationTimeCalculation, Function1 function1, Function1 function12, Function1 function13, Modifier modifier, BringIntoViewRequester bringIntoViewRequester, BringIntoViewRequester bringIntoViewRequester2, int i2, int i3, int i4) {
        this.firstNumber = d;
        this.count = i;
        this.secondNumber = d2;
        this.snrStackingCalculation = snrStackingCalculation;
        this.integrationTimeCalculation = integrationTimeCalculation;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.modifier = modifier;
        this.firstRequester = bringIntoViewRequester;
        this.secondRequester = bringIntoViewRequester2;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast. The second argument is only
        // null-checked through getClass and its value is never used, so a null throws
        // NullPointerException before the tab is drawn.
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The arguments must stay in the target's parameter order. changed gets bit 0
        // set, changed and changed1 go through updateChangedFlags, and defaults is passed as is.
        AstroCalculatorsScreenKt.showStackingCalculatorTab(this.firstNumber, this.count, this.secondNumber, this.snrStackingCalculation, this.integrationTimeCalculation, this.firstCallback, this.secondCallback, this.thirdCallback, this.modifier, this.firstRequester, this.secondRequester, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        // Whatever showStackingCalculatorTab returns is dropped, and Unit is returned every time.
        return Unit.INSTANCE;
    }
}
