/*
 * Two-argument callback that takes a title and a description, saves them for one scene and
 * refreshes the Compose state showing it. It hands an updateScene block with the scene id and the
 * new texts to BuildersKt.d with the view model's scope, then writes a copy of the captured scene
 * into sceneState.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class UpdateSceneAction implements Function2 {

   public final SkyViewScenesViewModel viewModel;

   public final SkyViewScene scene;

   public final MutableState sceneState;

   public UpdateSceneAction(SkyViewScenesViewModel viewModel, SkyViewScene scene, MutableState sceneState) {
      this.viewModel = viewModel;
      this.scene = scene;
      this.sceneState = sceneState;
   }

   @Override
   public final Object invoke(Object titleArg, Object descriptionArg) {
      // The arguments arrive as Object and are cast to String; a non-String value throws
      // ClassCastException, while null passes the cast.
      String title = (String) titleArg;
      String description = (String) descriptionArg;
      SkyViewScene scene = this.scene;
      // The id comes from the scene captured at construction, so the update targets that scene
      // whatever sceneState holds now.
      long id = scene.id;
      SkyViewScenesViewModel viewModel = this.viewModel;
      BuildersKt.d(ViewModelKt.getViewModelScope(viewModel), null, null, new SkyViewScenesViewModel$updateScene$1(viewModel, id, title, description, null), 3);
      // Show the edited title and description right away
      SkyViewScene updated = SkyViewScene.copy$default(scene, 0L, title, description, null, 8185);
      // The copy starts from the captured scene, not from sceneState's current value.
      this.sceneState.setValue(updated);
      return Unit.INSTANCE;
   }
}
