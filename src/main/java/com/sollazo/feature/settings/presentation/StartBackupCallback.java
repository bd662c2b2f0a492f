/*
 * Takes the backup target URI: null is ignored; otherwise the includeSettings value, the URI and
 * the view model go into a SettingsViewModel$startBackup$1 block handed to BuildersKt.d.
 */
package com.sollazo.feature.settings.presentation;

import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class StartBackupCallback implements Function1 {
   public final SettingsViewModel $viewModel;
   public final MutableState $includeSettings$delegate;

   public StartBackupCallback(SettingsViewModel viewModel, MutableState includeSettings) {
      $viewModel = viewModel;
      $includeSettings$delegate = includeSettings;
   }

   @Override
   public final Object invoke(Object p1) {
      Uri uri = (Uri) p1;
      if (uri != null) {
         // Read at call time, so the block gets the toggle as it is when the URI arrives, not when
         // the callback was built.
         boolean boolValue = ((Boolean) $includeSettings$delegate.getValue()).booleanValue();
         BuildersKt.d(ViewModelKt.a($viewModel), null, null, new SettingsViewModel$startBackup$1($viewModel, uri, boolValue, null), 3);
      }
      return Unit.a;
   }
}
