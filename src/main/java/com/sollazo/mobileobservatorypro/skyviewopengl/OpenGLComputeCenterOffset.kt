/*
 * Finds where the locked sky object lands on screen by running a shader over a single vertex and
 * reading its result back, instead of projecting on the CPU. setObservationState picks a position
 * source by object type, resolves the object's locked coordinates and uploads their x and y into
 * the one-vertex "singleobject" VAO. computeCenterOffset sets the per-object uniforms, draws that
 * vertex with rasterization off, captures the "centerOffset" varying through transform feedback
 * and passes the two floats to skyViewDrawer.updateCenterOffset. When nothing is locked, it
 * reports an offset of 0, 0 and issues no draw.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES30
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory.Type
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

internal class OpenGLComputeCenterOffset(
    context: Context,
    datePosition: DatePosition,
    vertexShaderResourceId: Int = R.raw.vertex_shader_single_object,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_single_object,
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

    // Buffers
    private val bufferIds = IntArray(1)
    private val componentCount = 1
    /**
     * Two floats holding the locked object's x and y, rewritten in place at indices 0 and 1
     * whenever an object is locked, then pushed to the VAO.
     */
    private val centerBuffer = makeFloatBuffer(floatArrayOf(0f, 0f))

    /**
     * Replaced by the result of lockedCoordinatesAt on every refresh, which is why it is a var
     * while the three scratch coordinates below are reused across frames.
     */
    private var centerCoord: Coordinates3D = Coordinates3D()
    private val trueCoord = Coordinates3D()
    private val ephemerisCoord = Coordinates3D()
    private val radecCoord = Coordinates3D()

    /**
     * Set only for SolarSystem and Moon objects. When it is non-null, it is sent to the shader as
     * the true center, and the RA/Dec fallback is skipped.
     */
    private var planetOffsets: FloatArray? = null
    private var celestialObject: CelestialObject? = null
    private var hasObject = false



    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()

        // The shader's only input vertex. setObservationState later overwrites its data through
        // updateVAOData rather than reloading it.
        openGLLoader.loadToVAO("singleobject", centerBuffer, componentCount, intArrayOf(2))

        // Ensure coordinates are initialized
        ObjectCoordinatesManager.getOrInitialize(context, datePosition)

        // Generate buffer for querying
        GLES20.glGenBuffers(1, bufferIds, 0)
    }

    /**
     * Registers "centerOffset" as the varying to capture. GL honours this only if it is set before
     * the program is linked.
     */
    override fun onProgramLinked(program: Int) {
        GLES30.glTransformFeedbackVaryings(
            program,
            arrayOf("centerOffset"),
            GLES30.GL_INTERLEAVED_ATTRIBS
        )
    }

    override fun onProgramReady(program: Int) {
        // Bind Global Uniform Blocks
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    fun computeCenterOffset(skyLocationMatrix: FloatArray) {
        // Refreshes the selection every call, so hasObject and the center buffer reflect the
        // current frame before they are read.
        setObservationState(skyViewDrawer!!.observationState)
        if (!hasObject) {
            skyViewDrawer!!.updateCenterOffset(0f, 0f, openGLLoader!!)
            return
        }
        // Copies the 16 floats of the 4x4 sky matrix into the model matrix used by the shader.
        System.arraycopy(skyLocationMatrix, 0, mModelMatrix, 0, 16)
        useProgram()
        enableNormalAlphaBlend()
        disableDepthTest()
        val obj = celestialObject!!

        // Enable Precession for Catalogs but NOT Solar System
        val objType = CelestialObjectFactory.getObjectType(obj.name)
        // Catalog objects have fixed catalog coordinates and need precession applied in the
        // shader. Solar system positions are excluded.
        val isPrecessionRequired = objType in setOf(
            CelestialObjectFactory.Type.Star,
            CelestialObjectFactory.Type.DeepSky,
            CelestialObjectFactory.Type.Constellation
        )
        putFloat("u_isComputePrecession", if (isPrecessionRequired) 1f else 0f)

        // Only kinds 1 through 9 inclusive take the planet path. For example, kind 0 or kind 10
        // sets u_isPlanet to 0.
        val isPlanet = obj.kind >= 1 &&
                obj.kind <= 9

        if (isPlanet) {
            val helio = planetOffsets

            // Fill the RA/Dec input before computing horizontal coordinates
            radecCoord.set(
                centerCoord.x,
                centerCoord.y,
                1.0
            )
            // Without precomputed planet offsets, the true center is the Cartesian form of the
            // RA/Dec direction, and the fourth component is supplied as 1 below.
            if (helio == null) {
                SphericalMath.sphericalToCartesian(radecCoord).copyTo(trueCoord)
            }

            // Use the Shared Calculator Instance
            Ephemeris.setHorizontalFromJD(
                skyViewDrawer!!.state.jdPosition,
                radecCoord,
                ephemerisCoord,
                ObjectCoordinatesManager.altitudeCalculator
            )

            // The refraction correction is taken at the object's horizontal altitude,
            // ephemerisCoord.y, so the shader can lift the apparent center.
            val refAltFloat =
                Ephemeris.getRefraction(ephemerisCoord.y)

            putFloat("u_isPlanet", 1f)
            putFloat("u_altitudeRef", refAltFloat)
            putFloat3(
                "u_planetTrueCenterCoord",
                helio ?: floatArrayOf(
                    trueCoord.x.toFloat(),
                    trueCoord.y.toFloat(),
                    trueCoord.z.toFloat(),
                    1f
                )
            )
        } else {
            putFloat("u_isPlanet", 0f)
        }
        // Capture the projected center through transform feedback
        GLES20.glBindBuffer(GLES30.GL_TRANSFORM_FEEDBACK_BUFFER, bufferIds[0])
        // Binds the buffer to feedback binding point 0, the slot the captured varying is written
        // to.
        GLES30.glBindBufferBase(GLES30.GL_TRANSFORM_FEEDBACK_BUFFER, 0, bufferIds[0])
        // Reallocates 8 bytes, two 4-byte floats for x and y, on each call. GL_DYNAMIC_READ
        // matches the CPU reading it back.
        GLES20.glBufferData(GLES30.GL_TRANSFORM_FEEDBACK_BUFFER, 2 * 4, null, GLES30.GL_DYNAMIC_READ)

        // Rasterizer discard stops the point from being drawn to the screen, so only the vertex
        // stage output is captured.
        GLES20.glEnable(GLES30.GL_RASTERIZER_DISCARD)
        // The feedback primitive mode must match the primitive the draw emits, which here is
        // points.
        GLES30.glBeginTransformFeedback(GLES20.GL_POINTS)
        drawPointSprites("star", "singleobject")
        GLES30.glEndTransformFeedback()
        GLES20.glDisable(GLES30.GL_RASTERIZER_DISCARD)

        // Maps exactly the two floats for reading. A null result means no offset update happens
        // this frame.
        val mappedBuffer = GLES30.glMapBufferRange(
            GLES30.GL_TRANSFORM_FEEDBACK_BUFFER,
            0,
            2 * 4,
            GLES30.GL_MAP_READ_BIT
        )
        mappedBuffer?.let {
            val byteBuffer = it as ByteBuffer
            // GL writes floats in host byte order, so the buffer is read in native order rather
            // than the ByteBuffer default of big-endian.
            byteBuffer.order(ByteOrder.nativeOrder())
            val floatBuffer = byteBuffer.asFloatBuffer()
            val x = floatBuffer.get()
            val y = floatBuffer.get()
            skyViewDrawer!!.updateCenterOffset(x, y, openGLLoader!!)
        }

        // Unmaps only when the map succeeded, because unmapping an unmapped buffer is a GL error.
        if (mappedBuffer != null) {
            GLES30.glUnmapBuffer(GLES30.GL_TRANSFORM_FEEDBACK_BUFFER)
        }

        disableAll()
    }

    fun setObservationState(observationState: ObservationStateModel?) {
        celestialObject = observationState?.selectedObject
        // An object counts only if it is selected and the drawer's state marks it as locked.
        // Otherwise the buffer is left as it was.
        hasObject = (skyViewDrawer!!.observationState?.objectLocked == true && celestialObject != null)
        if (hasObject && celestialObject != null) {
            val obj = celestialObject!!
            val objType = CelestialObjectFactory.getObjectType(obj.name)
            centerCoord.set(0.0, 0.0, 0.0)
            // Only the lookup matching the object's type runs. The other results stay null, so
            // lockedCoordinatesAt receives at most one non-null position source, and for
            // SolarSystem or Moon it also gets the screen offsets.
            val solarSystemResult = if (objType == Type.SolarSystem || objType == Type.Moon) {
                skyViewDrawer!!.solarSystemObjectPosition(obj.name!!)
            } else {
                null
            }
            planetOffsets = if (objType == Type.SolarSystem || objType == Type.Moon) {
                skyViewDrawer!!.planetScreenPosition(obj.name!!)
            } else {
                null
            }
            val asatResult = if (objType == Type.ArtificialSatellite) {
                skyViewDrawer!!.satelliteRenderedPosition(obj.name!!)
            } else {
                null
            }
            val mppResult = if (objType == Type.MinorPlanet) {
                skyViewDrawer!!.minorPlanetRenderedPosition(obj.name!!)
            } else {
                null
            }
            val cometResult = if (objType == Type.Comet) {
                skyViewDrawer!!.cometRenderedPosition(obj.name!!)
            } else {
                null
            }
            val dateJD = skyViewDrawer!!.state.jdPosition
            centerCoord = obj.lockedCoordinatesAt(
                dateJD,
                solarSystemResult,
                asatResult,
                mppResult,
                cometResult
            )
            // Update Center Buffer
            centerBuffer.put(0, centerCoord.x.toFloat())
            centerBuffer.put(1, centerCoord.y.toFloat())
            // Uploads the new center so the next transform-feedback draw projects the current
            // position.
            openGLLoader!!.updateVAOData("singleobject", centerBuffer)
        }
    }
}
