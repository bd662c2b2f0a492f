/*
 * Captures every argument of one ChipKt.d call so the call can be replayed later as a Function2
 * that takes a Composer and an Integer. The constructor copies its eighteen arguments into final
 * fields. invoke forwards them in the same order and inserts the composer just before the two
 * trailing ints. Nothing is recomputed between calls, so every invocation passes identical
 * arguments apart from the composer.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {
    public final boolean selected;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function2 label;
    public final TextStyle labelTextStyle;
    public final Function2 leadingIcon;
    public final Function2 secondaryIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final float size;
    public final PaddingValues paddingValues;
    public final MutableInteractionSource interactionSource;
    /**
     * Passed as the int right after the composer. It is fixed at construction rather than taken
     * from the Integer argument of invoke.
     */
    public final int changed;
    /**
     * Passed as the final argument of ChipKt.d and likewise fixed at construction.
     */
    public final int defaults;

    /**
     * Parameter order matches the ChipKt.d argument order, except that the Composer is supplied
     * later by invoke.
     */
    public ChipLambda2(boolean selected, Modifier modifier, Function0 onClick, boolean enabled, Function2 label, TextStyle labelTextStyle, Function2 leadingIcon, Function2 secondaryIcon, Function2 trailingIcon, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, float f, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.labelTextStyle = labelTextStyle;
        this.leadingIcon = leadingIcon;
        this.secondaryIcon = secondaryIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = selectableChipColors;
        this.elevation = selectableChipElevation;
        this.border = borderStroke;
        this.size = f;
        this.paddingValues = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails here with ClassCastException, before
        // anything is forwarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null- and type-checked above, and a null one throws
        // NullPointerException. Its value is not forwarded, so changed and defaults are the same
        // on every call.
        ChipKt.d(this.selected, this.modifier, this.onClick, this.enabled, this.label, this.labelTextStyle, this.leadingIcon, this.secondaryIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.size, this.paddingValues, this.interactionSource, composer, this.changed, this.defaults);
        // Function2 must return an Object, so Unit is returned after the forwarded call completes.
        return Unit.INSTANCE;
    }
}
