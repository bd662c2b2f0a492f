/*
 * Captures the full argument list of a rich tooltip so it can be replayed with only a composer.
 * invoke forwards the stored scope, modifier, title and text functions, color, elevation, shape,
 * colors, two arrow sizes and action to one of two RichTooltip entry points. Mode 0 calls
 * TooltipKt.RichTooltip_ZuUcA3Q and every other mode calls Tooltip_androidKt.RichTooltip, and both
 * receive the same arguments. The first two int words pass through updateChangedFlags, the first
 * with bit 0 set, and the third is forwarded unchanged.
 */
package unnamed;

import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RichTooltipContent2 implements Function2 {
    public final int mode;

    /**
     * The mode comes last, as the fourth int, and the three ints before it fill changed, changed1
     * and changedFlags in that order, so swapping any two of these trailing ints still compiles.
     */
    public RichTooltipContent2(TooltipScope tooltipScope, Modifier modifier, Function2 function2, Function2 function22, long j, float f, Shape shape, RichTooltipColors richTooltipColors, float f2, float f3, Function2 function23, int i, int i2, int i3, int i4) {
        this.mode  = i4;
        this.scope  = tooltipScope;
        this.modifier  = modifier;
        this.title  = function2;
        this.text  = function22;
        this.containerColor  = j;
        this.tonalElevation  = f;
        this.shape  = shape;
        this.colors  = richTooltipColors;
        this.arrowWidth  = f2;
        this.arrowHeight  = f3;
        this.action  = function23;
        this.changed  = i;
        this.changed1  = i2;
        this.changedFlags  = i3;
    }

    public final TooltipScope scope;

    public final Modifier modifier;

    public final Function2 title;

    public final Function2 text;

    public final long containerColor;

    public final float tonalElevation;

    public final Shape shape;

    public final RichTooltipColors colors;

    public final float arrowWidth;

    public final float arrowHeight;

    public final Function2 action;

    public final int changed;

    public final int changed1;

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        // Both words are read before the switch because both branches need them, and only the
        // changed word later gets bit 0.
        int i2 = this.changed1;
        int i3 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();

                TooltipScope tooltipScope = this.scope;
                Modifier modifier = this.modifier;
                Function2 function2 = this.title;
                Function2 function22 = this.text;
                long j = this.containerColor;
                float f = this.tonalElevation;
                Shape shape = this.shape;
                RichTooltipColors richTooltipColors = this.colors;
                float f2 = this.arrowWidth;
                float f3 = this.arrowHeight;
                Function2 function23 = this.action;
                int i4 = this.changedFlags;
                // The first mask gets bit 0 ORed in, so a stored 0 reaches updateChangedFlags as
                // 1. changed1 goes through unaltered, and changedFlags skips updateChangedFlags
                // entirely.
                TooltipKt.RichTooltip_ZuUcA3Q(tooltipScope, modifier, function2, function22, j, f, shape, richTooltipColors, f2, f3, function23, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i4);
                return unit;
            // Every mode other than 0, including negative values, selects this branch.
            default:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();

                TooltipScope tooltipScope2 = this.scope;
                Modifier modifier2 = this.modifier;
                Function2 function24 = this.title;
                Function2 function25 = this.text;
                long j2 = this.containerColor;
                float f4 = this.tonalElevation;
                Shape shape2 = this.shape;
                RichTooltipColors richTooltipColors2 = this.colors;
                float f5 = this.arrowWidth;
                float f6 = this.arrowHeight;
                Function2 function26 = this.action;
                int i5 = this.changedFlags;
                // The arguments and flag handling are identical to mode 0 and only the target
                // differs, so a change to one branch has to be made in the other as well.
                Tooltip_androidKt.RichTooltip(tooltipScope2, modifier2, function24, function25, j2, f4, shape2, richTooltipColors2, f5, f6, function26, composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), i5);
                return unit;
        }
    }
}
