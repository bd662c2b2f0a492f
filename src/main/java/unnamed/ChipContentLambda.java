/*
 * Holds every argument of a Material 3 suggestion chip and, when invoked with a Composer, calls
 * the chip composable again with them. caseIndex picks the elevated variant when it is 0 and the
 * plain one for any other value. The second invoke argument is not read, and the call always
 * returns Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 icon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * Changed-bit flags saved from the first call; invoke sets their lowest bit and passes them
     * through updateChangedFlags before reuse.
     */
    public final int changed;
    /**
     * Default-argument bit mask, forwarded unchanged to whichever chip is called.
     */
    public final int defaults;
    public final int caseIndex;

    public ChipContentLambda(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 icon, Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int changed, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int n = this.caseIndex;
        Composer composer = (Composer) composerArg;
        // ORing 1 sets the lowest bit, so a saved value of 6 becomes 7 before updateChangedFlags.
        // The flags are rebuilt from the stored field on each invoke, so repeated calls pass the
        // same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaults;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                ChipKt.ElevatedSuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, changedFlags, defaultFlags);
                return unit;
            }
            // Any caseIndex other than 0, negatives included, lands here.
            default: {
                ChipKt.SuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, changedFlags, defaultFlags);
                return unit;
            }
        }
    }
}
