/*
 * Produces the starting value for the map-style state by passing LocationPickerMapStyle.Map to
 * SnapshotStateKt.e and returning the result.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class MapStateInitializer implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotStateKt.e(LocationPickerMapStyle.Map);
    }
}
