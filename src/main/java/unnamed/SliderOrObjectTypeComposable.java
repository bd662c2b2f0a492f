/*
 * Keeps the arguments of one of two composables and calls it when invoked as a Function2 with a
 * Composer and an Integer, returning Unit. The first constructor sets kind 0 and stores inputs for
 * MOObjectTypeSelector_Jj8biLQ. The second sets kind 1 and stores inputs for the Material 3
 * Slider. Six Object fields are shared between the two shapes, and invoke casts them back to the
 * types its kind expects.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.sollazo.mobileobservatorypro.presentation.components.MOObjectTypeSelectorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderOrObjectTypeComposable implements Function2 {

    public final int kind;
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the List for kind 0 and the onValueChangeFinished Function0 for kind 1. invoke casts
     * it by kind, so a wrong pairing throws ClassCastException.
     */
    public final Object itemsOrOnFinished;
    /**
     * This field and the four other Object fields named after a color each hold one Color for kind
     * 0. For kind 1 they hold the SliderColors, MutableInteractionSource, thumb, track and value
     * range, in that order.
     */
    public final Object colorsOrFirstColor;
    public final Object interactionSourceOrSecondColor;
    /**
     * The selector's count for kind 0, the slider's steps for kind 1.
     */
    public final int count;
    public final Object thumbOrThirdColor;
    public final Object trackOrFourthColor;
    public final Object rangeOrFifthColor;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SliderOrObjectTypeComposable(
        List list,
        Function1 function1,
        Modifier modifier,
        int count,
        boolean enabled,
        float value,
        Color color,
        Color color1,
        Color color2,
        Color color3,
        Color color4,
        int changed,
        int changed1,
        int defaults
    ) {
        // kind is fixed rather than passed in, so this constructor always yields the selector
        // call.
        this.kind = 0;
        this.itemsOrOnFinished = list;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.count = count;
        this.enabled = enabled;
        this.value = value;
        // The five colors fill the shared Object fields in order and are cast back to Color in
        // invoke.
        this.colorsOrFirstColor = color;
        this.interactionSourceOrSecondColor = color1;
        this.thumbOrThirdColor = color2;
        this.trackOrFourthColor = color3;
        this.rangeOrFifthColor = color4;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public SliderOrObjectTypeComposable(
        float value,
        Function1 onValueChange,
        Modifier modifier,
        boolean enabled,
        Function0 onValueChangeFinished,
        SliderColors colors,
        MutableInteractionSource interactionSource,
        int steps,
        Function3 thumb,
        Function3 track,
        ClosedFloatingPointRange valueRange,
        int changed,
        int changed1,
        int defaults
    ) {
        // Kind 1 takes the Slider path, which invoke also uses for any kind other than 0.
        this.kind = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.itemsOrOnFinished = onValueChangeFinished;
        this.colorsOrFirstColor = colors;
        this.interactionSourceOrSecondColor = interactionSource;
        this.count = steps;
        this.thumbOrThirdColor = thumb;
        this.trackOrFourthColor = track;
        this.rangeOrFifthColor = valueRange;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        switch (this.kind) {
            case 0 -> {
                List list = (List) this.itemsOrOnFinished;
                Color color = (Color) this.colorsOrFirstColor;
                Color color1 = (Color) this.interactionSourceOrSecondColor;
                Color color2 = (Color) this.thumbOrThirdColor;
                Color color3 = (Color) this.trackOrFourthColor;
                Color color4 = (Color) this.rangeOrFifthColor;
                Composer $composer2 = (Composer) $composer;
                ((Integer) $force).intValue();
                // changed gets bit 0, so 8 becomes 9, before updateChangedFlags; changed1 is only
                // updated, and defaults passes unchanged.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                MOObjectTypeSelectorKt.MOObjectTypeSelector_Jj8biLQ(list, this.onValueChange, this.modifier, this.count, this.enabled, this.value, color, color1, color2, color3, color4, $composer2, $dirty, $dirty2, this.defaults);
                return Unit.INSTANCE;
            }
        }

        // Each cast mirrors what the second constructor stored.
        Function0 onValueChangeFinished = (Function0) this.itemsOrOnFinished;
        SliderColors colors = (SliderColors) this.colorsOrFirstColor;
        MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionSourceOrSecondColor;
        Function3 thumb = (Function3) this.thumbOrThirdColor;
        Function3 track = (Function3) this.trackOrFourthColor;
        ClosedFloatingPointRange valueRange = (ClosedFloatingPointRange) this.rangeOrFifthColor;
        Composer $composer3 = (Composer) $composer;
        ((Integer) $force).intValue();
        int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int $dirty4 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // count goes in as the steps argument and value leads the call, whereas the selector takes
        // value sixth.
        SliderKt.Slider(this.value, this.onValueChange, this.modifier, this.enabled, onValueChangeFinished, colors, interactionSource, this.count, thumb, track, valueRange, $composer3, $dirty3, $dirty4, this.defaults);
        return Unit.INSTANCE;
    }
}
