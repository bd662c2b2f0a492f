/*
 * Stores every argument of a plain-tooltip composable call so the call can be replayed as a
 * Compose recompose lambda that takes a composer and a changed int. invoke ignores the int it
 * receives. Instead it passes the stored changed flags, with the lowest bit forced on and run
 * through updateChangedFlags, along with the stored second flags word unchanged. Variant 0 calls
 * the material3 TooltipKt function; every other variant calls the Tooltip_androidKt one with the
 * same stored arguments.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainTooltipContent2 implements Function2 {
    /**
     * Constructor-supplied and final; only the value 0 selects TooltipKt.
     */
    public final int variant;
    public final Function2 bodyText;
    public final long bubbleBorderColor;
    public final float bubbleBorderWidthPx;
    public final long bubbleContainerColor;
    public final float bubbleHorizontalPadding;
    public final long bubbleTextColor;
    public final Shape bubbleShape;
    public final float bubbleTailInsetPx;
    /**
     * Changed flags from the original call; every replay reuses them instead of the incoming int.
     */
    public final int changed;
    /**
     * Passed through to the tooltip on every replay without adjustment.
     */
    public final int changed1;
    public final Modifier modifier;
    public final TooltipScope scope;

    public PlainTooltipContent2(TooltipScope tooltipScope, Modifier modifier, long containerColor, float horizontalPadding, Shape shape, long textColor, long borderColor, float tailInsetPx, float borderWidthPx, Function2 content, int changed, int changed1, int variant) {
        this.variant = variant;
        this.scope = tooltipScope;
        this.modifier = modifier;
        this.bubbleContainerColor = containerColor;
        this.bubbleHorizontalPadding = horizontalPadding;
        this.bubbleShape = shape;
        this.bubbleTextColor = textColor;
        this.bubbleBorderColor = borderColor;
        this.bubbleTailInsetPx = tailInsetPx;
        this.bubbleBorderWidthPx = borderWidthPx;
        this.bodyText = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int kind = this.variant;
        int changedValue = this.changed;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the word; for
                // example, a stored 6 becomes 7 before the update.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                TooltipKt.PlainTooltip_m9Er_Xc(this.scope, this.modifier, this.bubbleContainerColor, this.bubbleHorizontalPadding, this.bubbleShape, this.bubbleTextColor, this.bubbleBorderColor, this.bubbleTailInsetPx, this.bubbleBorderWidthPx, this.bodyText, composer, updatedChanged, this.changed1);
                return unit;
            }
            // Any variant other than 0 lands here, including negatives and values above 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
                Tooltip_androidKt.PlainTooltip(this.scope, this.modifier, this.bubbleContainerColor, this.bubbleHorizontalPadding, this.bubbleShape, this.bubbleTextColor, this.bubbleBorderColor, this.bubbleTailInsetPx, this.bubbleBorderWidthPx, this.bodyText, composer, updatedChanged, this.changed1);
                return unit;
            }
        }
    }
}
