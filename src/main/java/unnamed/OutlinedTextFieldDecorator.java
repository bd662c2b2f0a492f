/*
 * Captures every argument of the outlined text field decoration box and replays the call when
 * invoked with a Composer and an int. The stored defaults object is the receiver, so the
 * decoration is drawn from the stored value, inner field, icons, prefix, suffix, placeholder,
 * label and supporting text, using the stored colors and paddings. Three int masks travel with the
 * long argument list.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldDecorator implements Function2 {
    /**
     * This is the receiver for DecorationBox, so the call goes to this instance rather than to the
     * shared INSTANCE.
     */
    public final OutlinedTextFieldDefaults defaults;
    public final String value;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 placeholder;
    public final Function2 label;
    public final Function2 supportingText;
    public final TextFieldColors colors;
    public final PaddingValues paddings;
    public final Function2 container;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Parameter order matches DecorationBox's own argument order, after the leading defaults
     * receiver, so invoke can forward fields one to one. Swapping two neighbors of the same type,
     * such as two Function2 slots, would still compile.
     */
    public OutlinedTextFieldDecorator(OutlinedTextFieldDefaults outlinedTextFieldDefaults, String value, Function2 innerTextField,
            boolean enabled, boolean singleLine, VisualTransformation visualTransformation,
            InteractionSource interactionSource, boolean isError,
            Function2 leadingIcon, Function2 trailingIcon, Function2 prefix,
            Function2 suffix, Function2 placeholder, Function2 label, Function2 supportingText,
            TextFieldColors textFieldColors, PaddingValues paddingValues, Function2 container, int changed, int changed1, int changed2) {
        defaults = outlinedTextFieldDefaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.label = label;
        this.supportingText = supportingText;
        this.colors = textFieldColors;
        this.paddings = paddingValues;
        this.container = container;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).intValue();
        OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
        // Only changed receives the low bit before updateChangedFlags. Changed1 goes through
        // updateChangedFlags unchanged, and changed2 is passed raw, so a rebuilt instance must
        // keep all three masks in the same order.
        defaults.DecorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, leadingIcon, trailingIcon, prefix, suffix, placeholder, label, supportingText, colors, paddings, container, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), changed2);
        return Unit.INSTANCE;
    }
}
