/*
 * Handles a back press on the sky view screen as a no-argument Kotlin function. It reads the
 * current SkyViewUiState. In live mode it calls onLiveUpdate with zeros. Otherwise, if
 * doubleBackToExit is set, it finishes the activity on a quick second press, or records the time
 * and launches a coroutine in scope that shows exitMessage through the snackbar. If neither
 * applies, it calls onBack.
 */
package com.sollazo.feature.skyview.presentation;

import android.app.Activity;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BackPressHandler implements Function0<Unit> {
   /**
    * Receives 0.0, 0.0 and 0 when back is pressed in live mode; in that case the screen is not
    * left and onBack is not called.
    */
   public final Function3<? super Double, ? super Double, ? super Integer, Unit> onLiveUpdate;
   public final Function0<Unit> onBack;
   public final State<SkyViewUiState> uiState;
   public final MutableLongState lastBackPressTime;
   public final CoroutineScope scope;
   public final SnackbarHostState snackbarHostState;
   public final String exitMessage;
   public final Activity activity;
   public final boolean doubleBackToExit;

   public BackPressHandler(Function3<? super Double, ? super Double, ? super Integer, Unit> onLiveUpdate, boolean doubleBackToExit, Activity activity, CoroutineScope scope, Function0<Unit> onBack, State<SkyViewUiState> uiState, MutableLongState lastBackPressTime, SnackbarHostState snackbarHostState, String exitMessage) {
      super();
      this.onLiveUpdate = onLiveUpdate;
      this.doubleBackToExit = doubleBackToExit;
      this.activity = activity;
      this.scope = scope;
      this.onBack = onBack;
      this.uiState = uiState;
      this.lastBackPressTime = lastBackPressTime;
      this.snackbarHostState = snackbarHostState;
      this.exitMessage = exitMessage;
   }

   @Override
   public final Unit invoke() {
      Double zero = 0.0;
      if (((SkyViewUiState)this.uiState.getValue()).isLiveMode) {
         Integer zeroInt = 0;
         this.onLiveUpdate.invoke(zero, zero, zeroInt);
      } else if (this.doubleBackToExit) {
         // A second back press within two seconds finishes the activity; the first one shows the exit message.
         long currentTime = System.currentTimeMillis();
         // The comparison is in milliseconds: a gap of 1500 ms passes the 2000L test and finishes
         // the activity, while a gap of 2500 ms falls to the else branch and shows the message
         // again.
         if (currentTime - this.lastBackPressTime.b() < 2000L) {
            Activity currentActivity = this.activity;
            // With a null activity the second press is absorbed and nothing closes.
            if (currentActivity != null) {
               currentActivity.finish();
            }
         } else {
            this.lastBackPressTime.q(currentTime);
            SkyViewScreenKt$SkyViewScreen$27$1$1 showExitMessage = new SkyViewScreenKt$SkyViewScreen$27$1$1(this.snackbarHostState, this.exitMessage, null);
            BuildersKt.d(this.scope, null, null, showExitMessage, 3);
         }
      } else {
         this.onBack.invoke();
      }
      return Unit.INSTANCE;
   }
}
