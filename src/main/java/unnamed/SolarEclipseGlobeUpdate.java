/*
 * Pushes the current globe rotation, zoom and eclipse data to a GL surface view, requests a redraw
 * and returns that same view. The rotation and zoom states are read on the calling thread each
 * time invoke runs. The path data, overlay state, scale and overlay flag are the values fixed at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.GlobeRendererUpdate;
import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeGLSurfaceView;
import com.sollazo.feature.events.presentation.components.SolarGlobeOverlayState;

import kotlin.jvm.functions.Function1;

public final class SolarEclipseGlobeUpdate implements Function1 {
    public final SolarEclipseGlobeGLSurfaceView glSurfaceView;
    public final SolarEclipsePathMapData pathMapData;
    public final SolarGlobeOverlayState overlayState;
    public final double scale;
    public final boolean showOverlay;
    public final MutableFloatState rotationX;
    public final MutableFloatState rotationY;
    public final MutableFloatState zoom;

    public SolarEclipseGlobeUpdate(final SolarEclipseGlobeGLSurfaceView glSurfaceView, final SolarEclipsePathMapData pathMapData, final SolarGlobeOverlayState overlayState, final double scale, final boolean showOverlay, final MutableFloatState rotationX, final MutableFloatState rotationY, final MutableFloatState zoom) {
        super();
        this.glSurfaceView = glSurfaceView;
        this.pathMapData = pathMapData;
        this.overlayState = overlayState;
        this.scale = scale;
        this.showOverlay = showOverlay;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.zoom = zoom;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument must be a Context or the cast throws.
        final Context context = (Context) o;
        // Reading the float states here, before queueing, copies their current values into the
        // update, so later state changes do not alter an update already queued.
        final float rotationXValue = this.rotationX.getFloatValue();
        final float rotationYValue = this.rotationY.getFloatValue();
        final float zoomValue = this.zoom.getFloatValue();
        final SolarEclipseGlobeGLSurfaceView view = this.glSurfaceView;
        // Hand the new state to the GL thread, then redraw
        view.queueEvent(new GlobeRendererUpdate(view, this.pathMapData, this.overlayState, this.scale,
                this.showOverlay, rotationXValue, rotationYValue, zoomValue));
        view.requestRender();
        // Returns the view it was built with rather than a new one, so repeated calls keep
        // updating the same view.
        return view;
    }
}
