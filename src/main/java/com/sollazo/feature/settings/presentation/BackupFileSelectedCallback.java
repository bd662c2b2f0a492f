/*
 * Handles a picked backup URI: null is ignored; otherwise the URI is stored in selectedBackupUri
 * and a SettingsViewModel$onBackupFileSelected$1 block carrying the view model and URI goes to
 * BuildersKt.d with ViewModelKt.a of the view model.
 */
package com.sollazo.feature.settings.presentation;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class BackupFileSelectedCallback implements Function1 {
   public final SettingsViewModel $viewModel;

   public BackupFileSelectedCallback(SettingsViewModel viewModel) {
      $viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1) {
      Uri uri = (Uri) p1;
      if (uri != null) {
         SettingsViewModel settingsViewModel = $viewModel;
         settingsViewModel.selectedBackupUri = uri;
         BuildersKt.d(ViewModelKt.a(settingsViewModel), null, null, new SettingsViewModel$onBackupFileSelected$1(settingsViewModel, uri, null), 3);
      }
      return Unit.a;
   }
}
