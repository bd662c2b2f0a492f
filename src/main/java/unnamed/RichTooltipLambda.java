/*
 * Captures all arguments of a Material3 RichTooltip call, including its TooltipScope receiver, so
 * Compose can rerun the same call with a new Composer. invoke forwards the fields in constructor
 * order and adds only the composer and the adjusted change flags.
 */
package unnamed;

import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RichTooltipLambda implements Function2 {
    public final TooltipScope scope;
    public final Modifier modifier;
    public final Function2 title;
    public final Function2 text;
    public final long containerColor;
    public final Shape shape;
    public final RichTooltipColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function2 action;
    /**
     * Caller's change bitmask. invoke sends updateChangedFlags(changed | 1), so a stored 0 is sent
     * as the result for 1, while changedFlags is passed without change.
     */
    public final int changed;
    public final int changedFlags;

    public RichTooltipLambda(TooltipScope tooltipScope, Modifier modifier, Function2 function2, Function2 function22, long j, Shape shape, RichTooltipColors richTooltipColors, float f, float f2, Function2 function23, int i, int i2) {
        this.scope = tooltipScope;
        this.modifier = modifier;
        this.title = function2;
        this.text = function22;
        this.containerColor = j;
        this.shape = shape;
        this.colors = richTooltipColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.action = function23;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Tooltip_androidKt.RichTooltip(this.scope, this.modifier, this.title, this.text, this.containerColor, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
