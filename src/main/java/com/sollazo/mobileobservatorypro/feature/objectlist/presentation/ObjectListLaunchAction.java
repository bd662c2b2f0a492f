/*
 * Receives an object id and an app name. It launches a coroutine in the given scope that carries
 * the snackbar state, title, app name, subtitle, result callback and id. caseIndex chooses which
 * of two coroutine bodies is launched: 0 selects one, and every other value selects the other,
 * both built from the same arguments. The call returns at once without waiting for the coroutine.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation;

import androidx.compose.material3.SnackbarHostState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ObjectListLaunchAction implements Function2{
  public final int caseIndex;
  public final CoroutineScope scope;
  public final SnackbarHostState snackbarState;
  public final String title;
  public final String subtitle;
  public final Function2 onResult;
  public ObjectListLaunchAction(CoroutineScope scope, SnackbarHostState snackbarState, String title, String subtitle, Function2 onResult, int caseIndex){
    this.caseIndex = caseIndex;
    this.scope = scope;
    this.snackbarState = snackbarState;
    this.title = title;
    this.subtitle = subtitle;
    this.onResult = onResult;
  }

  @Override
  public final Object invoke(final Object p0, final Object p1) {
    Unit result0 = Unit.INSTANCE;
    CoroutineScope scope0 = scope;
    // The id is unboxed from Long before the switch, so a null id throws NullPointerException. The
    // app name is null-checked inside each branch.
    long objectId = (Long) p0;
    String appName = (String) p1;
    List observableTypes = ObjectListScreenKt.observableTypes;
    switch(caseIndex) {
      case 0:
          appName.getClass();
          BuildersKt.d(scope0, null, null, new ObjectListScreenKt$ObjectListScreen$20$3$1$1(this.snackbarState, this.title, appName, this.subtitle, this.onResult, objectId, null), 3);
          break;
      default:
          appName.getClass();
          BuildersKt.d(scope0, null, null, new ObjectListScreenKt$ObjectListScreen$21$3$1$1(this.snackbarState, this.title, appName, this.subtitle, this.onResult, objectId, null), 3);
          break;
      }
    return result0;
  }
}
