/*
 * One-argument callback that starts a snackbar block on the given scope with the stored message
 * and the argument of the call; variant chooses between the ObservingListDetailScreen $26 and $27
 * blocks.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SnackbarMessageAction implements Function1 {
  public final int variant;
  public final CoroutineScope scope;
  public final SnackbarHostState snackbarHostState;
  public final String message;

  /**
   * variant is the last parameter.
   */
  public SnackbarMessageAction(CoroutineScope scope, SnackbarHostState snackbarHostState, String message, int variant) {
    this.variant = variant;
    this.scope = scope;
    this.snackbarHostState = snackbarHostState;
    this.message = message;
  }

  @Override
  public final Object invoke(Object invoke) {
    int variant = this.variant;
    Unit unit = Unit.INSTANCE;
    // The argument must be a String or null, or the cast throws ClassCastException.
    String action = (String) invoke;
    CoroutineScope scope = this.scope;
    SnackbarHostState snackbarHostState = this.snackbarHostState;
    String message = this.message;
    // Only 0 selects the $26 block; every other value, negative ones included, selects $27.
    switch (variant) {
      case 0:
        BuildersKt.d(scope, null, null, new ObservingListDetailScreenKt$ObservingListDetailScreen$26$2$1$1(snackbarHostState, message, action, null), 3);
        return unit;
      default:
        BuildersKt.d(scope, null, null, new ObservingListDetailScreenKt$ObservingListDetailScreen$27$2$1$1(snackbarHostState, message, action, null), 3);
        return unit;
    }
  }
}
