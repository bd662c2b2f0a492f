/*
 * Holds every argument of one BasicTextField call so that the same call can be run again later
 * with a fresh Composer. The constructor stores all twenty values once, and every field is final,
 * so each re-run uses exactly the captured state, styling, transformations, decorator, scroll
 * state and line settings. invoke casts its first argument to the Composer and rebuilds the first
 * two changed-flag words. It then calls BasicTextField with the stored values in their original
 * order and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent2 implements Function2 {
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActions;
    public final TextFieldLineLimits lineLimits;
    public final Function2 layoutCallback;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final CodepointTransformation codepointTransformation;
    public final OutputTransformation outputTransformation;
    public final TextFieldDecorator decorator;
    public final ScrollState scrollState;
    public final boolean singleLine;
    /**
     * changed and changed1 are the caller's two changed-flag words; both are rewritten before each
     * call.
     */
    public final int changed;
    public final int changed1;
    /**
     * The third word is handed back unchanged in the last argument position.
     */
    public final int changed2;

    public BasicTextFieldContent2(TextFieldState textFieldState, Modifier modifier, boolean z, boolean z2, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 function2, MutableInteractionSource mutableInteractionSource, Brush brush, CodepointTransformation codepointTransformation, OutputTransformation outputTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, boolean z3, int i, int i2, int i3) {
        this.state = textFieldState;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActionHandler;
        this.lineLimits = textFieldLineLimits;
        this.layoutCallback = function2;
        this.interactionSource = mutableInteractionSource;
        this.cursorBrush = brush;
        this.codepointTransformation = codepointTransformation;
        this.outputTransformation = outputTransformation;
        this.decorator = textFieldDecorator;
        this.scrollState = scrollState;
        this.singleLine = z3;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is unboxed but its value plays no part in the call; a null there
        // still throws.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Setting bit 0 of the first word marks this re-run as forced, and updateChangedFlags
        // rewrites the per-parameter bits so that they can be reused in a new composition.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second word gets the same rewrite but without bit 0, which is meaningful only in the
        // first word.
        int value2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments follow the stored order, with composer placed after singleLine and followed by
        // the two rewritten words and then the untouched third word.
        BasicTextFieldKt.BasicTextField(this.state, this.modifier, this.enabled, this.readOnly, this.inputTransformation, this.textStyle, this.keyboardOptions, this.keyboardActions, this.lineLimits, this.layoutCallback, this.interactionSource, this.cursorBrush, this.codepointTransformation, this.outputTransformation, this.decorator, this.scrollState, this.singleLine, composer, value, value2, this.changed2);
        return Unit.INSTANCE;
    }
}
