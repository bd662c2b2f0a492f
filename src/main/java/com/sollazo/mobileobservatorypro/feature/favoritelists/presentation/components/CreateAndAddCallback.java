/*
 * Callback that takes a new list name and asks AddToFavoriteListViewModel to create the list via
 * createListAndAdd. It passes the view model's current search query and new-list name along with
 * the name. The name and the stored two-argument callback are wrapped in a
 * LongStringCallbackLambda.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import unnamed.LongStringCallbackLambda;

public final class CreateAndAddCallback implements Function1 {
    public final Function2 callback;
    public final AddToFavoriteListViewModel viewModel;

    public CreateAndAddCallback(AddToFavoriteListViewModel addToFavoriteListViewModel, Function2 function2) {
        this.viewModel = addToFavoriteListViewModel;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String name = (String) obj;
        Intrinsics.checkNotNullParameter(name, "name");
        LongStringCallbackLambda longStringCallbackLambda = new LongStringCallbackLambda(0, name, this.callback);
        AddToFavoriteListViewModel addToFavoriteListViewModel = this.viewModel;
        String str = addToFavoriteListViewModel.getSearchQuery();
        // When getSearchQuery returns null, nothing is created and the callback still returns
        // Unit; the name check above has already run by then.
        if (str != null) {
            String str2 = addToFavoriteListViewModel.getNewListName();
            addToFavoriteListViewModel.createListAndAdd(name, str, str2, longStringCallbackLambda);
        }
        return Unit.INSTANCE;
    }
}
