/*
 * Stores every argument of one TextFieldDefaults.DecorationBox call so it can be replayed later
 * with a composer. invoke calls DecorationBox on the stored receiver with the stored values in
 * declaration order, then the composer, two updated changed masks and the defaults mask. All
 * fields are final, so each invocation forwards the values captured at construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationBoxContent implements Function2 {
    /**
     * The receiver on which invoke calls DecorationBox.
     */
    public final TextFieldDefaults textFieldDefaults;
    public final String value;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final Function2 container;
    /**
     * Both changed masks go through updateChangedFlags in invoke, the first with its low bit set,
     * while defaults is passed as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Only copies arguments into fields, with no checks on nulls.
     */
    public TextFieldDecorationBoxContent(TextFieldDefaults textFieldDefaults, String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Shape shape, TextFieldColors colors, PaddingValues contentPadding, Function2 container, int changed, int changed1, int defaults) {
        this.textFieldDefaults = textFieldDefaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The Integer cast on the second argument only checks its type; its value is ignored in favour
     * of the stored masks.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // This local is never used. The call below goes through the stored textFieldDefaults
        // instead.
        TextFieldDefaults instance = TextFieldDefaults.INSTANCE;
        this.textFieldDefaults.DecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.shape, this.colors, this.contentPadding, this.container, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        // The result of DecorationBox, if any, is discarded.
        return Unit.INSTANCE;
    }
}
