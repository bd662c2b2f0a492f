/*
 * Handles a favorite toggle for one captured item. An item already marked favorite is sent
 * straight to the view model's toggleConstellationItemFavorite work, started in the view model
 * scope with its exception handler and the IO scheduler. Any other item is parked in pendingItem
 * instead, and selectedItem is cleared in both cases.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class FavoriteToggleAction implements Function0 {
    public final ObjectListItem item;
    public final ObjectDetailViewModel viewModel;
    public final MutableState pendingItem;
    public final MutableState selectedItem;

    public FavoriteToggleAction(ObjectListItem objectListItem, ObjectDetailViewModel objectDetailViewModel, MutableState mutableState, MutableState mutableState2) {
        this.item = objectListItem;
        this.viewModel = objectDetailViewModel;
        this.pendingItem = mutableState;
        this.selectedItem = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ObjectListItem item = this.item;
        // Only unfavoriting starts work here; for a non-favorite item the code just stores it and
        // starts nothing.
        if (item.isFavorite) {
            String cacheId = item.cacheId;
            // Throws a NullPointerException on a null cacheId before any work starts.
            cacheId.getClass();
            ObjectDetailViewModel objectDetailViewModel = this.viewModel;
            CloseableCoroutineScope scope = ViewModelKt.a(objectDetailViewModel);
            DefaultScheduler defaultScheduler = Dispatchers.a;
            DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
            ObjectDetailViewModel$special$$inlined$CoroutineExceptionHandler$1 exceptionHandler = objectDetailViewModel.exceptionHandler;
            ioScheduler.getClass();
            BuildersKt.d(scope, CoroutineContext.Element.DefaultImpls.plus(exceptionHandler, ioScheduler), null, new ObjectDetailViewModel$toggleConstellationItemFavorite$1(objectDetailViewModel, cacheId, null), 2);
        } else {
            this.pendingItem.setValue(item);
        }
        // Runs after either branch, so the selection is cleared whether the item was toggled off
        // or parked.
        this.selectedItem.setValue(null);
        return Unit.INSTANCE;
    }
}
