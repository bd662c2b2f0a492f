/*
 * Pushes the current 3D solar-system UI state and a few captured settings into a
 * NewSolarSystemOpenGLView each time it is called with that view. The camera state is applied only
 * for a new command id; it is then also published through cameraStateHolder, and lastTimestamp
 * remembers which id was applied. Each display flag, and the label size, is compared with the
 * view's current value and is written, followed by requestRender, only when they differ, so an
 * unchanged state triggers no redraw. Satellite settings are set on every call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.solarsystem3d.presentation.CameraState;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SolarSystemViewUpdater implements Function1 {
   public final SolarSystem3DUiState uiState;
   public final AtomicReference cameraStateHolder;
   public final float labelSizeMultiplier;
   public final boolean timelapsing;
   public final boolean externalTimeSliderDragging;
   public final MutableState lastTimestamp;

   public SolarSystemViewUpdater(SolarSystem3DUiState uiState, AtomicReference cameraStateHolder, float labelSizeMultiplier, boolean timelapsing, boolean externalTimeSliderDragging, MutableState lastTimestamp) {
      this.uiState = uiState;
      this.cameraStateHolder = cameraStateHolder;
      this.labelSizeMultiplier = labelSizeMultiplier;
      this.timelapsing = timelapsing;
      this.externalTimeSliderDragging = externalTimeSliderDragging;
      this.lastTimestamp = lastTimestamp;
   }

   @Override
   public final Object invoke(Object viewArg) {
      NewSolarSystemOpenGLView view = (NewSolarSystemOpenGLView)viewArg;
      // Dereferences the argument, so a null view fails before any state is read or written.
      view.getClass();
      MutableState lastTimestamp = this.lastTimestamp;
      Long lastCommandId = (Long)lastTimestamp.getValue();
      SolarSystem3DUiState uiState = this.uiState;
      long cameraCommandId = uiState.cameraCommandId;
      CameraState cameraState = uiState.cameraState;
      // Only apply the camera state once per new command id
      if (lastCommandId == null || lastCommandId.longValue() != cameraCommandId) {
         view.setCameraState(cameraState);
         cameraStateHolder.set(cameraState);
         // Stores the command id, not a time. With 5 stored, a state carrying 5 skips this block,
         // while one carrying 6 applies it and stores 6; a null value, as before the first
         // application, always applies.
         lastTimestamp.setValue(cameraCommandId);
      }

      boolean current = view.showSatelliteSunlightBrightness;
      boolean wanted = uiState.showSatelliteSunlightBrightness;
      if (current != wanted) {
         view.showSatelliteSunlightBrightness = wanted;
         view.requestRender();
      }

      current = view.showLabels;
      wanted = uiState.showLabels;
      if (current != wanted) {
         view.showLabels = wanted;
         view.requestRender();
      }

      current = view.showArtificialSatelliteLabels;
      wanted = uiState.showSatelliteLabels;
      if (current != wanted) {
         view.showArtificialSatelliteLabels = wanted;
         view.requestRender();
      }

      float currentMultiplier = view.labelSizeMultiplier;
      float wantedMultiplier = this.labelSizeMultiplier;
      if (currentMultiplier != wantedMultiplier) {
         view.labelSizeMultiplier = wantedMultiplier;
         view.requestRender();
      }

      // Written on every call, with no requestRender of its own.
      view.setSolarSystem3DSatelliteSettings(uiState.satelliteSettings);
      current = view.isTimelapsing();
      wanted = this.timelapsing;
      if (current != wanted) {
         view.setTimelapsing(wanted);
         view.requestRender();
      }

      current = view.isExternalTimeSliderDragging();
      wanted = this.externalTimeSliderDragging;
      if (current != wanted) {
         // When several values change at once, one invocation issues several requestRender calls.
         view.setExternalTimeSliderDragging(wanted);
         view.requestRender();
      }

      return Unit.INSTANCE;
   }
}
