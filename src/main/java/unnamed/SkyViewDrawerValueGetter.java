/*
 * Reads one value from a SkyViewOpenGLDrawer per call, with kind selecting which one. The choices
 * are scales, alphas, sun and moon angles, sky colour, sun tint, years since 2000, star sizing,
 * light pollution, dust and observer elevation. Double-valued sources are cast to float before
 * boxing.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class SkyViewDrawerValueGetter implements Function0 {
    public final int kind;
    public final SkyViewOpenGLDrawer target;

    public SkyViewDrawerValueGetter(SkyViewOpenGLDrawer target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SkyViewOpenGLDrawer target = this.target;
        switch (kind) {
            case 0:
                return target.getScreenScale();
            case 1:
                return target.extinctionFactor();
            case 2:
                return target.getStarZoomFactor();
            case 3:
                return target.getLabelAlpha();
            case 4:
                return target.getMarkerAlpha();
            case 5:
                return target.getLabelScale();
            case 6:
                return (float) target.getSunAltitudeRad();
            case 7:
                return (float) target.getMoonAzimuthRad();
            case 8:
                return (float) target.getMoonAltitudeRad();
            case 9:
                return target.getSunVisibilityAlpha();
            case 10:
                return target.getTotalSkyColor();
            case 11:
                // The tint is copied to a new three-entry array, so callers cannot change the
                // drawer's own array; a longer source is truncated and a shorter one padded with
                // zeros.
                return Arrays.copyOf(target.getSunTint(), 3);
            case 12:
                return (float) target.getState().getJdPosition().yearsSince2000;
            case 13: {
                return target.getMagnitudeScale();
            }
            case 14:
                // The star size is the product of two scales; for example, 2.0 times 0.5 gives
                // 1.0.
                return target.getAbsoluteStarScale() * target.getPointSizeScale();
            case 15:
                return (float) target.lightPollution;
            case 16:
                return target.getDustScale();
            default:
                return (float) target.getObserverElevation();
        }
    }
}
