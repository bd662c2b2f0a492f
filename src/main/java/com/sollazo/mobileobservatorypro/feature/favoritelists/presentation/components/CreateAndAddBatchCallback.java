/*
 * Callback that, given a new list name, asks AddToFavoriteListViewModel to create that list and
 * add a batch of items to it. The stored batch callback, item list and completion callback are
 * wrapped with the name in a SelectionCallbackLambda. That wrapper is passed to
 * createListAndAddBatch along with the name.
 */
package com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import unnamed.SelectionCallbackLambda;

public final class CreateAndAddBatchCallback implements Function1 {
    public final Function3 batchCallback;
    /**
     * items is a raw List; its element type is not checked here and it is passed along as is.
     */
    public final List items;
    public final Function0 onComplete;
    public final AddToFavoriteListViewModel viewModel;

    public CreateAndAddBatchCallback(AddToFavoriteListViewModel addToFavoriteListViewModel, Function3 function3, List list, Function0 function0) {
        this.viewModel = addToFavoriteListViewModel;
        this.batchCallback = function3;
        this.items = list;
        this.onComplete = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String name = (String) obj;
        // A null name fails here, before any view model call.
        Intrinsics.checkNotNullParameter(name, "name");
        SelectionCallbackLambda selectionCallbackLambda = new SelectionCallbackLambda(this.batchCallback, name, this.items, this.onComplete, 0);
        AddToFavoriteListViewModel addToFavoriteListViewModel = this.viewModel;
        addToFavoriteListViewModel.createListAndAddBatch(name, selectionCallbackLambda);
        return Unit.INSTANCE;
    }
}
