/*
 * Runs one of five actions on a SkyViewOpenGL, with mode chosen at construction. Mode 0 and the
 * default branch both read the screen point at the FOV offset plus the drawer's centre offset and
 * convert it to right ascension and declination. They then build a Timber message and post a
 * SkyViewCallbackRunnable carrying those coordinates and the current Julian day, tagged 0 or 1.
 * Mode 1 lifts render suspension, mode 2 drops the renderer's pending callback, and mode 3 retries
 * geometry setup.
 */
package unnamed;

import android.app.Activity;

import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import timber.log.Timber;

public final class SkyViewActionRunnable implements Runnable {
    public final int mode;
    public final SkyViewOpenGL view;

    public SkyViewActionRunnable(SkyViewOpenGL skyViewOpenGL, int mode) {
        this.mode = mode;
        this.view = skyViewOpenGL;
    }

    @Override
    public final void run() {
        String str;
        switch (this.mode) {
            case 0: {
                SkyViewOpenGL skyViewOpenGL = this.view;
                SkyViewOpenGL.Companion companion = SkyViewOpenGL.Companion;
                // The sampled point is the pan offset shifted by centerOffset, so a nonzero
                // centerOffset moves it away from the plain FOV offset.
                float screenX = skyViewOpenGL.getSkyViewDrawer().fovOffsetX + skyViewOpenGL.getSkyViewDrawer().centerOffset[0];
                float screenY = skyViewOpenGL.getSkyViewDrawer().fovOffsetY + skyViewOpenGL.getSkyViewDrawer().centerOffset[1];
                float[] raDec = new float[2];
                // Fills raDec in place, with index 0 as right ascension and index 1 as
                // declination, both in radians as the conversions below assume.
                skyViewOpenGL.getSkyViewDrawer().screenToEquatorial(screenX, screenY, raDec);
                double julianDay = skyViewOpenGL.getSkyViewDrawer().timeModel.dateTime.julianDay;
                Timber.Forest forest = Timber.Forest;
                forest.tag("SkyViewOpenGL");
                // Multiplying by 57.295776 turns radians into degrees, and dividing by 15 turns
                // degrees into hours; RA 1.5708 gives 90° and so 6h, and Dec 0.5 gives about
                // 28.65°.
                forest.b("FOV frame camera button (bottom sheet): RA=" + raDec[0] * 57.295776f / 15.0 + "h, Dec="
                        + raDec[1] * 57.295776f + "\u00b0, JD=" + julianDay);
                // raDec is a fresh array and julianDay a copied primitive, so the posted callback
                // keeps the values from this moment.
                skyViewOpenGL.post(new SkyViewCallbackRunnable(skyViewOpenGL, raDec, julianDay, 0));
                return;
            }
            case 1:
                // The flag is cleared and its timestamp reset to 0 before a frame is requested,
                // with no check of whether the view was suspended.
                this.view.renderSuspended = false;
                this.view.renderSuspendedSince = 0L;
                this.view.requestRender();
                return;
            case 2:
                SkyViewOpenGLRenderer skyViewOpenGLRenderer = this.view.renderer;
                // With a null renderer this is a no-op; otherwise the pending callback is
                // discarded without being run.
                if (skyViewOpenGLRenderer != null) {
                    skyViewOpenGLRenderer.pendingCallback = null;
                    return;
                }
                return;
            case 3:
                SkyViewOpenGLRenderer retryRenderer = this.view.renderer;
                // Geometry is retried only when a retry is flagged and geometry is still
                // uninitialised; if no Activity is found, the method returns without retrying.
                if (retryRenderer != null && retryRenderer.geometryRetryPending && !retryRenderer.geometryInitialized) {
                    Activity activity = retryRenderer.findActivity();
                    if (activity != null) {
                        Timber.Forest forest = Timber.Forest;
                        forest.tag("SkyViewOpenGLRenderer");
                        forest.b("Retrying geometry initialization after model was set");
                        retryRenderer.initializeGeometry(activity);
                        return;
                    }
                    return;
                }
                return;
            default: {
                SkyViewOpenGL skyViewOpenGL = this.view;
                SkyViewOpenGL.Companion companion = SkyViewOpenGL.Companion;
                float screenX = skyViewOpenGL.getSkyViewDrawer().fovOffsetX + skyViewOpenGL.getSkyViewDrawer().centerOffset[0];
                float screenY = skyViewOpenGL.getSkyViewDrawer().fovOffsetY + skyViewOpenGL.getSkyViewDrawer().centerOffset[1];
                float[] raDec = new float[2];
                skyViewOpenGL.getSkyViewDrawer().screenToEquatorial(screenX, screenY, raDec);
                ObservationStateModel observationStateModel = skyViewOpenGL.observationStateModel;
                // With no observation model, no selected object, or no object lock on the drawer,
                // the report reads NO LOCK.
                CelestialObject celestialObject = observationStateModel != null ? observationStateModel.selectedObject : null;
                if (celestialObject == null || !skyViewOpenGL.getSkyViewDrawer().objectLocked) {
                    str = "NO LOCK";
                } else {
                    // Only x and y of the object's equatorial position are copied into the
                    // converter's input, with z set to 0, and the conversion uses the drawer's
                    // time and ObjectCoordinatesManager.observerLocation.
                    Coordinates3D equatorial = celestialObject.getEquatorialCoordinates(skyViewOpenGL.getSkyViewDrawer().timeModel.dateTime);
                    Coordinates3D horizontal = new Coordinates3D();
                    Ephemeris.equatorialToHorizontal(skyViewOpenGL.getSkyViewDrawer().timeModel.dateTime,
                            new Coordinates3D(equatorial.x, equatorial.y, 0.0d), horizontal,
                            ObjectCoordinatesManager.observerLocation);
                    int id = celestialObject.getId();
                    // All four angles go from radians to degrees, and RA is then divided by 15 for
                    // hours, so x = π gives 12h.
                    double raHours = equatorial.x * 57.29577951308232d / 15.0d;
                    double decDegrees = equatorial.y * 57.29577951308232d;
                    double azDegrees = horizontal.x * 57.29577951308232d;
                    double altDegrees = horizontal.y * 57.29577951308232d;
                    str = "LOCKED ID=" + id + ": RA=" + raHours + "h, Dec=" + decDegrees + "\u00b0, TRUE Az=" + azDegrees + "\u00b0, Alt=" + altDegrees + "\u00b0";
                }
                Timber.Forest forest = Timber.Forest;
                forest.tag("FOVSimDebug");
                // The nine values fill the nine %s slots below in order: the screen point, the FOV
                // offset, the centre offset, RA in hours, Dec in degrees, and the lock report.
                Object[] objArr = new Object[9];
                objArr[0] = Float.valueOf(screenX);
                objArr[1] = Float.valueOf(screenY);
                objArr[2] = Float.valueOf(skyViewOpenGL.getSkyViewDrawer().fovOffsetX);
                objArr[3] = Float.valueOf(skyViewOpenGL.getSkyViewDrawer().fovOffsetY);
                objArr[4] = Float.valueOf(skyViewOpenGL.getSkyViewDrawer().centerOffset[0]);
                objArr[5] = Float.valueOf(skyViewOpenGL.getSkyViewDrawer().centerOffset[1]);
                objArr[6] = Double.valueOf(raDec[0] * 57.295776f / 15.0);
                objArr[7] = Float.valueOf(raDec[1] * 57.295776f);
                objArr[8] = str;
                forest.b("FOV tap: screen=(%s, %s), fovOffset=(%s, %s), centerOffset=(%s, %s), computed RA=%sh, Dec=%s\u00b0, %s", objArr);
                double julianDay = skyViewOpenGL.getSkyViewDrawer().timeModel.dateTime.julianDay;
                // Posts the same callback type as mode 0 but with tag 1.
                skyViewOpenGL.post(new SkyViewCallbackRunnable(skyViewOpenGL, raDec, julianDay, 1));
                return;
            }
        }
    }
}
