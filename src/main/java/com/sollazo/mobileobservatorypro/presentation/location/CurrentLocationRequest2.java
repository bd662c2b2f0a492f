/*
 * Handles a current-location request for the picker by checking location permissions against the
 * captured context. If neither permission is granted, it writes an error message into the view
 * model's uiState. Otherwise it hands LocationPickerViewModel$getCurrentLocation$2 to BuildersKt.d
 * with the view model's scope.
 */
package com.sollazo.mobileobservatorypro.presentation.location;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CurrentLocationRequest2 implements Function0 {
    public final LocationPickerViewModel viewModel;
    public final Context context;

    public CurrentLocationRequest2(LocationPickerViewModel locationPickerViewModel, Context context) {
        this.viewModel = locationPickerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        context.getClass();
        LocationPickerViewModel locationPickerViewModel = this.viewModel;
        // 0 is Android's PERMISSION_GRANTED value. The error path runs only when both fine and
        // coarse are denied, so coarse alone is enough to proceed.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            MutableStateFlow mutableStateFlow = locationPickerViewModel.uiState;
            Object value;
            // Compare-and-set loop: it re-reads the state and retries if another writer changed it
            // in between, so a concurrent update is never overwritten. Each attempt copies the
            // latest state with the permission message set.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, LocationPickerUiState.copyWithDefaults((LocationPickerUiState) value, null, null, null, null, false, "Location permission not granted", 31)));
            return Unit.INSTANCE;
        }
        // This path is reached only after at least one permission check passed.
        BuildersKt.d(ViewModelKt.getViewModelScope(locationPickerViewModel), null, null, new LocationPickerViewModel$getCurrentLocation$2(locationPickerViewModel, context, null), 3);
        return Unit.INSTANCE;
    }
}
