/*
 * Captures a TabRowDefaults instance and the arguments of one indicator call so Compose can rerun
 * it. Variant 0 calls Indicator and any other value calls SecondaryIndicator on that same
 * instance, with the same arguments.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabRowIndicatorLambda2 implements Function2 {
    public final TabRowDefaults defaults;
    public final Modifier modifier;
    public final float indicatorWidth;
    public final long color;
    public final int changed;
    public final int changedFlags;
    public final int variant;

    public TabRowIndicatorLambda2(TabRowDefaults tabRowDefaults, Modifier modifier, float f, long j, int i, int i2, int i3) {
        // variant is the last constructor parameter; the two flag ints before it are changed and
        // changedFlags, in that order.
        this.variant = i3;
        this.defaults = tabRowDefaults;
        this.modifier = modifier;
        this.indicatorWidth = f;
        this.color = j;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Both branches set bit 0 in changed and run it through updateChangedFlags, while
                // changedFlags passes unchanged.
                this.defaults.Indicator_9IZ8Weo(this.modifier, this.indicatorWidth, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                this.defaults.SecondaryIndicator_9IZ8Weo(this.modifier, this.indicatorWidth, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
