/*
 * Packages every argument of one CoreTextField call together with its three Compose change-flag
 * words, so that invoking the object with a Composer repeats that exact call. The constructor only
 * stores values. invoke reads them back and forwards them in CoreTextField's parameter order,
 * adjusting the first two flag words on the way. All fields are final, so each invoke makes the
 * same call apart from the Composer passed in.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CoreTextFieldContent implements Function2 {
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final boolean enabled;
    public final ImeOptions imeOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLines;
    public final int minLines;
    public final Modifier modifier;
    public final Function1 onTextLayout;
    public final Function1 onValueChange;
    public final boolean readOnly;
    public final TextFieldScrollerPosition scrollerPosition;
    public final boolean singleLine;
    public final TextStyle textStyle;
    public final TextFieldValue text;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    /**
     * The three flag words are kept separately because CoreTextField takes them as three trailing
     * int parameters, with changed2 passed last.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the first argument is used; the second argument given to invoke is never read.
        Composer composer = (Composer) object;
        // Bit 0 is ORed into changed before updateChangedFlags; for example, a stored 0 becomes 1
        // first.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes through updateChangedFlags without the extra bit, and changed2 is passed
        // on with no adjustment at all.
        int recomposeScopeIdentity = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        CoreTextFieldKt.CoreTextField(this.text, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.singleLine, this.minLines, this.maxLines, this.imeOptions, this.keyboardActions, this.enabled, this.readOnly, this.decorationBox, this.scrollerPosition, composer, changedInstance, recomposeScopeIdentity, this.changed2);
        return Unit.INSTANCE;
    }

    /**
     * Arguments arrive in the order CoreTextField takes them, followed by the three flag words,
     * and each is assigned to its field as given, with no checks.
     */
    public CoreTextFieldContent(TextFieldValue text, Function1 onValueChange, Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, boolean singleLine, int minLines, int maxLines, ImeOptions imeOptions, KeyboardActions keyboardActions, boolean enabled, boolean readOnly, Function3 decorationBox, TextFieldScrollerPosition scrollerPosition, int changed, int changed1, int changed2) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.decorationBox = decorationBox;
        this.scrollerPosition = scrollerPosition;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }
}
