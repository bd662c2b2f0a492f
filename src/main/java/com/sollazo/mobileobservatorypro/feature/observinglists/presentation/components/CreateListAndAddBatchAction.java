/*
 * Creates a new observing list from a typed name for a batch of items. The item list, result
 * callback and done callback given at construction are wrapped together with the name in a
 * SelectionCallbackLambda, and the view model's createListAndAddBatch block receives only the name
 * and that wrapper. Unlike the single-object action, there is no null guard, so every submission
 * is passed to the view model.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;

import unnamed.SelectionCallbackLambda;

public final class CreateListAndAddBatchAction implements Function1 {
    /**
     * The batch captured at construction; it is not handed to the view model directly, only inside
     * the SelectionCallbackLambda.
     */
    public final List items;
    public final Function0 onDone;
    public final Function3 onResult;
    public final AddToListViewModel viewModel;

    public CreateListAndAddBatchAction(AddToListViewModel addToListViewModel, Function3 onResult, List list, Function0 onDone) {
        this.viewModel = addToListViewModel;
        this.onResult = onResult;
        this.items = list;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String listName = (String) obj;
        // Since the items are captured at construction, later changes to the caller's selection
        // reach this action only if the caller changes this same list object.
        SelectionCallbackLambda selectionCallbackLambda = new SelectionCallbackLambda(this.onResult, listName, this.items, this.onDone, 1);
        // The list name is passed both inside the wrapper and directly, so the view model and the
        // callback see the same name.
        BuildersKt.d(ViewModelKt.getViewModelScope(this.viewModel), null, null, new AddToListViewModel$createListAndAddBatch$1(this.viewModel, listName, selectionCallbackLambda, null), 3);
        return Unit.INSTANCE;
    }
}
