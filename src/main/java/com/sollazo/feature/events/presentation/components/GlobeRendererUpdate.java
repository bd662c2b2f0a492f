/*
 * Carries one snapshot of globe state to the renderer owned by a surface view. The constructor
 * captures the path data, overlay state, time, an enabled flag and the camera's latitude,
 * longitude and zoom. Run copies all of them onto the renderer and then raises its geometry,
 * overlay and camera dirty flags.
 */
package com.sollazo.feature.events.presentation.components;

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;

public final class GlobeRendererUpdate implements Runnable {

    public final double time;

    public final float viewLatitude;

    public final float viewLongitude;

    public final float zoom;

    public final SolarEclipseGlobeGLSurfaceView surfaceView;

    public final boolean enabled;

    public final SolarEclipsePathMapData pathMapData;

    public final SolarGlobeOverlayState overlayState;

    /**
     * The arguments arrive in a different order from the fields: surface view, path data, overlay,
     * time, enabled, then latitude, longitude and zoom.
     */
    public GlobeRendererUpdate(SolarEclipseGlobeGLSurfaceView solarEclipseGlobeGLSurfaceView, SolarEclipsePathMapData solarEclipsePathMapData, SolarGlobeOverlayState solarGlobeOverlayState, double d, boolean z, float f, float f2, float f3) {
        this.surfaceView = solarEclipseGlobeGLSurfaceView;
        this.pathMapData = solarEclipsePathMapData;
        this.overlayState = solarGlobeOverlayState;
        this.time = d;
        this.enabled = z;
        this.viewLatitude = f;
        this.viewLongitude = f2;
        this.zoom = f3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The renderer is read from the surface view when run executes, not when the update is
        // built.
        SolarEclipseGlobeRenderer solarEclipseGlobeRenderer = this.surfaceView.renderer;
        SolarEclipsePathMapData solarEclipsePathMapData = this.pathMapData;
        SolarGlobeOverlayState solarGlobeOverlayState = this.overlayState;
        float f = this.viewLatitude;
        float f2 = this.viewLongitude;
        float f3 = this.zoom;
        // Every value is assigned before any dirty flag is raised.
        solarEclipseGlobeRenderer.pathMapData = solarEclipsePathMapData;
        solarEclipseGlobeRenderer.overlayState = solarGlobeOverlayState;
        solarEclipseGlobeRenderer.time = this.time;
        solarEclipseGlobeRenderer.enabled = this.enabled;
        solarEclipseGlobeRenderer.viewLatitude = f;
        solarEclipseGlobeRenderer.viewLongitude = f2;
        solarEclipseGlobeRenderer.zoom = f3;
        // Force the renderer to rebuild everything on the next frame
        solarEclipseGlobeRenderer.geometryDirty = true;
        solarEclipseGlobeRenderer.overlayDirty = true;
        solarEclipseGlobeRenderer.cameraDirty = true;
    }
}
