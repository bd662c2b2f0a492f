package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

import java.nio.FloatBuffer

class OpenGLTopographicHorizon(
    context: Context,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, R.raw.vertex_shader_topographic_horizon, R.raw.fragment_shader_topographic_horizon, null) {

    private var vertexBuffer: FloatBuffer? = null
    private var indexBuffer: FloatBuffer? = null
    private var colorBuffer: FloatBuffer? = null
    private var vertexHandle = 0
    private var indexHandle = 0
    private var colorHandle = 0
    private var vertexCount = 0
    private var indexCount = 0
    private var visible = false
    private var dirty = false
    private var horizon: TopographicHorizon? = null
    /**
     * A copy is taken so that changes to currentColor never alter the shared HORIZON_COLOR array.
     */
    private var currentColor = HORIZON_COLOR.copyOf()
    private var colorCount = 0
    private var lineWidth = 2.5f

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.uniformBlockA)
        addUniformBlock(skyViewDrawer!!.uniformBlockB)
    }

    companion object {
        /**
         * RGBA values. The horizon line is drawn at 0.8 alpha, while the shadow colour is opaque
         * black.
         */
        val HORIZON_COLOR = floatArrayOf(0.8f, 0.5f, 0.3f, 0.8f)
        val SHADOW_COLOR = floatArrayOf(0f, 0f, 0f, 1.0f)
    }
}
