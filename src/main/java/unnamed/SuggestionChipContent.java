/*
 * Replays a Material 3 suggestion chip call when Compose restarts its scope. The object keeps
 * every argument of the original call. When invoked with a Composer, it passes them all back to
 * either the plain or the elevated chip function, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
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

public final class SuggestionChipContent implements Function2 {
    /**
     * Changed-flags bitmask from the original call; each replay rewrites it before passing it on,
     * rather than sending it back unchanged.
     */
    public final int changed;
    /**
     * Default-parameter bitmask, handed back to the chip function unchanged.
     */
    public final int defaultMask;
    public final Function0 onClick;
    public final Function2 label;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 icon;
    public final Shape shape;
    /**
     * Only 0 maps to SuggestionChip; every other value, not just 1, falls into the default branch
     * and renders the elevated chip.
     */
    public final int kind;

    public SuggestionChipContent(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function22, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.icon = function22;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 is set in the stored flags before updateChangedFlags adjusts them, so each
                // replay passes a freshly derived flag word rather than the raw saved one.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChipKt.SuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, a, this.defaultMask);
                return Unit.INSTANCE;
            default:
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChipKt.ElevatedSuggestionChip(this.onClick, this.label, this.modifier, this.enabled, this.icon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, a2, this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
