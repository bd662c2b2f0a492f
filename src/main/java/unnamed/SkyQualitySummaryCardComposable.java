/*
 * Calls showManualBortleSelector again with a captured int value, flag and change callback when
 * invoked with a Composer and an int, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyQualitySummaryCardComposable implements Function2 {
    public final int value;
    public final boolean flag;
    public final Function1 onValueChange;
    public final int changed;
    public final int defaults;

    /**
     * The first int is the value shown; the last two ints are the changed and defaults masks, and
     * the defaults mask reaches the callee unchanged.
     */
    public SkyQualitySummaryCardComposable(int i, boolean z, Function1 function1, int i2, int i3) {
        this.value = i;
        this.flag = z;
        this.onValueChange = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer is the first argument; the int second argument is only null-checked, and
        // its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask gets the force bit and goes through updateChangedFlags.
        SkyQualitySummaryCardKt.showManualBortleSelector(this.value, this.flag, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
