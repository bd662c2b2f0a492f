/*
 * Supplies values read from a sky-view drawer, one per kind, each computed fresh on every call so
 * the value reflects the drawer at that moment. Most kinds return a drawer getter unchanged or
 * boxed; the others derive elapsed time, mode codes and factors, or small float arrays from view,
 * viewport and location state.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewState;
import com.sollazo.mobileobservatorypro.skyviewopengl.ViewingMode;

import kotlin.jvm.functions.Function0;

public final class SkyViewDrawerGetter implements Function0 {
    public final int kind;
    /**
     * All reads go through this drawer; nothing is cached between calls.
     */
    public final SkyViewOpenGLDrawer drawer;

    public SkyViewDrawerGetter(SkyViewOpenGLDrawer drawer, int kind) {
        this.kind = kind;
        this.drawer = drawer;
    }

    @Override
    public final Object invoke() {
        // Shared scratch value for the viewing-mode cases; result stays null unless a mode
        // matches.
        float f = 0.0f;
        Float result = null;
        SkyViewOpenGLDrawer skyViewOpenGLDrawer = this.drawer;
        switch (this.kind) {
            case 0:
                return (float) skyViewOpenGLDrawer.getAtmosphereExposureTime();
            case 1:
                return skyViewOpenGLDrawer.getSunScale();
            case 2:
                int i = SkyViewOpenGLDrawer.ZERO;
                // Elapsed seconds since the drawer's start time, e.g. 2500 ms later gives 2.5.
                return Double.valueOf((System.currentTimeMillis() - skyViewOpenGLDrawer.getStartTimeMillis()) / 1000.0d);
            case 3:
                return skyViewOpenGLDrawer.getFlipX();
            case 4:
                return skyViewOpenGLDrawer.getFlipY();
            case 5:
                // Booleans are turned into 1.0f or 0.0f, here and in kinds 6, 7 and 26.
                return Float.valueOf(skyViewOpenGLDrawer.getAtmosphereEnabled() ? 1.0f : 0.0f);
            case 6:
                return Float.valueOf(skyViewOpenGLDrawer.showLandscape ? 1.0f : 0.0f);
            case 7:
                return Float.valueOf(skyViewOpenGLDrawer.getEnlargeSmallObjects() ? 1.0f : 0.0f);
            case 8:
                return skyViewOpenGLDrawer.getDustScale();
            case 9:
                return (float) skyViewOpenGLDrawer.getOzoneCoefficient();
            case 10:
                return skyViewOpenGLDrawer.getState().getPrecessionMatrix();
            case 11:
                return (float) skyViewOpenGLDrawer.getAlbedoFactor();
            case 12:
                return skyViewOpenGLDrawer.getBloomGain();
            case 13:
                return Float.valueOf((float) skyViewOpenGLDrawer.getMoonIllumination());
            case 14:
                ViewingMode viewingMode = skyViewOpenGLDrawer.getViewingMode();
                viewingMode.getClass();
                // NoAtmosphere keeps this value
                f = 2.0f;
                // Mode codes: NaturalView 0, NormalSkyView 1, NoAtmosphere 2, BildfeldCamera 3,
                // BildfeldEye 4; any other mode reaches throwNoWhenBranchMatched, and null is
                // returned if that call returns.
                if (viewingMode instanceof ViewingMode.NaturalView) {
                    f = 0.0f;
                } else if (viewingMode instanceof ViewingMode.NormalSkyView) {
                    f = 1.0f;
                } else if (!(viewingMode instanceof ViewingMode.NoAtmosphere)) {
                    if (viewingMode instanceof ViewingMode.BildfeldCamera) {
                        f = 3.0f;
                    } else {
                        if (!(viewingMode instanceof ViewingMode.BildfeldEye)) {
                            ThrowHelper.throwNoWhenBranchMatched();
                            return result;
                        }
                        f = 4.0f;
                    }
                }
                result = Float.valueOf(f);
                return result;
            case 15:
                ViewingMode secondViewingMode = skyViewOpenGLDrawer.getViewingMode();
                secondViewingMode.getClass();
                // Per-mode factor: NaturalView 0.3, NormalSkyView 0.7, NoAtmosphere 0.1,
                // BildfeldCamera 0.5, BildfeldEye 0.8; an unmatched mode follows the same
                // throw-then-null path as kind 14.
                if (!(secondViewingMode instanceof ViewingMode.NaturalView)) {
                    if (secondViewingMode instanceof ViewingMode.NormalSkyView) {
                        f = 0.7f;
                    } else if (secondViewingMode instanceof ViewingMode.NoAtmosphere) {
                        f = 0.1f;
                    } else if (secondViewingMode instanceof ViewingMode.BildfeldCamera) {
                        f = 0.5f;
                    } else {
                        if (!(secondViewingMode instanceof ViewingMode.BildfeldEye)) {
                            ThrowHelper.throwNoWhenBranchMatched();
                            return result;
                        }
                        f = 0.8f;
                    }
                } else {
                    f = 0.3f;
                }
                result = Float.valueOf(f);
                return result;
            case 16:
                ViewingMode thirdViewingMode = skyViewOpenGLDrawer.getViewingMode();
                // BildfeldEye supplies its own limiting magnitude; every other mode uses
                // computeMagnitudeLimit(false).
                return thirdViewingMode instanceof ViewingMode.BildfeldEye ? (float) ((ViewingMode.BildfeldEye) thirdViewingMode).getLimitingMagnitude() : skyViewOpenGLDrawer.computeMagnitudeLimit(false);
            case 17:
                return skyViewOpenGLDrawer.getViewMatrix();
            case 18:
                return skyViewOpenGLDrawer.getInvViewMatrix();
            case 19:
                return skyViewOpenGLDrawer.getViewProjection();
            case 20:
                // The rotation rate is negated before sin and cos are taken, so both describe the
                // opposite rotation.
                float sin = (float) Math.sin(-skyViewOpenGLDrawer.getRotationRate());
                float cos = (float) Math.cos(-skyViewOpenGLDrawer.getRotationRate());
                int width = skyViewOpenGLDrawer.getViewportWidthPx();
                int height = skyViewOpenGLDrawer.getViewportHeightPx();
                // The shorter side is scaled to the longer: 1080x1920 gives {1.0, 0.5625, sin,
                // cos}, 1920x1080 gives {0.5625, 1.0, sin, cos}, and a square viewport takes the
                // second form with {1.0, 1.0}.
                return width < height ? new float[]{1.0f, (float) ((double) width / height), sin, cos} : new float[]{(float) height / width, 1.0f, sin, cos};
            case 21:
                SkyViewState skyViewState = skyViewOpenGLDrawer.getState();
                // Local sidereal time followed by the sine and cosine of the observer latitude in
                // radians.
                return new float[]{skyViewState.getLocalSiderealTime(), (float) Math.sin(skyViewState.getJdPosition().getLatitudeRad()), (float) Math.cos(skyViewState.getJdPosition().getLatitudeRad())};
            case 22:
                float[] size = skyViewOpenGLDrawer.getViewportSize();
                // The last element is half the viewport diagonal times 1.05, floored at 0.4: size
                // {2, 2} gives about 1.485, while {0.5, 0.5} gives about 0.371 and so returns 0.4.
                return new float[]{skyViewOpenGLDrawer.getViewAngles()[0], skyViewOpenGLDrawer.getViewAngles()[1], skyViewOpenGLDrawer.getZoomScale(), Math.max(0.4f, ((float) Math.sqrt((float) Math.pow(size[0] / 2.0f, 2.0d) + (float) Math.pow(size[1] / 2.0f, 2.0d))) * 1.05f)};
            case 23:
                return skyViewOpenGLDrawer.getCenterOffsetValues();
            case 24:
                return skyViewOpenGLDrawer.getViewportSize();
            case 25:
                return Float.valueOf((float) skyViewOpenGLDrawer.getSunAzimuthRad());
            case 26:
                // Inverted: 1.0f when cardboard mode is off, 0.0f when it is on.
                return Float.valueOf(!skyViewOpenGLDrawer.isCardboardMode() ? 1.0f : 0.0f);
            case 27:
                return skyViewOpenGLDrawer.getScreenScale();
            case 28:
                // Kind 28 scales eye separation by density; kind 29 and any other kind scale it by
                // the side-by-side index.
                return skyViewOpenGLDrawer.eyeSeparation * skyViewOpenGLDrawer.getDensity();
            default:
                return skyViewOpenGLDrawer.eyeSeparation * skyViewOpenGLDrawer.getSideBySideIndex();
        }
    }
}
