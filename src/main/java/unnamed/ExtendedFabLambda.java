/*
 * Captures every argument of a Material 3 ExtendedFloatingActionButton call so that Compose can
 * call it again as a Function2 of a composer and a flags integer. invoke unboxes the flags integer
 * but does not use it. It forwards the stored fields in constructor order, adds the composer, and
 * sends a recomputed changed word before the unchanged defaultFlags.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExtendedFabLambda implements Function2 {
    public final boolean expanded;
    public final Function2 icon;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function0 onClick;
    /**
     * containerColor and contentColor are raw long color values that are passed through untouched.
     */
    public final long containerColor;
    public final FloatingActionButtonElevation elevation;
    public final long contentColor;
    /**
     * Changed-flags word from the first call; bit 0 is set on it every time the call runs again.
     */
    public final int changedFlags1;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Function2 text;

    public ExtendedFabLambda(Function2 text, Function2 icon, Function0 onClick, Modifier modifier, boolean expanded, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, int changedFlags1, int defaultFlags) {
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.expanded = expanded;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer changed = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored value 6 becomes 7 before updateChangedFlags; defaultFlags is not changed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
        Modifier modifier = this.modifier;
        // Both colors are plain longs, so swapping containerColor and contentColor would still
        // compile but would swap the colors; keep this argument order.
        FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k(text, icon, onClick, modifier, expanded, shape, containerColor, contentColor, elevation, interactionSource, changed, changedFlags, defaultFlags);

        return Unit.INSTANCE;
    }
}
