/*
 * Holds every argument of a Material 3 assist chip call and replays it when invoked with a
 * Composer, in the (Composer, Int) lambda shape that composables use to re-run themselves. The
 * variant picks ElevatedAssistChip for 0 and the plain AssistChip for any other value, and both
 * calls receive identical arguments.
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

public final class AssistChipLambda implements Function2 {
    /**
     * Chooses the chip: 0 draws the elevated chip, every other value the plain one.
     */
    public final int variant;
    public final int changed1;
    public final int changed;
    /**
     * Default-argument mask, handed to the chip unchanged on each call.
     */
    public final int defaults;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The int arguments arrive in the order changed, changed1, defaults, variant, so the variant
     * is the last parameter and not the first.
     */
    public AssistChipLambda(Function0 function0, Function2 function2, Modifier modifier, boolean z, Function2 function21, Function2 function22, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z;
        this.leadingIcon = function21;
        this.trailingIcon = function22;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    public final Function2 label;
    public final Modifier modifier;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed1;
        int i3 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is forced into the first flag word before updateChangedFlags adjusts it,
                // while the second word goes through updateChangedFlags without that bit.
                ChipKt.ElevatedAssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), this.defaults);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same argument list as the elevated case, so a new chip argument must be added to
                // both calls.
                ChipKt.AssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), RecomposeScopeImplKt.updateChangedFlags(i2), this.defaults);
                return unit;
        }
    }
}
