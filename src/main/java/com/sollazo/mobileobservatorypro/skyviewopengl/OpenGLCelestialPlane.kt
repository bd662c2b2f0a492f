/*
 * Builds a unit circle as pairs of consecutive points in the loader buffer "celestialplane", and
 * prepares a shader with camera, display and overlay uniform blocks plus a font renderer.
 * loadPlaneBuffer fills the point list, counts vertices and hands the buffer to the loader.
 * createRotationMatrix turns a single Euler angle into a 4×4 matrix through quaternions.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import java.nio.FloatBuffer
import kotlin.math.cos
import kotlin.math.sin

class OpenGLCelestialPlane(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_celestial_plane,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_celestial_plane,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId
) {

    var fontRenderer: OpenGLFontRenderer
    private var vertexBuffer: FloatBuffer? = null
    private var vertexCount = 0
    /**
     * Fixed true, so loadPlaneBuffer generates the circle.
     */
    private val isCircle = true
    private val componentsPerCoordinate = 4
    /**
     * Flat x, y, 0, 1 list, four floats per vertex, appended to by addVertex.
     */
    private val points = ArrayList<Float>()

    private fun addVertex(x: Float, y: Float) {
        points.add(x)
        points.add(y)
        points.add(0.0f)
        points.add(1.0f)
    }

    /**
     * Only the third Euler component carries the angle, and the other two quaternions come from
     * zero angles. The matrix starts as identity before rotateFromQuaternion writes into it.
     */
    fun createRotationMatrix(angle: Float): FloatArray {
        val quaternion = Quaternion()
        val quaternion2 = Quaternion()
        val quaternion3 = Quaternion()

        val matrix = FloatArray(16)
        Matrix.setIdentityM(matrix, 0)

        quaternion.setEulerAngles(0.0f, 0.0f, angle)
        quaternion2.setEulerAngles(0.0f, 0.0f, 0.0f)
        quaternion3.setEulerAngles(0.0f, 0.0f, 0.0f)

        quaternion2.multiply(quaternion3)
        quaternion2.multiply(quaternion)
        rotateFromQuaternion(quaternion2, matrix)
        return matrix
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.cameraUniformBlock)
        addUniformBlock(skyViewDrawer!!.displayUniformBlock)
        addUniformBlock(skyViewDrawer!!.overlayUniformBlock)
    }

    fun loadPlaneBuffer(context: Context) {
        if (isCircle) {
            var i = 0
            while (true) {
                // Segment i joins the points at angles i and i+1 in steps of 2π/359. At i = 0 that
                // is (1, 0) and about (0.99985, 0.0175). The last segment ends at 2π, closing the
                // loop near (1, 0).
                if (i >= 359) {
                    break
                }
                val f = i * 6.2831855f / 359.0f
                addVertex(cos(f), sin(f))
                val f2 = (i + 1) * 6.2831855f / 359.0f
                addVertex(cos(f2), sin(f2))
                i++
            }

            // 359 segments of two vertices give 718 vertices, or 2872 floats, on a first call.
            vertexCount = points.size / componentsPerCoordinate
            vertexBuffer = makeFloatBuffer(points.toFloatArray())
            openGLLoader!!.route(
                "celestialplane",
                vertexBuffer!!,
                vertexCount,
                intArrayOf(componentsPerCoordinate)
            )
        } else {
            // Reads the same four-component layout from the raw deepskysymbols resource.
            openGLLoader!!.routeFromBinaryFile(
                context,
                "celestialplane",
                R.raw.deepskysymbols,
                intArrayOf(componentsPerCoordinate)
            )
        }
    }

    /**
     * onProgramReady dereferences skyViewDrawer with !!, so the drawer and loader are assigned
     * before the program handle is created.
     */
    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_celestialplane,
            alignment = -1,
            flags = 0,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
    }
}
