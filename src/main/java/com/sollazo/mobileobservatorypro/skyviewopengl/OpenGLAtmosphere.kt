/*
 * Renders the atmosphere as two passes over the "sphere200" strip, reusing OpenGLPlanet's plumbing
 * with its own shaders and the sun-moon, projection and sky uniform blocks.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R

class OpenGLAtmosphere(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_atmosphere,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_atmosphere,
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
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        val localSkyViewDrawer = skyViewDrawer
        if (localSkyViewDrawer != null) {
            addUniformBlock(localSkyViewDrawer.sunMoonBlock)
            addUniformBlock(localSkyViewDrawer.projectionBlock)
            addUniformBlock(localSkyViewDrawer.skyBlock)
        }
    }

    /**
     * The passes share one mesh, texture and matrix. The first sets u_isAttenuation to 1 under the
     * dst-color/zero blend, and the second sets 0 under one/one blending. The matrix is copied
     * into mModelMatrix before the program is used.
     */
    fun drawAtmosphere(matrix: FloatArray, fastPath: Boolean) {
        if (!skyViewDrawer!!.showAtmosphere) {
            return
        }
        matrix.copyInto(mModelMatrix, 0, 0, 16)
        useProgram()
        disableCulling()
        disableDepthTest()
        bindTexture0("noise128")
        // The fast path turns dithering on (1.0), and the full path turns it off.
        putFloat("u_ditherEnabled", if (fastPath) 1.0f else 0.0f)
        enableDstColorZeroBlend()
        putInt("u_isAttenuation", 1)
        drawTriangleStrip("sphere200")
        enableOneOneBlend()
        putInt("u_isAttenuation", 0)
        drawTriangleStrip("sphere200")
        disableAll()
    }
}
