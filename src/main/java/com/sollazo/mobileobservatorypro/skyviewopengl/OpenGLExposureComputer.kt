/*
 * Prepares a shader pass that measures brightness at weighted screen positions and captures the
 * vertex shader's exposureVec output through transform feedback. Construction creates the program
 * with a_Position and a_Weight as attributes and reserves one GL buffer. Linking registers the
 * captured varying, and readiness attaches three of the drawer's uniform blocks and looks up the
 * attribute locations. initBrightnessMeter needs the drawer's view size and builds the sample
 * pattern: a centre point of weight 1 and a spiral of points whose weights fall with radius,
 * copied into direct float buffers.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES30
import com.sollazo.mobileobservatory.R
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import kotlin.math.cos
import kotlin.math.sin

class OpenGLExposureComputer(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_exposure,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_exposure,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer
) : OpenGLPlanet(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId, null, false, radiusScale, isCardboard, skyViewDrawer) {

    private var sPositions = 0
    lateinit var brightnessMeterPositions: FloatArray
    private lateinit var brightnessMeterWeights: FloatArray
    private lateinit var weightsBuffer: FloatBuffer
    private lateinit var positionsBuffer: FloatBuffer
    private var weightAttribLocation = 0
    private var positionAttribLocation = 0

    private val bufferIds = IntArray(1)

    private var previousValue: Double = -1.0
    var lastBrightness = -1f

    init {
        setTransparent(isCardboard)

        createProgramHandle(arrayOf("a_Position", "a_Weight"))

        GLES20.glGenBuffers(1, bufferIds, 0)
    }

    override fun onProgramLinked(programHandle: Int) {
        // Transform feedback varyings only take effect if they are declared before the program
        // links, hence this hook.
        GLES30.glTransformFeedbackVaryings(programHandle, arrayOf("exposureVec"), GLES30.GL_INTERLEAVED_ATTRIBS)
    }

    override fun usesCenterOffset() = true

    override fun onProgramReady(programHandle: Int) {
        getSkyViewDrawer()?.also {
            addUniformBlock(it.exposureUniformBlock)
            addUniformBlock(it.commonUniformBlock)
            addUniformBlock(it.skyViewUniformBlock)
        }
        weightAttribLocation = GLES20.glGetAttribLocation(programHandle, "a_Weight")
        positionAttribLocation = GLES20.glGetAttribLocation(programHandle, "a_Position")
    }

    fun initBrightnessMeter() {
        val radiusInc = 0.05f
        var radius = 0.1f

        // Counts 20 positions per radius step from 0.1 to about 0.5, plus one for the centre.
        // Whether the step at 0.5 runs depends on float rounding of the accumulated radius.
        sPositions = 1
        while (radius <= 0.5f) {
            for (degree in 0 until 20) {
                sPositions++
            }
            radius += radiusInc
        }

        brightnessMeterWeights = FloatArray(sPositions)
        brightnessMeterPositions = FloatArray(2 * sPositions)
        brightnessMeterWeights[0] = 1.0f
        brightnessMeterPositions[0] = 0.0f
        brightnessMeterPositions[1] = 0.0f

        val aspectDegree = 0.03f

        // Shrinks the pattern along the longer screen side so it stays round on screen. For a
        // 1920x1080 landscape view, x is scaled by 0.5625 and y by 1.
        val wd = when {
            getSkyViewDrawer()!!.viewHeight < getSkyViewDrawer()!!.viewWidth -> 1.0f to getSkyViewDrawer()!!.viewHeight.toFloat() / getSkyViewDrawer()!!.viewWidth
            else -> getSkyViewDrawer()!!.viewWidth.toFloat() / getSkyViewDrawer()!!.viewHeight to 1.0f
        }

        var radius2 = aspectDegree

        var i = 1

        // The angle advances one radian per point while the radius grows by 0.003, tracing a
        // spiral. The first point has t = 0, so x = 0, y = 0.03 times the y scale, and its weight
        // is 1 − 0.03/0.65 ≈ 0.954.
        for (degree in 0 until sPositions - 1) {
            val t = degree.toFloat().toDouble()
            val x = wd.second * radius2 * sin(t).toFloat()
            val y = wd.first * radius2 * cos(t).toFloat()

            brightnessMeterWeights[i] = 1.0f - radius2 / 0.65f
            brightnessMeterPositions[2 * i] = x
            brightnessMeterPositions[2 * i + 1] = y

            radius2 += 0.003f

            i++
        }

        // Direct buffers are sized at four bytes per float.
        weightsBuffer = OpenGLSphere.createFloatBuffer(ByteBuffer.allocateDirect(4 * brightnessMeterWeights.size), brightnessMeterWeights, 0)

        positionsBuffer = OpenGLSphere.createFloatBuffer(ByteBuffer.allocateDirect(4 * brightnessMeterPositions.size), brightnessMeterPositions, 0)
    }

}
