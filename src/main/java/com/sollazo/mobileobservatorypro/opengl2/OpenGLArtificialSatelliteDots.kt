/*
 * Draws a catalog of artificial satellites as GL point sprites whose positions the vertex shader
 * computes from per-row orbital elements and the current date. setSatellites copies each catalog
 * column into one of thirteen vertex buffers recorded in a single vertex array, and uploads again
 * only when the catalog key changes. If the upload fails, it retries once with a smaller compacted
 * catalog. requestPositionUpdate stores the date as whole days plus a day fraction since J2000,
 * along with the Sun direction, obliquity and distance scale. draw and drawForPick then issue one
 * GL_POINTS call, but only after a position update and only while the date is within the reliable
 * range. objectIdForPickId maps a decoded pick row back to the object id of the uploaded row.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSatelliteRenderCatalog
import com.sollazo.mobileobservatorypro.satellites.SatelliteCalculationReliability
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLBufferUploadException
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLBufferUploadGuard
import java.nio.ByteBuffer
import kotlin.math.sqrt
import timber.log.Timber
import unnamed.FloatBufferFiller
import unnamed.GraphicsHelpers

/**
 * Compact GPU-propagated satellite orbit renderer for Solar System 3D.
 *
 * Every catalog field is uploaded once per catalog to a VAO, then one
 * aggregate GPU draw is issued per frame. Orbit positions are propagated in
 * the vertex shader using the current simulation date.
 */
class OpenGLArtificialSatelliteDots(
    context: Context,
    isCardboard: Boolean,
    private val onRenderDataReady: () -> Unit,
    private val onReliableRangeStateChanged: (Boolean) -> Unit = {},
) : ShaderHelperOld() {
    // The catalog the current GPU data came from. After a fallback upload this is the compacted
    // catalog, and it is null when the upload and its fallback both failed.
    private var renderCatalog: PackedSatelliteRenderCatalog? = null
    // Catalog key of the last "skipping" log message, so an out-of-range date logs once per
    // catalog instead of once per frame. setSatellites resets it so a new call can log again.
    private var lastSkipLogKey: String? = null

    // Stays false until requestPositionUpdate has run. Until then isRenderDateReliable returns
    // false and nothing is drawn.
    private var hasPositionUpdate = false
    // Last value sent to onReliableRangeStateChanged. It starts null so that the first publish
    // always reaches the listener.
    private var lastReliableRangeState: Boolean? = null
    // Earth centre in render-local coordinates, refilled by every drawCatalog call before it
    // becomes a uniform.
    private val earthCenter = FloatArray(3)
    private val sunPosition = Coordinates3D()
    // Unit vector toward the Sun, starting at +X. It keeps its previous value when the Sun
    // position cannot be computed or has a near-zero or non-finite length.
    private var sunDirectionX = 1f
    private var sunDirectionY = 0f
    private var sunDirectionZ = 0f

    // Uniform and attribute locations filled by initializeHandlers. GL reports -1 for a name the
    // linked program does not use, and uploadAttribute skips such attributes.
    private var uMvpMatrixLocation = 0
    private var uMvMatrixLocation = 0
    private var earthCenterLocation = 0
    private var wholeDaysLocation = 0
    private var dayFractionLocation = 0
    private var orbitDistanceScaleLocation = 0
    private var obliquityLocation = 0
    private var shadowAlphaLocation = 0
    private var orbitShapeLocation = 0
    private var orbitAnglesLocation = 0
    private var meanMotionLocation = 0
    private var sgp4ShapeLocation = 0
    private var sgp4RatesLocation = 0
    private var sgp4DragLocation = 0
    private var sgp4LongLocation = 0
    private var sgp4ModeLocation = 0
    private var sgp4DeepLocation = 0
    private var sgp4TimeLocation = 0
    private var pointSizeLocation = 0
    private var flareStrengthLocation = 0
    private var colorLocation = 0
    private var baseMapLocation = 0
    private var flareMapLocation = 0

    // Multiplier handed to the shader as u_OrbitDistanceScale, chosen by the realisticView flag of
    // requestPositionUpdate.
    private var orbitDistanceScale = REALISTIC_SCALE

    // Obliquity in radians until the first position update
    private var obliquity = 0.4090928f

    // Vertex array name, where 0 means nothing is uploaded; drawCatalog and
    // hasRenderableCatalogForCurrentDate both test for it.
    private var vertexArray = 0
    // Thirteen buffer names while a catalog is uploaded, in the same order as the uploadAttribute
    // indices; the array is empty after releaseBuffers.
    private var buffers = IntArray(0)
    // Number of points drawn, which equals the row count of the catalog actually uploaded.
    private var vertexCount = 0
    // Object ids in GPU row order, so a pick row index maps straight to an id.
    private var objectIds: List<String> = emptyList()
    // Key of the catalog last uploaded. It is the key of the requested catalog even when its
    // compacted form was uploaded, which lets setSatellites skip a repeat upload for the same key.
    private var preparedCatalogKey: String? = null
    // The date is split because one float near 9000 days has a step of about 0.001 day. For
    // example, 8455.75 days becomes 8455 whole days and 0.75, so the fraction keeps fine
    // resolution.
    private var wholeDays = 0f
    private var dayFraction = 0f

    // These locations start at -1 until initializeHandlers fills them.
    private var sunDirectionLocation = -1
    private var earthRadiusLocation = -1
    private var sunlightBrightnessLocation = -1
    private var pointSizeScaleLocation = -1
    private var pickModeLocation = -1
    private var pickBaseIdLocation = -1
    private var pickMinPointSizeLocation = -1
    private var earthOcclusionRadiusLocation = -1

    // Runs before the texture properties below are initialised, since Kotlin executes initialisers
    // in declaration order. It passes the thirteen attribute names that the vertex array later
    // fills.
    init {
        setLowQuality(isCardboard)
        createProgramHandle(
            arrayOf(
                "a_OrbitShape",
                "a_OrbitAngles",
                "a_MeanMotion",
                "a_Sgp4Shape",
                "a_Sgp4Rates",
                "a_Sgp4Drag",
                "a_Sgp4Long",
                "a_Sgp4Mode",
                "a_Sgp4Deep",
                "a_Sgp4Time",
                "a_Color",
                "a_PointSize",
                "a_FlareStrength",
            ),
            context,
        )
    }

    // Sprite textures loaded once at construction and bound only for non-pick draws.
    private val starTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.starSpriteRes)
    private val flareTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.flareSpriteRes)

    override fun getVertexShader(context: Context): String =
        GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_satellite_dots, context)

    override fun getFragmentShader(context: Context): String =
        GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_pickable_stars, context)

    // Looks up every shader variable by name in the linked program. A name missing from the shader
    // leaves its location at -1.
    override fun initializeHandlers(programHandle: Int) {
        uMvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix")
        uMvMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix")
        earthCenterLocation = GLES20.glGetUniformLocation(programHandle, "u_EarthCenter")
        sunDirectionLocation = GLES20.glGetUniformLocation(programHandle, "u_SunMeanEquatorialDirection")
        wholeDaysLocation = GLES20.glGetUniformLocation(programHandle, "u_CurrentWholeDaysSinceJ2000")
        dayFractionLocation = GLES20.glGetUniformLocation(programHandle, "u_CurrentDayFractionSinceJ2000")
        orbitDistanceScaleLocation = GLES20.glGetUniformLocation(programHandle, "u_OrbitDistanceScale")
        obliquityLocation = GLES20.glGetUniformLocation(programHandle, "u_Obliquity")
        earthRadiusLocation = GLES20.glGetUniformLocation(programHandle, "u_EarthEquatorialRadiusKm")
        shadowAlphaLocation = GLES20.glGetUniformLocation(programHandle, "u_ShadowAlphaFactor")
        sunlightBrightnessLocation = GLES20.glGetUniformLocation(programHandle, "u_EnableSunlightBrightness")
        pointSizeScaleLocation = GLES20.glGetUniformLocation(programHandle, "u_PointSizeScale")
        pickModeLocation = GLES20.glGetUniformLocation(programHandle, "u_PickMode")
        pickBaseIdLocation = GLES20.glGetUniformLocation(programHandle, "u_PickBaseId")
        pickMinPointSizeLocation = GLES20.glGetUniformLocation(programHandle, "u_PickMinPointSize")
        orbitShapeLocation = GLES20.glGetAttribLocation(programHandle, "a_OrbitShape")
        orbitAnglesLocation = GLES20.glGetAttribLocation(programHandle, "a_OrbitAngles")
        meanMotionLocation = GLES20.glGetAttribLocation(programHandle, "a_MeanMotion")
        sgp4ShapeLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Shape")
        sgp4RatesLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Rates")
        sgp4DragLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Drag")
        sgp4LongLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Long")
        sgp4ModeLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Mode")
        sgp4DeepLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Deep")
        sgp4TimeLocation = GLES20.glGetAttribLocation(programHandle, "a_Sgp4Time")
        pointSizeLocation = GLES20.glGetAttribLocation(programHandle, "a_PointSize")
        flareStrengthLocation = GLES20.glGetAttribLocation(programHandle, "a_FlareStrength")
        colorLocation = GLES20.glGetAttribLocation(programHandle, "a_Color")
        baseMapLocation = GLES20.glGetUniformLocation(programHandle, "u_baseMap")
        flareMapLocation = GLES20.glGetUniformLocation(programHandle, "u_flareMap")
        earthOcclusionRadiusLocation = GLES20.glGetUniformLocation(programHandle, "u_EarthOcclusionRadius")
    }

    // Deletes the GPU objects and clears the count, ids and prepared key, so the next
    // setSatellites uploads again. A second call does nothing beyond resetting those fields.
    private fun releaseBuffers() {
        if (buffers.isNotEmpty()) {
            GLES20.glDeleteBuffers(buffers.size, buffers, 0)
            buffers = IntArray(0)
        }
        if (vertexArray != 0) {
            GLES30.glDeleteVertexArrays(1, intArrayOf(vertexArray), 0)
            vertexArray = 0
        }
        vertexCount = 0
        objectIds = emptyList()
        preparedCatalogKey = null
    }

    // Also forces the reported hidden-by-date state to false, because nothing remains loaded.
    fun release() {
        releaseBuffers()
        publishReliableRangeState(false)
    }

    fun cancelPendingWork() {
    }

    // Converts the Julian date into the uniforms that drawCatalog sends each frame. It then
    // republishes the hidden-by-date state and, by default, asks for a redraw.
    fun requestPositionUpdate(
        datePosition: DatePosition,
        realisticView: Boolean,
        requestRenderAfterUpdate: Boolean = true,
    ) {
        // 2451545.0 is the Julian date of J2000, the origin the shader uniforms count from.
        val daysSinceJ2000 = datePosition.jd - 2451545.0
        wholeDays = Math.floor(daysSinceJ2000).toFloat()
        dayFraction = (daysSinceJ2000 - Math.floor(daysSinceJ2000)).toFloat()
        orbitDistanceScale = if (realisticView) REALISTIC_SCALE else SCHEMATIC_SCALE
        // Obliquity is recomputed for the requested date, replacing the initial constant.
        obliquity = Ecliptic.getObliquity(datePosition.jd).toFloat()
        try {
            SunSingleton.getEquatorialJ2000(
                JDPosition(datePosition),
                sunPosition,
            )
            // Normalises the equatorial J2000 Sun position into a direction; only the direction is
            // sent to the shader.
            val sunDistance = sqrt(
                sunPosition.x * sunPosition.x +
                    sunPosition.y * sunPosition.y +
                    sunPosition.z * sunPosition.z,
            )
            // A NaN distance fails the first comparison, so zero, tiny and NaN lengths all leave
            // the previous direction in place.
            if (sunDistance > 1e-9 && kotlin.math.abs(sunDistance).isFinite()) {
                sunDirectionX = (sunPosition.x / sunDistance).toFloat()
                sunDirectionY = (sunPosition.y / sunDistance).toFloat()
                sunDirectionZ = (sunPosition.z / sunDistance).toFloat()
            }
        } catch (e: Exception) {
            // A failure here is only logged. The date update still counts, so satellites render
            // with the last known Sun direction.
            Timber.tag("OpenGLSatelliteDots").w(e, "Failed to update Solar System 3D satellite Sun direction")
        }
        // Set even when the Sun lookup failed, so drawing can start after this first call.
        hasPositionUpdate = true
        publishReliableRangeState()
        if (requestRenderAfterUpdate) {
            onRenderDataReady()
        }
    }

    // Makes a catalog the render source, uploading its columns only when its key differs from the
    // prepared one. It notifies onRenderDataReady on every path, including empty and failed
    // uploads.
    fun setSatellites(catalog: PackedSatelliteRenderCatalog) {
        renderCatalog = catalog
        lastSkipLogKey = null
        // Published before the upload so the listener reflects the new row count immediately.
        publishReliableRangeState()
        // Same key as the data already on the GPU: the buffers are reused, including a compacted
        // fallback prepared for this key.
        if (preparedCatalogKey == catalog.catalogKey) {
            onRenderDataReady()
            return
        }

        vertexCount = catalog.rowCount
        // An empty catalog frees the GPU data. renderCatalog stays the empty catalog, so the
        // published hidden state is false because rowCount is 0.
        if (vertexCount == 0) {
            releaseBuffers()
            onRenderDataReady()
            return
        }

        var uploadedCatalog: PackedSatelliteRenderCatalog? = catalog
        try {
            uploadCatalog(catalog)
        } catch (exception: OpenGLBufferUploadException) {
            // Both GL upload errors and running out of memory in the direct buffer allocation lead
            // to the smaller fallback.
            uploadedCatalog = uploadWithFallback(catalog, exception)
        } catch (exception: OutOfMemoryError) {
            uploadedCatalog = uploadWithFallback(catalog, exception)
        }

        // Neither upload worked: renderCatalog is cleared so hasRenderableCatalogForCurrentDate
        // and the published state report nothing.
        if (uploadedCatalog == null) {
            renderCatalog = null
            publishReliableRangeState()
            onRenderDataReady()
            return
        }
        renderCatalog = uploadedCatalog
        publishReliableRangeState()
        // Counts and ids come from the catalog actually uploaded, which may have fewer rows than
        // the requested one.
        vertexCount = uploadedCatalog.rowCount
        objectIds = uploadedCatalog.orbits.map { it.objectId }
        // The requested key is stored, not the compacted catalog's key, so the same request does
        // not retry the full upload.
        preparedCatalogKey = catalog.catalogKey
        Timber.tag("OpenGLSatelliteDots").d(
            "Prepared %d Solar System 3D satellite shader orbits",
            vertexCount,
        )
        onRenderDataReady()
    }

    // Replaces any previous GPU data, then creates one vertex array and thirteen buffers.
    // Attribute pointers are set while the array is bound, so the array remembers every binding.
    // Unbinding at the end keeps later GL calls from altering it.
    private fun uploadCatalog(catalog: PackedSatelliteRenderCatalog) {
        releaseBuffers()
        val vaos = IntArray(1)
        GLES30.glGenVertexArrays(1, vaos, 0)
        vertexArray = vaos[0]
        buffers = IntArray(13)
        GLES20.glGenBuffers(buffers.size, buffers, 0)
        GLES30.glBindVertexArray(vertexArray)
        uploadAttribute(0, orbitShapeLocation, 4, catalog.orbitShapes)
        uploadAttribute(1, orbitAnglesLocation, 4, catalog.orbitAngles)
        uploadAttribute(2, meanMotionLocation, 1, catalog.meanMotions)
        uploadAttribute(3, sgp4ShapeLocation, 4, catalog.sgp4Shapes)
        uploadAttribute(4, sgp4RatesLocation, 4, catalog.sgp4Rates)
        uploadAttribute(5, sgp4DragLocation, 4, catalog.sgp4Drags)
        uploadAttribute(6, sgp4LongLocation, 4, catalog.sgp4Longs)
        uploadAttribute(7, sgp4ModeLocation, 4, catalog.sgp4Modes)
        uploadAttribute(8, sgp4DeepLocation, 4, catalog.sgp4Deeps)
        uploadAttribute(9, sgp4TimeLocation, 4, catalog.sgp4Times)
        uploadAttribute(10, pointSizeLocation, 1, catalog.pointSizes)
        uploadAttribute(11, flareStrengthLocation, 1, catalog.flareStrengths)
        uploadAttribute(12, colorLocation, 4, catalog.colors)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES30.glBindVertexArray(0)
    }

    // Retries once with catalog.compact(), but only if the result has at least one row and
    // strictly fewer rows than the original. For example, 20000 rows compacting to 8000 retries,
    // while 20000 compacting to 20000 returns null. Any failure leaves no GPU data and returns
    // null.
    private fun uploadWithFallback(
        catalog: PackedSatelliteRenderCatalog,
        exception: Throwable,
    ): PackedSatelliteRenderCatalog? {
        val compactCatalog = catalog.compact()
        if (compactCatalog.rowCount <= 0 || compactCatalog.rowCount >= catalog.rowCount) {
            releaseBuffers()
            Timber.tag("OpenGLSatelliteDots").w(
                exception,
                "Satellite GPU upload failed and no smaller fallback exists",
            )
            return null
        }
        releaseBuffers()
        return try {
            uploadCatalog(compactCatalog)
            Timber.tag("OpenGLSatelliteDots").w(
                exception,
                "Using compact satellite GPU fallback: %d of %d rows",
                compactCatalog.rowCount,
                catalog.rowCount,
            )
            compactCatalog
        } catch (fallbackException: OpenGLBufferUploadException) {
            releaseBuffers()
            Timber.tag("OpenGLSatelliteDots").e(
                fallbackException,
                "Compact satellite GPU fallback also failed",
            )
            null
        } catch (fallbackException: OutOfMemoryError) {
            releaseBuffers()
            Timber.tag("OpenGLSatelliteDots").e(
                fallbackException,
                "Compact satellite CPU buffer allocation also failed",
            )
            null
        }
    }

    // Fills buffer slot index with values and points the attribute at location as tightly packed
    // floats, one group of components per row. A missing attribute or an empty array is skipped,
    // which leaves that buffer empty and the attribute disabled.
    private fun uploadAttribute(index: Int, location: Int, components: Int, values: FloatArray) {
        if (location < 0 || values.isEmpty()) return
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[index])
        // For example, 1000 rows with 4 components are 4000 floats, or 16000 bytes.
        val byteCount = values.size * Float.SIZE_BYTES
        // Clears earlier GL errors so the check after glBufferData only sees errors from this
        // upload.
        OpenGLBufferUploadGuard.clearPendingGlErrors(
            "satellite attribute $index",
            "OpenGLSatelliteDots",
        )
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER,
            byteCount,
            FloatBufferFiller.fill(ByteBuffer.allocateDirect(values.size * Float.SIZE_BYTES), values, 0),
            GLES20.GL_STATIC_DRAW,
        )
        OpenGLBufferUploadGuard.checkBufferUploadError(
            byteCount,
            "satellite attribute $index",
            "OpenGLSatelliteDots",
        )
        GLES20.glVertexAttribPointer(location, components, GLES20.GL_FLOAT, false, 0, 0)
        GLES20.glEnableVertexAttribArray(location)
    }

    // Shared body of draw and drawForPick. It sets GL state for the mode, sends every per-frame
    // uniform, and draws one point per uploaded row.
    private fun drawCatalog(
        originX: Double,
        originY: Double,
        originZ: Double,
        earthCenterWorldX: Double,
        earthCenterWorldY: Double,
        earthCenterWorldZ: Double,
        earthOcclusionRadiusKm: Float,
        enableSunlightBrightness: Boolean,
        pickBaseId: Int,
        pickMinPointSize: Float,
        pickMode: Boolean,
    ) {
        // Nothing is drawn without uploaded data, a position update and an in-range date.
        if (vertexCount == 0 || vertexArray == 0 || !isRenderDateReliable()) return
        GLES20.glUseProgram(programHandle)
        SolarSystem3DSatelliteRenderFrame.localEarthCenter(
            originX, originY, originZ,
            earthCenterWorldX, earthCenterWorldY, earthCenterWorldZ,
            earthCenter,
        )
        // An identity model matrix makes the MV uniform equal to the view matrix.
        Matrix.setIdentityM(scratchMatrix, 0)
        // Pick mode writes depth and disables blending so the nearest point's id survives. Normal
        // mode blends sprites and stops depth writes so overlapping sprites do not hide one
        // another, while they are still depth-tested against the scene.
        if (pickMode) {
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glDepthMask(true)
        } else {
            GLES20.glEnable(GLES20.GL_TEXTURE_2D)
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glDepthMask(false)
        }
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
        GLES30.glBindVertexArray(vertexArray)
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, scratchMatrix, 0)
        GLES20.glUniformMatrix4fv(uMvMatrixLocation, 1, false, mvpMatrix, 0)
        GLES20.glUniform3f(earthCenterLocation, earthCenter[0], earthCenter[1], earthCenter[2])
        GLES20.glUniform3f(sunDirectionLocation, sunDirectionX, sunDirectionY, sunDirectionZ)
        GLES20.glUniform1f(wholeDaysLocation, wholeDays)
        GLES20.glUniform1f(dayFractionLocation, dayFraction)
        GLES20.glUniform1f(orbitDistanceScaleLocation, orbitDistanceScale)
        GLES20.glUniform1f(obliquityLocation, obliquity)
        // Earth equatorial radius in kilometres, the value SGP4 propagation uses.
        GLES20.glUniform1f(earthRadiusLocation, 6378.135f)
        GLES20.glUniform1f(shadowAlphaLocation, 0f)
        GLES20.glUniform1f(sunlightBrightnessLocation, if (enableSunlightBrightness) 1f else 0f)
        GLES20.glUniform1f(pointSizeScaleLocation, OpenGLPointSprites.displayPointSizeScale(radiusFactor))
        // A zero or negative occlusion radius is sent as 0.
        if (earthOcclusionRadiusLocation >= 0) {
            GLES20.glUniform1f(
                earthOcclusionRadiusLocation,
                if (earthOcclusionRadiusKm > 0f) earthOcclusionRadiusKm else 0f,
            )
        }
        GLES20.glUniform1f(pickModeLocation, if (pickMode) 1f else 0f)
        GLES20.glUniform1f(pickBaseIdLocation, pickBaseId.toFloat())
        GLES20.glUniform1f(pickMinPointSizeLocation, pickMinPointSize)
        // The clone is needed because Matrix.multiplyMM must not write into one of its own inputs;
        // the result is projection times view.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix.clone(), 0)
        GLES20.glUniformMatrix4fv(uMvpMatrixLocation, 1, false, mvpMatrix, 0)
        if (!pickMode) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, starTexture)
            GLES20.glUniform1i(baseMapLocation, 0)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, flareTexture)
            GLES20.glUniform1i(flareMapLocation, 1)
            // Leaves texture unit 0 active for the GL code that runs afterwards.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        }
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, vertexCount)
        GLES30.glBindVertexArray(0)
        if (!pickMode) {
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glDisable(GLES20.GL_TEXTURE_2D)
        }
        // Depth writes are turned back on in both modes, undoing the normal-mode change.
        GLES20.glDepthMask(true)
    }

    // Normal render pass: pick id 0, no minimum pick size, textures and blending on.
    fun draw(
        renderOriginX: Double,
        renderOriginY: Double,
        renderOriginZ: Double,
        earthCenterWorldX: Double,
        earthCenterWorldY: Double,
        earthCenterWorldZ: Double,
        earthOcclusionRadius: Float,
        sunlightBrightnessEnabled: Boolean,
    ) {
        drawCatalog(
            renderOriginX,
            renderOriginY,
            renderOriginZ,
            earthCenterWorldX,
            earthCenterWorldY,
            earthCenterWorldZ,
            earthOcclusionRadius,
            sunlightBrightnessEnabled,
            0,
            0f,
            false,
        )
    }

    // Pick pass: each point carries an id derived from pickBaseId, and points are drawn at least
    // pickMinPointSizePx in size.
    fun drawForPick(
        renderOriginX: Double,
        renderOriginY: Double,
        renderOriginZ: Double,
        earthCenterWorldX: Double,
        earthCenterWorldY: Double,
        earthCenterWorldZ: Double,
        earthOcclusionRadius: Float,
        sunlightBrightnessEnabled: Boolean,
        pickBaseId: Int,
        pickMinPointSizePx: Float,
    ) {
        drawCatalog(
            renderOriginX,
            renderOriginY,
            renderOriginZ,
            earthCenterWorldX,
            earthCenterWorldY,
            earthCenterWorldZ,
            earthOcclusionRadius,
            sunlightBrightnessEnabled,
            pickBaseId,
            pickMinPointSizePx,
            true,
        )
    }

    // Turns a decoded pick value into a row index using the current id count. It returns null when
    // the encoding gives no row or the row is out of range.
    fun objectIdForPickId(encodedPickId: Int): String? =
        SolarSystemGpuPickEncoding.rowIndexForSatellite(encodedPickId, objectIds.size)
            ?.let(objectIds::getOrNull)

    // Uses the same test as the early return in drawCatalog, so it is true exactly when a draw
    // call would issue a draw.
    fun hasRenderableCatalogForCurrentDate(): Boolean =
        vertexCount > 0 && vertexArray != 0 && isRenderDateReliable()

    // Besides answering whether the date lies inside the reliable range, this logs the skipped row
    // count once per catalog key when it does not.
    private fun isRenderDateReliable(): Boolean {
        val catalog = renderCatalog ?: return false
        val catalogKey = catalog.catalogKey
        val totalRows = catalog.rowCount
        if (!hasPositionUpdate) return false
        // Rebuilt from the two stored floats, for example 8455 + 0.75 = 8455.75.
        val daysSinceJ2000 = wholeDays.toDouble() + dayFraction.toDouble()
        val isReliableRange = SatelliteCalculationReliability.isEpochRecent(daysSinceJ2000)
        if (!isReliableRange && totalRows > 0 && catalogKey != lastSkipLogKey) {
            lastSkipLogKey = catalogKey
            Timber.tag("OpenGLSatelliteDots").d(
                "Skipping %d Solar System 3D satellites because render date %.2f is outside the reliable range around today",
                totalRows,
                daysSinceJ2000,
            )
        }
        return isReliableRange
    }

    // Reports true while loaded satellites are hidden because the render date is outside the reliable range
    private fun publishReliableRangeState(isReliable: Boolean? = null) {
        // An explicit argument wins. Otherwise the value is true only for a non-empty catalog
        // after a position update whose date is outside the reliable range; a null catalog gives
        // false. For example, 5000 rows at an out-of-range date give true.
        val reliableRange = isReliable ?: renderCatalog?.let { catalog ->
            catalog.rowCount != 0 &&
                hasPositionUpdate &&
                !SatelliteCalculationReliability.isEpochRecent(wholeDays.toDouble() + dayFraction.toDouble())
        } == true
        // The listener hears only changes, not every recomputation.
        if (lastReliableRangeState != reliableRange) {
            lastReliableRangeState = reliableRange
            onReliableRangeStateChanged(reliableRange)
        }
    }

    companion object {
        /**
         * Multipliers for u_OrbitDistanceScale; the schematic one is 1000 times the realistic one.
         */
        private const val REALISTIC_SCALE = 1.0e-5f
        private const val SCHEMATIC_SCALE = 0.01f
    }
}
