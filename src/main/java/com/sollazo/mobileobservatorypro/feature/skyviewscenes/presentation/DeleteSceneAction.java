/*
 * No-argument callback that deletes the scene the view model has marked for deletion in its UI
 * state and clears the view model's message.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class DeleteSceneAction implements Function0 {

   public final SkyViewScenesViewModel viewModel;

   public DeleteSceneAction(SkyViewScenesViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      SkyViewScenesViewModel viewModel = this.viewModel;
      // The pending scene is read when invoke runs, not when the action is built, so it reflects
      // the latest uiState value.
      SkyViewScene scene = ((SkyViewScenesUiState) viewModel.uiState.getValue()).sceneToDelete;
      viewModel.clearMessage();
      // When no scene is pending, only the message is cleared and nothing is passed to
      // BuildersKt.d.
      if(scene != null) {
         BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new SkyViewScenesViewModel$deleteScene$1(scene, viewModel, null), 3);
      }
      return Unit.INSTANCE;
   }
}
