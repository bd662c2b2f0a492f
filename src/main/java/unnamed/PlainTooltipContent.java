/*
 * Captures every argument of one PlainTooltip call so it can be rerun later as a two-argument
 * Compose function. On invoke it takes the composer it is given and calls
 * TooltipKt.PlainTooltip_gv3ox5I with all the stored values. The changed value passed to invoke is
 * unboxed but does not affect the call.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlainTooltipContent implements Function2 {
    public final TooltipScope tooltipScope;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.Shape shape;
    public final float caretSize;
    public final androidx.compose.ui.graphics.Shape borderShape;
    /**
     * The two colors are Compose colors in their packed long form and are passed through
     * unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final float shadowElevation;

    public final Function2 content;
    /**
     * Stored as received; bit 0 is set on each invoke before the value is forwarded.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged on every invoke.
     */
    public final int defaultFlags;


    public PlainTooltipContent(
            TooltipScope tooltipScope,
            Modifier modifier,
            Shape shape,
            float caretSize,
            Shape borderShape,
            long containerColor,
            long contentColor,
            float tonalElevation,
            float shadowElevation,
            Function2 content,
            int changedFlags,
            int defaultFlags
    ) {
        this.tooltipScope = tooltipScope;
        this.modifier = modifier;
        this.shape = shape;
        this.caretSize = caretSize;
        this.borderShape = borderShape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TooltipKt.PlainTooltip_gv3ox5I(
                tooltipScope,
                modifier,
                shape,
                caretSize,
                borderShape,
                containerColor,
                contentColor,
                tonalElevation,
                shadowElevation,
                content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                defaultFlags
        );
        // The tooltip call itself returns nothing, so Unit is returned to satisfy Function2.
        return Unit.INSTANCE;
    }
}
