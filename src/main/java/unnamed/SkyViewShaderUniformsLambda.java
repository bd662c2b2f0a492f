/*
 * Sets the uniforms of the constellation names shader from the sky view drawer state reached
 * through the ShaderHelper argument. It sends the line color, a sky brightness toggle and a
 * horizon clip toggle, with each boolean sent as 1.0 or 0.0. When sky brightness is on, it also
 * points the texture sampler at unit 2 and binds the stored texture there.
 */
package unnamed;

import android.opengl.GLES20;

import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLConstellationNames;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkyViewShaderUniformsLambda implements Function1 {
    public final OpenGLConstellationNames constellationNames;
    public final boolean useSkyBrightness;
    /**
     * A GL texture name that is read only when useSkyBrightness is true.
     */
    public final int skyBrightnessTexture;

    public SkyViewShaderUniformsLambda(OpenGLConstellationNames openGLConstellationNames, boolean useSkyBrightness, int skyBrightnessTexture) {
        this.constellationNames = openGLConstellationNames;
        this.useSkyBrightness = useSkyBrightness;
        this.skyBrightnessTexture = skyBrightnessTexture;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        ShaderHelper shaderHelper = (ShaderHelper) p1;
        int staticFlags = OpenGLConstellationNames.STATIC_FLAGS;
        shaderHelper.getClass();
        SkyViewOpenGLDrawer skyViewDrawer = shaderHelper.getSkyViewDrawer();
        skyViewDrawer.getClass();
        SkyViewOpenGLDrawer colorSource = shaderHelper.getSkyViewDrawer();
        colorSource.getClass();
        // Converts the drawer's names color to RGB floats; the first three elements feed
        // u_lineColor.
        float[] lineColor = skyViewDrawer.colorToRgb(colorSource.constellationNamesColor);
        // Every uniform goes to the names object's own helper, not to the argument, which serves
        // only to reach the drawer.
        ShaderHelper namesShader = this.constellationNames.shaderHelper;
        namesShader.getClass();
        namesShader.putFloat3("u_lineColor", lineColor[0], lineColor[1], lineColor[2]);
        boolean useSkyBrightness = this.useSkyBrightness;
        // Booleans become 1.0 or 0.0 because they are sent as float uniforms.
        namesShader.putFloat("u_useSkyBrightness", useSkyBrightness ? 1.0F : 0.0F);
        SkyViewOpenGLDrawer horizonSource = shaderHelper.getSkyViewDrawer();
        horizonSource.getClass();
        namesShader.putFloat("u_clipAtHorizon", horizonSource.clipAtHorizon ? 1.0F : 0.0F);
        if (useSkyBrightness) {
            // The sky brightness map is bound to texture unit 2
            namesShader.putInt("u_skyBrightnessTexture", 2);
            // glActiveTexture has to run before glBindTexture so the texture lands on unit 2,
            // matching the sampler value just set; in the reverse order the texture would attach
            // to whatever unit was active before.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.skyBrightnessTexture);
        }
        return Unit.INSTANCE;
    }
}
