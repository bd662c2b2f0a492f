package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion

/**
 * Reuses OpenGLPlanet's rendering with Milky Way shaders.
 */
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
    init {
        this.openGLLoader = openGLLoader
        // openGLLoader must be set before the program is created.
        createProgramHandle()
    }

    /**
     * These initializers run after the init block above, in declaration order. They are not yet
     * set while createProgramHandle runs.
     */
    private val orientation = Quaternion()
    private val inverseOrientation = Quaternion()
    private val tempOrientation = Quaternion()
    private val matrix = FloatArray(16)
    private val intensity = 2.0f
    private val epsilon = 0.000005

    override fun onProgramReady(handle: Int) {
        addUniformBlock(skyViewDrawer!!.commonUniformBlock)
        addUniformBlock(skyViewDrawer!!.sceneUniformBlock)
        // Binds each sampler to a fixed texture unit: 0, 1 and 2.
        setIntUniforms(
            mapOf(
                "u_Texture" to 0,
                "ditherTexture" to 1,
                "u_skyBrightnessTexture" to 2
            )
        )
    }
}
