/*
 * Creates a new observing list from a typed name and adds the view model's current object to it.
 * The name and the caller's onCreated callback are wrapped in a LongStringCallbackLambda, which
 * goes with the object id and object name to the createListAndAdd block handed to BuildersKt.d.
 * Nothing is started when the view model has no object id.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import unnamed.LongStringCallbackLambda;

public final class CreateListAndAddAction implements Function1 {
    /**
     * Not called directly here; it only reaches the view model inside the
     * LongStringCallbackLambda.
     */
    public final Function2 onCreated;
    public final AddToListViewModel viewModel;

    public CreateListAndAddAction(AddToListViewModel addToListViewModel, Function2 onCreated) {
        this.viewModel = addToListViewModel;
        this.onCreated = onCreated;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String listName = (String) obj;
        // The wrapper is built before the null check, so it is discarded unused when there is no
        // object id.
        LongStringCallbackLambda longStringCallbackLambda = new LongStringCallbackLambda(1, listName, this.onCreated);
        AddToListViewModel addToListViewModel = this.viewModel;
        // Read when the name is submitted, not at construction, so the object the view model holds
        // at that moment is the one added.
        String objectId = addToListViewModel.objectId;
        if (objectId != null) {
            // objectName goes along unchecked; only objectId has a null guard.
            BuildersKt.d(ViewModelKt.getViewModelScope(addToListViewModel), null, null, new AddToListViewModel$createListAndAdd$1(addToListViewModel, listName, objectId, addToListViewModel.objectName, longStringCallbackLambda, null), 3);
        }
        return Unit.INSTANCE;
    }
}
