/*
 * Captures every argument of a text-field composable call so the call can be replayed later as a
 * two-argument function that receives the Composer. The variant picks the overload: 0 treats the
 * stored value as a String, and any other variant treats it as a TextFieldValue. Each replay
 * passes the same callbacks, modifier and options back unchanged. Only the two change masks are
 * refreshed through RecomposeScopeImplKt.updateChangedFlags before the call; the default-parameter
 * mask is forwarded as stored.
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

public final class BasicTextFieldContent implements Function2 {
    public final int variant;
    /**
     * Typed as Object because its runtime type depends on variant. If the two disagree, the cast
     * in invoke throws ClassCastException.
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
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    /**
     * changed and changed1 are the low and high change masks the composable call takes, and
     * defaultFlags is the default-argument mask. Only the first two are adjusted before use.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public BasicTextFieldContent(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changed, int changed1, int defaultFlags, int variant) {
        this.variant = variant;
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
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int changedHigh = this.changed1;
        int changedLow = this.changed;
        Object fieldValue = this.value;
        switch (i) {
            case 0: {
                String str = (String) fieldValue;
                Composer composer = (Composer) obj;
                // Bit 0 is set only in the low mask, before the update; the high mask is updated
                // unchanged. For example, a stored changed of 6 becomes 7 before
                // updateChangedFlags runs.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedLow | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changedHigh);
                BasicTextFieldKt.BasicTextField(str, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, updatedChanged, updatedChanged1, this.defaultFlags);
                return unit;
            }
            default: {
                // Every variant other than 0 lands here, so a String value paired with such a
                // variant fails on this cast.
                TextFieldValue textFieldValue = (TextFieldValue) fieldValue;
                Composer composer = (Composer) obj;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedLow | 1);
                int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changedHigh);
                BasicTextFieldKt.BasicTextField(textFieldValue, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, updatedChanged, updatedChanged1, this.defaultFlags);
                return unit;
            }
        }
    }
}
