package com.sollazo.feature.equipment.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Holds every argument of one showParameterSlider call and repeats that call with the Composer
 * passed to invoke; the second invoke argument is ignored.
 */
public final class ParameterSliderComposable implements Function2 {
    public final String label;
    public final double value;
    public final ClosedFloatingPointRange valueRange;
    public final String unit;
    public final int steps;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 valueContent;
    public final ParameterSliderLabelPlacement labelPlacement;
    /**
     * Both are passed to showParameterSlider unchanged as its last two arguments.
     */
    public final int changed;
    public final int changed1;

    public ParameterSliderComposable(String label, double value, ClosedFloatingPointRange valueRange, String unit,
            int steps, Function1 onValueChange, Modifier modifier, boolean enabled, Function2 valueContent,
            ParameterSliderLabelPlacement labelPlacement, int changed, int changed1) {
        this.label = label;
        this.value = value;
        this.valueRange = valueRange;
        this.unit = unit;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueContent = valueContent;
        this.labelPlacement = labelPlacement;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * obj must be a Composer; each call reuses the same captured values.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AstroCalculatorsScreenKt.showParameterSlider(this.label, this.value, this.valueRange, this.unit, this.steps,
                this.onValueChange, this.modifier, this.enabled, this.valueContent, this.labelPlacement, composer,
                this.changed, this.changed1);
        return Unit.INSTANCE;
    }
}
