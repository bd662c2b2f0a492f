/*
 * A one-argument callback that turns a photo action into work on CreateObservationLogViewModel. It
 * builds either an addPhoto or a removePhoto block around the model and the argument. It then
 * passes that block, with the model's viewModelScope, to BuildersKt.d.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class PhotoActionHandler implements Function1 {
    // 0 adds the photo at the given Uri; any other value removes the photo at the given index
    public final int actionId;
    public final CreateObservationLogViewModel model;

    public PhotoActionHandler(CreateObservationLogViewModel createObservationLogViewModel, int i) {
        this.actionId = i;
        this.model = createObservationLogViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        CreateObservationLogViewModel createObservationLogViewModel = this.model;
        switch (i) {
            case 0:
                // For actionId 0 the argument must be a Uri; any other type throws
                // ClassCastException before anything is passed on.
                Uri uri = (Uri) arg;
                int i2 = CreateObservationLogScreenKt.DEFAULT_INT;
                BuildersKt.d(ViewModelKt.getViewModelScope(createObservationLogViewModel), null, null,
                        new CreateObservationLogViewModel$addPhoto$1(createObservationLogViewModel, uri, null), 3);
                return unit;
            default:
                // Here the argument is cast to Integer and unboxed, so a null throws
                // NullPointerException. An argument of 2 yields a removePhoto block carrying 2.
                int intValue = (Integer) arg;
                int i3 = CreateObservationLogScreenKt.DEFAULT_INT;
                BuildersKt.d(ViewModelKt.getViewModelScope(createObservationLogViewModel), null, null,
                        new CreateObservationLogViewModel$removePhoto$1(createObservationLogViewModel, intValue, null), 3);
                return unit;
        }
    }
}
