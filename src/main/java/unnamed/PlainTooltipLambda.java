/*
 * Re-invokes Material 3's PlainTooltip with every argument captured at construction each time
 * Compose calls it with a composer, then returns Unit. The changed argument is unboxed only as a
 * null check; its value is not used.
 */
package unnamed;

import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainTooltipLambda implements Function2 {

    public final TooltipScope scope;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlagsExtra;
    /**
     * Colors are held as packed longs, the form Compose colors take, and are forwarded unchanged.
     */
    public final long containerColor;
    public final Shape shape;
    public final long contentColor;
    public final long borderColor;
    public final Function2 text;
    public final float tonalElevation;
    public final float elevation;

    /**
     * The constructor takes elevation before tonalElevation, and invoke forwards them to
     * PlainTooltip in that same order.
     */
    public PlainTooltipLambda(TooltipScope scope, Modifier modifier, long containerColor, Shape shape, long contentColor, long borderColor, float elevation, float tonalElevation, Function2 text, int changedFlags, int changedFlagsExtra) {
        this.scope = scope;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.shape = shape;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.text = text;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags gets its lowest bit set before updateChangedFlags, so 4 becomes 5, whereas
        // changedFlagsExtra passes through unchanged.
        Tooltip_androidKt.PlainTooltip(this.scope, this.modifier, this.containerColor, this.shape, this.contentColor, this.borderColor, this.elevation, this.tonalElevation, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlagsExtra);
        return Unit.INSTANCE;
    }
}
