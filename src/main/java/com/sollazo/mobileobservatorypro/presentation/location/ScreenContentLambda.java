/*
 * Re-invokes renderMapStyleFab with arguments captured from an earlier call, in the Function2
 * shape Compose uses for restartable composables. The composer passed in is used. The incoming
 * change flags are only checked for null.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final LocationPickerMapStyle mapStyle;
    public final boolean expanded;
    public final Function1 onStyleSelected;
    public final Function1 onExpandedChange;
    public final String label;
    public final Modifier modifier;
    /**
     * changed and defaults hold the bit flags of the captured call. defaults is forwarded
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(LocationPickerMapStyle locationPickerMapStyle, boolean expanded, Function1 onStyleSelected, Function1 onExpandedChange, String label, Modifier modifier, int changed, int defaults) {
        this.mapStyle = locationPickerMapStyle;
        this.expanded = expanded;
        this.onStyleSelected = onStyleSelected;
        this.onExpandedChange = onExpandedChange;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // OR-ing 1 into changed sets the lowest bit before forwarding, without modifying the
        // stored field, so every invocation sends the same flags. For example, a stored value of 4
        // is passed as 5.
        LocationPickerScreenKt.renderMapStyleFab(this.mapStyle, this.expanded, this.onStyleSelected, this.onExpandedChange, this.label, this.modifier, (Composer) composer, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
