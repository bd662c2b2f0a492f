/*
 * Compose callback that takes a Composer and an Integer and re-renders the compact option picker.
 * It calls SkyAreaSearchFormKt.showCompactOptionPicker with the label, the selected option, the
 * option list, the callback and the modifier captured at construction.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkyAreaSearchFormLambda implements Function2 {
    public final String label;
    public final List options;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final int changed;
    public final PickerOption selected;

    public SkyAreaSearchFormLambda(String label, PickerOption selected, List options, Function1 onSelect, Modifier modifier, int changed, int defaultFlags) {
        this.label = label;
        this.selected = selected;
        this.options = options;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Integer passed in is unboxed and ignored; the flags sent on come from the fields.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 sets bit 0, so a stored 4 becomes 5, while defaultFlags is passed exactly as
        // stored.
        SkyAreaSearchFormKt.showCompactOptionPicker(this.label, this.selected, this.options, this.onSelect, this.modifier, composer, this.changed | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Declared after invoke() but still assigned in the constructor, like the other final fields.
     */
    public final int defaultFlags;
}
