/*
 * Routes detail screen callbacks that carry one argument to the detail view model, with the action
 * id picking the callback: 0 sets the location search query, 1 picks a plan location, 2 picks a
 * plan date, 3 saves notes and any other id sets a priority. The query path writes straight into
 * uiStateFlow with compare-and-set loops and keeps the current search job in the view model's
 * searchJob field. The notes and priority paths act on the item being edited, read from the state
 * when the callback runs. The date and location paths hand their value on without checks.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ObservingListDetailViewModelHandler implements Function1 {
    /**
     * Fixed at construction; ids 0 to 3 select a specific branch and every other value falls into
     * the priority branch, whose argument must then be a Priority.
     */
    public final int actionId;
    public final ObservingListDetailViewModel viewModel;

    public ObservingListDetailViewModelHandler(ObservingListDetailViewModel observingListDetailViewModel, int i) {
        this.actionId = i;
        this.viewModel = observingListDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ObservingListDetailViewModel observingListDetailViewModel = this.viewModel;
        // The action id selects which detail screen callback this instance performs.
        switch (i) {
            case 0:
                // The raw text is stored first, so the field shows what was typed even when no
                // search follows.
                String query = (String) obj;
                MutableStateFlow mutableStateFlow = observingListDetailViewModel.uiStateFlow;
                // Retry until the state update is applied atomically.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    // If another writer changes the state between getValue and compareAndSet, the
                    // set fails and the copy is rebuilt from the fresh value, so no concurrent
                    // update is overwritten by a stale copy.
                    if (mutableStateFlow.compareAndSet(value, ObservingListDetailUiState.copy$default((ObservingListDetailUiState) value, null, null, null, null, 0.0d, false, null, false, false, null, false, false, null, null, false, null, false, null, false, false, false, query, null, null, false, null, false, 1065353215))) {
                        break;
                    }
                }
                // The previous search job is passed to JobSupport.a before a new one may be
                // stored, so at most one search started here is tracked at a time.
                Job previousJob = observingListDetailViewModel.searchJob;
                if (previousJob != null) {
                    ((JobSupport) previousJob).a(null);
                }
                // isBlank treats empty and whitespace-only text alike, so a query of "  " takes
                // this branch and starts no search.
                if (StringsKt.isBlank(query)) {
                    Object current;
                    do {
                        current = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(current, ObservingListDetailUiState.copy$default((ObservingListDetailUiState) current, null, null, null, null, 0.0d, false, null, false, false, null, false, false, null, null, false, null, false, null, false, false, false, null, CollectionsKt.emptyList(), null, false, null, false, 989855743)));
                } else {
                    Object current;
                    do {
                        current = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(current, ObservingListDetailUiState.copy$default((ObservingListDetailUiState) current, null, null, null, null, 0.0d, false, null, false, false, null, false, false, null, null, false, null, false, null, false, false, false, null, null, null, true, null, false, 1006632959)));
                    // Storing the new job lets the next keystroke reach it through the previousJob
                    // step above.
                    observingListDetailViewModel.searchJob = BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$setLocationSearchQuery$4(observingListDetailViewModel, query, null), 3);
                }
                return unit;
            case 1:
                UserLocation userLocation = (UserLocation) obj;
                // No validation here: the location is handed to the selectPlanLocation block
                // exactly as received.
                BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$selectPlanLocation$1(observingListDetailViewModel, userLocation, null), 3);
                return unit;
            case 2:
                // As with the location, the date goes to the view model unchecked.
                LocalDate localDate = (LocalDate) obj;
                BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$selectPlanDate$1(localDate, observingListDetailViewModel, null), 3);
                return unit;
            case 3:
                String notes = (String) obj;
                ObservingListItem observingListItem = ((ObservingListDetailUiState) observingListDetailViewModel.uiStateFlow.getValue()).editingItem;
                // With no item being edited, the typed notes are dropped silently.
                if (observingListItem != null) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$saveNotes$1(observingListItem, observingListDetailViewModel, notes, null), 3);
                }
                return unit;
            default:
                ObservingListItem.Priority priority = (ObservingListItem.Priority) obj;
                ObservingListItem itemToUpdate = ((ObservingListDetailUiState) observingListDetailViewModel.uiStateFlow.getValue()).editingItem;
                // Same guard as for notes: a priority picked while no item is being edited is
                // ignored.
                if (itemToUpdate != null) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$setPriority$1(observingListDetailViewModel, itemToUpdate, priority, null), 3);
                }
                return unit;
        }
    }
}
