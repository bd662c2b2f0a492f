/*
 * Wraps an ObjectDetailViewModel as a no-argument Kotlin function. Each invoke reads the object
 * now held in the view model's UI state and a date position from its jdPositionManager. Only when
 * both are non-null does it pass them, with the view model, to BuildersKt.d under the view model's
 * scope; it returns Unit in every case.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Requests a high resolution image of the currently shown object at the current date and position.
 */
public final class ObjectDetailHighResImageRequest implements Function0<Unit> {
    public final ObjectDetailViewModel viewModel;

    public ObjectDetailHighResImageRequest(ObjectDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ObjectDetailViewModel objectDetailViewModel = this.viewModel;
        // The cast assumes uiState always holds an ObjectDetailUiState; any other value would
        // throw ClassCastException here.
        CelestialObject celestialObject = ((ObjectDetailUiState) objectDetailViewModel.uiState.getValue()).celestialObject;
        // With no object on screen, or no date position below, invoke starts nothing.
        if (celestialObject != null) {
            DatePosition datePosition = objectDetailViewModel.jdPositionManager.getDatePositionCopy();
            if (datePosition != null) {
                BuildersKt.d(ViewModelKt.getViewModelScope(objectDetailViewModel), null, null, new ObjectDetailViewModel$requestHighResImage$1(datePosition, celestialObject, objectDetailViewModel, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
