/*
 * Holds every argument of a Material 3 card call plus two Compose changed-flag words, and when
 * invoked with a Composer it runs that call again. The variant chosen at construction picks the
 * card: 0 draws CardKt.Card and any other value draws CardKt.OutlinedCard, both with identical
 * arguments. The Integer passed as second argument is only cast, not used; the saved flags are
 * sent instead.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardContent2 implements Function2 {
    /**
     * Selects the card kind; only 0 maps to Card, so 1, -1 or 7 all give OutlinedCard.
     */
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final CardColors colors;
    public final CardElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags2;

    public CardContent2(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Function3 content, int changedFlags, int changedFlags2, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        switch (variant) {
            case 0:
                {
                    // Only the Composer is taken from the arguments; the Integer is cast and
                    // unboxed but its value is dropped, so a null or non-Integer still fails here
                    // before anything is drawn.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // OR-ing 1 sets the lowest bit, the Compose runtime's force flag, before
                    // updateChangedFlags adjusts the word; the second word changedFlags2 goes
                    // through exactly as stored.
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CardKt.Card(this.onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, updatedChangedFlags, changedFlags2);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Same arguments in the same order as the Card call, so moving a caller
                    // between the two variants changes only which composable runs.
                    CardKt.OutlinedCard(this.onClick, modifier, enabled, shape, colors, elevation, border, interactionSource, content, composer, updatedChangedFlags, changedFlags2);
                    return unit;
                }
        }
    }
}
