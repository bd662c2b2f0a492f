/*
 * Callback that starts loading a saved scene. It resets the Compose state holding the current
 * scene, then hands a loadScene block for the captured scene and view model to BuildersKt.d along
 * with the view model's scope.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class LoadSceneAction implements Function0 {

   public final SkyViewScenesViewModel viewModel;

   public final SkyViewScene scene;

   public final MutableState sceneState;

   public LoadSceneAction(SkyViewScenesViewModel viewModel, SkyViewScene scene, MutableState sceneState) {
      this.viewModel = viewModel;
      this.scene = scene;
      this.sceneState = sceneState;
   }

   @Override
   public final Object invoke() {
      // sceneState is cleared before the load block is handed off, so a value left from an earlier
      // scene is already gone at that point.
      this.sceneState.setValue(null);
      SkyViewScenesViewModel viewModel = this.viewModel;
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new SkyViewScenesViewModel$loadScene$1(this.scene, viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
