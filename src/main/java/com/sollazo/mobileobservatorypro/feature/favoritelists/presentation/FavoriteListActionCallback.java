/*
 * Zero-argument callback that forwards a confirmation to FavoriteListsViewModel. It picks the
 * delete block or the migration-naming block by actionType and passes that block to BuildersKt.d
 * with the view model's scope. invoke returns Unit in both branches.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class FavoriteListActionCallback implements Function0 {
    // 0 confirms the pending delete, any other value confirms the migration naming
    public final int actionType;
    public final FavoriteListsViewModel viewModel;

    public FavoriteListActionCallback(FavoriteListsViewModel favoriteListsViewModel, int i) {
        this.actionType = i;
        this.viewModel = favoriteListsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionType;
        Object obj = Unit.INSTANCE;
        FavoriteListsViewModel favoriteListsViewModel = this.viewModel;
        switch (i) {
            case 0:
                int i2 = FavoriteListsScreenKt.classInitTrigger;
                // The list to delete is read from the current UI state when invoke runs, not when
                // the callback is built.
                FavoriteList favoriteList = ((FavoriteListsUiState) favoriteListsViewModel.mutableUiState.getValue()).listToDelete;
                // With no pending list, nothing is dispatched and the callback still returns Unit.
                if (favoriteList != null) {
                    BuildersKt.d(ViewModelKt.getViewModelScope(favoriteListsViewModel), null, null, new FavoriteListsViewModel$confirmDelete$1(favoriteListsViewModel, favoriteList, null), 3);
                    break;
                }
                break;
            default:
                int i3 = FavoriteListsScreenKt.classInitTrigger;
                // This branch reads no UI state; the block receives only the view model.
                BuildersKt.d(ViewModelKt.getViewModelScope(favoriteListsViewModel), null, null, new FavoriteListsViewModel$confirmMigrationNaming$1(favoriteListsViewModel, null), 3);
                break;
        }
        return obj;
    }
}
