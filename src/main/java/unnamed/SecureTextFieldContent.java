/*
 * A restart lambda that calls one of Material 3's secure text field composables again with the
 * arguments captured at construction. Variant 0 calls OutlinedSecureTextField_XvU6IwQ and any
 * other value calls SecureTextField_XvU6IwQ. Both take the same parameter list, so the same fields
 * feed either one. On invoke, the three stored change words are re-encoded with
 * RecomposeScopeImplKt.updateChangedFlags, the first with its lowest bit set. They are passed
 * along with defaultFlags and the Composer the caller supplies.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SecureTextFieldContent implements Function2 {
    /**
     * 0 selects the outlined field; every other value selects the plain secure field.
     */
    public final int variant;
    public final TextFieldState textFieldState;
    public final Modifier modifier;
    public final boolean flag;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    public final Function3 scopedSlot;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function2 fourthSlot;
    public final Function2 fifthSlot;
    public final Function2 sixthSlot;
    public final boolean otherFlag;
    public final InputTransformation inputTransformation;
    /**
     * maskMode and maskCharacter are passed on as is, right after inputTransformation, so their
     * effect is defined by the callee.
     */
    public final int maskMode;
    public final char maskCharacter;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActionHandler;
    public final Function2 seventhSlot;
    public final Shape shape;
    public final TextFieldColors textFieldColors;
    public final PaddingValues paddingValues;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changed1 and changed2 are three successive words of Compose change flags, and only
     * changed gets its lowest bit set when the call is replayed.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Forwarded without change as the last argument of either call.
     */
    public final int defaultFlags;

    /**
     * variant is the final parameter. Every other argument is stored one to one, in the order the
     * callees take them.
     */
    public SecureTextFieldContent(TextFieldState textFieldState, Modifier modifier, boolean flag, TextStyle textStyle, TextFieldLabelPosition labelPosition, Function3 scopedSlot, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, Function2 sixthSlot, boolean otherFlag, InputTransformation inputTransformation, int maskMode, char maskCharacter, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActionHandler, Function2 seventhSlot, Shape shape, TextFieldColors textFieldColors, PaddingValues paddingValues, MutableInteractionSource interactionSource, int changed, int changed1, int changed2, int defaultFlags, int variant) {
        this.variant = variant;
        this.textFieldState = textFieldState;
        this.modifier = modifier;
        this.flag = flag;
        this.textStyle = textStyle;
        this.labelPosition = labelPosition;
        this.scopedSlot = scopedSlot;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.sixthSlot = sixthSlot;
        this.otherFlag = otherFlag;
        this.inputTransformation = inputTransformation;
        this.maskMode = maskMode;
        this.maskCharacter = maskCharacter;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActionHandler = keyboardActionHandler;
        this.seventhSlot = seventhSlot;
        this.shape = shape;
        this.textFieldColors = textFieldColors;
        this.paddingValues = paddingValues;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        int i3 = this.changed1;
        int i4 = this.changed2;
        switch (i) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // A stored changed of 0 is passed as updateChangedFlags(1), while changed1 and
                // changed2 go through updateChangedFlags without the extra bit.
                SecureTextFieldKt.OutlinedSecureTextField_XvU6IwQ(this.textFieldState, this.modifier, this.flag, this.textStyle, this.labelPosition, this.scopedSlot, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.otherFlag, this.inputTransformation, this.maskMode, this.maskCharacter, this.keyboardOptions, this.keyboardActionHandler, this.seventhSlot, this.shape, this.textFieldColors, this.paddingValues, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), RecomposeScopeImplKt.updateChangedFlags(i4), this.defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Same argument list as the outlined branch; only the target differs. A change to
                // one call's arguments must be copied to the other, or the two variants drift
                // apart.
                SecureTextFieldKt.SecureTextField_XvU6IwQ(this.textFieldState, this.modifier, this.flag, this.textStyle, this.labelPosition, this.scopedSlot, this.firstSlot, this.secondSlot, this.thirdSlot, this.fourthSlot, this.fifthSlot, this.sixthSlot, this.otherFlag, this.inputTransformation, this.maskMode, this.maskCharacter, this.keyboardOptions, this.keyboardActionHandler, this.seventhSlot, this.shape, this.textFieldColors, this.paddingValues, this.interactionSource, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i3), RecomposeScopeImplKt.updateChangedFlags(i4), this.defaultFlags);
                return unit;
        }
    }
}
