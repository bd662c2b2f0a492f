/*
 * Handles choosing an object for the open observing list: invoke launches the addObjectToList
 * coroutine on the view model's scope with the given id and name, then hides the dialog.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ObservingListAddAction implements Function2 {
  public final ObservingListDetailViewModel viewModel;
  public final MutableState<Boolean> dialogVisible;

  public ObservingListAddAction(ObservingListDetailViewModel viewModel, MutableState<Boolean> dialogVisible) {
    this.viewModel = viewModel;
    this.dialogVisible = dialogVisible;
  }

  @Override
  public final Object invoke(Object objectId, Object objectName) {
    // Both arguments must be Strings or the casts throw; the dialog closes as soon as launch
    // returns, without waiting for the add to finish.
    String id = (String) objectId;
    String name = (String) objectName;
    ObservingListDetailViewModel viewModel = this.viewModel;
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObservingListDetailViewModel$addObjectToList$1(viewModel, id, name, null));
    dialogVisible.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
