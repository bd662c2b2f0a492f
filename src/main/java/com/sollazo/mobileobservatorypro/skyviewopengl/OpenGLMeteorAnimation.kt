/*
 * Renders animated meteors with instanced drawing: one shared 40-segment strip mesh is drawn once
 * per meteor, and each meteor's parameters reach the shader as 28 floats of per-instance
 * attributes. updateMeteors packs up to MAX_METEORS meteors into instanceData and uploads them
 * into the instance buffer. drawMeteors sets the observer's sidereal angle and Earth-fixed
 * position as uniforms and issues one instanced draw of meteorCount copies. Both call initBuffers,
 * which creates the vertex array and both buffers on first use instead of in the constructor.
 * meteorCount, set only by updateMeteors, is the state that tells drawMeteors how many instances
 * to draw.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES30
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

class OpenGLMeteorAnimation(
    context: Context,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader,
    engine: MeteorAnimationEngine
) : ShaderHelper(
    context,
    R.raw.vertex_shader_meteor_animation,
    R.raw.fragment_shader_meteor_animation,
    null
) {

    /**
     * Zero doubles as the "not yet created" marker that initBuffers checks.
     */
    private var vertexArrayId = 0
    private var quadBufferId = 0
    private var instanceBufferId = 0
    /**
     * Instances packed by the last updateMeteors; zero makes drawMeteors return at once.
     */
    private var meteorCount = 0

    /**
     * 40 segments × 6 vertices × 2 floats = 480 floats; x runs 0..1 along the trail, y is the
     * side, -1 or +1.
     */
    private val quadVertices: FloatArray
    private val instanceData: FloatArray

    private val quadBuffer: FloatBuffer
    private val instanceBuffer: FloatBuffer

    /**
     * Seven vec4 attributes (locations 1..7) × 4 floats, so each instance spans 28 × 4 = 112
     * bytes.
     */
    private val stride = 28 // floats per meteor instance

    init {
        isTransparent = false
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader

        // Must stay in step with the 40 * 6 vertex count passed to glDrawArraysInstanced in
        // drawMeteors.
        val segments = 40
        quadVertices = FloatArray(segments * 6 * 2)
        // 100 × 28 = 2800 floats; initBuffers allocates the GL instance buffer at this same size.
        instanceData = FloatArray(MAX_METEORS * stride)

        // GL uploads read from direct buffers in native byte order; the size is 4 bytes per float.
        quadBuffer = ByteBuffer.allocateDirect(quadVertices.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()

        instanceBuffer = ByteBuffer.allocateDirect(instanceData.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()

        // Two triangles per strip segment along the meteor trail
        var idx = 0
        // For i = 0: t0 = 0, t1 = 0.025, giving triangles (0,-1)(0,1)(0.025,-1) and
        // (0,1)(0.025,1)(0.025,-1).
        for (i in 0 until segments) {
            val t0 = i.toFloat() / segments
            val t1 = (i + 1).toFloat() / segments
            // Each call advances idx by 2, so 12 per segment, ending at exactly 480.
            idx = putVertex(t0, -1f, idx)
            idx = putVertex(t0, 1f, idx)
            idx = putVertex(t1, -1f, idx)
            idx = putVertex(t0, 1f, idx)
            idx = putVertex(t1, 1f, idx)
            idx = putVertex(t1, -1f, idx)
        }

        createProgramHandle()
    }

    /**
     * Points one vec4 attribute at byte offset floatIndex × 4 inside the currently bound
     * ARRAY_BUFFER. Divisor 1 advances it once per instance rather than once per vertex. The VAO
     * and instance buffer must already be bound.
     */
    private fun setInstanceAttribute(location: Int, floatIndex: Int) {
        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(
            location, 4, GLES20.GL_FLOAT, false,
            stride * 4, floatIndex * 4
        )
        GLES30.glVertexAttribDivisor(location, 1)
    }

    override fun onProgramReady(handle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        cacheUniformLocation("u_clipAtHorizon")
        cacheUniformLocation("u_greenwichSidereal")
        cacheUniformLocation("u_observerEcef")
    }

    fun drawMeteors(modelMatrixArray: FloatArray) {
        if (meteorCount == 0) return
        // Both the animation switch and the meteor-shower switch must be on.
        if (!skyViewDrawer!!.animateMeteorShowers || !skyViewDrawer!!.showMeteorShowers) return

        initBuffers()

        modelMatrixArray.copyInto(mModelMatrix, 0, 0, 16)

        // The sidereal angle is in radians; together with the Earth-fixed position it lets the
        // shader place meteors relative to the observer.
        val obs = MeteorPhysics.observerState(skyViewDrawer!!.state.jdPosition)

        useProgram()

        // 1 when the landscape is shown, 0 otherwise.
        putFloat("u_clipAtHorizon", if (skyViewDrawer!!.showLandscape) 1.0f else 0.0f)
        putFloat("u_greenwichSidereal", obs.greenwichSiderealRad.toFloat())
        val position = obs.positionEcef
        putFloat3("u_observerEcef", floatArrayOf(
            position.x.toFloat(), position.y.toFloat(), position.z.toFloat()
        ))

        // Additive blending makes overlapping trails add up in brightness. With culling off, both
        // faces of the strip are drawn whatever the winding.
        enableAdditiveBlend()
        disableCulling()
        disableDepthTest()

        GLES30.glBindVertexArray(vertexArrayId)
        // 240 vertices per instance: the whole strip built in init.
        GLES30.glDrawArraysInstanced(
            GLES30.GL_TRIANGLES, 0,
            40 * 6, meteorCount
        )
        GLES30.glBindVertexArray(0)

        disableAll()
    }

    private fun initBuffers() {
        // Runs once; later calls find the vertex array already made.
        if (vertexArrayId != 0) return

        val vaos = IntArray(1)
        val vbos = IntArray(2)
        GLES30.glGenVertexArrays(1, vaos, 0)
        GLES20.glGenBuffers(2, vbos, 0)

        vertexArrayId = vaos[0]
        quadBufferId = vbos[0]
        instanceBufferId = vbos[1]

        // The buffer is rewound to 0 after the put so glBufferData reads it from the start.
        quadBuffer.clear()
        quadBuffer.put(quadVertices)
        quadBuffer.position(0)

        GLES30.glBindVertexArray(vertexArrayId)

        // Quad VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, quadBufferId)
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER, quadVertices.size * 4,
            quadBuffer, GLES20.GL_STATIC_DRAW
        )
        // Location 0 is the per-vertex 2-float strip coordinate, with an 8-byte stride.
        GLES20.glEnableVertexAttribArray(0)
        GLES20.glVertexAttribPointer(
            0, 2, GLES20.GL_FLOAT, false,
            2 * 4, 0
        )

        // Instance VBO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, instanceBufferId)
        // Null data only reserves room for all MAX_METEORS instances; updateMeteors fills it later
        // with glBufferSubData.
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER, instanceData.size * 4,
            null, GLES20.GL_DYNAMIC_DRAW
        )

        // Locations 1..7 sit at float offsets 0, 4, …, 24, one vec4 each.
        setInstanceAttribute(1, 0)
        setInstanceAttribute(2, 4)
        setInstanceAttribute(3, 8)
        setInstanceAttribute(4, 12)
        setInstanceAttribute(5, 16)
        setInstanceAttribute(6, 20)
        setInstanceAttribute(7, 24)

        // The attribute pointers are already stored in the vertex array, so the ARRAY_BUFFER can
        // be unbound before the vertex array is.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES30.glBindVertexArray(0)
    }

    fun putVertex(x: Float, y: Float, index: Int): Int {
        quadVertices[index] = x
        quadVertices[index + 1] = y
        return index + 2
    }

    /**
     * Packs at most MAX_METEORS meteors and ignores the rest. The field order is the layout the
     * shader reads: attribute 1 is directionX, directionY, directionZ, pathLengthKm, and so on in groups of four.
     */
    fun updateMeteors(meteors: List<ActiveMeteor>, currentTimeMillis: Long) {
        // The upload below writes into instanceBufferId, so the buffers must exist first.
        initBuffers()
        meteorCount = 0

        var offset = 0
        for (m in meteors) {
            if (meteorCount >= MAX_METEORS) break
            // Seconds since start. A meteor whose startTime is still in the future clamps to 0;
            // one that started 1500 ms ago gives 1.5.
            val elapsed = ((currentTimeMillis - m.startTime).toFloat()) / 1000f
            val clampedElapsed = max(0f, elapsed)

            instanceData[offset++] = m.directionX
            instanceData[offset++] = m.directionY
            instanceData[offset++] = m.directionZ
            instanceData[offset++] = m.pathLengthKm
            instanceData[offset++] = m.startX
            instanceData[offset++] = m.startY
            instanceData[offset++] = m.startZ
            instanceData[offset++] = clampedElapsed
            // The three colour floats and the head size below fill attribute 3.
            instanceData[offset++] = m.colorRed
            instanceData[offset++] = m.colorGreen
            instanceData[offset++] = m.colorBlue
            val viewport = skyViewDrawer!!
            // sqrt(shorter viewport side / 1000), capped at 1: 640 px gives 0.8, and 1080 px gives
            // 1.
            val viewportNormalized = min(1.0, (viewport.viewportSize.min().toDouble() / 1000.0).pow(0.5))
            // Never above 1, because the divisor is at least 1e-6. The exponent falls from 0.55 to
            // 0.27 as visualSize goes from 0 to 1. At lightPollution 1e-4 the base is 0.01, so the
            // factor is about 0.079 for visualSize 0 and about 0.29 for visualSize 1.
            val resolutionCompensation = 1e-6 / viewport.lightPollution.coerceAtLeast(1e-6)
            val resolutionFactor = min(
                1.0,
                resolutionCompensation.pow(
                    (0.55 - 0.28 * m.visualSize.coerceIn(0f, 1f).toDouble()).coerceIn(0.24, 0.55)
                )
            )
            // Dark level 1 gives factor 1, level 5 gives 1 − 0.7 × 0.25 = 0.825, and level 9 gives
            // 0.3.
            val densityNormalized = (viewport.skyDarkLevel - 1).toDouble() / 8.0
            val densityFactor = 1.0 - 0.7 * densityNormalized * densityNormalized
            // visualSize 0 gives 1.1; visualSize 1 gives 2.55, which clamps to 2.1.
            val headLengthCompensationFactor = (
                1.1 + 1.45 * m.visualSize.coerceIn(0f, 1f).toDouble().pow(0.55)
            ).coerceIn(1.0, 2.1)
            // A negative bolideStrength counts as 0; each unit adds 4% to the head length.
            val headLengthCurrent = m.bolideStrength.coerceAtLeast(0f)
            val physicalHeadLength = (
                viewportNormalized * resolutionFactor * densityFactor *
                    headLengthCompensationFactor * (1.0 + 0.04 * headLengthCurrent)
                ).coerceIn(0.0, 2.1)
            // The clamped product, 0..2.1, scales visualSize into the head size the shader reads.
            instanceData[offset++] = m.visualSize * physicalHeadLength.toFloat()
            instanceData[offset++] = m.visibleDuration
            instanceData[offset++] = m.explosionDuration
            instanceData[offset++] = m.brightTrailBoost
            instanceData[offset++] = m.brightTrailPortion
            instanceData[offset++] = m.trailBrightness
            instanceData[offset++] = m.decelerationPerKm
            instanceData[offset++] = m.velocityKmSec
            instanceData[offset++] = m.accelerationKmSec2
            instanceData[offset++] = if (m.hasPersistentTrain) 1f else 0f
            instanceData[offset++] = m.maxHeadSpeed
            instanceData[offset++] = m.burstProgress
            instanceData[offset++] = m.burstLength
            instanceData[offset++] = m.bolideBurst1
            instanceData[offset++] = m.bolideBurst2
            instanceData[offset++] = m.bolideBurst3
            instanceData[offset++] = m.bolideStrength
            meteorCount++
        }

        // With no meteors nothing is uploaded; the stale buffer contents are never drawn because
        // meteorCount is 0.
        if (meteorCount == 0) return

        instanceBuffer.clear()
        // Only the filled part is uploaded: 3 meteors give 84 floats, or 336 bytes.
        instanceBuffer.put(instanceData, 0, meteorCount * stride)
        instanceBuffer.position(0)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, instanceBufferId)
        GLES20.glBufferSubData(
            GLES20.GL_ARRAY_BUFFER, 0,
            meteorCount * stride * 4, instanceBuffer
        )
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    companion object {
        /**
         * Caps the instance count and sets the size of instanceData and the GL instance buffer.
         */
        private const val MAX_METEORS = 100
    }
}
