/*
 * Handles the result of a permission request for the telescope connection screen. Given a map from
 * permission to granted flag, it starts loading paired devices on the view model's coroutine
 * scope, but only when every flag is true and the selected connection medium is Bluetooth.
 */
package com.sollazo.feature.telescope.presentation.connection;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.feature.telescope.domain.model.ConnectionMedium;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlow;

public final class PairedDevicesLoader implements Function1 {
   public final TelescopeConnectionViewModel viewModel;

   public PairedDevicesLoader(TelescopeConnectionViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object result) {
      TelescopeConnectionViewModel viewModel = this.viewModel;
      StateFlow mediumFlow = viewModel.getMediumFlow();
      // The values must be Booleans for the check below; an empty map contains no denial, so it
      // passes the check.
      Map<?, ?> permissions = (Map<?, ?>) result;
      // Paired devices are only loaded once every requested permission was granted
      for (Object granted : permissions.values()) {
         if (!(Boolean) granted) {
            return Unit.INSTANCE;
         }
      }

      Object value = mediumFlow.getValue();
      ConnectionMedium medium = ConnectionMedium.BLUETOOTH;
      if (value == medium && mediumFlow.getValue() == medium) {
         BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
               new TelescopeConnectionViewModel$loadPairedDevices$1(viewModel, null), 3, null);
      }
      return Unit.INSTANCE;
   }
}
