/*
 * Sets up a shader program for planetary rings, pairing the planet vertex shader with the ring
 * fragment shader. Once the program is ready, it attaches the drawer's projection and sky uniform
 * blocks. The class holds per-object coordinates, a radius in AU and scratch arrays for callers to
 * fill, and it draws nothing itself.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper

class OpenGLRingNew @JvmOverloads constructor(
    context: Context,
    val solarObject: SolarSystemObject,
    vertexShaderResourceId: Int = R.raw.vertex_shader_planet,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_rings,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    private val isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context = context,
    vertexShaderResourceId = vertexShaderResourceId,
    fragmentShaderResourceId = fragmentShaderResourceId,
    commonVertexShaderResourceId = commonVertexShaderResourceId
) {
    var planetCoords: Coordinates3D = Coordinates3D()
    /**
     * Kilometres to AU with the same factor OpenGLPlanetNew uses.
     */
    val radiusAU: Float = (solarObject.getRadiusKm() * 6.684587122e-09).toFloat()
    var sunCoords: Coordinates3D = Coordinates3D()
    val horizonCoords: Coordinates3D = Coordinates3D()
    val vec4A = FloatArray(4)
    val vec4B = FloatArray(4)
    val modelViewMatrix = FloatArray(16)

    /**
     * Set before createProgramHandle because onProgramReady dereferences skyViewDrawer with !!.
     */
    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
        createProgramHandle()
    }

    override fun onProgramReady(program: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }
}
