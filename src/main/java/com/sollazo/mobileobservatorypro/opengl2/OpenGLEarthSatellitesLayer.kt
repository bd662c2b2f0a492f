/*
 * Manages a GPU point buffer and screen-projected records for a scene of Earth satellites, plus
 * distance-faded text labels for them. applyScene rebuilds the OpenGLStars buffer only when the
 * scene's membership key changes. applyWorldSnapshot accepts only positions whose key matches the
 * current scene. draw then writes each position into the buffer, projects it to screen pixels and
 * exposes the results through currentProjectedItems. initializeGlResources and
 * setDisplayDimensions must run before draw produces output, because draw returns early without
 * matrices and projects into an empty viewport without dimensions.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.opengl.GLES20
import android.opengl.GLU
import android.opengl.Matrix

import androidx.preference.PreferenceManager

import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.solarsystem3d.satellites.SolarSystem3DSatelliteProjectedItem
import com.sollazo.mobileobservatorypro.solarsystem3d.satellites.SolarSystem3DSatelliteScene
import com.sollazo.mobileobservatorypro.solarsystem3d.satellites.SolarSystem3DSatelliteWorldSnapshot
import com.sollazo.mobileobservatorypro.tools.NightModeSettings

import kotlin.math.pow
import kotlin.math.sign

internal class OpenGLEarthSatellitesLayer(
    private val context: Context,
    isCardboard: Boolean
) {

    /**
     * Label texture renderer; it receives the view, projection and model matrices in
     * initializeGlResources.
     */
    private val texture: CreateTexture = CreateTexture()
    private val modelMatrix = FloatArray(16)
    /**
     * The x and y origin stays 0; draw fills width and height from the display dimensions before
     * every projection.
     */
    private val viewport = intArrayOf(0, 0, 0, 0)
    /**
     * Reused output buffer for gluProject, overwritten for each item, so only the current item's
     * values are valid inside the loop.
     */
    private val projectedCoords = FloatArray(4)
    /**
     * Null when no scene has been applied or the last scene was empty; draw then clears
     * projectedItems and draws nothing.
     */
    private var stars: OpenGLStars? = null
    private var viewMatrix: FloatArray? = null
    private var projectionMatrix: FloatArray? = null
    /**
     * Compared with each scene's and snapshot's membershipKey to detect membership changes and to
     * reject snapshots from another scene.
     */
    private var sceneKey: String = "empty"
    private var worldSnapshot: SolarSystem3DSatelliteWorldSnapshot = SolarSystem3DSatelliteWorldSnapshot.create()
    private var projectedItems: List<SolarSystem3DSatelliteProjectedItem> = emptyList()
    private var displayWidth = 0f
    private var displayHeight = 0f
    // Zugriffsreihenfolge, damit die zuletzt benutzten Texturen hinten stehen
    private val labelTextureCache = LinkedHashMap<String, Int>(MAX_LABEL_TEXTURES, 0.75f, true)

    /**
     * Holds the list from the most recent draw, or an empty list after a scene change, an empty
     * snapshot, or a draw without a buffer or items.
     */
    val currentProjectedItems: List<SolarSystem3DSatelliteProjectedItem>
        get() = projectedItems

    /**
     * The existing buffer is kept only when the key is unchanged and a buffer exists; otherwise
     * the buffer, snapshot and projections are reset.
     */
    fun applyScene(scene: SolarSystem3DSatelliteScene) {
        val nextObjects = scene.objects
        val keyUnchanged = sceneKey == scene.membershipKey
        sceneKey = scene.membershipKey
        if (!keyUnchanged || stars == null) {
            projectedItems = emptyList()
            // Starts with an empty snapshot tagged with the new key, so the following
            // applyWorldSnapshot call for this scene is accepted.
            worldSnapshot = SolarSystem3DSatelliteWorldSnapshot.create(scene.membershipKey)
            if (nextObjects.isEmpty()) {
                stars = null
            } else {
                // The buffer is sized to the scene's object count, and draw indexes it by the
                // snapshot's item index. If the matrices are already known, the new buffer gets
                // them at once; otherwise initializeGlResources supplies them later.
                stars = OpenGLStars(context, nextObjects.size, POINT_BATCH_RADIUS_SCALE).also { newStars ->
                    viewMatrix?.let { vm ->
                        projectionMatrix?.let { pm -> newStars.setViewMatrix(vm, pm) }
                    }
                }
            }
        }
    }

    fun applyWorldSnapshot(snapshot: SolarSystem3DSatelliteWorldSnapshot) {
        // A snapshot computed for an earlier scene is discarded, so positions never land in a
        // buffer built for different members.
        if (snapshot.membershipKey != sceneKey) {
            return
        }
        worldSnapshot = snapshot
        if (snapshot.items.isEmpty()) {
            projectedItems = emptyList()
        }
    }

    fun draw(
        coordCenter: Coordinates3D,
        eyeposition: FloatArray,
        cameraDistance: Float,
        realisticView: Boolean,
        showLabels: Boolean,
        viewVector: DoubleArray
    ) {
        val currentStars = stars
        if (currentStars == null) {
            projectedItems = emptyList()
            return
        }
        // Until initializeGlResources has stored the matrices, nothing is drawn and the previous
        // projections stay as they were.
        val vm = viewMatrix ?: return
        val pm = projectionMatrix ?: return
        val itemsToDraw = worldSnapshot.items
        if (itemsToDraw.isEmpty()) {
            projectedItems = emptyList()
            return
        }

        viewport[2] = displayWidth.toInt()
        viewport[3] = displayHeight.toInt()
        val projected = ArrayList<SolarSystem3DSatelliteProjectedItem>(itemsToDraw.size)
        itemsToDraw.forEachIndexed { index, item ->
            val localX = item.worldX - coordCenter.x.toFloat()
            val localY = item.worldY - coordCenter.y.toFloat()
            val localZ = item.worldZ - coordCenter.z.toFloat()
            val radius = item.standardMagnitude
            val manifestationRatio = when (item.group) {
                SolarSystem3DSatelliteGroup.ISS -> 1.0f
                SolarSystem3DSatelliteGroup.REPEATERS -> 0.9f
                SolarSystem3DSatelliteGroup.PLANETS -> 0.75f
                else -> 1.0f
            }
            // Maps each group to a point-group index from 0 to 5 for setStar; manifestationRatio
            // uses 1.0 for any group not listed.
            val starGroup = when (item.group) {
                SolarSystem3DSatelliteGroup.ISS -> 0
                SolarSystem3DSatelliteGroup.REPEATERS -> 1
                SolarSystem3DSatelliteGroup.AMATEUR_RADIO -> 2
                SolarSystem3DSatelliteGroup.COMMUNICATION -> 3
                SolarSystem3DSatelliteGroup.NAVIGATION -> 4
                SolarSystem3DSatelliteGroup.PLANETS -> 5
            }
            currentStars.setStar(index, localX, localY, localZ, radius, manifestationRatio, starGroup)

            val dx = localX - eyeposition[0]
            val dy = localY - eyeposition[1]
            val dz = localZ - eyeposition[2]
            val distanceToEye = Matrix.length(dx, dy, dz)
            // This is an unnormalised dot product with the view vector. Only its sign is used, to
            // mark points in front of or behind the eye.
            val cosTheta = (dx * viewVector[0] + dy * viewVector[1] + dz * viewVector[2])

            GLU.gluProject(
                localX,
                localY,
                localZ,
                vm,
                0,
                pm,
                0,
                viewport,
                0,
                projectedCoords,
                0
            )
            // Brightness becomes a point size in two pieces with different slopes. For example, a
            // value of 0 gives 10^0·50 = 50, and 1 gives about 10^-0.18·50 ≈ 33.
            val parallax = if (radius > -2.03539f) {
                val brightness = -0.18
                (10.0.pow(radius * brightness) * 50.0).toFloat()
            } else {
                val brightness = -0.06
                (10.0.pow(radius * brightness) * 50.0).toFloat() + 50f
            }

            // The size is floored at the scaled size of 5. It is then reduced to 75% and clamped
            // between the scaled sizes of 6 and 18.
            var pixelSize = OpenGLPointSprites.displayPointSize(parallax)
            val minimumVisiblePointSize = OpenGLPointSprites.displayPointSize(5f)
            if (pixelSize < minimumVisiblePointSize) {
                pixelSize = minimumVisiblePointSize
            }
            val manifestationSize = (pixelSize * 0.75f).coerceIn(
                minimumValue = OpenGLPointSprites.displayPointSize(6f),
                maximumValue = OpenGLPointSprites.displayPointSize(18f)
            )
            projected.add(
                SolarSystem3DSatelliteProjectedItem(
                    objectId = item.objectId,
                    noradId = item.noradId,
                    // OpenGL hat den Ursprung unten links, der Bildschirm oben links
                    screenX = projectedCoords[0] ,
                    screenY = displayHeight - projectedCoords[1],
                    screenZ = cosTheta.toFloat().sign * distanceToEye, // negativ, wenn hinter der Kamera
                    pointSize = manifestationSize,
                    distanceToEye = distanceToEye,
                    localX = localX,
                    localY = localY,
                    localZ = localZ,
                    labelText = item.labelText,
                    labelEligible = item.labelEligible
                )
            )
        }
        // The projections are published before labels are drawn, so callers see every item even
        // when labels are hidden or culled.
        projectedItems = projected

        currentStars.draw()

        if (showLabels) {
            val labelStartDistance = if (realisticView) 1.5f else 120f
            val labelEndDistance = if (realisticView) 8f else 420f
            // Labels fade linearly between the start and end distances. For example, in realistic
            // view a camera distance of 4.75 gives (8−4.75)/(8−1.5) = 0.5.
            val labelFadeProgress = when {
                cameraDistance <= labelStartDistance -> 1f
                cameraDistance >= labelEndDistance -> 0f
                else -> ((labelEndDistance - cameraDistance) / (labelEndDistance - labelStartDistance)).coerceIn(0f, 1f)
            }
            if (labelFadeProgress > 0f) {
                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val baseLabelColor = floatArrayOf(1f, 1f, 1f, labelFadeProgress)
                // In night mode, white at the fade alpha is passed through the red night filter.
                // Only its RGB is kept, and the alpha stays the fade value.
                val labelColor = if (NightModeSettings.isNightMode(preferences)) {
                    val nightFilteredColor = RedNightColorMapper.applyNightFilter(
                        Color.argb((255f * labelFadeProgress).toInt().coerceIn(0, 255), 255, 255, 255),
                        true,
                        true,
                        NightModeSettings.getRedAmount(preferences),
                        NightModeSettings.getBrightness(preferences)
                    )
                    floatArrayOf(
                        Color.red(nightFilteredColor) / 255f,
                        Color.green(nightFilteredColor) / 255f,
                        Color.blue(nightFilteredColor) / 255f,
                        labelFadeProgress
                    )
                } else {
                    baseLabelColor
                }
                val labelRects = ArrayList<RectF>(MAX_VISIBLE_LABELS)
                // Nearest items are placed first, so closer labels win overlaps. Only items in
                // front of the camera (screenZ > 0) with non-blank label text qualify.
                projected.sortedBy { it.distanceToEye }
                    .filter { it.labelEligible && !it.labelText.isNullOrBlank() && it.screenZ > 0f }
                    .filter { item ->
                        item.distanceToEye <= (if (realisticView) 10f else 1000f) &&
                            cameraDistance <= (if (realisticView) 8f else 420f)
                    }
                    .takeWhile { item ->
                        if (labelRects.size >= MAX_VISIBLE_LABELS) return@takeWhile false
                        // This is an estimated footprint: it starts 12 px right of the point, is
                        // 170 px wide and 36 px tall, and is used only for overlap tests between
                        // labels.
                        val labelRect = RectF(
                            item.screenX + LABEL_SCREEN_OFFSET_X,
                            item.screenY - LABEL_HALF_HEIGHT_PX,
                            item.screenX + LABEL_SCREEN_OFFSET_X + LABEL_ESTIMATED_WIDTH_PX,
                            item.screenY + LABEL_HALF_HEIGHT_PX
                        )
                        if (labelRects.any { RectF.intersects(it, labelRect) }) {
                            return@takeWhile true
                        }
                        val text = item.labelText ?: return@takeWhile true
                        // Textures are cached by label text; a lookup also moves the entry to the
                        // most-recently-used end of the access-ordered map.
                        val textureId = labelTextureCache[text] ?: run {
                            val bitmap = Bitmap.createBitmap(LABEL_BITMAP_WIDTH, LABEL_BITMAP_HEIGHT, Bitmap.Config.ARGB_4444)
                            val canvas = Canvas(bitmap)
                            bitmap.eraseColor(android.graphics.Color.TRANSPARENT)
                            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                                textSize = 34f 
                                color = android.graphics.Color.WHITE // Farbe wird dann per OpenGL geändert
                            }
                            val saveCount = canvas.save()
                            // The text is drawn flipped vertically about the bitmap centre.
                            // Restoring in finally keeps the canvas state balanced even if
                            // drawText throws.
                            canvas.scale(1f, -1f, LABEL_BITMAP_WIDTH / 2f, LABEL_BITMAP_HEIGHT / 2f)
                            try {
                                canvas.drawText(
                                    text.take(MAX_LABEL_CHARACTERS),
                                    10f,
                                    42f,
                                    textPaint
                                )
                            } finally {
                                canvas.restoreToCount(saveCount)
                            }
                            val loadedTextureId = CreateTexture.loadTexture(bitmap)
                            // The bitmap is recycled right after upload, so it must not be reused
                            // after loadTexture.
                            bitmap.recycle()
                            labelTextureCache[text] = loadedTextureId
                            // Am längsten unbenutzte Texturen freigeben
                            while (labelTextureCache.size > MAX_LABEL_TEXTURES) {
                                val eldestKey = labelTextureCache.entries.firstOrNull()?.key ?: break
                                labelTextureCache.remove(eldestKey)?.let { evictedTextureId ->
                                    GLES20.glDeleteTextures(1, intArrayOf(evictedTextureId), 0)
                                }
                            }
                            loadedTextureId
                        }
                        texture.drawLabel(
                            text,
                            item.localX,
                            item.localY,
                            item.localZ,
                            0f,
                            item.distanceToEye,
                            eyeposition,
                            1f,
                            textureId,
                            0f,
                            labelColor[0],
                            labelColor[1],
                            labelColor[2],
                            labelColor[3]
                        )
                        labelRects.add(labelRect)
                        labelRects.size < MAX_VISIBLE_LABELS
                    }
            }
        }

        // Tiefentest aktivieren
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
    }



    fun initializeGlResources(viewMatrix: FloatArray, projectionMatrix: FloatArray) {
        // The arrays themselves are stored, not copies, so later in-place updates by the caller
        // are seen by draw and by buffers created later.
        this.viewMatrix = viewMatrix
        this.projectionMatrix = projectionMatrix
        texture.initialize(context)
        texture.setViewMatrix(viewMatrix)
        texture.setProjectionMatrix(projectionMatrix)
        texture.setModelMatrix(modelMatrix)
        stars?.setViewMatrix(viewMatrix, projectionMatrix)
    }

    fun setDisplayDimensions(width: Float, height: Float) {
        // These values size the projection viewport and flip projected y to top-left screen
        // coordinates; with zero size, projections are meaningless.
        displayWidth = width
        displayHeight = height
    }

    private companion object {
        const val POINT_BATCH_RADIUS_SCALE = 100f
        /**
         * This is the cap on labels drawn per frame; MAX_LABEL_TEXTURES caps cached label
         * textures.
         */
        const val MAX_VISIBLE_LABELS = 12
        const val MAX_LABEL_TEXTURES = 64
        const val LABEL_BITMAP_WIDTH = 512
        const val LABEL_BITMAP_HEIGHT = 64
        const val LABEL_HALF_HEIGHT_PX = 18f
        const val LABEL_ESTIMATED_WIDTH_PX = 170f
        const val LABEL_SCREEN_OFFSET_X = 12f
        const val MAX_LABEL_CHARACTERS = 28
    }
}
