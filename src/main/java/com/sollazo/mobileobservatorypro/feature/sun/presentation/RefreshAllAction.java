package com.sollazo.mobileobservatorypro.feature.sun.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * Zero-argument callback bound to one view model; invoke() always returns Unit, so callers get no
 * result from the refresh.
 */
public final class RefreshAllAction implements Function0 {
    public final SunViewModel viewModel;

    public RefreshAllAction(SunViewModel sunViewModel) {
        this.viewModel = sunViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SunViewModel viewModel = this.viewModel;
        // Launches the refresh coroutine in the view model's scope with default context and start
        BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new SunViewModel$refreshAll$1(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
