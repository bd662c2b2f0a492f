/*
 * Captures the receiver and arguments of one TooltipKt.RichTooltip_EkvW5A0 call so invoke can
 * repeat it with a Composer. invoke ignores the value of its Integer argument. It forces the first
 * changed mask, normalizes both masks and forwards the default mask as stored.
 */
package unnamed;

import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RichTooltipContent implements Function2 {
    public final Function2 $action;
    public final Shape $actionShape;
    public final Function2 $body;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Shape $containerShape;
    public final RichTooltipColors $customColors;
    public final float $customMaxWidth;
    public final float $horizontalPadding;
    public final Modifier $modifier;
    public final float $verticalPadding;
    /**
     * The TooltipScope receiver is stored like an ordinary value and passed as the call's first
     * argument.
     */
    public final TooltipScope $this_RichTooltip;
    public final Function2 $title;

    /**
     * Parameters arrive in the callee's order, and invoke passes the fields back in that same
     * sequence.
     */
    public RichTooltipContent(TooltipScope $receiver, Modifier $modifier, Function2 $title, Function2 $body, Shape $containerShape, float $customMaxWidth, Shape $actionShape, RichTooltipColors $customColors, float $horizontalPadding, float $verticalPadding, Function2 $action, int $$changed, int $$changed1, int $$default) {
        this.$this_RichTooltip = $receiver;
        this.$modifier = $modifier;
        this.$title = $title;
        this.$body = $body;
        this.$containerShape = $containerShape;
        this.$customMaxWidth = $customMaxWidth;
        this.$actionShape = $actionShape;
        this.$customColors = $customColors;
        this.$horizontalPadding = $horizontalPadding;
        this.$verticalPadding = $verticalPadding;
        this.$action = $action;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object $composer, Object obj) {
        ((Integer) obj).intValue();
        // Bit 0 is set on the first mask only, so 0b0010 becomes 0b0011. The second mask carries
        // no force bit and is only normalized.
        TooltipKt.RichTooltip_EkvW5A0(this.$this_RichTooltip, this.$modifier, this.$title, this.$body, this.$containerShape, this.$customMaxWidth, this.$actionShape, this.$customColors, this.$horizontalPadding, this.$verticalPadding, this.$action, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
