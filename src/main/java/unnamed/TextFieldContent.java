/*
 * Captures every argument of one of two text-field composables in a single Function2, so the call
 * can be replayed later with only a Composer. Variant 0 replays
 * AddEditEquipmentScreenKt.equipmentFormContent and variant 1 replays
 * OutlinedTextFieldKt.OutlinedTextFieldLayout. Both constructors fill the same seventeen fields,
 * and invoke casts each field back to the type its variant's target expects.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContent implements Function2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    /**
     * Field names follow variant 0's parameters, but under variant 1 they hold other values. For
     * example, $value holds the Modifier, $label the text field slot and $maxLines$inlined the
     * PaddingValues.
     */
    public final Object $value;
    public final Object $label;
    public final Object $placeholder;
    public final Object $prefix;
    public final Object $suffix;
    public final Object $errorMessage;
    public final Object $options;
    /**
     * Typed as Function so the field can hold a Function1 in variant 0 and a Function2 in variant
     * 1. The same holds for $trailingIcon and $maxLength$inlined.
     */
    public final Function $leadingIcon;
    public final boolean $enabled$inlined;
    public final Object $status;
    public final Object $span;
    public final Function1 $isLoading;
    public final Function $trailingIcon;
    public final Function $maxLength$inlined;
    public final Object $maxLines$inlined;
    /**
     * Both int masks are stored raw and are adjusted only inside invoke, on each call.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * Sets variant 1. Each field assignment here must match the casts in invoke's default branch.
     * A misplaced assignment compiles and only shows up as a ClassCastException when the lambda
     * runs.
     */
    public TextFieldContent(Modifier modifier, Function2 textField, Function3 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean singleLine, TextFieldLabelPosition textFieldLabelPosition, FloatProducer floatProducer, Function1 onLabelMeasured, Function2 container, Function2 supporting, PaddingValues paddingValues, int i, int i2) {
        this.variant = 1;
        this.$value = modifier;
        this.$label = textField;
        this.$placeholder = label;
        this.$prefix = placeholder;
        this.$suffix = leadingIcon;
        this.$errorMessage = trailingIcon;
        this.$options = prefix;
        this.$leadingIcon = suffix;
        this.$enabled$inlined = singleLine;
        this.$status = textFieldLabelPosition;
        this.$span = floatProducer;
        this.$isLoading = onLabelMeasured;
        this.$trailingIcon = container;
        this.$maxLength$inlined = supporting;
        this.$maxLines$inlined = paddingValues;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Sets variant 0. The String and List fields are stored as given and cast back in invoke's
     * case 0.
     */
    public TextFieldContent(String value, String label, String placeholder, String prefix, String suffix, boolean enabled, String errorMessage, List options, Function1 isLoading, Function1 leadingIcon, Function1 status, Function1 span, Function1 trailingIcon, Function1 maxLength, Function1 maxLines, int i, int i2) {
        this.variant = 0;
        this.$value = value;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$prefix = prefix;
        this.$suffix = suffix;
        this.$enabled$inlined = enabled;
        this.$errorMessage = errorMessage;
        this.$options = options;
        this.$isLoading = isLoading;
        this.$leadingIcon = leadingIcon;
        this.$status = status;
        this.$span = span;
        this.$trailingIcon = trailingIcon;
        this.$maxLength$inlined = maxLength;
        this.$maxLines$inlined = maxLines;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return Unit, and any result of the replayed call is discarded.
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The casts let null through, so a null string field reaches equipmentFormContent
                // unchanged. Both masks go through updateChangedFlags, the first with bit 0 set.
                AddEditEquipmentScreenKt.equipmentFormContent((String) this.$value, (String) this.$label, (String) this.$placeholder, (String) this.$prefix, (String) this.$suffix, this.$enabled$inlined, (String) this.$errorMessage, (List) this.$options, this.$isLoading, (Function1) this.$leadingIcon, (Function1) this.$status, (Function1) this.$span, (Function1) this.$trailingIcon, (Function1) this.$maxLength$inlined, (Function1) this.$maxLines$inlined, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
                return unit;
            default:
                // For example, a stored $$changed of 6 becomes 7 before updateChangedFlags, while
                // 7 stays 7, because bit 0 is ORed in either way.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
                // $isLoading carries onLabelMeasured and needs no cast, since its field is already
                // a Function1. $enabled$inlined carries singleLine.
                OutlinedTextFieldKt.OutlinedTextFieldLayout((Modifier) this.$value, (Function2) this.$label, (Function3) this.$placeholder, (Function2) this.$prefix, (Function2) this.$suffix, (Function2) this.$errorMessage, (Function2) this.$options, (Function2) this.$leadingIcon, this.$enabled$inlined, (TextFieldLabelPosition) this.$status, (FloatProducer) this.$span, this.$isLoading, (Function2) this.$trailingIcon, (Function2) this.$maxLength$inlined, (PaddingValues) this.$maxLines$inlined, composer, changed, changed1);
                return unit;
        }
    }
}
