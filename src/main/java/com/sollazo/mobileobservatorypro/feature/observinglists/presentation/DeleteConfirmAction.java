/*
 * Turns a delete confirmation into work on a view model, choosing the screen by the action id
 * given at construction. The detail screen path reads the pending item from the state flow, hands
 * a removal block to BuildersKt.d and then dismisses the item dialog. The lists screen path reads
 * the pending list from the mutable state and hands a confirm-delete block to BuildersKt.d. Either
 * path does nothing when nothing is marked for deletion.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

/**
 * A no-argument callback, so the same class can back either screen's confirm button; the action id
 * and the view model type have to match.
 */
public final class DeleteConfirmAction implements Function0 {
    public final int actionId;
    /**
     * Kept as the base type and cast inside invoke, so a mismatched pair, such as id 0 with an
     * ObservingListsViewModel, only fails with a ClassCastException when the button is pressed.
     */
    public final ViewModel viewModel;

    public DeleteConfirmAction(ViewModel viewModel, int i) {
        this.actionId = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.viewModel;
        // Action id 0 removes an item from the detail screen, any other deletes a whole list.
        switch (i) {
            case 0:
                ObservingListDetailViewModel observingListDetailViewModel = (ObservingListDetailViewModel) viewModel;
                // The item is read from the state value at the moment of the press, not captured
                // when the callback was built, so it always reflects the latest dialog target.
                ObservingListItem observingListItem = ((ObservingListDetailUiState) observingListDetailViewModel.uiStateFlow.getValue()).itemToDelete;
                if (observingListItem != null) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$removeItem$1(observingListItem, observingListDetailViewModel, null), 3);
                    // Dismissal runs only when an item was present; with a null itemToDelete the
                    // dialog is left as it is.
                    observingListDetailViewModel.dismissItemDialog();
                }
                return unit;
            default:
                ObservingListsViewModel observingListsViewModel = (ObservingListsViewModel) viewModel;
                int initTrigger = ObservingListsScreenKt.initTrigger;
                ObservingList observingList = ((ObservingListsUiState) observingListsViewModel.mutableUiState.getValue()).listToDelete;
                if (observingList != null) {
                    // This path reads mutableUiState rather than uiStateFlow and makes no dismiss
                    // call here; a null listToDelete makes the press a no-op.
                    BuildersKt.d(ViewModelKt.getViewModelScope(observingListsViewModel), null, null, new ObservingListsViewModel$confirmDelete$1(observingList, observingListsViewModel, null), 3);
                }
                return unit;
        }
    }
}
