/*
 * Pushes the current eclipse globe state into a SolarEclipseGlobeGLSurfaceView each time it is
 * invoked with that view, so it works as a view update callback. Pitch, yaw and zoom are read from
 * three MutableFloatState holders at call time, so every run sends their latest values. Path data,
 * overlay, time and the path flag are fixed when the lambda is built.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.GlobeRendererUpdate;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeGLSurfaceView;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeKt;
import com.sollazo.feature.events.presentation.components.SolarGlobeOverlayState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SolarEclipseGlobeUpdateLambda implements Function1 {
   public final SolarGlobeOverlayState overlayState;
   public final SolarEclipsePathMapData pathMapData;
   /**
    * Read afresh on each invoke rather than copied at construction.
    */
   public final MutableFloatState pitchState;
   public final boolean showPath;
   public final double time;
   public final MutableFloatState yawState;
   public final MutableFloatState zoomState;

   public SolarEclipseGlobeUpdateLambda(SolarEclipsePathMapData pathMapData, SolarGlobeOverlayState overlayState, double time, boolean showPath, MutableFloatState pitchState, MutableFloatState yawState, MutableFloatState zoomState) {
      this.pathMapData = pathMapData;
      this.overlayState = overlayState;
      this.time = time;
      this.showPath = showPath;
      this.pitchState = pitchState;
      this.yawState = yawState;
      this.zoomState = zoomState;
   }

   public final Object invoke(Object viewArg) {
      SolarEclipseGlobeGLSurfaceView view = (SolarEclipseGlobeGLSurfaceView)viewArg;
      float iconSize = SolarEclipseGlobeKt.thumbnailIconSize;
      // getClass makes a null view fail here, before any state is read.
      view.getClass();
      // Reading the states here rather than in the constructor picks up later changes; for
      // example, a zoom moved from 1.0 to 2.0 between calls reaches the renderer as 2.0.
      float pitch = this.pitchState.getFloatValue();
      float yaw = this.yawState.getFloatValue();
      float zoom = this.zoomState.getFloatValue();
      SolarGlobeOverlayState overlay = this.overlayState;
      // Null check on the overlay before it is put into the update.
      overlay.getClass();
      // Hand the new globe state to the GL thread, then redraw.
      view.queueEvent(new GlobeRendererUpdate(view, this.pathMapData, overlay, this.time, this.showPath, pitch, yaw, zoom));
      view.requestRender();
      return Unit.INSTANCE;
   }
}
