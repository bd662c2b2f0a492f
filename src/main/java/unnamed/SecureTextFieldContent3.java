/*
 * Re-invokes BasicSecureTextField with a fixed set of captured arguments each time it is called
 * with a composer. Every argument apart from the composer and the flag words comes from the final
 * fields, so repeated calls always render the same configuration. The incoming changed value is
 * ignored, and the flags come from the captured fields.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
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

public final class SecureTextFieldContent3 implements Function2 {
    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActions;
    public final Function2 decorator;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final TextFieldDecorator textFieldDecorator;
    /**
     * Passed positionally between textFieldDecorator and mask, in the order
     * BasicSecureTextField_ltb6GB4 expects.
     */
    public final int selectionFlags;
    public final char mask;
    public final ScrollState scrollState;
    /**
     * These three words accompany the call: the first gets bit 0 set and goes through
     * updateChangedFlags, the second goes through updateChangedFlags as it is, and the third is
     * passed raw.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public SecureTextFieldContent3(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActions, Function2 decorator, MutableInteractionSource interactionSource, Brush cursorBrush, TextFieldDecorator textFieldDecorator, int selectionFlags, char mask, ScrollState scrollState, int changedFlags, int changedFlags2, int defaultFlags) {
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.decorator = decorator;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.textFieldDecorator = textFieldDecorator;
        this.selectionFlags = selectionFlags;
        this.mask = mask;
        this.scrollState = scrollState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, changedFlags 6 becomes 7 before updateChangedFlags. changedFlags2 skips the
        // OR, and defaultFlags skips both steps.
        BasicSecureTextFieldKt.BasicSecureTextField_ltb6GB4(this.textFieldState, this.modifier, this.enabled, this.readOnly, this.inputTransformation, this.textStyle, this.keyboardOptions, this.keyboardActions, this.decorator, this.interactionSource, this.cursorBrush, this.textFieldDecorator, this.selectionFlags, this.mask, this.scrollState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
