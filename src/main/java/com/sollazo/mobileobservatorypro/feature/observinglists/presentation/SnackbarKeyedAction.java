/*
 * Two-argument callback that starts a snackbar block on the given scope. It passes the host state,
 * list name, item name and onResult, together with the id and token of the call. variant chooses
 * between the ObservingListDetailScreen $26 and $27 blocks.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarKeyedAction implements Function2 {
  public final int variant;
  public final CoroutineScope scope;
  public final SnackbarHostState snackbarHostState;
  public final String listName;
  public final String itemName;
  public final Function2 onResult;

  /**
   * variant is the last parameter even though it is the first field.
   */
  public SnackbarKeyedAction(CoroutineScope scope, SnackbarHostState snackbarHostState, String listName, String itemName, Function2 onResult, int variant) {
    this.variant = variant;
    this.scope = scope;
    this.snackbarHostState = snackbarHostState;
    this.listName = listName;
    this.itemName = itemName;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke(Object id, Object undoToken) {
    int variant = this.variant;
    Unit unit = Unit.INSTANCE;
    CoroutineScope scope = this.scope;
    // id must be a non-null Long, which is unboxed here, and the token must be a String, or the
    // casts throw.
    long idValue = (Long) id;
    String token = (String) undoToken;
    // Only 0 picks the $26 block; any other value picks $27.
    switch (variant) {
      case 0:
        BuildersKt.d(scope, null, null, new ObservingListDetailScreenKt$ObservingListDetailScreen$26$3$1$1(snackbarHostState, listName, token, itemName, this.onResult, idValue, null), 3);
        return unit;
      default:
        BuildersKt.d(scope, null, null, new ObservingListDetailScreenKt$ObservingListDetailScreen$27$3$1$1(snackbarHostState, listName, token, itemName, this.onResult, idValue, null), 3);
        return unit;
    }
  }
}
