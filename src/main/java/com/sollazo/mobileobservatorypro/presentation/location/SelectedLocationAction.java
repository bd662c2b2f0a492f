/*
 * Confirm action for the picker. It reads selectedLocation from the UI state when clicked, not
 * when built. If a location is set, it hands a block to BuildersKt.d in the captured scope. That
 * block carries the view model, context, onLocationSelected and the location.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import android.content.Context;

import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.GeoLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SelectedLocationAction implements Function0 {
    public final State uiState;
    public final CoroutineScope scope;
    public final LocationPickerViewModel viewModel;
    public final Context context;
    public final Function1 onLocationSelected;

    public SelectedLocationAction(State state, CoroutineScope coroutineScope, LocationPickerViewModel locationPickerViewModel, Context context, Function1 function1) {
        this.uiState = state;
        this.scope = coroutineScope;
        this.viewModel = locationPickerViewModel;
        this.context = context;
        this.onLocationSelected = function1;
    }

    @Override
    public final Object invoke() {
        State state = this.uiState;
        // Reading the state at invoke time means a click uses the latest selection. With nothing
        // selected, the click does nothing.
        GeoLocation geoLocation = ((LocationPickerUiState) state.getValue()).selectedLocation;
        if (geoLocation != null) {
            // The location read above is passed into the block, so a selection change after the
            // click does not alter what this click submits.
            BuildersKt.d(this.scope, null, null, new LocationPickerScreenKt$LocationPickerScreen$4$7$2$1$1$1$1(this.viewModel, this.context, this.onLocationSelected, geoLocation, null), 3);
        }
        return Unit.INSTANCE;
    }
}
