/*
 * Restart lambda for a circular progress indicator: it keeps the arguments of one
 * CircularProgressIndicator_DUhRLBM_2 call and, when Compose invokes it with a Composer, repeats
 * that call with the same values.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorContent implements Function2 {
    public final long $color;
    public final Modifier $modifier;
    public final float $strokeWidth;
    public final int $strokeCap;
    public final Function0 $onStart;
    public final int $$changed;
    public final int $$changed1;
    public final long $trackColor;

    public CircularProgressIndicatorContent(Function0 onStart, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int changed1) {
        this.$onStart = onStart;
        this.$modifier = modifier;
        this.$color = color;
        this.$strokeWidth = strokeWidth;
        this.$trackColor = trackColor;
        this.$strokeCap = strokeCap;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of the first changed mask is set before updateChangedFlags, while the second
        // mask is passed unchanged.
        ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM_2(this.$onStart, this.$modifier, this.$color, this.$strokeWidth, this.$trackColor, this.$strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
