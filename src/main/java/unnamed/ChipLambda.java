/*
 * Captures the arguments of a chip-style composable call so the call can be replayed later as a
 * function of a Composer and an Integer. invoke sends the same ten stored values to ChipKt.a when
 * variant is non-zero and to ChipKt.b when it is zero, together with the caller's Composer and a
 * changed mask built from the captured one. The Integer argument is only checked for type and
 * null. The captured mask, not the passed one, is what reaches the target.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final long $colorA;
    public final long $colorB;
    public final Function2 $content;
    public final long $containerColor;
    public final PaddingValues $contentPadding;
    public final Function2 $leadingContent;
    public final float $spacing;
    public final Function2 $supportingContent;
    public final Function2 $trailingContent;
    public final TextStyle $textStyle;
    public final int $$changed;
    public final int variant;

    /**
     * Parameter order differs from field order, and variant comes last. Three parameters are long
     * values (containerColor, colorA, colorB), so swapping any two of them still compiles.
     */
    public ChipLambda(Function2 content, TextStyle textStyle, long containerColor, Function2 leadingContent, Function2 trailingContent, Function2 supportingContent, long colorA, long colorB, float spacing, PaddingValues contentPadding, int changed, int variant) {
        this.variant = variant;
        this.$content = content;
        this.$textStyle = textStyle;
        this.$containerColor = containerColor;
        this.$leadingContent = leadingContent;
        this.$trailingContent = trailingContent;
        this.$supportingContent = supportingContent;
        this.$colorA = colorA;
        this.$colorB = colorB;
        this.$spacing = spacing;
        this.$contentPadding = contentPadding;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Any non-zero variant takes this branch, including a negative one.
        if (this.variant != 0) {
            Composer composer = (Composer) rawComposer;
            ((Integer) rawChanged).getClass();
            // The | 1 sets bit 0 before updateChangedFlags, so a captured mask of 6 becomes 7 and
            // a mask of 7 stays 7.
            ChipKt.a(this.$content, this.$textStyle, this.$containerColor, this.$leadingContent, this.$trailingContent, this.$supportingContent, this.$colorA, this.$colorB, this.$spacing, this.$contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        ChipKt.b(this.$content, this.$textStyle, this.$containerColor, this.$leadingContent, this.$trailingContent, this.$supportingContent, this.$colorA, this.$colorB, this.$spacing, this.$contentPadding, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
