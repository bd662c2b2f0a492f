/*
 * Holds the drawing state for one of Jupiter's moons, chosen by moonIndex, plus a shader program
 * that pairs the planet vertex shader with a moon fragment shader. Construction converts the
 * moon's radius from the ephemeris table from kilometres to AU and creates the program, whose
 * ready callback binds the drawer's projection and sky uniform blocks.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.CoordinatesFloat3D
import com.sollazo.mobileobservatorypro.astronomy.JupiterMoonsEphemeris
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLJupiterMoon(
    context: Context,
    val moonIndex: Int,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, R.raw.vertex_shader_planet, R.raw.fragment_shader_jupiter_moon) {
    var isVisible = false
    /** Hidden behind the planet's disc; dimmed in its shadow; drawn as a plain circle when small. */
    var hidden = false
    var eclipseDimming = 1f
    var simpleCircleMode = false
    val sunTruePos = FloatArray(4)
    var isSelected = false

    init {
        CoordinatesFloat3D()
    }

    val coordinates = Coordinates3D()
    val trueCenterCoord = FloatArray(4)
    val mvTrueMatrix = FloatArray(16)
    var minScale = 1f
    var maxScale = 1.15f
    private val offset = FloatArray(3)

    val simpleCircleColor = FloatArray(4)

    companion object {
        val minApparentSizes = floatArrayOf(1.05f, 0.96f, 1.12f, 0.9f)
        val colorMixFactors = floatArrayOf(1.0f, 0.9f, 1.0f, 0.82f)
    }

    val radiusAU: Float

    init {
        // Assigned before createProgramHandle, so onProgramReady finds skyViewDrawer non-null.
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        // moonIndex must be a valid index into JupiterMoonsEphemeris.moonRadii, or construction
        // throws.
        radiusAU = (JupiterMoonsEphemeris.moonRadii[moonIndex] * 6.684587122e-9).toFloat()  // km to AU
        createProgramHandle()
    }

    override fun onProgramReady(programId: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }
}
