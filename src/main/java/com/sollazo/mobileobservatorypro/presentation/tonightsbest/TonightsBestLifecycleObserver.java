/*
 * Reacts to lifecycle events for the Tonight's Best view model: one mapped event cancels running
 * calculations and another resumes them. On resume, it stops early if the state is loading or an
 * existing calculation job passes the activity check. Otherwise it marks the view model
 * initialized, reloads objects for a non-events tab whose list is empty, and calls
 * setFilterEnabled(false) when there are no day groups. It then launches the resume coroutine in
 * the view model scope. Every other event is ignored.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class TonightsBestLifecycleObserver implements LifecycleEventObserver {
    public final TonightsBestViewModel viewModel;

    public TonightsBestLifecycleObserver(TonightsBestViewModel tonightsBestViewModel) {
        this.viewModel = tonightsBestViewModel;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The event ordinal is translated through a switch map table. The messages logged below
        // show that mapped value 2 handles coming to the foreground and mapped value 1 handles
        // going to the background.
        int mappedEvent = TonightsBestScreenKt.WhenMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()];
        TonightsBestViewModel tonightsBestViewModel = this.viewModel;
        switch (mappedEvent) {
            case 2: {
                Timber.Forest forest = Timber.Forest;
                forest.l("TonightsBestScreen");
                forest.b("App came to foreground - resuming calculations");
                forest.l("TonightsBestViewModel");
                forest.b("Resuming calculations after foreground");
                // A single snapshot of the state is read here, and every check below uses it. The
                // reload decisions therefore reflect the state at the moment of resume.
                TonightsBestUiState tonightsBestUiState = (TonightsBestUiState) tonightsBestViewModel.mutableUiState.getValue();
                if (tonightsBestUiState.isLoading) {
                    forest.l("TonightsBestViewModel");
                    forest.b("Calculation already in progress - skipping resume");
                    return;
                }
                Job job = tonightsBestViewModel.calculationJob;
                // When a previous job exists and passes this check, resume stops so that a second
                // calculation is not started alongside it.
                if (job != null && ((AbstractCoroutine) job).b()) {
                    forest.l("TonightsBestViewModel");
                    forest.b("Calculation job is active - skipping resume");
                    return;
                }
                // The flag is set only after both early returns. A resume that is skipped leaves
                // initialized untouched.
                tonightsBestViewModel.initialized = true;
                TonightsBestTab selectedTab = tonightsBestUiState.selectedTab;
                // The events tab is excluded from the object reload. Other tabs reload only when
                // their object list is empty, and true is passed as the second argument.
                if (selectedTab != TonightsBestTab.EVENTS && tonightsBestUiState.objects.isEmpty()) {
                    forest.l("TonightsBestViewModel");
                    forest.b("Objects list is empty - reloading for tab: " + selectedTab);
                    tonightsBestViewModel.loadObjectsForTab(selectedTab, true);
                }
                // This check runs for every tab, including events, independently of the object
                // reload above. Both actions can happen on the same resume.
                if (tonightsBestUiState.dayGroups.isEmpty()) {
                    forest.l("TonightsBestViewModel");
                    forest.b("Events are empty - triggering recalculation");
                    tonightsBestViewModel.setFilterEnabled(false);
                }
                // viewModelScope is cancelled when the view model is cleared, so this resume
                // coroutine lives with the view model rather than with the screen.
                BuildersKt.d(ViewModelKt.getViewModelScope(tonightsBestViewModel), null, null, new TonightsBestViewModel$resumeCalculations$1(tonightsBestViewModel, null), 3);
                return;
            }
            case 1: {
                Timber.Forest forest = Timber.Forest;
                forest.l("TonightsBestScreen");
                forest.b("App went to background - cancelling calculations");
                // Any work running when the app leaves the foreground is cancelled. The resume
                // branch later decides what to restart from the state it finds.
                tonightsBestViewModel.cancelCalculations();
                return;
            }
            default:
                return;
        }
    }
}
