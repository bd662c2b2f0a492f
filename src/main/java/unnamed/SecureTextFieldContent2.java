/*
 * Replays a BasicSecureTextField_egD4TGM call with a fixed argument set when invoked with a
 * Composer and an Integer. The constructor stores fourteen field arguments plus three masks
 * unchanged. invoke passes them in constructor order and returns Unit, and each of the three masks
 * is handled differently on the way out.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecureTextFieldContent2 implements Function2 {
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler onKeyboardAction;
    public final Function2 decorator;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final TextFieldDecorator textFieldDecorator;
    public final int secureFlags;
    public final char maskCharacter;
    /**
     * Gets bit 0 set and then goes through updateChangedFlags; for example, 0x10 becomes 0x11
     * before that call.
     */
    public final int changedBits;
    /**
     * Goes through updateChangedFlags without any bit being set.
     */
    public final int changedBits1;
    /**
     * The only mask forwarded exactly as captured, as the last argument after both changed masks.
     */
    public final int defaultBits;

    /**
     * Parameter order is the callee's order without the Composer, so each value can be forwarded
     * by position. isEnabled and isReadOnly are adjacent booleans, so swapping them would still
     * compile but would route each value to the other slot.
     */
    public SecureTextFieldContent2(final TextFieldState state, final Modifier modifier,
            final boolean isEnabled, final boolean isReadOnly,
            final InputTransformation inputTransformation,
            final TextStyle textStyle, final KeyboardOptions keyboardOptions,
            final KeyboardActionHandler onKeyboardAction,
            final Function2 decorator,
            final MutableInteractionSource interactionSource,
            final Brush cursorBrush,
            final TextFieldDecorator textFieldDecorator, final int secureFlags,
            final char maskCharacter, final int changedBits, final int changedBits1,
            final int defaultBits) {
        super();
        this.state = state;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.onKeyboardAction = onKeyboardAction;
        this.decorator = decorator;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.textFieldDecorator = textFieldDecorator;
        this.secureFlags = secureFlags;
        this.maskCharacter = maskCharacter;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The Composer goes between maskCharacter and the masks, matching the callee's layout.
        BasicSecureTextFieldKt.BasicSecureTextField_egD4TGM(
                this.state, this.modifier, this.isEnabled,
                this.isReadOnly, this.inputTransformation, this.textStyle,
                this.keyboardOptions, this.onKeyboardAction,
                this.decorator, this.interactionSource, this.cursorBrush,
                this.textFieldDecorator, this.secureFlags,
                this.maskCharacter, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
