/*
 * Turns a name and description from the create-list form into a save on the lists view model. Both
 * strings go, as given, to the saveList block handed to BuildersKt.d with the view model scope.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class SaveListAction implements Function2 {
    public final ObservingListsViewModel viewModel;

    public SaveListAction(ObservingListsViewModel observingListsViewModel) {
        this.viewModel = observingListsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Argument order matters: the first argument is the name and the second the description,
        // and neither is checked for blank text here.
        String name = (String) obj;
        String description = (String) obj2;
        int initTrigger = ObservingListsScreenKt.initTrigger;
        BuildersKt.d(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ObservingListsViewModel$saveList$1(name, description, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
