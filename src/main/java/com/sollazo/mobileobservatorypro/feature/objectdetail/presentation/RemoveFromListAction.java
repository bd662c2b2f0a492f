/*
 * Removes the currently shown object from a list when invoked with a Long and a
 * ListMembershipType. It reads objectId from the view model's current uiState. Unless StringsKt.A
 * reports true for that id, it starts removeObjectFromList in the view model scope on the IO
 * scheduler, with the view model's exception handler.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class RemoveFromListAction implements Function2 {
    public final ObjectDetailViewModel viewModel;

    public RemoveFromListAction(ObjectDetailViewModel objectDetailViewModel) {
        this.viewModel = objectDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws a NullPointerException on a null first argument; the getClass calls
        // below do the same for a null type or view model.
        long j = ((Long) obj).longValue();
        ListMembershipType type = (ListMembershipType) obj2;
        type.getClass();
        ObjectDetailViewModel objectDetailViewModel = this.viewModel;
        objectDetailViewModel.getClass();
        String string = ((ObjectDetailUiState) objectDetailViewModel.uiState.getValue()).objectId;
        // When StringsKt.A returns true for the id, nothing starts and the call still returns
        // Unit.
        if (!StringsKt.A(string)) {
            CloseableCoroutineScope scope = ViewModelKt.a(objectDetailViewModel);
            ObjectDetailViewModel$special$$inlined$CoroutineExceptionHandler$1 exceptionHandler = objectDetailViewModel.exceptionHandler;
            DefaultScheduler defaultScheduler = Dispatchers.a;
            DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
            exceptionHandler.getClass();
            BuildersKt.d(scope, CoroutineContext.Element.DefaultImpls.plus(ioScheduler, exceptionHandler), null, new ObjectDetailViewModel$removeObjectFromList$1(type, objectDetailViewModel, j, string, null), 2);
        }
        return Unit.INSTANCE;
    }
}
