package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion

class OpenGLZodiacalLight(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_zodiacal,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_zodiacal,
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
    private var opacity = 0.0f

    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        setTransparent(isCardboard)
        createProgramHandle()
    }

    /**
     * These initializers run after the init block above, so they are still unset while
     * createProgramHandle runs.
     */
    private val coordinatesManager = ObjectCoordinatesManager.getInstance(context, this.getDatePosition())
    private val tempSunQuaternion = Quaternion()
    private val decQuaternion = Quaternion()
    private val raQuaternion = Quaternion()
    private val tempMatrix = FloatArray(16)
    private val brightness = 0.2f

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.uniformBlockA)
        addUniformBlock(skyViewDrawer!!.uniformBlockB)
    }
}
