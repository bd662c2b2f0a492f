/*
 * Captures every argument of a BasicTextField call so the call can be replayed later through
 * Function2.invoke with a Composer and a boxed int. The constructor only copies its arguments into
 * final fields. invoke reads them back, casts value according to mode and calls the matching
 * BasicTextField overload from androidx.compose.foundation.text, passing the same arguments in the
 * same order. The three changed words are adjusted before the call, and invoke returns
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldLambda implements Function2 {
    /** 0 for a TextFieldValue value, otherwise a String value. */
    public final int mode;
    /**
     * Holds either a TextFieldValue or a String, and nothing checks which at construction; a value
     * that does not match mode fails with ClassCastException only when invoke casts it.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    /**
     * changed, changed1 and changed2 are int flag words passed after the composer, and invoke
     * treats each of the three differently.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public BasicTextFieldLambda(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changed, int changed1, int changed2, int mode) {
        this.mode = mode;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        if (mode == 0) {
            TextFieldValue textFieldValue = (TextFieldValue) this.value;
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            // Only the first word gets its low bit set before updateChangedFlags; changed1 goes
            // through updateChangedFlags as captured and changed2 passes raw. For example, changed
            // 0 becomes 0 | 1 = 1 first, while changed 1 stays 1.
            BasicTextFieldKt.BasicTextField(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changed2);
        } else {
            // Any mode other than 0 lands here, so 1, 2 or a negative mode all take the String
            // overload.
            String text = (String) this.value;
            Composer composer = (Composer) composerArg;
            ((Number) changedArg).intValue();
            BasicTextFieldKt.BasicTextField(text, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changed2);
        }
        // Both branches fall through to this single return of Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
