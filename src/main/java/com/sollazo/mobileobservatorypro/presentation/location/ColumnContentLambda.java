/*
 * Fits the map-style menu column body to Compose's three-argument function shape. The selected
 * style and both callbacks are fixed at construction. Each invocation casts its scope, composer
 * and change flags, then forwards everything to LocationPickerScreenKt.mapStyleMenuContent.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColumnContentLambda implements Function3 {
    public final Function1 onStyleSelected;
    public final Function1 onExpandedChange;
    public final LocationPickerMapStyle selectedStyle;

    public ColumnContentLambda(LocationPickerMapStyle locationPickerMapStyle, Function1 onStyleSelected, Function1 onExpandedChange) {
        this.onStyleSelected = onStyleSelected;
        this.onExpandedChange = onExpandedChange;
        this.selectedStyle = locationPickerMapStyle;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ColumnScope columnScope = (ColumnScope) scope;
        // getClass acts as a null check on the scope, throwing before the render call if null
        // arrives.
        columnScope.getClass();
        return LocationPickerScreenKt.mapStyleMenuContent(this.onStyleSelected, this.onExpandedChange, this.selectedStyle, columnScope, (Composer) composer, ((Integer) changed).intValue());
    }
}
