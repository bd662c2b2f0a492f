/*
 * Draws the terrain horizon profile held by the drawer as a line and, when filling is on, as a
 * solid black band from altitude 0 up to that line. The profile is sampled at each whole degree of
 * azimuth from 0 through 360 and converted to radians in the drawer's frame. It is uploaded as two
 * VAOs only when the drawer's horizon differs from the one last uploaded. Each draw lays the fill
 * first and the coloured line on top.
 */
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
    /**
     * Last horizon uploaded; a != comparison against the drawer's horizon decides whether to
     * rebuild.
     */
    private var horizon: TopographicHorizon? = null
    private var currentColor = HORIZON_COLOR.copyOf()
    private var colorCount = 0
    private var lineWidth = 2.5f

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.sunMoonBlock)
    }

    /**
     * Draws the terrain's horizon the drawer holds while the topographic horizon is switched on:
     * its line, and with the fill setting the terrain's shadow between the horizontal and that
     * line. The shapes are made again when the drawer holds another horizon.
     */
    fun draw() {
        val drawer = skyViewDrawer!!
        if (!drawer.showTopographicHorizon) return
        val current = drawer.topographicHorizon ?: return
        if (current != horizon) {
            // Azimuths from north clockwise (degrees) to the drawer's frame: from south towards west, radians
            val line = FloatArray(361 * 2)
            val fill = FloatArray(361 * 4)
            for (degree in 0..360) {
                // degree − 180 maps north (0°) to −π, east (90°) to −π/2 and south (180°) to 0.
                val azimuth = Math.toRadians(degree - 180.0).toFloat()
                val altitude = Math.toRadians(current.elevationAt(degree.toFloat()).toDouble()).toFloat()
                line[degree * 2] = azimuth; line[degree * 2 + 1] = altitude
                // The fill pairs (azimuth, 0) with (azimuth, altitude), so the triangle strip
                // spans from the horizontal to the profile: 361 × 2 = 722 vertices.
                fill[degree * 4] = azimuth; fill[degree * 4 + 1] = 0f
                fill[degree * 4 + 2] = azimuth; fill[degree * 4 + 3] = altitude
            }
            vertexCount = 361
            indexCount = 722
            openGLLoader!!.loadToVAO("topographichorizon", makeFloatBuffer(line), vertexCount, intArrayOf(2))
            openGLLoader!!.loadToVAO("topographichorizonfill", makeFloatBuffer(fill), indexCount, intArrayOf(2))
            // Recorded only after both uploads, so the shapes are not rebuilt again until the
            // drawer's horizon changes.
            horizon = current
        }
        useProgram()
        disableCulling()
        disableDepthTest()
        enableNormalAlphaBlend()
        if (drawer.fillTopographicHorizon) {
            putFloat4("u_color", SHADOW_COLOR)
            // Fill first and line after, so the line stays visible over the shadow.
            drawTriangleStrip("topographichorizonfill")
        }
        putFloat4("u_color", currentColor)
        setLineWidth(lineWidth)
        drawLineStrip("topographichorizon")
        disableAll()
    }

    companion object {
        val HORIZON_COLOR = floatArrayOf(0.8f, 0.5f, 0.3f, 0.8f)
        val SHADOW_COLOR = floatArrayOf(0f, 0f, 0f, 1.0f)
    }
}
