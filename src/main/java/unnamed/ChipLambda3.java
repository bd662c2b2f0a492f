/*
 * Captures every argument of one chip call so that Compose can run the same call again later with
 * a new Composer. invoke receives the Composer and an Integer, then passes the stored fields to
 * ChipKt.c in constructor order and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda3 implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function2 label;
    public final TextStyle labelTextStyle;
    public final long labelColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final float minHeight;
    public final PaddingValues paddingValues;
    public final MutableInteractionSource interactionSource;
    /**
     * changed holds the first mask and changed1 the second. Both go through updateChangedFlags
     * before reuse, and only changed has bit 0 set first.
     */
    public final int changed;
    public final int changed1;

    /**
     * Stores each reference exactly as given, with no null checks, so any later failure from a bad
     * argument shows up in invoke, not here.
     */
    public ChipLambda3(Modifier modifier, Function0 onClick, boolean enabled, Function2 label, TextStyle labelTextStyle, long labelColor, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, float minHeight, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changed, int changed1) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.labelTextStyle = labelTextStyle;
        this.labelColor = labelColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.minHeight = minHeight;
        this.paddingValues = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing 1 into changed sets its lowest bit before updateChangedFlags adjusts the mask,
        // while changed1 goes through with only that call applied. The first argument must be a
        // Composer or the cast throws.
        ChipKt.c(this.modifier, this.onClick, this.enabled, this.label, this.labelTextStyle, this.labelColor, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.minHeight, this.paddingValues, this.interactionSource, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
