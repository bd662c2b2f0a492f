/*
 * Serves as a no-argument callback that launches a coroutine in the given scope, carrying the lazy
 * list state. It returns at once and does not wait for the coroutine.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToTopAction implements Function0{
  public final CoroutineScope scope;
  public final LazyListState listState;
  public ScrollToTopAction(CoroutineScope scope, LazyListState listState){
    this.scope = scope;
    this.listState = listState;
  }

  @Override
  public final Object invoke() {
    List observableTypes = ObjectListScreenKt.observableTypes;
    // The list state is handed to the coroutine body, and any change to the list position happens
    // there, outside this call.
    BuildersKt.d(scope, null, null, new ObjectListScreenKt$ObjectListTableContent$4$2$1$1(this.listState, null), 3);
    return Unit.INSTANCE;
  }
}
