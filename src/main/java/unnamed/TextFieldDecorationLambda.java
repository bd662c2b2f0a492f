/*
 * Restart callback that re-invokes Material3's internal CommonDecorationBox with a full set of
 * captured text-field decoration arguments. The constructor copies each parameter into a field,
 * and invoke passes them back in the same order. Invoke adds the composer from its first argument
 * and two flag words derived from the captured ints.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldDecorationLambda implements Function2 {
    public final boolean $absorbStartEndPadding;
    public final Function2 $container;
    public final Function2 $decoration;
    public final boolean $enabled;
    public final PaddingValues $innerTextFieldPadding;
    public final boolean $isError;
    public final CharSequence $label;
    public final TextFieldLabelPosition $labelPosition;
    public final Function2 $leadingIcon;
    public final boolean $minimizeScope;
    public final Function2 $placeholder;
    public final Function3 $prefix;
    public final int $required$iv;
    public final Function2 $supporting;
    public final Function2 $suffix;
    public final Function2 $textField;
    public final InteractionSource $this_OutlinedTextFieldLayout;
    public final Function2 $trailingIcon;
    public final TextFieldType $type;
    public final int $valueState$iv;
    public final TextFieldColors colors;

    /**
     * Parameter names run out of sequence: function29 is the suffix and comes before function26
     * and function27, which are the text field and container. The prefix is a Function3, while the
     * other slots are Function2.
     */
    public TextFieldDecorationLambda(TextFieldType textFieldType, CharSequence charSequence, Function2 function22, TextFieldLabelPosition textFieldLabelPosition, Function3 function3, Function2 function23, Function2 function24, Function2 function25, Function2 function29, Function2 function26, Function2 function27, boolean z, boolean z2, boolean z3, InteractionSource interactionSource, PaddingValues paddingValues, TextFieldColors textFieldColors, Function2 function28, int i, int i2) {
        this.$type = textFieldType;
        this.$label = charSequence;
        this.$placeholder = function22;
        this.$labelPosition = textFieldLabelPosition;
        this.$prefix = function3;
        this.$leadingIcon = function23;
        this.$trailingIcon = function24;
        this.$supporting = function25;
        this.$suffix = function29;
        this.$textField = function26;
        this.$container = function27;
        this.$absorbStartEndPadding = z;
        this.$enabled = z2;
        this.$isError = z3;
        // No constructor parameter feeds $minimizeScope, so it is false for every instance.
        this.$minimizeScope = false;
        this.$this_OutlinedTextFieldLayout = interactionSource;
        this.$innerTextFieldPadding = paddingValues;
        this.colors = textFieldColors;
        this.$decoration = function28;
        // These two ints are the flag words. Their order matters because only the first gets bit 0
        // set in invoke.
        this.$valueState$iv = i;
        this.$required$iv = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing the second argument just before this throws NullPointerException on null; its
        // value is not used otherwise.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$valueState$iv | 1);
        // The second word goes through updateChangedFlags without bit 0 set, unlike the first.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$required$iv);
        TextFieldImplKt.CommonDecorationBox(this.$type, this.$label, this.$placeholder, this.$labelPosition, this.$prefix, this.$leadingIcon, this.$trailingIcon, this.$supporting, this.$suffix, this.$textField, this.$container, this.$absorbStartEndPadding, this.$enabled, this.$isError, this.$this_OutlinedTextFieldLayout, this.$innerTextFieldPadding, this.colors, this.$decoration, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
