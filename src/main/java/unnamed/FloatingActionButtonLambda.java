/*
 * Restart lambda that stores fourteen values and, when called with a Composer, re-invokes
 * FloatingActionButtonKt.b with them. The Integer argument is unboxed and discarded; only the
 * captured masks are used.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    public final Function0 onClick;
    public final TextStyle textStyle;
    public final float firstFloat;
    public final float secondFloat;
    public final Modifier modifier;
    public final Shape shape;
    public final long firstLong;
    public final long secondLong;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Changed mask for the earlier parameters. It is refreshed with the low bit set on every call.
     */
    public final int changed;
    /**
     * Second changed mask, needed because Compose packs a few change bits per parameter into each
     * int, so a long parameter list spills into another int. It is refreshed, but its low bit is
     * not set.
     */
    public final int changedHigh;
    /**
     * Bit set marking parameters the caller left at their defaults. It passes through unchanged so
     * the callee recomputes those defaults.
     */
    public final int defaultFlags;

    public FloatingActionButtonLambda(Function0 onClick, TextStyle textStyle, float firstFloat, float secondFloat, Modifier modifier, Shape shape, long firstLong, long secondLong, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function2 content, int changed, int changedHigh, int defaultFlags) {
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.modifier = modifier;
        this.shape = shape;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Arguments follow the constructor order. As in the other restart lambdas here, both
        // changed masks go through updateChangedFlags, and the first also gets the forced bit.
        FloatingActionButtonKt.b(this.onClick, this.textStyle, this.firstFloat, this.secondFloat, this.modifier, this.shape, this.firstLong, this.secondLong, this.elevation, this.interactionSource, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedHigh), this.defaultFlags);
        // The Unit result is what the Function2 contract hands back to the recomposer.
        return Unit.INSTANCE;
    }
}
