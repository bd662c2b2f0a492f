/*
 * Stores every argument of one material3 text field call and reruns it with a Composer. caseIndex
 * 0 calls OutlinedTextField, and any other value calls the filled TextField; both get an identical
 * argument list. All fields are final and passed by reference, so a rerun sees the value,
 * callbacks, interaction source and colors captured at construction. The Integer argument is only
 * cast and unboxed, never used. The three stored flag words go through updateChangedFlags, the
 * first with bit 0 set, and defaultFlags is forwarded as is.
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
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable2 implements Function2 {
    /**
     * Only 0 selects the outlined field. All other values, negatives too, select the filled one.
     */
    public final int caseIndex;
    /**
     * The text shown is this captured string. A different text needs a new instance, because the
     * field is final and invoke always passes it.
     */
    public final String value;
    /**
     * Forwarded to the field, not called here. Edits reach the caller only through this callback.
     */
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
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
     * maxLines and minLines are passed as given, with no check here. Compose text fields expect
     * minLines of at least 1 and no greater than maxLines.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * The same instance goes to every rerun, so interaction state observed through it carries
     * across reruns.
     */
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * changed, changedTwo and changedThree hold the caller's per-parameter Compose flags. The
     * parameter list is long enough to need three words.
     */
    public final int changed;
    public final int changedTwo;
    public final int changedThree;
    /**
     * Under Kotlin's default-argument convention, this mask marks which parameters take their
     * defaults in the target. It is never refreshed.
     */
    public final int defaultFlags;

    /**
     * The parameters follow the target's order, with caseIndex appended last. A new field needs a
     * matching slot in both invoke calls.
     */
    public TextFieldComposable2(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed, int changedTwo, int changedThree, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changedTwo = changedTwo;
        this.changedThree = changedThree;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changedThree = this.changedThree;
        int changedTwo = this.changedTwo;
        int changed = this.changed;
        switch (caseIndex) {
            case 0: {
                // The cast and intValue throw if the argument is not an Integer or is null.
                // Otherwise the result is discarded.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets bit 0, which Compose reads as a forced run of this call. The
                // other two words are refreshed without it.
                OutlinedTextFieldKt.OutlinedTextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedTwo), RecomposeScopeImplKt.updateChangedFlags(changedThree), this.defaultFlags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The argument list is identical to the outlined call, so both targets must keep
                // the same parameter order for one instance to serve either.
                TextFieldKt.TextField(this.value, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.interactionSource, this.shape, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changedTwo), RecomposeScopeImplKt.updateChangedFlags(changedThree), this.defaultFlags);
                return unit;
            }
        }
    }
}
