/*
 * Configures a SkyViewOpenGLRenderer for one starmap frame and then asks the view to render. A
 * camera is built from the object, position and options. The observation position, orientation and
 * zoom are pushed into the renderer. Drawer settings and the sky path are reapplied only when
 * their config keys differ from those stored on the view. The object marker is set up again only
 * when the camera's render object changes. The view holds the cached keys, the current object and
 * a retry counter, and this task reads and updates all of them.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components;

import android.content.Context;

import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.service.ObjectDetailStarmapCamera;
import com.sollazo.mobileobservatorypro.data.service.ObjectDetailStarmapRendererConfigKt;
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import kotlin.Pair;

public final class ObjectDetailStarmapRenderTask implements Runnable {
    public final ObjectDetailStarmapGLView view;
    public final CelestialObject celestialObject;
    public final JDPosition jdPosition;
    public final StarmapRenderOptions renderOptions;
    public final SkyViewOpenGLRenderer renderer;

    public ObjectDetailStarmapRenderTask(ObjectDetailStarmapGLView objectDetailStarmapGLView, CelestialObject celestialObject, JDPosition jDPosition, StarmapRenderOptions starmapRenderOptions, SkyViewOpenGLRenderer skyViewOpenGLRenderer) {
        this.view = objectDetailStarmapGLView;
        this.celestialObject = celestialObject;
        this.jdPosition = jDPosition;
        this.renderOptions = starmapRenderOptions;
        this.renderer = skyViewOpenGLRenderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SkyViewOpenGLRenderer skyViewOpenGLRenderer;
        int stable = ObjectDetailStarmapGLView.$stable;
        ObjectDetailStarmapGLView starmapView = this.view;
        Context context = starmapView.getContext();
        CelestialObject celestialObject = this.celestialObject;
        JDPosition jdPosition = this.jdPosition;
        StarmapRenderOptions starmapRenderOptions = this.renderOptions;
        // A null camera ends the task with no renderer changes and no requestRender call.
        ObjectDetailStarmapCamera objectDetailStarmapCamera = ObjectDetailStarmapRendererConfigKt.buildCamera(context, celestialObject, jdPosition, starmapRenderOptions);
        if (objectDetailStarmapCamera == null) {
            return;
        }
        float fov = objectDetailStarmapCamera.getFieldOfViewDegrees();
        Pair pair2 = objectDetailStarmapCamera.getCameraCenterDegrees();
        // The camera's render object can differ from the requested object, and every later key and
        // marker step uses it.
        CelestialObject celestialObject2 = objectDetailStarmapCamera.getRenderObject();
        Context context2 = starmapView.getContext();
        skyViewOpenGLRenderer = this.renderer;
        // The observation position is synced before any angle is set, so updateView below sees the
        // current time and place.
        ObjectDetailStarmapRendererConfigKt.syncObservationPosition(context2, skyViewOpenGLRenderer, jdPosition);
        skyViewOpenGLRenderer.drawer.useEquatorialOrientation = objectDetailStarmapCamera.getUseEquatorialOrientation();
        skyViewOpenGLRenderer.rotationAngle = 0.0f;
        // The camera center is converted to renderer angles. For a center of (200, 30), azimuth
        // becomes 200 - 180 = 20 and altitude becomes -30.
        skyViewOpenGLRenderer.azimuthAngle = ((Number) pair2.getFirst()).floatValue() - 180.0f;
        skyViewOpenGLRenderer.setAltitudeAngle(-((Number) pair2.getSecond()).floatValue());
        skyViewOpenGLRenderer.drawer.cameraAngles = ObjectDetailStarmapRendererConfigKt.toRadianAngles(objectDetailStarmapCamera);
        // updateView runs after the rotation, azimuth, altitude and camera angles are all set, so
        // it uses this frame's values.
        skyViewOpenGLRenderer.updateView();
        // The renderer needs a non-empty viewport, so clamp the size to at least 1x1
        int width = starmapView.getWidth();
        int clampedWidth = width < 1 ? 1 : width;
        int height = starmapView.getHeight();
        int clampedHeight = height < 1 ? 1 : height;
        // If zoomToFieldOfView returns null, the field of view is set directly and any zoom in
        // progress is stopped. For example, a zero-size view is still passed as 1x1.
        if (skyViewOpenGLRenderer.zoomToFieldOfView(fov, clampedWidth, clampedHeight) == null) {
            skyViewOpenGLRenderer.fieldOfView = fov;
            skyViewOpenGLRenderer.zooming = false;
        }
        // The drawer is reconfigured only when the render object's id or one of these five display
        // flags changes. A call with unchanged settings leaves the drawer as it is.
        ObjectDetailStarmapDrawerConfigKey nextDrawerKey = new ObjectDetailStarmapDrawerConfigKey(celestialObject2.getId(),
                starmapRenderOptions.showStarName, starmapRenderOptions.inFrontOfTerrestrialObjects,
                starmapRenderOptions.disableSunAnimation, starmapRenderOptions.showMountPositions,
                starmapRenderOptions.showConstellations);
        if (!nextDrawerKey.equals(starmapView.drawerConfigKey)) {
            ObjectDetailStarmapRendererConfigKt.configureDrawer(skyViewOpenGLRenderer.drawer, celestialObject2, starmapRenderOptions);
            starmapView.drawerConfigKey = nextDrawerKey;
        }
        // This is a reference comparison, so a different instance with the same id still triggers
        // marker setup.
        if (celestialObject2 != starmapView.celestialObject) {
            Context context3 = starmapView.getContext();
            if (ObjectDetailStarmapRendererConfigKt.setUpObjectMarker(context3, skyViewOpenGLRenderer, celestialObject2)) {
                // On success the retry counter resets, and the object is recorded so that later
                // runs skip marker setup.
                starmapView.layoutCount = 0;
                starmapView.celestialObject = celestialObject2;
            } else {
                // Retry the marker setup a limited number of times
                int retries = starmapView.layoutCount;
                // At most 8 retries are queued, 80 ms apart. Each retry replays the originally
                // requested object rather than the camera's render object. After the eighth
                // failure no more are queued until a success resets the counter.
                if (retries < 8) {
                    starmapView.layoutCount = retries + 1;
                    starmapView.postDelayed(new ObjectDetailStarmapRedrawTask(starmapView, celestialObject, jdPosition, starmapRenderOptions, 0), 80L);
                }
            }
        }
        boolean showPath = starmapRenderOptions.showPath;
        // The Julian date is part of the key only when the path is shown. Time changes then
        // rebuild the path only while it is visible, and with the path hidden the date stays null.
        ObjectDetailStarmapPathConfigKey nextKey = new ObjectDetailStarmapPathConfigKey(celestialObject2.getId(), showPath,
                showPath ? Double.valueOf(jdPosition.julianDate) : null, starmapRenderOptions.pathDurationDays,
                starmapRenderOptions.pathAlpha, starmapRenderOptions.pathLabelDensityMultiplier);
        if (!nextKey.equals(starmapView.pathConfigKey)) {
            Context context4 = starmapView.getContext();
            ObjectDetailStarmapRendererConfigKt.updateSkyPath(context4, skyViewOpenGLRenderer, celestialObject2, jdPosition, starmapRenderOptions);
            starmapView.pathConfigKey = nextKey;
        }
        // A render is requested even if marker setup failed or a retry is still pending.
        starmapView.requestRender();
    }
}
