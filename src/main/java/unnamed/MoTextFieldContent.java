/*
 * Replays one of two MOTextField overloads with a full set of captured arguments: one takes a
 * String text value and the other a TextFieldValue. Each constructor fixes mode itself, 0 for the
 * String form and 1 for the TextFieldValue form, and stores the text in the shared value field as
 * Object. invoke casts the text back according to mode. Both paths adjust the three change masks
 * the same way and pass the default mask through unchanged. The two constructors take their
 * parameters in different orders, each mirroring the call it feeds.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sollazo.designsystem.component.MOTextFieldKt;
import com.sollazo.designsystem.component.MOTextFieldVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoTextFieldContent implements Function2 {
    /**
     * Set only by the constructors, never by a caller. 0 means value holds a String, and 1 means
     * it holds a TextFieldValue.
     */
    public final int mode;
    /**
     * Typed as Object so one field can serve both overloads. The cast in invoke depends on mode
     * matching what was stored here.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    public final String placeholder;
    public final ImageVector leadingIcon;
    public final ImageVector trailingIcon;
    public final Function2 suffixContent;
    public final String supportingText;
    public final String helperText;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final boolean singleLine;
    public final boolean isRequired;
    public final boolean showClear;
    public final int maxLines;
    public final int minLines;
    public final int imeAction;
    public final KeyboardActions keyboardActions;
    public final MOTextFieldVariant variant;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int defaultFlags;

    /**
     * In this String form the label comes first and the text value is the tenth parameter. Label,
     * placeholder, supporting text, helper text and value are all Strings, so misplacing one here
     * swaps them silently without a type error.
     */
    public MoTextFieldContent(String str, Function1 function1, Modifier modifier, String str2, String str3, ImageVector imageVector, ImageVector imageVector2, Function2 function2, String str4, String str5, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, int i, int i2, int i3, KeyboardActions keyboardActions, MOTextFieldVariant mOTextFieldVariant, int i4, int i5, int i6, int i7) {
        this.mode = 0;
        this.label = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.placeholder = str2;
        this.supportingText = str3;
        this.leadingIcon = imageVector;
        this.trailingIcon = imageVector2;
        this.suffixContent = function2;
        this.helperText = str4;
        this.value = str5;
        this.enabled = z;
        this.readOnly = z2;
        this.isError = z3;
        this.singleLine = z4;
        this.isRequired = z5;
        this.showClear = z6;
        this.maxLines = i;
        this.minLines = i2;
        this.imeAction = i3;
        this.keyboardActions = keyboardActions;
        this.variant = mOTextFieldVariant;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
        this.changedFlags3 = i6;
        this.defaultFlags = i7;
    }

    /**
     * The TextFieldValue form takes the value first and the label fourth. Its supporting text
     * follows the suffix content, unlike the String form where it comes fifth.
     */
    public MoTextFieldContent(TextFieldValue textFieldValue, Function1 function1, Modifier modifier, String str, String str2, ImageVector imageVector, ImageVector imageVector2, Function2 function2, String str3, String str4, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, int i, int i2, int i3, KeyboardActions keyboardActions, MOTextFieldVariant mOTextFieldVariant, int i4, int i5, int i6, int i7) {
        this.mode = 1;
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.label = str;
        this.placeholder = str2;
        this.leadingIcon = imageVector;
        this.trailingIcon = imageVector2;
        this.suffixContent = function2;
        this.supportingText = str3;
        this.helperText = str4;
        this.enabled = z;
        this.readOnly = z2;
        this.isError = z3;
        this.singleLine = z4;
        this.isRequired = z5;
        this.showClear = z6;
        this.maxLines = i;
        this.minLines = i2;
        this.imeAction = i3;
        this.keyboardActions = keyboardActions;
        this.variant = mOTextFieldVariant;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
        this.changedFlags3 = i6;
        this.defaultFlags = i7;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changedFlags3;
        int i3 = this.changedFlags2;
        int i4 = this.changedFlags;
        // Each constructor pairs its mode with the matching value type, so the cast in each branch
        // below succeeds for any instance built through them.
        Object obj3 = this.value;
        switch (i) {
            case 0:
                String str = (String) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only the first mask gets the low bit before updateChangedFlags. The second and
                // third are rewritten without it, and defaultFlags is passed untouched.
                int a = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                int a2 = RecomposeScopeImplKt.updateChangedFlags(i3);
                int a3 = RecomposeScopeImplKt.updateChangedFlags(i2);
                // Arguments follow the String overload's order: label first, supporting text
                // fifth, helper text ninth and the text value tenth, mirroring the first
                // constructor.
                MOTextFieldKt.MOTextField_fnrGJtg_2(this.label, this.onValueChange, this.modifier, this.placeholder, this.supportingText, this.leadingIcon, this.trailingIcon, this.suffixContent, this.helperText, str, this.enabled, this.readOnly, this.isError, this.singleLine, this.isRequired, this.showClear, this.maxLines, this.minLines, this.imeAction, this.keyboardActions, this.variant, composer, a, a2, a3, this.defaultFlags);
                return unit;
            default:
                TextFieldValue textFieldValue = (TextFieldValue) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int a4 = RecomposeScopeImplKt.updateChangedFlags(i4 | 1);
                int a5 = RecomposeScopeImplKt.updateChangedFlags(i3);
                int a6 = RecomposeScopeImplKt.updateChangedFlags(i2);
                // Arguments follow the TextFieldValue overload's order, with the value first, the
                // label fourth and the supporting text ninth, mirroring the second constructor.
                MOTextFieldKt.MOTextField_fnrGJtg(textFieldValue, this.onValueChange, this.modifier, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.suffixContent, this.supportingText, this.helperText, this.enabled, this.readOnly, this.isError, this.singleLine, this.isRequired, this.showClear, this.maxLines, this.minLines, this.imeAction, this.keyboardActions, this.variant, composer2, a4, a5, a6, this.defaultFlags);
                return unit;
        }
    }
}
