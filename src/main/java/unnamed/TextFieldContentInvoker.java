/*
 * Defers a call to one of two Material 3 text-field composables until Compose supplies a Composer:
 * kind 0 draws OutlinedTextField and any other kind draws TextField. Both branches pass the same
 * captured arguments in the same order, so the two fields differ only in which composable is
 * called. The three changed masks go through updateChangedFlags before each call, and the mask the
 * caller passes is read and dropped.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContentInvoker implements Function2 {
    /**
     * Selects the composable; it is set from the last constructor argument.
     */
    public final int kind;
    /**
     * The text state is shared by reference, so edits typed into the field land in the caller's
     * object.
     */
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    /**
     * Passed through unchanged and never invoked here, as are the Function2 slots that follow.
     */
    public final Function3 decorator;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Function2 placeholder;
    public final boolean singleLine;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActions;
    public final TextFieldLineLimits lineLimits;
    public final Function2 container;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * The three changed words and one defaults word are passed in the shape Compose uses for
     * composables with many parameters. Only the first word gets bit 0 set before use, and
     * defaultsFlags is passed through untouched.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int defaultsFlags;

    /**
     * kind is the last parameter; every other argument goes into the field of the same name.
     */
    public TextFieldContentInvoker(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, TextFieldLabelPosition labelPosition, Function3 decorator, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 placeholder, boolean singleLine, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActions, TextFieldLineLimits lineLimits, Function2 container, ScrollState scrollState, Shape shape, TextFieldColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int changedFlags2, int defaultsFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.labelPosition = labelPosition;
        this.decorator = decorator;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.lineLimits = lineLimits;
        this.container = container;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer, or this throws ClassCastException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs 1 into the first mask before updateChangedFlags, while the second and third
                // masks are refreshed without that bit; for example, a stored 0b100 becomes 0b101
                // before the refresh.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // Argument order must match the OutlinedTextField signature exactly: the Composer
                // follows interactionSource, then come the three refreshed masks, then
                // defaultsFlags.
                OutlinedTextFieldKt.OutlinedTextField(this.state, this.modifier, this.enabled, this.readOnly, this.textStyle, this.labelPosition, this.decorator, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.placeholder, this.singleLine, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.keyboardActions, this.lineLimits, this.container, this.scrollState, this.shape, this.colors, this.contentPadding, this.interactionSource, composer, $changed, $changed1, $changed2, this.defaultsFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mask handling is the same as in kind 0, so the branches differ only in the
                // composable called.
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int $changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                int $changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // TextField takes the same parameter list as OutlinedTextField here, so one set of
                // fields serves both.
                TextFieldKt.TextField(this.state, this.modifier, this.enabled, this.readOnly, this.textStyle, this.labelPosition, this.decorator, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.placeholder, this.singleLine, this.inputTransformation, this.outputTransformation, this.keyboardOptions, this.keyboardActions, this.lineLimits, this.container, this.scrollState, this.shape, this.colors, this.contentPadding, this.interactionSource, composer3, $changed3, $changed4, $changed5, this.defaultsFlags);
                return Unit.INSTANCE;
        }
    }
}
