/*
 * Callback that shares one scene by handing a shareScene block, built from the captured scene and
 * view model, to BuildersKt.d with the view model's scope. It changes no state itself and returns
 * Unit.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ShareSceneAction implements Function0 {

   public final SkyViewScenesViewModel viewModel;

   public final SkyViewScene scene;

   public ShareSceneAction(SkyViewScenesViewModel viewModel, SkyViewScene scene) {
      this.viewModel = viewModel;
      this.scene = scene;
   }

   @Override
   public final Object invoke() {
      SkyViewScenesViewModel viewModel = this.viewModel;
      // The scene is fixed when the action is built, unlike DeleteSceneAction, which reads its
      // target from uiState when invoked.
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new SkyViewScenesViewModel$shareScene$1(this.scene, viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
