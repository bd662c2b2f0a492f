/*
 * Holds every argument of one Material 3 text field call and re-emits it when invoked with a
 * Composer. Kind 0 draws an outlined field and any other kind a filled TextField, both with the
 * same arguments. Before the call, the three changed bit words go through updateChangedFlags, with
 * bit 0 of the first word forced on. The defaults word is passed as stored. The result is always
 * Unit, and the second invoke argument is never read.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

    /**
     * Chooses the field variant; it comes from the constructor's last parameter, though it is
     * declared first.
     */
    public final int kind;
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    /**
     * The seven Function2 slots, label through supportingText, are passed to the field in this
     * order.
     */
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * maxLines is stored before minLines and passed in that same order.
     */
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * The three changed words and defaults are the trailing bit words the field takes after the
     * Composer; only the changed words are rewritten at invoke time.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * The first 23 arguments follow field order. After them come the changed words n12 to n14,
     * then defaults n15, and last the kind n16.
     */
    public TextFieldComposable(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, boolean bl2, boolean bl3, TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function2 function25, Function2 function26, Function2 function27, boolean bl4, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean bl5, int n10, int n11, MutableInteractionSource mutableInteractionSource, Shape shape, TextFieldColors textFieldColors, int n12, int n13, int n14, int n15, int n16) {
        this.kind = n16;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = bl2;
        this.readOnly = bl3;
        this.textStyle = textStyle;
        this.label = function2;
        this.placeholder = function22;
        this.leadingIcon = function23;
        this.trailingIcon = function24;
        this.prefix = function25;
        this.suffix = function26;
        this.supportingText = function27;
        this.isError = bl4;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = bl5;
        this.maxLines = n10;
        this.minLines = n11;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.colors = textFieldColors;
        this.changed = n12;
        this.changed1 = n13;
        this.changed2 = n14;
        this.defaults = n15;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) object;
        // The | 1 sets bit 0 in the first word only, so a stored changed of 6 becomes 7 before
        // updateChangedFlags. changed1 and changed2 get no such bit.
        int n15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n16 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int n17 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Both branches pass the identical argument list, so the kind alone decides between the
        // outlined and filled field.
        switch (this.kind) {
            case 0: {
                OutlinedTextFieldKt.OutlinedTextField(
                    this.value,
                    this.onValueChange,
                    this.modifier,
                    this.enabled,
                    this.readOnly,
                    this.textStyle,
                    this.label,
                    this.placeholder,
                    this.leadingIcon,
                    this.trailingIcon,
                    this.prefix,
                    this.suffix,
                    this.supportingText,
                    this.isError,
                    this.visualTransformation,
                    this.keyboardOptions,
                    this.keyboardActions,
                    this.singleLine,
                    this.maxLines,
                    this.minLines,
                    this.interactionSource,
                    this.shape,
                    this.colors,
                    composer,
                    n15,
                    n16,
                    n17,
                    this.defaults
                );
                return unit;
            }
            // Any kind other than 0 draws the filled TextField.
            default: {
                TextFieldKt.TextField(
                    this.value,
                    this.onValueChange,
                    this.modifier,
                    this.enabled,
                    this.readOnly,
                    this.textStyle,
                    this.label,
                    this.placeholder,
                    this.leadingIcon,
                    this.trailingIcon,
                    this.prefix,
                    this.suffix,
                    this.supportingText,
                    this.isError,
                    this.visualTransformation,
                    this.keyboardOptions,
                    this.keyboardActions,
                    this.singleLine,
                    this.maxLines,
                    this.minLines,
                    this.interactionSource,
                    this.shape,
                    this.colors,
                    composer,
                    n15,
                    n16,
                    n17,
                    this.defaults
                );
                return unit;
            }
        }
    }
}
