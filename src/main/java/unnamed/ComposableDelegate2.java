/*
 * Holds two long values and a no-argument callback fixed at construction. When invoked with a
 * Composer and a boxed Integer, it passes all five unchanged to one of four screen functions and
 * returns that call's result as is.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.premium.presentation.SupporterScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content lambda capturing two packed values and a callback; the variant selects the screen function.
public final class ComposableDelegate2 implements Function2 {
    public final int variant;
    public final long primaryValue;
    public final long secondaryValue;
    public final Function0 action;

    /**
     * The parameter order differs from the field order: the int variant comes last.
     */
    public ComposableDelegate2(long j, long j2, Function0 function0, int i) {
        this.variant = i;
        this.primaryValue = j;
        this.secondaryValue = j2;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Variants 0, 1 and 2 each pick one target. Every other value, negatives included, reaches
        // the supporter screen call.
        switch (this.variant) {
            case 0:
                return EventDetailScreenKt.S0(this.primaryValue, this.secondaryValue, this.action, composer, intValue);
            case 1:
                return EventDetailScreenKt.f1(this.primaryValue, this.secondaryValue, this.action, composer, intValue);
            case 2:
                return PremiumScreenKt.e(this.primaryValue, this.secondaryValue, this.action, composer, intValue);
            default:
                return SupporterScreenKt.g(this.primaryValue, this.secondaryValue, this.action, composer, intValue);
        }
    }
}
