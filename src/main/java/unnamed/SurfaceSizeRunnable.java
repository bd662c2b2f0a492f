/*
 * Delivers a width and height to one of three targets when run. Variant 0 sends them to the
 * solar-system renderer, variant 1 to the sky-view renderer, and any other variant to a
 * SurfaceEdge. The target is held as Object and cast inside run, so the variant must match the
 * object given to the constructor, or a ClassCastException follows.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

public final class SurfaceSizeRunnable implements Runnable {
    public final int $height;
    public final int $width;
    public final Object this$0;
    public final int variant;

    public SurfaceSizeRunnable(Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.this$0 = obj;
        this.$width = i;
        this.$height = i2;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                NewSolarSystemOpenGLView.SolarSystemOpenGLRenderer solarSystemOpenGLRenderer = ((NewSolarSystemOpenGLView) this.this$0).renderer;
                // A null renderer means the size is dropped for this run, not kept for later.
                if (solarSystemOpenGLRenderer != null) {
                    solarSystemOpenGLRenderer.handleSurfaceSizeChange(this.$width, this.$height);
                    return;
                }
                return;
            case 1:
                SkyViewOpenGLRenderer skyViewOpenGLRenderer = ((SkyViewOpenGL) this.this$0).renderer;
                if (skyViewOpenGLRenderer != null) {
                    skyViewOpenGLRenderer.handleSurfaceSizeChange(this.$width, this.$height);
                    return;
                }
                return;
            default:
                SurfaceEdge surfaceEdge = (SurfaceEdge) this.this$0;
                // Records whether the width differs before field i is overwritten; field h is then
                // updated only if it differs, and g() runs once if either changed. Example: i =
                // 640, h = 480, new size 640 by 720 gives no width change, a height change, and
                // one g() call.
                boolean z = surfaceEdge.i != this.$width;
                // Written unconditionally; when unchanged this stores the same value.
                surfaceEdge.i = this.$width;
                if (surfaceEdge.h != this.$height) {
                    surfaceEdge.h = this.$height;
                    z = true;
                }
                if (z) {
                    surfaceEdge.g();
                    return;
                }
                return;
        }
    }
}
