package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * Each call reads the drawer field at that moment, so callers always see the current value rather
 * than one captured at construction.
 */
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
                return target.renderMode;
            case 1:
                return target.viewMode;
            case 2:
                // The boolean flag is returned as a float, 1.0 for on and 0.0 for off.
                return target.nightModeEnabled ? 1.0F : 0.0F;
            case 3:
                return target.viewWidth;
            case 4:
                return target.viewHeight;
            case 5:
                return target.projectionType;
            case 6:
                // Narrowed to float, so double precision is lost.
                return (float) target.fieldOfView;
            case 7:
                return (float) target.centerAzimuth;
            case 8:
                return (float) target.centerAltitude;
            case 9:
                return target.gridColor;
            case 10:
                return target.skyColor;
            case 11:
                // The cartesian result is cut or zero-padded to exactly three components.
                return Arrays.copyOf(target.toCartesian(target.position), 3);
            case 12:
                return target.skyModel.x;
            case 13: {
                int instanceCount = SkyViewOpenGLDrawer.instanceCount;
                return target.isFlipped();
            }
            case 14:
                // Combined at each read; for example, scales 2 and 1.5 give 3.
                return target.pointScale * target.densityScale;
            case 15:
                return target.magnitudeLimit;
            case 16:
                return target.labelScale;
            // Any kind above 16, or below 0, returns backgroundColor.
            default:
                return target.backgroundColor;
        }
    }
}
