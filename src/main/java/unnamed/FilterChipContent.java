/*
 * Holds every argument of a Material 3 filter chip call so the chip can be drawn again later with
 * exactly the same inputs. When Compose invokes it with a composer, it calls either the plain or
 * the elevated filter chip, chosen by the kind code. The stored changed-flag words are reused on
 * each invocation rather than taken from the call. Because every field is final, a different chip
 * configuration needs a new instance.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterChipContent implements Function2 {
    /**
     * 0 selects FilterChip; any other value selects ElevatedFilterChip, with the same argument
     * list in both cases.
     */
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * These three ints are the flag words captured from the first call; invoke rebuilds the flags
     * passed to the chip from them on every call.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public FilterChipContent(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Sets the low bit of the first flag word before normalising it with
                // updateChangedFlags, as Compose restart lambdas do. The second word is normalised
                // without that bit, and the third is passed on unchanged.
                ChipKt.FilterChip(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Same flag handling as the plain chip, so the two branches differ only in which
                // chip function they call.
                ChipKt.ElevatedFilterChip(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return unit;
            }
        }
    }
}
