/*
 * Loads one of four sky background textures into the OpenGL sky view renderer, chosen by `mode`,
 * each from a fixed asset file name. `invoke` passes the stored context and that name to
 * `loadBackgroundTexture` and returns `Unit`.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewTextureLoader implements Function0 {
    public final int mode;
    public final SkyViewOpenGLRenderer renderer;
    public final Context context;

    public SkyViewTextureLoader(SkyViewOpenGLRenderer skyViewOpenGLRenderer, Context context, int mode) {
        this.mode = mode;
        this.renderer = skyViewOpenGLRenderer;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        SkyViewOpenGLRenderer skyViewOpenGLRenderer = this.renderer;
        // Each branch differs only in the asset name: 0 loads the Planck microwave image, 1 the
        // H-alpha Milky Way, 2 the 2MASS all-sky map, and 3 or any other value the WISE Milky Way.
        switch (this.mode) {
            case 0:
                // The static matrix is read into a local that no later step uses; the load call
                // alone makes up the work of the branch.
                float[] matrix = SkyViewOpenGLRenderer.BASE_MATRIX;
                skyViewOpenGLRenderer.loadBackgroundTexture(context, "microwave_background_planck_s.jpg");
                return unit;
            case 1:
                float[] matrix2 = SkyViewOpenGLRenderer.BASE_MATRIX;
                skyViewOpenGLRenderer.loadBackgroundTexture(context, "milky_way_halpha_s.png");
                return unit;
            case 2:
                float[] matrix3 = SkyViewOpenGLRenderer.BASE_MATRIX;
                skyViewOpenGLRenderer.loadBackgroundTexture(context, "allsky_2mass_s.png");
                return unit;
            default:
                float[] matrix4 = SkyViewOpenGLRenderer.BASE_MATRIX;
                // Note that the WISE file name, unlike the other three, has no `_s` suffix; a
                // renamed asset must match it exactly.
                skyViewOpenGLRenderer.loadBackgroundTexture(context, "milky_way_wise.png");
                return unit;
        }
    }
}
