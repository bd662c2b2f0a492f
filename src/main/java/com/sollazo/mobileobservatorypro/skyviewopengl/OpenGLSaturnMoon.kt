/*
 * Holds the drawing state of one moon, chosen by moonIndex in the companion tables, together with
 * a shader program built from the planet vertex shader and the moon fragment shader. init converts
 * the moon's radius from kilometres to astronomical units once, and when the program is ready it
 * binds the drawer's projection and sky uniform blocks.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLSaturnMoon(
    context: Context,
    val moonIndex: Int,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context,
    R.raw.vertex_shader_planet,
    R.raw.fragment_shader_jupiter_moon
) {

    var needsUpdate: Boolean = false
    var initialised: Boolean = false

    val position: Coordinates3D = Coordinates3D()
    val rotation: FloatArray = FloatArray(4)
    val modelMatrix3: FloatArray = FloatArray(16)
    val offset: FloatArray = FloatArray(3)
    val color: FloatArray = FloatArray(4)
    /**
     * For index 4, for example, 2576 km times 6.684587122e-9 gives about 1.72e-5 AU.
     */
    val radiusAU: Float
    var currentScale: Float = 1.0f
    var maxScale: Float = 1.3f


    init {
        CoordinatesFloat3D()
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        // kilometres to astronomical units
        radiusAU = (moonRadiiKm.get(moonIndex) * 6.684587122e-9).toFloat()
        // Runs after skyViewDrawer is assigned, because onProgramReady reads it with !!.
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    companion object {
        /**
         * Indexed by moonIndex; with five entries, any moonIndex outside 0 to 4 makes init throw
         * ArrayIndexOutOfBoundsException.
         */
        val moonRadiiKm = floatArrayOf(
            252.0f,
            531.0f,
            561.0f,
            764.0f,
            2576.0f
        )

        /**
         * One factor per moon, in the same order as moonRadiiKm.
         */
        val moonSizeFactors = floatArrayOf(
            0.68f,
            0.74f,
            0.8f,
            0.88f,
            1.05f
        )

        /**
         * Also one entry per moon, in the same order as moonRadiiKm.
         */
        val moonAlbedoFactors = floatArrayOf(
            0.62f,
            0.68f,
            0.74f,
            0.82f,
            1.0f
        )

    }
}
