/*
 * Replays one of five Material 3 button composables from a stored argument set, so the same call
 * can be rerun later with a Composer and an int. The constructor captures every argument the
 * button functions take, plus two change masks. invoke picks the function by variant and forwards
 * the same ten values in the same order, followed by the Composer and the masks, then returns
 * Unit. Only the first mask is altered before the call.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonVariantContent implements Function2 {
    /**
     * Selects the button: 0 OutlinedButton, 1 Button, 2 ElevatedButton, 3 TextButton. Any other
     * value, negative ones included, falls through to FilledTonalButton.
     */
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * First change mask handed back to the button call; bit 0 is set on every replay, and the
     * result then goes through updateChangedFlags.
     */
    public final int changedBits;
    /**
     * Second mask, forwarded exactly as captured, with no bit set and no updateChangedFlags pass.
     */
    public final int changedBits1;

    /**
     * Parameter order differs from the call order in invoke: variant comes last here but is read
     * first there. Each value is stored as given, and nothing is checked for null.
     */
    public ButtonVariantContent(final Function0 onClick, final Modifier modifier, final boolean isEnabled, final Shape shape, final ButtonColors colors, final ButtonElevation elevation, final BorderStroke border, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, final Function3 content, final int changedBits, final int changedBits1, final int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The nested inequality tests act as a switch on variant, and a value such as 7 fails all
        // four tests and reaches the innermost branch. For example, variant 2 passes the first two
        // tests, fails the third, and runs ElevatedButton.
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    if (variant != 3) {
                        // The first argument must be a Composer and the second an Integer; either
                        // cast throws ClassCastException otherwise.
                        final Composer composer = (Composer) o;
                        ((Integer) o2).intValue();
                        // Setting bit 0 with changedBits | 0x1 makes the runtime run the button
                        // rather than skip it. For example, a captured mask of 0b0110 becomes
                        // 0b0111 before updateChangedFlags.
                        ButtonKt.FilledTonalButton(
                                this.onClick, this.modifier, this.isEnabled,
                                this.shape, this.colors,
                                this.elevation, this.border,
                                this.contentPadding, this.interactionSource,
                                this.content, composer,
                                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                                this.changedBits1);
                        return Unit.INSTANCE;
                    }
                    else {
                        final Composer composer3 = (Composer) o;
                        ((Integer) o2).intValue();
                        ButtonKt.TextButton(this.onClick, this.modifier, this.isEnabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.changedBits1);
                        return Unit.INSTANCE;
                    }
                }
                else {
                    final Composer composer4 = (Composer) o;
                    ((Integer) o2).intValue();
                    ButtonKt.ElevatedButton(this.onClick, this.modifier, this.isEnabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.changedBits1);
                    return Unit.INSTANCE;
                }
            }
            else {
                final Composer composer5 = (Composer) o;
                ((Integer) o2).intValue();
                ButtonKt.Button(this.onClick, this.modifier, this.isEnabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), this.changedBits1);
                return Unit.INSTANCE;
            }
        }
        else {
            final Composer composer6 = (Composer) o;
            ((Integer) o2).intValue();
            // Variant 0 is the first test's else branch, so OutlinedButton sits at the bottom of
            // the method even though it is the first case.
            ButtonKt.OutlinedButton(
                    this.onClick, this.modifier, this.isEnabled,
                    this.shape, this.colors,
                    this.elevation, this.border, this.contentPadding,
                    this.interactionSource, this.content,
                    composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                    this.changedBits1);
            return Unit.INSTANCE;
        }
    }
}
