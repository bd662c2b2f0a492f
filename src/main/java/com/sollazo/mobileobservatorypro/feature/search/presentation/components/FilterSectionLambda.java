/*
 * Compose callback that takes a Composer and an Integer and re-renders a filter card. It calls
 * FilterSectionKt.objectTypeFilterCardUpdate with the filter, the expanded flag, the toggle
 * callback and the modifier captured at construction.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterSectionLambda implements Function2 {
    public final Modifier modifier;
    public final boolean expanded;
    public final CelestialFilterUiModel filter;
    public final Function0 onToggle;
    public final int changed;
    public final int defaultFlags;

    public FilterSectionLambda(CelestialFilterUiModel filter, boolean expanded, Function0 onToggle, Modifier modifier, int changed, int defaultFlags) {
        this.filter = filter;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The caller's Integer is unboxed but not used; the flags passed on come from the fields
     * instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets bit 0 of the stored flags, so a stored value of 6 (binary 110) is passed
        // as 7 (binary 111); defaultFlags is passed on unchanged.
        FilterSectionKt.objectTypeFilterCardUpdate(this.filter, this.expanded, this.onToggle, this.modifier, composer, this.changed | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
