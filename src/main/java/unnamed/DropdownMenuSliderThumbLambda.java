/*
 * Restart lambda for two Material 3 composables. Variant 0 re-invokes DropdownMenu and variant 1
 * re-invokes the SliderDefaults Thumb, each with the arguments captured at construction. Four
 * Object fields are shared between the variants and hold different types in each, so each branch
 * casts them back to the types its constructor stored. The Integer passed to `invoke` is ignored;
 * the captured changed mask is refreshed instead.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuSliderThumbLambda implements Function2 {
    public final int variant;
    /**
     * Holds the onDismiss Function0 in variant 0 and the SliderDefaults receiver in variant 1.
     */
    public final Object handlerOrDefaults;
    /**
     * Holds a ScrollState in variant 0 and a MutableInteractionSource in variant 1.
     */
    public final Object scrollOrInteraction;
    /**
     * Holds PopupProperties in variant 0 and a SliderState in variant 1.
     */
    public final Object propertiesOrState;
    public final Modifier modifier;
    /**
     * Holds the Function3 menu content in variant 0 and SliderColors in variant 1.
     */
    public final Object contentOrColors;
    public final boolean flag;
    public final long packedValue;
    public final int changed;
    public final int defaultFlags;

    /**
     * Slider-thumb constructor: it sets variant 1 and fills the shared Object fields with the
     * slider types that the default branch casts back.
     */
    public DropdownMenuSliderThumbLambda(SliderDefaults sliderDefaults, MutableInteractionSource interactionSource, SliderState sliderState, Modifier modifier, SliderColors sliderColors, boolean flag, long packedValue, int changed, int defaultFlags) {
        this.variant = 1;
        this.handlerOrDefaults = sliderDefaults;
        this.scrollOrInteraction = interactionSource;
        this.propertiesOrState = sliderState;
        this.modifier = modifier;
        this.contentOrColors = sliderColors;
        this.flag = flag;
        this.packedValue = packedValue;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Dropdown constructor: it sets variant 0. The casts in case 0 depend on these assignments, so
     * storing a different type in a shared field would throw ClassCastException when the lambda is
     * invoked.
     */
    public DropdownMenuSliderThumbLambda(boolean flag, Function0 onDismiss, Modifier modifier, long packedValue, ScrollState scrollState, PopupProperties popupProperties, Function3 content, int changed, int defaultFlags) {
        this.variant = 0;
        this.flag = flag;
        this.handlerOrDefaults = onDismiss;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.scrollOrInteraction = scrollState;
        this.propertiesOrState = popupProperties;
        this.contentOrColors = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Or-ing 1 sets the lowest bit of the captured mask before updateChangedFlags
                // adjusts it. The menu therefore runs its body again instead of skipping.
                // defaultFlags passes through unchanged, so omitted parameters keep their
                // defaults.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AndroidMenu_androidKt.DropdownMenu_4kj__NE(this.flag, (Function0) this.handlerOrDefaults, this.modifier, this.packedValue, (ScrollState) this.scrollOrInteraction, (PopupProperties) this.propertiesOrState, (Function3) this.contentOrColors, composer, changedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                SliderDefaults defaults = (SliderDefaults) this.handlerOrDefaults;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.scrollOrInteraction;
                SliderState sliderState = (SliderState) this.propertiesOrState;
                SliderColors sliderColors = (SliderColors) this.contentOrColors;
                // The fields are cast back to the types the slider constructor stored. The Integer
                // argument is only cast and dereferenced, so a null there throws
                // NullPointerException.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SliderDefaults instance = SliderDefaults.INSTANCE;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Thumb is an instance method, so it is called on the captured SliderDefaults
                // receiver, together with the interaction source, state, colors, flag and long
                // value.
                defaults.Thumb_HwbPF3A$material3(interactionSource, sliderState, this.modifier, sliderColors, this.flag, this.packedValue, composer, changedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
