/*
 * Holds every argument of LocationMapPickerScreen so the composable can be called again later as a
 * two-argument function. invoke takes a Composer and an Integer, checks the Integer for null, and
 * calls the screen with the stored values and that Composer. The stored values never change, so
 * each call renders with the same inputs.
 */
package com.sollazo.feature.location.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationMapPickerRenderer implements Function2 {
    public final boolean enabled;
    public final boolean showSearch;
    public final Function0 onDismiss;
    /**
     * This is stored as given. Only the copy passed in invoke has bit 1 set.
     */
    public final int changedFlags;
    public final boolean showCurrentLocation;
    public final Function1 onLocationChanged;
    public final LocationMapStyle mapStyle;
    public final String label;
    public final Modifier modifier;
    /**
     * This is forwarded unchanged on every call.
     */
    public final int defaultFlags;
    public final Function1 onLocationSelected;

    public LocationMapPickerRenderer(LocationMapStyle mapStyle, boolean enabled, Function1 onLocationSelected, Function1 onLocationChanged, boolean showSearch, boolean showCurrentLocation, Function0 onDismiss, String label, Modifier modifier, int changedFlags, int defaultFlags) {
        this.mapStyle = mapStyle;
        this.enabled = enabled;
        this.onLocationSelected = onLocationSelected;
        this.onLocationChanged = onLocationChanged;
        this.showSearch = showSearch;
        this.showCurrentLocation = showCurrentLocation;
        this.onDismiss = onDismiss;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast directly, so anything other than a Composer throws
        // ClassCastException before the screen is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedFlags is passed with the force bit set, defaultFlags as stored. The Integer
        // argument is only checked for null and never reaches the screen.
        LocationMapPickerScreenKt.LocationMapPickerScreen(mapStyle, enabled, onLocationSelected, onLocationChanged, showSearch, showCurrentLocation, onDismiss, label, modifier, composer, changedFlags | 1, defaultFlags);
        // The screen's result is not used, and the call always returns Unit.
        return Unit.INSTANCE;
    }
}
