/*
 * Two-argument callback that saves a favorite list. It takes a name and a description and requires
 * the name to be non-null. It then passes both, with the view model, to a saveList block given to
 * BuildersKt.d on the view model's scope.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class SaveListCallback implements Function2 {
    public final FavoriteListsViewModel viewModel;

    public SaveListCallback(FavoriteListsViewModel favoriteListsViewModel) {
        this.viewModel = favoriteListsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String name = (String) obj;
        // The description is not null-checked, so it may reach saveList as null.
        String desc = (String) obj2;
        // Read forces initialization of the screen's file class
        int i = FavoriteListsScreenKt.classInitTrigger;
        Intrinsics.checkNotNullParameter(name, "name");
        FavoriteListsViewModel favoriteListsViewModel = this.viewModel;
        BuildersKt.d(ViewModelKt.getViewModelScope(favoriteListsViewModel), null, null, new FavoriteListsViewModel$saveList$1(name, desc, favoriteListsViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
