/*
 * Closes the permission dialog by setting its state to false, then hands the view model's
 * fetchCurrentLocationAfterPermission body to BuildersKt.d.
 */
package com.sollazo.feature.menu.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LocationPermissionGrantAction implements Function0 {
    public final ObservatoryDashboardViewModel viewModel;
    public final MutableState showPermissionDialog;

    public LocationPermissionGrantAction(ObservatoryDashboardViewModel observatoryDashboardViewModel, MutableState mutableState) {
        this.viewModel = observatoryDashboardViewModel;
        this.showPermissionDialog = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.showPermissionDialog.setValue(Boolean.FALSE);
        ObservatoryDashboardViewModel observatoryDashboardViewModel = this.viewModel;
        // The view model's own scope and exceptionHandler are used rather than a screen scope, so
        // the work is tied to the view model's lifetime and its failures reach that handler. The
        // dialog is already hidden before this starts.
        BuildersKt.d(ViewModelKt.getViewModelScope(observatoryDashboardViewModel), observatoryDashboardViewModel.exceptionHandler, null, new ObservatoryDashboardViewModel$fetchCurrentLocationAfterPermission$1(observatoryDashboardViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
