/*
 * Draws a panorama texture on a large sphere around the viewer, turned about the z axis by a
 * rotation that is set in radians. The drawer and loader are assigned before createProgramHandle,
 * because onProgramReady reads the drawer to attach its projection, sky and sun-moon uniform
 * blocks.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLLandscape(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_landscape,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_landscape,
    commonVertexShaderResourceId: Int? = null,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader,
    val isPixelBuffer: Boolean = false
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    val rotationMatrix = FloatArray(16)

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        // In cardboard mode, the landscape is marked transparent.
        setTransparent(isCardboard)
        setRotation(0f)
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.sunMoonBlock)
    }

    /**
     * Draws the landscape's panorama ("landscape", turned by [rotationMatrix]) on the sphere
     * "sphere200" around the observer while the landscape is switched on.
     */
    fun drawLandscape(matrix: FloatArray) {
        if (!skyViewDrawer!!.showLandscape) return
        matrix.copyInto(mModelMatrix, 0, 0, 16)
        useProgram()
        // Culling and depth testing are off, so the whole sphere shows from inside and the
        // landscape does not write depth.
        disableCulling()
        disableDepthTest()
        enableNormalAlphaBlend()
        putMatrix("u_rotationMatrix", rotationMatrix)
        drawObject("landscape", "sphere200")
        disableAll()
    }

    fun setRotation(rad: Float) {
        Matrix.setIdentityM(rotationMatrix, 0)
        // Matrix.rotateM takes degrees, so the radians are converted first; for example, π/2
        // becomes 90°.
        Matrix.rotateM(rotationMatrix, 0, rad * (180f / Math.PI.toFloat()), 0f, 0f, 1f)
    }
}
