/*
 * Wraps onAppExit in a SwitchedCallback with the constant 20, then hands it with the view model to
 * a SettingsViewModel$resetApp$1 block passed to BuildersKt.d; each invocation builds a fresh
 * wrapper and block.
 */
package com.sollazo.feature.settings.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import unnamed.SwitchedCallback;

public final class ResetAppCallback implements Function0 {
   public final SettingsViewModel $viewModel;
   public final Function0 $onAppExit;

   public ResetAppCallback(SettingsViewModel viewModel, Function0 onAppExit) {
      $viewModel = viewModel;
      $onAppExit = onAppExit;
   }

   @Override
   public final Object invoke() {
      SwitchedCallback callback = new SwitchedCallback($onAppExit, 20);
      BuildersKt.d(ViewModelKt.a($viewModel), null, null, new SettingsViewModel$resetApp$1($viewModel, callback, null), 3);
      return Unit.a;
   }
}
