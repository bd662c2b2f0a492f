/*
 * Stores the arguments of one of two large composable calls so invoke(composer, int) can repeat it
 * with the Composer it is given: a BasicTextField bound to a TextFieldState, or
 * ObjectDetailScreen. The two constructors write into the same fields under different types, and
 * the id they set decides how invoke casts the fields back. For example, scrollStateOrViewModel is
 * a ScrollState when id is 0 and an ObjectDetailViewModel when id is 1. Both paths replay two
 * changed masks plus a defaults mask. The int passed to invoke is unboxed and otherwise ignored.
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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class TextFieldOrDetailContent implements Function2 {
    // Selects which of the two composable calls invoke() makes.
    public final int id;
    /**
     * Id 0 holds the TextFieldState; id 1 holds the first String passed to ObjectDetailScreen.
     */
    public final Object stateOrText;
    /**
     * Id 0 holds the Modifier; id 1 holds the second String.
     */
    public final Object modifierOrText;
    /**
     * Id 0 holds whether the text field is enabled; id 1 holds the flag passed seventh to
     * ObjectDetailScreen.
     */
    public final boolean enabledOrFlag;
    /**
     * Id 0 holds readOnly; id 1 holds the flag passed twelfth to ObjectDetailScreen.
     */
    public final boolean readOnlyOrFlag;
    /**
     * Id 0 holds the InputTransformation; id 1 holds the third String.
     */
    public final Object inputTransformationOrText;
    /**
     * Id 0 holds the TextStyle; id 1 holds the fourth String.
     */
    public final Object textStyleOrText;
    /**
     * Id 0 holds the KeyboardOptions; id 1 holds a Function0 passed fifth.
     */
    public final Object keyboardOptionsOrCallback;
    /**
     * Id 0 holds the KeyboardActionHandler; id 1 holds a Function1 passed sixth.
     */
    public final Object keyboardActionOrCallback;
    /**
     * Id 0 holds the TextFieldLineLimits; id 1 holds a Function4 passed eighth.
     */
    public final Object lineLimitsOrContent;
    /**
     * Declared as Function2 for both ids: the text-layout argument for id 0 and the tenth
     * ObjectDetailScreen argument for id 1. It is the only callback field that needs no cast in
     * invoke.
     */
    public final Function2 onTextLayoutOrContent;
    /**
     * Id 0 holds the MutableInteractionSource; id 1 holds a Function0 passed ninth.
     */
    public final Object interactionSourceOrCallback;
    /**
     * Id 0 holds the Brush; id 1 holds a Function2 passed eleventh.
     */
    public final Object brushOrContent;
    /**
     * Id 0 holds the OutputTransformation; id 1 holds a Function2 passed thirteenth.
     */
    public final Object outputTransformationOrContent;
    /**
     * Id 0 holds the TextFieldDecorator; id 1 holds a Function2 passed fourteenth.
     */
    public final Object decoratorOrContent;
    public final Object scrollStateOrViewModel;
    /**
     * changed gets the lowest bit added in invoke, while changed1 goes through updateChangedFlags
     * without it. defaults is passed as stored.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldOrDetailContent(TextFieldState textFieldState, Modifier modifier, boolean enabled, boolean readOnly, InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, TextFieldLineLimits textFieldLineLimits, Function2 function2, MutableInteractionSource mutableInteractionSource, Brush brush, OutputTransformation outputTransformation, TextFieldDecorator textFieldDecorator, ScrollState scrollState, int changed, int changed1, int defaults) {
        this.id = 0;
        this.stateOrText = textFieldState;
        this.modifierOrText = modifier;
        this.enabledOrFlag = enabled;
        this.readOnlyOrFlag = readOnly;
        this.inputTransformationOrText = inputTransformation;
        this.textStyleOrText = textStyle;
        this.keyboardOptionsOrCallback = keyboardOptions;
        this.keyboardActionOrCallback = keyboardActionHandler;
        this.lineLimitsOrContent = textFieldLineLimits;
        this.onTextLayoutOrContent = function2;
        this.interactionSourceOrCallback = mutableInteractionSource;
        this.brushOrContent = brush;
        this.outputTransformationOrContent = outputTransformation;
        this.decoratorOrContent = textFieldDecorator;
        this.scrollStateOrViewModel = scrollState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Fields are filled in a different order from the parameters. For example, flag goes to
     * enabledOrFlag and flag2 to readOnlyOrFlag. invoke reads them back in ObjectDetailScreen's
     * parameter order.
     */
    public TextFieldOrDetailContent(String str, String str2, String str3, String str4, Function0 function0, Function1 function1, boolean flag, Function4 function4, Function0 function02, Function2 function2, Function2 function22, boolean flag2, Function2 function23, Function2 function24, ObjectDetailViewModel objectDetailViewModel, int changed, int changed1, int defaults) {
        this.id = 1;
        this.stateOrText = str;
        this.modifierOrText = str2;
        this.inputTransformationOrText = str3;
        this.textStyleOrText = str4;
        this.keyboardOptionsOrCallback = function0;
        this.keyboardActionOrCallback = function1;
        this.enabledOrFlag = flag;
        this.lineLimitsOrContent = function4;
        this.interactionSourceOrCallback = function02;
        this.onTextLayoutOrContent = function2;
        this.brushOrContent = function22;
        this.readOnlyOrFlag = flag2;
        this.outputTransformationOrContent = function23;
        this.decoratorOrContent = function24;
        this.scrollStateOrViewModel = objectDetailViewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Every cast below matches the first constructor's types. A mismatch would throw
                // ClassCastException here, before anything is composed.
                int defaults = this.defaults;
                int changed1 = this.changed1;
                int changed = this.changed;
                ScrollState scrollState = (ScrollState) this.scrollStateOrViewModel;
                TextFieldDecorator textFieldDecorator = (TextFieldDecorator) this.decoratorOrContent;
                OutputTransformation outputTransformation = (OutputTransformation) this.outputTransformationOrContent;
                Brush brush = (Brush) this.brushOrContent;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSourceOrCallback;
                Function2 function2 = this.onTextLayoutOrContent;
                TextFieldLineLimits textFieldLineLimits = (TextFieldLineLimits) this.lineLimitsOrContent;
                KeyboardActionHandler keyboardActionHandler = (KeyboardActionHandler) this.keyboardActionOrCallback;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.keyboardOptionsOrCallback;
                TextStyle textStyle = (TextStyle) this.textStyleOrText;
                InputTransformation inputTransformation = (InputTransformation) this.inputTransformationOrText;
                Modifier modifier = (Modifier) this.modifierOrText;
                boolean enabled = this.enabledOrFlag;
                boolean readOnly = this.readOnlyOrFlag;
                TextFieldState textFieldState = (TextFieldState) this.stateOrText;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first mask gets the force bit through changed | 1. The second mask is
                // passed through updateChangedFlags as it is.
                BasicTextFieldKt.BasicTextField(textFieldState, modifier, enabled, readOnly, inputTransformation, textStyle, keyboardOptions, keyboardActionHandler, textFieldLineLimits, function2, mutableInteractionSource, brush, outputTransformation, textFieldDecorator, scrollState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                return unit;
            // Any id other than 0 lands here, and only the second constructor sets such an id.
            default:
                int detailDefaults = this.defaults;
                int detailChanged1 = this.changed1;
                int detailChanged = this.changed;
                ObjectDetailViewModel objectDetailViewModel = (ObjectDetailViewModel) this.scrollStateOrViewModel;
                Function2 function24 = (Function2) this.decoratorOrContent;
                Function2 function23 = (Function2) this.outputTransformationOrContent;
                Function2 function22 = (Function2) this.brushOrContent;
                boolean flag2 = this.readOnlyOrFlag;
                Function0 function02 = (Function0) this.interactionSourceOrCallback;
                Function4 function4 = (Function4) this.lineLimitsOrContent;
                boolean flag = this.enabledOrFlag;
                Function1 function1 = (Function1) this.keyboardActionOrCallback;
                Function0 function0 = (Function0) this.keyboardOptionsOrCallback;
                String str4 = (String) this.textStyleOrText;
                String str3 = (String) this.inputTransformationOrText;
                String str2 = (String) this.modifierOrText;
                String str = (String) this.stateOrText;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The tenth argument is read directly from onTextLayoutOrContent without a local
                // copy. The masks are handled as in the text-field branch, with the lowest bit
                // added only to the first.
                ObjectDetailScreenKt.ObjectDetailScreen(str, str2, str3, str4, function0, function1, flag, function4, function02, this.onTextLayoutOrContent, function22, flag2, function23, function24, objectDetailViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(detailChanged | 1), RecomposeScopeImplKt.updateChangedFlags(detailChanged1), detailDefaults);
                return unit;
        }
    }
}
