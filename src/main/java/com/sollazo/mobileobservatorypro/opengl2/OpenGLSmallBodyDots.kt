/*
 * Renders a small-body catalog as GPU point sprites whose positions the vertex shader derives from
 * per-row orbit attributes, plus text labels for the best-placed minor planets. setSmallBodies
 * uploads the packed catalog into one vertex array of five attribute buffers, retrying once with a
 * smaller catalog if the upload fails. requestPositionUpdate sets the time, obliquity and Sun
 * position that both draw passes send as uniforms. drawForPick draws the same points unblended so
 * objectIdForPickId can turn a decoded pick id back into an object id. Label textures are
 * rasterized on demand and kept in a bounded least-recently-used cache until release.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLU
import android.opengl.Matrix
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSmallBodyRenderCatalog
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLBufferUploadException
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLBufferUploadGuard
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import com.sollazo.mobileobservatorypro.tools.NightModeSettings
import timber.log.Timber
import unnamed.FloatBufferFiller
import unnamed.GraphicsHelpers
import java.nio.ByteBuffer
import kotlin.math.floor

/**
 * Every method that issues GLES calls, starting with the program and sprite textures built in
 * init, has to run on the thread that owns the current GL context.
 */
class OpenGLSmallBodyDots(
    private val context: Context,
    isCardboard: Boolean,
    private val onRenderDataReady: () -> Unit,
) : ShaderHelperOld() {
    /**
     * Draws the label quads; draw hands it the current view, projection and model matrices before
     * each label pass.
     */
    private val textures = CreateTexture()

    /**
     * One buffer name per shader attribute, generated in uploadCatalog; an empty array means there
     * is nothing to delete.
     */
    private var attributeBuffers = IntArray(0)
    /**
     * Vertex array that records the attribute bindings; 0 means no catalog is uploaded, and
     * drawPoints2 then draws nothing.
     */
    private var vertexArray = 0

    /**
     * Equals the uploaded catalog's row count; releaseGpuResources resets it to 0.
     */
    private var pointCount = 0
    /**
     * Object ids in row order, so a row index decoded from a pick maps straight to an id, and
     * hidden ids are resolved against the same order.
     */
    private var objectIds: List<String> = emptyList()
    /**
     * At most 1,200 minor-planet rows considered for labels each frame, sorted brightest first.
     */
    private var labelRows: List<SmallBodyLabelRow> = emptyList()
    /**
     * Cache key of the catalog now on the GPU; it is null after a release or a failed upload, so
     * the next setSmallBodies uploads again.
     */
    private var loadedCatalogId: String? = null

    /**
     * Time since J2000 is split because a single float holding 8,192 to 16,384 days steps in about
     * 0.001 day (roughly 84 seconds); a separate fraction keeps sub-minute precision for the
     * shader.
     */
    private var wholeDaysSinceJ2000 = 0f
    private var dayFractionSinceJ2000 = 0f
    /**
     * Overwritten with the date's obliquity by requestPositionUpdate, then sent both to the shader
     * and to the label position calculation.
     */
    private var obliquity = 0.4090928f
    /**
     * Scene units per astronomical unit; draw divides eye distance by it to get distances in AU.
     */
    private var auDistanceScale = defaultAuScale
    /**
     * Filled in place by requestPositionUpdate and read by both the shader uniform and the label
     * position calculation.
     */
    private val sunPosition = Coordinates3D()

    /**
     * Shader uniform and attribute locations, all filled by initializeHandlers.
     */
    private var mvpMatrixLocation = 0
    private var mvMatrixLocation = 0
    private var wholeDaysLocation = 0
    private var dayFractionLocation = 0
    private var obliquityLocation = 0
    private var auDistanceScaleLocation = 0
    private var sunRectLocation = 0
    private var orbitShapeLocation = 0
    private var orbitAnglesLocation = 0
    private var epochModeLocation = 0
    private var appearanceLocation = 0
    private var colorLocation = 0
    private var baseMapLocation = 0
    private var flareMapLocation = 0
    /**
     * These start at -1, the value GL returns for a missing location; the hidden-row pair is only
     * uploaded when both were found.
     */
    private var pointSizeScaleLocation = -1
    private var pickModeLocation = -1
    private var pickBaseIdLocation = -1
    private var pickMinPointSizeLocation = -1
    private var hiddenRowCountLocation = -1
    private var hiddenRowsLocation = -1

    /**
     * Bound to texture units 0 and 1 during normal draws; the pick pass uses neither.
     */
    private val starSpriteTexture: Int
    private val flareSpriteTexture: Int

    /**
     * The five attribute names given to the program here are the same ones initializeHandlers
     * later looks up.
     */
    init {
        setLowQuality(isCardboard)
        createProgramHandle(
            arrayOf(
                "a_OrbitShape",
                "a_OrbitAngles",
                "a_EpochMode",
                "a_Appearance",
                "a_Color",
            ),
            context
        )
        starSpriteTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.starSpriteRes)
        flareSpriteTexture = CreateTexture.loadTexture(context, OpenGLPointSprites.flareSpriteRes)
        textures.initialize(context)
    }

    /**
     * Leaves the label texture cache alone so labels survive a catalog reload; release clears
     * both. Clearing loadedCatalogId forces the next setSmallBodies to upload even when the cache
     * key is unchanged.
     */
    fun releaseGpuResources() {
        if (attributeBuffers.isNotEmpty()) {
            GLES20.glDeleteBuffers(attributeBuffers.size, attributeBuffers, 0)
            attributeBuffers = IntArray(0)
        }
        if (vertexArray != 0) {
            GLES30.glDeleteVertexArrays(1, intArrayOf(vertexArray), 0)
            vertexArray = 0
        }
        pointCount = 0
        objectIds = emptyList()
        labelRows = emptyList()
        loadedCatalogId = null
    }

    fun cancelPendingWork() = Unit

    /**
     * Per-body label data built once per catalog load from the magnitude attribute array.
     */
    data class SmallBodyLabelRow(
        val orbit: SolarSystem3DSmallBodyOrbit,
        val displayMagnitude: Float,
        val pointSizePx: Float,
        val uniformMinorPlanet: Boolean,
    ) {
        /**
         * Blank names fall back to the orbit id; this text is also the key of the label texture
         * cache.
         */
        val label: String = orbit.name.takeIf { it.isNotBlank() } ?: orbit.id
        /**
         * Sprites of 7 px or more count as large, which moves them two magnitudes ahead in the
         * label ordering of setSmallBodies.
         */
        val isLargeSprite: Boolean = pointSizePx >= 7f
    }

    /**
     * A label row that passed projection, visibility and occlusion tests in the current frame,
     * with its camera-relative position and ranking score.
     */
    data class SmallBodyLabelCandidate(
        val row: SmallBodyLabelRow,
        val localX: Float,
        val localY: Float,
        val localZ: Float,
        val distanceToEye: Float,
        val screenX: Float,
        val screenY: Float,
        val style: SolarSystemSmallBodyBrightness.SolarSystem3DPointStyle,
        val score: Float,
    )

    /**
     * Scratch arrays reused every frame; viewport keeps its origin at 0,0 and only its width and
     * height are updated in draw.
     */
    private val modelMatrix = FloatArray(16)
    private val viewport = intArrayOf(0, 0, 0, 0)
    private val projectedPoint = FloatArray(4)

    // Access-ordered, so the first entry is always the least recently used label texture.
    private val labelTextureCache = LinkedHashMap<String, Int>(192, 0.75f, true)

    /**
     * Scale factor passed through to every drawLabel call.
     */
    var labelSizeMultiplier = 1f

    /**
     * Shared by the normal and pick passes; it returns before changing any GL state when nothing
     * is uploaded.
     */
    private fun drawPoints2(
        renderOriginX: Double,
        renderOriginY: Double,
        renderOriginZ: Double,
        pickBaseId: Int,
        pickMinPointSizePx: Float,
        pickMode: Boolean,
        hiddenObjectIds: Set<String>,
    ) {
        if (pointCount == 0 || vertexArray == 0) return

        GLES20.glUseProgram(programHandle)
        val tempM = scratchMatrix

        Matrix.setIdentityM(tempM, 0)
        // The same origin offset is subtracted from label positions in draw, so dots and labels
        // stay aligned.
        Matrix.translateM(
            tempM,
            0,
            -renderOriginX.toFloat(),
            -renderOriginY.toFloat(),
            -renderOriginZ.toFloat()
        )
        // Pick pass: no blending, so the shader output is written as is, and depth writes on so
        // the nearest point wins. Normal pass: additive blending with depth writes off, so
        // overlapping dots brighten each other without hiding one another, while the depth test
        // still hides them behind nearer geometry.
        if (pickMode) {
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glDepthMask(true)
        } else {
            GLES20.glEnable(GLES20.GL_TEXTURE_2D)
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE)
            GLES20.glDepthMask(false)
        }
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
        GLES30.glBindVertexArray(vertexArray)

        // Model-view and MVP are rebuilt on each call from the inherited view and projection
        // matrices, so they follow whatever camera was set before drawing.
        Matrix.multiplyMM(getmMVMatrix(), 0, viewMatrix, 0, tempM, 0)
        GLES20.glUniformMatrix4fv(mvMatrixLocation, 1, false, getmMVMatrix(), 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, getmMVMatrix(), 0)
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)

        // These come from the last requestPositionUpdate; before the first one, whole days and
        // fraction are both 0.
        GLES20.glUniform1f(wholeDaysLocation, wholeDaysSinceJ2000)
        GLES20.glUniform1f(dayFractionLocation, dayFractionSinceJ2000)
        GLES20.glUniform1f(obliquityLocation, obliquity)
        GLES20.glUniform1f(auDistanceScaleLocation, auDistanceScale)
        GLES20.glUniform1f(pointSizeScaleLocation, radiusFactor)
        GLES20.glUniform3f(
            sunRectLocation,
            sunPosition.x.toFloat(),
            sunPosition.y.toFloat(),
            sunPosition.z.toFloat()
        )
        GLES20.glUniform1f(pickModeLocation, if (pickMode) 1f else 0f)
        GLES20.glUniform1f(pickBaseIdLocation, pickBaseId.toFloat())
        GLES20.glUniform1f(pickMinPointSizeLocation, pickMinPointSizePx)
        // Hidden ids are resolved against objectIds on every draw; glUniform1fv reads 8 floats
        // from the resolved array, so it must hold at least that many.
        if (hiddenRowCountLocation >= 0 && hiddenRowsLocation >= 0) {
            val hiddenRows = SolarSystemSmallBodyHiddenRows.resolve(objectIds, hiddenObjectIds)
            GLES20.glUniform1f(
                hiddenRowCountLocation,
                SolarSystemSmallBodyHiddenRows.count(hiddenRows).toFloat(),
            )
            GLES20.glUniform1fv(
                hiddenRowsLocation,
                8,
                hiddenRows,
                0,
            )
        }
        // Star sprite goes on unit 0 and flare sprite on unit 1; unit 0 is left active afterwards.
        if (!pickMode) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, starSpriteTexture)
            GLES20.glUniform1i(baseMapLocation, 0)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, flareSpriteTexture)
            GLES20.glUniform1i(flareMapLocation, 1)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        }
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, pointCount)
        GLES30.glBindVertexArray(0)
        if (!pickMode) {
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glDisable(GLES20.GL_TEXTURE_2D)
        }
        // Depth writes are restored on both paths because the normal pass turned them off.
        GLES20.glDepthMask(true)
    }

    /**
     * Draws the dots, then labels: each minor-planet row is positioned on the CPU with the same
     * time, obliquity, Sun position and scale the shader gets, styled by brightness, projected and
     * filtered. Survivors are ranked and placed greedily without overlap, at most 18 per frame.
     */
    internal fun draw(
        renderOriginX: Double,
        renderOriginY: Double,
        renderOriginZ: Double,
        eyeposition: FloatArray,
        showLabels: Boolean,
        hiddenLabelObjectIds: Set<String>,
        labelOccluders: List<SolarSystemLabelOccluder>,
        displayWidth: Int,
        displayHeight: Int,
        hiddenObjectIds: Set<String> = emptySet<String>(),
    ) {
        drawPoints2(
            renderOriginX = renderOriginX,
            renderOriginY = renderOriginY,
            renderOriginZ = renderOriginZ,
            pickBaseId = 0,
            pickMinPointSizePx = 0f,
            pickMode = false,
            hiddenObjectIds = hiddenObjectIds,
        )
        // Labels need a positive display size for projection and culling; with labels off, only
        // the dots are drawn.
        if (!showLabels || labelRows.isEmpty() || displayWidth <= 0 || displayHeight <= 0) return

        val viewMatrix = viewMatrix
        textures.setViewMatrix(viewMatrix)
        textures.setProjectionMatrix(projectionMatrix)
        // Identity model matrix because candidate positions are already shifted by the render
        // origin.
        Matrix.setIdentityM(modelMatrix, 0)
        textures.setModelMatrix(modelMatrix)

        viewport[2] = displayWidth
        viewport[3] = displayHeight

        val candidates = ArrayList<SmallBodyLabelCandidate>(54)
        for (row in labelRows) {
            // Hidden-label ids only suppress the label; whether the dot shows depends on
            // hiddenObjectIds.
            if (hiddenLabelObjectIds.contains(row.orbit.id)) continue
            // Rows whose position cannot be computed get no label.
            val point = SolarSystemSmallBodyPositionCalculator.computeWorldPosition(
                orbit = row.orbit,
                currentWholeDaysSinceJ2000 = wholeDaysSinceJ2000,
                currentDayFractionSinceJ2000 = dayFractionSinceJ2000,
                obliquity = obliquity,
                sunRectEquAu = sunPosition,
                auDistanceScale = auDistanceScale,
            ) ?: continue
            val localX = point.worldX - renderOriginX.toFloat()
            val localY = point.worldY - renderOriginY.toFloat()
            val localZ = point.worldZ - renderOriginZ.toFloat()
            val distanceToEye = Matrix.length(
                localX - eyeposition[0],
                localY - eyeposition[1],
                localZ - eyeposition[2],
            )
            // Converts eye distance to AU: at the default scale 2991.96 units is 2 AU. The scale
            // is clamped to at least 1 before dividing.
            val distanceAu = (distanceToEye / auDistanceScale.coerceAtLeast(1f)).toDouble()
            // Rows flagged uniformMinorPlanet skip distance fading, so their rendered magnitude
            // does not change with distance.
            val style = SolarSystemSmallBodyBrightness.solarSystem3DPointStyle(
                displayMagnitude = SolarSystemSmallBodyBrightness.renderedMagnitude(
                    catalogueMagnitude = row.displayMagnitude,
                    absoluteMagnitude = row.orbit.magnitude,
                    bodyType = SolarSystemSmallBodyBrightness.BodyType.MINOR_PLANET,
                    currentHelioDistanceAu = point.heliocentricDistanceAu,
                    earthDistanceAu = distanceAu,
                    includeDistanceFading = !row.uniformMinorPlanet,
                ),
                bodyType = SolarSystemSmallBodyBrightness.BodyType.MINOR_PLANET,
                isLargeSprite = row.isLargeSprite,
                pointSizePx = row.pointSizePx,
                earthDistanceAu = distanceAu,
                starPointSize = radiusFactor,
                isBaseVisibilityEnabled = true,
            )
            // Projection uses the view matrix alone, not the translated model-view, because local
            // coordinates already include the origin shift; gluProject returns 0 when it cannot
            // project the point.
            if (GLU.gluProject(
                    localX,
                    localY,
                    localZ,
                    viewMatrix,
                    0,
                    projectionMatrix,
                    0,
                    viewport,
                    0,
                    projectedPoint,
                    0
                ) == 0
            ) continue
            // Window depth of the projected point, which the label policy checks together with the
            // style.
            val normalizedZ = projectedPoint[2]
            if (!SolarSystemSmallBodyLabelPolicy.shouldShowLabel(row.orbit.bodyType, style, normalizedZ)) continue
            val screenX = projectedPoint[0]
            // gluProject's window y grows upward; subtracting from the height gives top-down
            // screen y for the overlap boxes.
            val screenY = displayHeight - projectedPoint[1]
            // Points up to 64 px off screen are kept, so a dot just past an edge can still place a
            // label that reaches into view.
            if (screenX < -64f || screenX > displayWidth + 64f || screenY < -64f || screenY > displayHeight + 64f) continue
            // Drops the label when an occluder covers the projected dot, given its eye distance
            // and 3 px padding.
            if (SolarSystemLabelOcclusion.isPointOccluded(screenX, screenY, distanceToEye, labelOccluders, 3f)) continue
            candidates += SmallBodyLabelCandidate(
                row = row,
                localX = localX,
                localY = localY,
                localZ = localZ,
                distanceToEye = distanceToEye,
                screenX = screenX,
                screenY = screenY,
                style = style,
                score = SolarSystemSmallBodyLabelPolicy.labelScore(style, distanceToEye),
            )
        }
        val accepted = ArrayList<RectF>(18)
        // Highest score first; among equal scores the nearer body comes first.
        for (candidate in candidates.sortedWith(
            compareByDescending<SmallBodyLabelCandidate> { it.score }
                .thenBy { it.distanceToEye }
        )) {
            val row = candidate.row
            // The box starts 12 px right of the dot and is 36 px tall; its width is 18 px per
            // character plus 12, capped at 280. "Ceres" gives 5 × 18 + 12 = 102 px, and any label
            // over 14 characters hits the cap.
            val rect = RectF(
                candidate.screenX + 12f,
                candidate.screenY - 18f,
                candidate.screenX + 12f + minOf(row.label.length * 18f + 12f, 280f),
                candidate.screenY + 18f,
            )
            // Greedy placement: a box that overlaps an already placed label or an occluder is
            // skipped, and a lower-ranked label may take its place.
            if (accepted.any { RectF.intersects(it, rect) }) continue
            if (SolarSystemLabelOcclusion.isRectOccluded(rect, candidate.distanceToEye, labelOccluders, paddingPx = 2f)) continue
            val alpha = SolarSystemSmallBodyLabelPolicy.labelAlpha(candidate.style)
            // Night mode runs white with the label alpha through the red filter and keeps only its
            // RGB, since alpha is passed separately; otherwise labels are pure white. Preferences
            // are read again for each placed label.
            val labelColor = PreferenceManager.getDefaultSharedPreferences(context).let { preferences ->
                if (NightModeSettings.isNightMode(preferences)) {
                    val rgb = RedNightColorMapper.applyNightFilter(
                        color = android.graphics.Color.argb((alpha * 255f).toInt().coerceIn(0, 255), 255, 255, 255),
                        enabled = true,
                        isDark = true,
                        redAmount = NightModeSettings.getRedAmount(preferences),
                        brightness = NightModeSettings.getBrightness(preferences),
                    )
                    Triple(
                        android.graphics.Color.red(rgb) / 255f,
                        android.graphics.Color.green(rgb) / 255f,
                        android.graphics.Color.blue(rgb) / 255f,
                    )
                }
                else Triple(1f, 1f, 1f)
            }
            // Textures are keyed by label text, so bodies with identical labels share one texture.
            val texture = labelTextureCache[row.label] ?: run {
                // The text is drawn into a 512 × 64 bitmap with the canvas mirrored vertically
                // about its centre (256, 32), and only the first 32 characters are drawn.
                val bitmap = Bitmap.createBitmap(512, 64, Bitmap.Config.ARGB_4444)
                val canvas = Canvas(bitmap)
                bitmap.eraseColor(Color.TRANSPARENT)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    textSize = 34f
                    color = Color.WHITE
                }
                val save = canvas.save()
                canvas.scale(1f, -1f, 256f, 32f)
                try {
                    canvas.drawText(row.label.take(32), 10f, 42f, paint)
                } finally {
                    canvas.restoreToCount(save)
                }
                val id = CreateTexture.loadTexture(bitmap)
                // The bitmap is recycled right after upload; only the GL texture id is cached.
                bitmap.recycle()
                labelTextureCache[row.label] = id
                // Drop the least recently used textures once the cache is over its limit.
                while (labelTextureCache.size > 192) {
                    val eldestKey = labelTextureCache.entries.firstOrNull()?.key ?: break
                    labelTextureCache.remove(eldestKey)?.let {
                        GLES20.glDeleteTextures(1, intArrayOf(it), 0)
                    }
                }
                id
            }
            textures.drawLabel(
                row.label,
                candidate.localX,
                candidate.localY,
                candidate.localZ,
                0f,
                candidate.distanceToEye,
                eyeposition,
                1f,
                texture,
                0f,
                labelColor.first,
                labelColor.second,
                labelColor.third,
                alpha,
                labelSizeMultiplier,
            )
            // Placed boxes block later, lower-ranked labels; once 18 are placed the method
            // returns.
            accepted += rect
            if (accepted.size >= 18) return
        }
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
    }

    /**
     * Draws the points into whatever target is bound, with blending off and the given pick base id
     * and minimum point size; ids read back from that target are decoded with objectIdForPickId.
     */
    fun drawForPick(
        renderOriginX: Double,
        renderOriginY: Double,
        renderOriginZ: Double,
        pickBaseId: Int,
        pickMinPointSizePx: Float,
        hiddenObjectIds: Set<String> = emptySet<String>(),
    ) {
        drawPoints2(
            renderOriginX = renderOriginX,
            renderOriginY = renderOriginY,
            renderOriginZ = renderOriginZ,
            pickBaseId = pickBaseId,
            pickMinPointSizePx = pickMinPointSizePx,
            pickMode = true,
            hiddenObjectIds = hiddenObjectIds,
        )
    }

    /**
     * Uploads one float array into its own buffer as a tightly packed four-component attribute; a
     * location below 0 means the shader has no such active attribute, and that buffer is left
     * empty.
     */
    private fun uploadAttribute(index: Int, location: Int, values: FloatArray) {
        if (location < 0 || values.isEmpty()) return
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, attributeBuffers[index])
        val byteCount = values.size * Float.SIZE_BYTES
        // Pending GL errors are cleared first so the check after glBufferData sees only errors
        // from this upload.
        OpenGLBufferUploadGuard.clearPendingGlErrors(
            "small-body attribute $index",
            TAG,
        )
        // The data is copied into a direct buffer because GLES reads native memory; that
        // allocation can throw OutOfMemoryError, which setSmallBodies catches.
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER,
            byteCount,
            FloatBufferFiller.fill(ByteBuffer.allocateDirect(values.size * Float.SIZE_BYTES), values, 0),
            GLES20.GL_STATIC_DRAW,
        )
        OpenGLBufferUploadGuard.checkBufferUploadError(
            sizeInBytes = byteCount,
            operationName = "small-body attribute $index",
            debugLogPrefix = TAG,
        )
        GLES20.glVertexAttribPointer(location, 4, GLES20.GL_FLOAT, false, 0, 0)
        GLES20.glEnableVertexAttribArray(location)
    }

    /**
     * Starts by releasing the previous catalog's buffers; the vertex array stays bound while the
     * attributes are set, so their pointers and enabled state are recorded in it.
     */
    private fun uploadCatalog(catalog: PackedSmallBodyRenderCatalog) {
        releaseGpuResources()
        val vaos = IntArray(1)
        GLES30.glGenVertexArrays(1, vaos, 0)
        vertexArray = vaos[0]
        attributeBuffers = IntArray(5)
        GLES20.glGenBuffers(attributeBuffers.size, attributeBuffers, 0)

        GLES30.glBindVertexArray(vertexArray)
        uploadAttribute(0, orbitShapeLocation, catalog.orbitParamsA)
        uploadAttribute(1, orbitAnglesLocation, catalog.orbitParamsB)
        uploadAttribute(2, epochModeLocation, catalog.orbitParamsC)
        uploadAttribute(3, appearanceLocation, catalog.magnitudeParams)
        uploadAttribute(4, colorLocation, catalog.extraParams)
        // Unbinding afterwards keeps later buffer and attribute calls from changing this vertex
        // array.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES30.glBindVertexArray(0)
    }

    /**
     * Retries once with the result of limitToMemoryFallback and returns it on success. It returns
     * null when that catalog is empty or not smaller than the original, or when its upload also
     * fails; every null path leaves GPU resources released.
     */
    private fun fallbackToCompactCatalog(
        catalog: PackedSmallBodyRenderCatalog,
        error: Throwable,
    ): PackedSmallBodyRenderCatalog? {
        val compact = catalog.limitToMemoryFallback()
        val originalRows = catalog.rowCount
        val compactRows = compact.rowCount
        if (compactRows <= 0 || compactRows >= originalRows) {
            releaseGpuResources()
            Timber.tag(TAG).w(
                error,
                "Small-body GPU upload failed and no smaller fallback exists",
            )
            return null
        }

        // Clears the partial state left by the failed upload before retrying.
        releaseGpuResources()
        return try {
            uploadCatalog(compact)
            Timber.tag(TAG).w(
                error,
                "Using compact small-body GPU fallback: %d of %d rows",
                compactRows,
                originalRows,
            )
            compact
        } catch (fallbackError: OpenGLBufferUploadException) {
            releaseGpuResources()
            Timber.tag(TAG).e(
                fallbackError,
                "Compact small-body GPU fallback also failed",
            )
            null
        } catch (fallbackError: OutOfMemoryError) {
            releaseGpuResources()
            Timber.tag(TAG).e(
                fallbackError,
                "Compact small-body CPU buffer allocation also failed",
            )
            null
        }
    }

    override fun getFragmentShader(context: Context): String {
        return GraphicsHelpers.readRawTextResource(context, R.raw.fragment_shader_pickable_stars, context)
    }

    override fun getVertexShader(context: Context): String {
        return GraphicsHelpers.readRawTextResource(context, R.raw.vertex_shader_small_body_dots, context)
    }

    /**
     * Locations must come from the linked program; a name the shader lacks or does not use yields
     * -1, and GL ignores uniform calls made with -1.
     */
    override fun initializeHandlers(programHandle: Int) {
        mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVPMatrix")
        mvMatrixLocation = GLES20.glGetUniformLocation(programHandle, "u_MVMatrix")
        wholeDaysLocation = GLES20.glGetUniformLocation(programHandle, "u_CurrentWholeDaysSinceJ2000")
        dayFractionLocation = GLES20.glGetUniformLocation(programHandle, "u_CurrentDayFractionSinceJ2000")
        obliquityLocation = GLES20.glGetUniformLocation(programHandle, "u_Obliquity")
        auDistanceScaleLocation = GLES20.glGetUniformLocation(programHandle, "u_AuDistanceScale")
        pointSizeScaleLocation = GLES20.glGetUniformLocation(programHandle, "u_PointSizeScale")
        pickModeLocation = GLES20.glGetUniformLocation(programHandle, "u_PickMode")
        pickBaseIdLocation = GLES20.glGetUniformLocation(programHandle, "u_PickBaseId")
        pickMinPointSizeLocation = GLES20.glGetUniformLocation(programHandle, "u_PickMinPointSize")
        hiddenRowCountLocation = GLES20.glGetUniformLocation(programHandle, "u_HiddenRowCount")
        // The first element's location is used to upload the whole array with glUniform1fv.
        hiddenRowsLocation = GLES20.glGetUniformLocation(programHandle, "u_HiddenRows[0]")
        sunRectLocation = GLES20.glGetUniformLocation(programHandle, "u_SunRectEquAu")
        orbitShapeLocation = GLES20.glGetAttribLocation(programHandle, "a_OrbitShape")
        orbitAnglesLocation = GLES20.glGetAttribLocation(programHandle, "a_OrbitAngles")
        epochModeLocation = GLES20.glGetAttribLocation(programHandle, "a_EpochMode")
        appearanceLocation = GLES20.glGetAttribLocation(programHandle, "a_Appearance")
        colorLocation = GLES20.glGetAttribLocation(programHandle, "a_Color")
        baseMapLocation = GLES20.glGetUniformLocation(programHandle, "u_baseMap")
        flareMapLocation = GLES20.glGetUniformLocation(programHandle, "u_flareMap")
    }

    /**
     * Returns null when the id does not decode to a small-body row within objectIds.
     */
    fun objectIdForPickId(encodedPickId: Int): String? {
        val rowIndex = SolarSystemGpuPickEncoding.rowIndexForSmallBody(
            encodedId = encodedPickId,
            rowCount = objectIds.size,
        ) ?: return null
        return objectIds.getOrNull(rowIndex)
    }

    /**
     * Final cleanup: besides the catalog buffers, deletes every cached label texture.
     */
    fun release() {
        releaseGpuResources()
        labelTextureCache.values.forEach { GLES20.glDeleteTextures(1, intArrayOf(it), 0) }
        labelTextureCache.clear()
    }

    /**
     * JD 2451545.0 is the J2000.0 epoch: JD 2460000.75 gives 8455.75 days, stored as 8455 and
     * 0.75. The AU scale is reset to its default and the Sun's equatorial J2000 position is
     * written into sunPosition.
     */
    fun requestPositionUpdate(datePosition: DatePosition, requestRenderAfterUpdate: Boolean = true) {
        val julianDate = JDPosition(datePosition)
        val sinceJ2000 = julianDate.jd - 2451545.0
        wholeDaysSinceJ2000 = floor(sinceJ2000).toFloat()
        dayFractionSinceJ2000 = (sinceJ2000 - floor(sinceJ2000)).toFloat()
        obliquity = Ecliptic.getObliquity(julianDate.jd).toFloat()
        auDistanceScale = defaultAuScale

        SunSingleton.getEquatorialJ2000(julianDate, sunPosition)
        // Passing false lets a caller update the time without asking for a render.
        if (requestRenderAfterUpdate) onRenderDataReady()
    }

    /**
     * An unchanged cache key skips the upload but still notifies; an empty catalog frees
     * resources. The key is stored only after an upload succeeds.
     */
    fun setSmallBodies(catalog: PackedSmallBodyRenderCatalog) {
        val cacheKey = catalog.cacheKey
        if (loadedCatalogId == cacheKey) {
            onRenderDataReady()
            return
        }

        // Set here only for the empty check; uploadCatalog's release resets it to 0, and it is set
        // again from the accepted catalog.
        pointCount = catalog.rowCount
        if (pointCount == 0) {
            releaseGpuResources()
            onRenderDataReady()
            return
        }

        var uploadedCatalog: PackedSmallBodyRenderCatalog? = catalog
        try {
            uploadCatalog(catalog)
        } catch (error: OpenGLBufferUploadException) {
            // GL upload errors and out-of-memory errors both get one fallback attempt; a null
            // result leaves nothing drawn and loadedCatalogId null, so the next call retries.
            uploadedCatalog = fallbackToCompactCatalog(catalog, error)
        } catch (error: OutOfMemoryError) {
            uploadedCatalog = fallbackToCompactCatalog(catalog, error)
        }

        val acceptedCatalog = uploadedCatalog
        if (acceptedCatalog == null) {
            onRenderDataReady()
            return
        }

        val orbits = acceptedCatalog.orbits
        pointCount = acceptedCatalog.rowCount
        objectIds = orbits.map { it.id }
        val rows = ArrayList<SmallBodyLabelRow>(minOf(pointCount, 1_200))
        // Magnitude params hold four floats per row: magnitude, unused, point size, uniform flag.
        orbits.forEachIndexed { index, orbit ->
            if (orbit.bodyType == SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET) {
                val offset = index * 4
                val magnitudeParams = acceptedCatalog.magnitudeParams
                // Only minor planets get label rows, and a row whose four magnitude floats would
                // run past the array end gets none.
                if (offset + 3 < magnitudeParams.size) {
                    rows += SmallBodyLabelRow(
                        orbit = orbit,
                        displayMagnitude = magnitudeParams[offset],
                        pointSizePx = magnitudeParams[offset + 2],
                        uniformMinorPlanet = magnitudeParams[offset + 3] > 0.5f,
                    )
                }
            }
        }
        // Large sprites get 2 subtracted before sorting: a large sprite at magnitude 14 ranks as
        // 12, ahead of a small one at 13. Only the first 1,200 are kept.
        labelRows = rows
            .sortedBy { it.displayMagnitude - if (it.isLargeSprite) 2f else 0f }
            .take(1_200)
        loadedCatalogId = cacheKey

        Timber.tag(TAG).d("Prepared %d Solar System 3D small-body shader orbits", pointCount)
        onRenderDataReady()
    }

    private companion object {
        const val TAG = "OpenGLSmallBodyDots"
        /**
         * Scene units per AU; requestPositionUpdate resets the scale to this value.
         */
        val defaultAuScale = 1495.9788f
    }
}
