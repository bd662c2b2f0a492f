/*
 * Sets shader uniforms and the sky brightness texture for star drawing, as a Function1 that
 * receives a ShaderHelper. The point size multiplier and the horizon clipping flag are read from
 * that helper's sky view drawer and written to the fontRenderer of the captured OpenGLStars. Both
 * kinds perform the same steps and differ only in how the 0 or 1 clip value is computed.
 */
package unnamed;

import android.opengl.GLES20;

import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper;
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLStars;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StarsShaderSetupLambda implements Function1 {
    public final int kind;
    public final OpenGLStars stars;
    /**
     * A value of 0 skips the texture binding, so no sky brightness texture is attached.
     */
    public final int textureId;

    public StarsShaderSetupLambda(OpenGLStars stars, int textureId, int kind) {
        this.kind = kind;
        this.stars = stars;
        this.textureId = textureId;
    }

    @Override
    public final Object invoke(Object helperArg) {
        int n = this.kind;
        Unit u = Unit.INSTANCE;
        float f = 0.0f;
        int i = this.textureId;
        OpenGLStars openGLStars = this.stars;
        ShaderHelper shaderHelper = (ShaderHelper) helperArg;
        switch (n) {
            case 0:
                {
                    ShaderHelper glShader = openGLStars.fontRenderer;
                    float pointSizeMultiplier = shaderHelper.getSkyViewDrawer().starLabelVisibilityPointSizeMultiplier;
                    // getClass on a null fontRenderer throws NullPointerException here, before any
                    // uniform is written.
                    glShader.getClass();
                    glShader.putFloat("u_starLabelVisibilityPointSizeMultiplier", pointSizeMultiplier);
                    // The boolean is passed as a float, 1.0 when clipping at the horizon and 0.0
                    // otherwise, because the uniform is set with putFloat.
                    float clipAtHorizon = shaderHelper.getSkyViewDrawer().clipAtHorizon ? 1.0f : 0.0f;
                    glShader.getClass();
                    glShader.putFloat("u_clipAtHorizon", clipAtHorizon);
                    // The sampler uniform is set to 2, glActiveTexture selects a unit, and then
                    // textureId is bound. The binding stays in place for later GL calls until
                    // another binding replaces it.
                    if (i != 0) {
                        glShader.putInt("u_skyBrightnessTexture", 2);
                        GLES20.glActiveTexture(33986);
                        GLES20.glBindTexture(3553, i);
                    }
                    return u;
                }
            default:
                {
                    ShaderHelper glShader = openGLStars.fontRenderer;
                    float pointSizeMultiplier = shaderHelper.getSkyViewDrawer().starLabelVisibilityPointSizeMultiplier;
                    glShader.getClass();
                    glShader.putFloat("u_starLabelVisibilityPointSizeMultiplier", pointSizeMultiplier);
                    if (shaderHelper.getSkyViewDrawer().clipAtHorizon) {
                        f = 1.0f;
                    }
                    glShader.getClass();
                    glShader.putFloat("u_clipAtHorizon", f);
                    if (i != 0) {
                        glShader.putInt("u_skyBrightnessTexture", 2);
                        GLES20.glActiveTexture(33986);
                        GLES20.glBindTexture(3553, i);
                    }
                    return u;
                }
        }
    }
}
