/*
 * Wraps one call to a Material 3 card composable as a two-argument function that takes a Composer
 * and a changed flag, so the call can be replayed with the arguments captured at construction.
 * Variant 0 draws OutlinedCard, and every other variant draws Card, both with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposableLambda implements Function2 {
    /**
     * 0 selects OutlinedCard; any other value selects Card.
     */
    public final int variant;
    public final Function3 content;
    public final int changed;
    /**
     * Default-argument mask, handed to the card without passing through updateChangedFlags.
     */
    public final int defaults;
    public final BorderStroke border;
    public final CardElevation elevation;
    public final CardColors colors;
    public final Shape shape;
    public final Modifier modifier;

    public CardComposableLambda(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The Integer passed to invoke is only cast and discarded; the flags sent to the card come
        // from the captured changed field.
        switch (this.variant) {
            case 0:
                // changed | 1 sets bit 0 before the flags go through RecomposeScopeImplKt.updateChangedFlags, while
                // defaults passes untouched. Example: a changed of 6 becomes 7.
                CardKt.OutlinedCard(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                // Same arguments and flag handling as case 0, but drawing Card.
                CardKt.Card(this.modifier, this.shape, this.colors, this.elevation, this.border, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
