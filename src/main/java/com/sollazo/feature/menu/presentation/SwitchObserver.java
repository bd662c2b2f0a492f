/*
 * Reacts to values delivered through androidx.lifecycle.Observer in one of two ways chosen by
 * kind. Kind 0 starts date-time observation on every change; any other kind treats the value as a
 * position key and starts a sky-highlights refresh only when the key is new. The view model's
 * lastPositionKey and observerJob carry state between changes.
 */
package com.sollazo.feature.menu.presentation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final ObservatoryDashboardViewModel viewModel;

    public SwitchObserver(ObservatoryDashboardViewModel observatoryDashboardViewModel, int i) {
        this.kind = i;
        this.viewModel = observatoryDashboardViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        ObservatoryDashboardViewModel observatoryDashboardViewModel = this.viewModel;
        switch (i) {
            case 0:
                int i2 = ObservatoryDashboardViewModel.INITIAL_GENERATION;
                // The value is ignored here. Each change passes a fresh startObservingDateTime
                // body to BuildersKt.d with the view model's scope and exceptionHandler.
                BuildersKt.d(ViewModelKt.getViewModelScope(observatoryDashboardViewModel), observatoryDashboardViewModel.exceptionHandler, null, new ObservatoryDashboardViewModel$startObservingDateTime$1$1(observatoryDashboardViewModel, null), 2);
                break;
            default:
                // Other kinds expect a non-null String: a different type fails at this cast, and
                // null fails at the equals call.
                String value2 = (String) obj;
                int i3 = ObservatoryDashboardViewModel.INITIAL_GENERATION;
                // Repeated keys are skipped: for the sequence A, A, B only the first A and then B
                // start a refresh.
                if (!value2.equals(observatoryDashboardViewModel.lastPositionKey)) {
                    observatoryDashboardViewModel.lastPositionKey = value2;
                    // The previous observerJob, if any, goes to a(null) before its replacement is
                    // created. The new job is then stored so the next key change reaches it.
                    Job job = observatoryDashboardViewModel.observerJob;
                    if (job != null) {
                        ((JobSupport) job).a(null);
                    }
                    observatoryDashboardViewModel.observerJob = BuildersKt.d(ViewModelKt.getViewModelScope(observatoryDashboardViewModel), observatoryDashboardViewModel.exceptionHandler, null, new ObservatoryDashboardViewModel$requestLocationTriggeredSkyHighlightsRefresh$1(observatoryDashboardViewModel, null), 2);
                    break;
                }
                break;
        }
    }
}
