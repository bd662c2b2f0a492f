/*
 * Holds the arguments for one call to a result composable and makes that call when invoked with a
 * Composer and an Integer. The constructor used fixes kind to 0 for the row and 1 for the item, so
 * kind never takes another value. Both constructors fill the same captured fields, and invoke
 * passes them on in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AstroScreenLambda implements Function2 {
    public final boolean enabled;
    public final String first;
    public final Modifier modifier;
    public final int kind;
    public final String second;
    public final String third;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 constructor. It takes the Modifier before the boolean, which is the only thing that
     * tells the two constructor signatures apart.
     */
    public AstroScreenLambda(String str, String str2, String str3, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    public AstroScreenLambda(String str, String str2, String str3, boolean z, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.enabled = z;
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
                // Bit 0 is set on the captured flags before updateChangedFlags, so a captured 4
                // arrives there as 5. defaults is passed unchanged.
                AstroCalculatorsScreenKt.CalculatorResultRow(this.first, this.second, this.third, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.CalculatorResultItem(this.first, this.second, this.third, this.modifier, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
