/*
 * Renders the Milky Way texture on a large sphere mesh, building on OpenGLPlanet's setup but with
 * its own shaders and program. onProgramReady binds the projection and sky uniform blocks and maps
 * three samplers to texture units 0, 1 and 2. drawMilkyway copies the caller's model matrix, sets
 * the brightness, binds the dither texture, leaves unit 2 empty and draws.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion

class OpenGLMilkyway(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_milkyway,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_milkyway,
    commonVertexShaderResourceId: Int? = null,
    isPixelBuffer: Boolean,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : OpenGLPlanet(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId,
    null,
    isPixelBuffer,
    radiusScale,
    isCardboard,
    skyViewDrawer
) {
    /**
     * Kotlin runs initializers in declaration order, so the properties declared below are still
     * unset while this block runs.
     */
    init {
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    private val orientation = Quaternion()
    private val inverseOrientation = Quaternion()
    private val tempOrientation = Quaternion()
    private val matrix = FloatArray(16)
    /**
     * Scales the 0..100 setting so that 50 gives 1 and 100 gives 2.
     */
    private val intensity = 2.0f
    private val epsilon = 0.000005

    override fun onProgramReady(handle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
        // The shader samples the image on unit 0, the dither pattern on unit 1 and sky brightness
        // on unit 2.
        setIntUniforms(
            mapOf(
                "u_Texture" to 0,
                "ditherTexture" to 1,
                "u_skyBrightnessTexture" to 2
            )
        )
    }

    /**
     * Draws the Milky Way image ("milkyway") on the sky sphere "sphere200" while the Milky Way is
     * switched on, at the settings' brightness (0..100; the default 50 gives 1).
     */
    fun drawMilkyway(matrix: FloatArray) {
        val drawer = skyViewDrawer!!
        // Returns before any GL state changes when the Milky Way is switched off.
        if (!drawer.showMilkyWay) return
        matrix.copyInto(mModelMatrix, 0, 0, 16)
        useProgram()
        disableCulling()
        disableDepthTest()
        enableNormalAlphaBlend()
        // Brightness 25 gives 25 / 100 × 2 = 0.5.
        putFloat("u_brightness", drawer.milkyWayBrightness / 100f * intensity)
        bindTexture1("dither16")
        // No sky-brightness texture is made yet: unit 2 reads black (no daylight dimming).
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        drawObject("milkyway", "sphere200")
        disableAll()
    }
}
