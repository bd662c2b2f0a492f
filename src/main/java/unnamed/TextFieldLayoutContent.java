/*
 * Holds the slot lambdas and settings of Material 3's TextFieldLayout and repeats that layout call
 * with the Composer it is called with. The slots are the text field, placeholder, label, icons,
 * prefix, suffix, supporting text and container; the settings are label position, an animation
 * progress producer and padding. The Integer argument is unboxed but ignored, and the two stored
 * flag words are used instead.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLayoutContent implements Function2 {
    public final Modifier modifier;
    public final Function2 textField;
    public final Function2 placeholder;
    /**
     * The label is the only three-argument slot; every other slot is a two-argument lambda.
     */
    public final Function3 label;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean singleLine;
    public final TextFieldLabelPosition labelPosition;
    /**
     * Passed on as an object and not read here.
     */
    public final FloatProducer animationProgress;
    public final Function2 supportingText;
    public final Function2 container;
    public final PaddingValues paddingValues;
    public final int changedFlags;
    public final int changedFlags2;

    public TextFieldLayoutContent(Modifier modifier, Function2 textField, Function2 placeholder, Function3 label, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean singleLine, TextFieldLabelPosition labelPosition, FloatProducer animationProgress, Function2 supportingText, Function2 container, PaddingValues paddingValues, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.textField = textField;
        this.placeholder = placeholder;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.labelPosition = labelPosition;
        this.animationProgress = animationProgress;
        this.supportingText = supportingText;
        this.container = container;
        this.paddingValues = paddingValues;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument fails in the cast or the unboxing.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first word gets the force bit before updateChangedFlags and the second is updated
        // without it; TextFieldLayout takes exactly these two flag words after the Composer.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        TextFieldKt.TextFieldLayout(modifier, this.textField, placeholder, label, leadingIcon, trailingIcon, prefix, suffix, singleLine, labelPosition, animationProgress, supportingText, container, paddingValues, composer, updatedChangedFlags, updatedChangedFlags2);
        return Unit.INSTANCE;
    }
}
