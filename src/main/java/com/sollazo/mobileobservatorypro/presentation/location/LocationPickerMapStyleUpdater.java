/*
 * Stores each map style it is invoked with into a shared Compose state holder, so composables that
 * read that state recompose with the new style.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationPickerMapStyleUpdater implements Function1 {
    public final MutableState<LocationPickerMapStyle> styleState;

    public LocationPickerMapStyleUpdater(MutableState<LocationPickerMapStyle> styleState) {
        this.styleState = styleState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object style) {
        // The cast throws ClassCastException for any other argument type, while null passes
        // through into the state.
        this.styleState.setValue((LocationPickerMapStyle) style);
        return Unit.INSTANCE;
    }
}
