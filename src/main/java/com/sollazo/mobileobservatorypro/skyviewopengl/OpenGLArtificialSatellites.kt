/*
 * Packs each loaded satellite's orbit elements, SGP4 terms, magnitude and colour into one 44-float
 * row of a vertex buffer and draws one point per row, plus up to 200 name labels. reloadArray
 * takes the shared satellite array and fills the buffer through createGPUBuffers, either from a
 * prepacked catalog or row by row with writeOrbitData. If memory or upload fails, it retries once
 * with a compact catalog. Each frame, draw calls computePosition, which reloads when the array's
 * revision changes, rebuilds labels when the selection or label switches change, and moves the
 * labels. applySatelliteUniforms then sends the time, the sun direction and the selected row. Row
 * order is shared by the GPU buffer, satelliteNames and magnitudes, which is how a picked row maps
 * back to a name.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.GLES20
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSatelliteRenderCatalog
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit
import com.sollazo.skyview.PreferenceItemCheckBox
import java.nio.FloatBuffer
import kotlin.math.floor
import kotlin.math.min
import timber.log.Timber

/**
 * Construction order matters because property initializers and init blocks run top to bottom.
 * openGLLoader and the drawer are set before either program is created, and labelRenderer and
 * labelMeshData exist before the first reloadArray runs inside the constructor.
 */
class OpenGLArtificialSatellites(
    private val appContext: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_artificialsatellites,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_stars_skyview,
    commonVertexShaderResourceId: Int? = null,
    jdPosition: JDPosition,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewOpenGLDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    appContext, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId
), PickableSkyLayer {

    /**
     * The shared satellite array from ObjectCoordinatesManager, reassigned on every reloadArray;
     * its revision is read under its own monitor.
     */
    private lateinit var starArray: ArtificialSatelliteOnlyArray
    /**
     * CPU copy of vertexArray handed to loadToVAO; when it is null, computePosition calls
     * reloadArray again.
     */
    private var satelliteBuffer: FloatBuffer? = null
    /**
     * Set only at the end of a successful load or a per-frame update; isVisible requires it.
     */
    private var bufferReady = false
    /**
     * satelliteCount rows of vertexStride floats, either built here or taken as-is from a packed
     * catalog.
     */
    private lateinit var vertexArray: FloatArray
    private var satelliteCount = 0
    /**
     * One flag per snapshot entry in rebuildLabels, true for each satellite that received a label.
     */
    private lateinit var showLabels: BooleanArray
    /**
     * Despite the name, this is the number of labels, one per entry in labelRows, not a text
     * vertex count; draw skips labels when it is 0.
     */
    private var labelVertexCount = 0
    /**
     * Indices into starArray.selectedObjects, one per label slot in slot order; slot 0 holds the
     * selected satellite whenever it is labelled.
     */
    private var labelRows: IntArray = IntArray(0)
    /**
     * Running total of text vertices after each label; for example, names of 3 and 5 characters
     * give 18 and 48.
     */
    private lateinit var labelSourceRows: IntArray
    /**
     * Selection and settings seen by the last rebuildLabels; computePosition rebuilds when either
     * one differs.
     */
    private var cachedSelectedId: String? = null
    private var cachedLabelSettings: SatelliteLabelSettings? = null
    /**
     * Memo for applySatelliteUniforms so the name lookup runs only when the selected name changes.
     * It is cleared wherever the rows are replaced.
     */
    private var lastSelectedId: String? = null
    private var selectedRow: Int = -1
    private var lastUpdateTime: Long = 0
    /**
     * Revision of starArray that the buffers were built from; it stays -1 while no valid array has
     * been loaded.
     */
    private var loadedRevision = -1
    /**
     * Scratch vector reused every frame for the sun position.
     */
    private val sunVector = Coordinates3D()

    /**
     * Object id per GPU row, so a picked row index maps straight to a name.
     */
    private var satelliteNames: List<String> = emptyList()
    /**
     * Intrinsic magnitude per GPU row, read by getDistance.
     */
    private var magnitudes: FloatArray = FloatArray(0)
    override val category: SkyViewPickCategory = SkyViewPickCategory.Satellite

    /**
     * Must run before createProgramHandle below, because onProgramReady dereferences
     * skyViewDrawer.
     */
    init {
        this.openGLLoader = openGLLoader
        skyViewDrawer = skyViewOpenGLDrawer
    }

    /**
     * Label renderer with one RA/Dec slot per possible label; it must exist before reloadArray
     * fills it.
     */
    private val labelRenderer = OpenGLFontRenderer(
        context = appContext,
        vertexShaderResourceId = R.raw.vertex_shader_font_artificialsatellites,
        sizeRADecArray = MAX_SATELLITE_LABELS,
        sizeEphemerisElements = 3,
        skyViewDrawer = skyViewOpenGLDrawer,
        openGLLoader = openGLLoader
    )

    init {
        createProgramHandle()
    }

    /**
     * Picking program built from the same vertex shader; it receives the drawer and loader before
     * its program is created.
     */
    private val pickProgram = OpenGLArtificialSatellitesPickHelper(
        vertexShaderResourceId,
        commonVertexShaderResourceId,
        skyViewOpenGLDrawer,
        appContext
    )

    init {
        pickProgram.skyViewDrawer = skyViewOpenGLDrawer
        pickProgram.openGLLoader = openGLLoader
        pickProgram.createProgramHandle()
    }

    /**
     * Collects the GUIText entries for the labels and is cleared and refilled by each
     * rebuildLabels; openGLLoader.fontType must already be set.
     */
    private val labelMeshData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)

    init {
        reloadArray(appContext, jdPosition)
    }

    /** Uniform locations looked up in [onProgramReady]. */
    private var renderAsSymbolsHandle: Int = -1
    private var magnitudeEnabledHandle: Int = -1

    /**
     * Returns false after releasing everything on an out-of-memory error or a failed upload, so
     * reloadArray can try a smaller catalog. satelliteCount keeps the attempted count until
     * reloadArray overwrites or resets it.
     */
    private fun createGPUBuffers(
        catalog: PackedSatelliteRenderCatalog?,
        orbits: List<SolarSystem3DSatelliteOrbit>
    ): Boolean {
        try {
            // This row order defines the GPU row index used by picking and by the selected-row
            // uniform.
            val renderRows = catalog?.orbits ?: orbits
            val renderCount = catalog?.count ?: orbits.size
            satelliteCount = renderCount
            satelliteNames = renderRows.map { orbit -> orbit.objectId }
            lastSelectedId = null
            selectedRow = -1
            magnitudes = FloatArray(renderRows.size) { renderRows[it].intrinsicMagnitude }
            // A fresh array starts at zero, and the loop below fills it only when there is no
            // catalog.
            vertexArray = catalog?.packedData ?: FloatArray(satelliteCount * vertexStride)

            // The range is only logged; with no rows it keeps these extreme starting values.
            var minMagnitude = Float.MAX_VALUE
            var maxMagnitude = -Float.MAX_VALUE
            renderRows.forEachIndexed { index, orbit ->
                // A packed catalog already carries the vertex data
                if (catalog == null) writeOrbitData(vertexArray, index * vertexStride, orbit)
                val magnitude = orbit.intrinsicMagnitude
                if (magnitude < minMagnitude) minMagnitude = magnitude
                if (magnitude > maxMagnitude) maxMagnitude = magnitude
            }

            Timber.d("\uD83D\uDEF0\uFE0F Loaded $satelliteCount GPU satellite orbits with intrinsic magnitude range: $minMagnitude to $maxMagnitude")

            // The buffer must exist before the upload, which reads satelliteBuffer and
            // satelliteCount.
            satelliteBuffer = makeFloatBuffer(vertexArray)
            uploadSatelliteBuffer()
            return true
        } catch (safetyError: OutOfMemoryError) {
            releaseGPUBuffers()
            Timber.tag(TAG)
            Timber.w(safetyError, "Satellite CPU buffer allocation failed; trying compact fallback")
            return false
        } catch (uploadError: OpenGLBufferUploadException) {
            releaseGPUBuffers()
            Timber.tag(TAG)
            Timber.w(uploadError, "Satellite GPU upload failed; trying compact fallback")
            return false
        }
    }

    /**
     * Binds the shared sky and projection uniform blocks and points the two samplers at texture
     * units 0 and 1. The magnitude value location is only logged, because draw sets that uniform
     * by name.
     */
    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        setIntUniforms(
            mapOf(
                "u_normalStarTexture" to 0,
                "u_flareTexture" to 1
            )
        )
        renderAsSymbolsHandle = GLES20.glGetUniformLocation(programHandle, "u_renderAsSymbols")
        magnitudeEnabledHandle = GLES20.glGetUniformLocation(programHandle, "u_uniformMagnitudeEnabled")
        val intrinsicMagnitudeHandle = GLES20.glGetUniformLocation(programHandle, "u_uniformMagnitudeValue")
        Timber.d("\uD83D\uDEF0\uFE0F Satellite shader uniform handles: renderAsSymbols=$renderAsSymbolsHandle, uniformMagEnabled=$magnitudeEnabledHandle, uniformMagValue=$intrinsicMagnitudeHandle")
    }

    /**
     * Clears the CPU-side state to an empty layer but records currentRevision, so
     * computePosition's revision check does not reload the same array again. The VAO is not
     * released here.
     */
    fun reset(currentRevision: Int) {
        bufferReady = false
        satelliteCount = 0
        satelliteBuffer = null
        vertexArray = FloatArray(0)
        showLabels = BooleanArray(0)
        labelRows = IntArray(0)
        labelSourceRows = IntArray(0)
        labelVertexCount = 0
        cachedSelectedId = null
        cachedLabelSettings = null
        satelliteNames = emptyList()
        magnitudes = FloatArray(0)
        loadedRevision = currentRevision
        lastSelectedId = null
        selectedRow = -1
    }

    /**
     * Undoes a failed createGPUBuffers by freeing the VAO and dropping the per-row arrays;
     * satelliteCount and bufferReady are left to the caller.
     */
    private fun releaseGPUBuffers() {
        openGLLoader?.releaseVAOAndBuffers(SATELLITE_VAO)
        satelliteBuffer = null
        vertexArray = FloatArray(0)
        satelliteNames = emptyList()
        magnitudes = FloatArray(0)
        lastSelectedId = null
        selectedRow = -1
    }

    /**
     * Sets the per-frame satellite uniforms (time, sun direction and the selected
     * satellite) on [helper].
     */
    fun applySatelliteUniforms(helper: ShaderHelper) {
        val jdPosition = skyViewDrawer!!.state.jdPosition
        val jd = jdPosition.jd
        // Delta T is in seconds, so dividing by 86400 gives days; a Delta T of 69 s removes about
        // 0.0008 day.
        val universalTime = jd - Ephemeris.getDeltaT(jd) / 86400.0
        val daysSinceJ2000 = universalTime - 2451545.0
        // The time is split into whole days and a fraction because a single Float near 8455 days
        // has a spacing of 2^-10 day (about 84 s). For example, 8455.75 is sent as 8455 and 0.75.
        val wholeDaysSinceJ2000 = floor(daysSinceJ2000)
        // The second argument is the JD of the preceding 0h UT: UT 2460000.75 gives
        // floor(2460000.25) + 0.5 = 2460000.5. The longitude is converted from radians to degrees.
        val siderealTime = Ephemeris.getSiderealTime(
            universalTime,
            floor(universalTime - 0.5) + 0.5,
            57.29577951308232 * jdPosition.longitudeRad
        )

        // The sun position is computed on its own JDPosition copy of the frame's time.
        val sunPosition = JDPosition()
        jdPosition.copyTo(sunPosition)
        SunSingleton.getEquatorialJ2000(sunPosition, sunVector)
        val sunX = sunVector.x
        val sunY = sunVector.y
        val sunZ = sunVector.z
        val sunNorm = kotlin.math.sqrt(sunX * sunX + sunY * sunY + sunZ * sunZ)
        // Sends a unit vector; a zero, NaN or infinite length falls back to +X, so the uniform is
        // set in every case.
        if (sunNorm > 0.0 && kotlin.math.abs(sunNorm).isFinite()) {
            helper.putFloat3("u_SunMeanEquatorialDirection", (sunX / sunNorm).toFloat(), (sunY / sunNorm).toFloat(), (sunZ / sunNorm).toFloat())
        } else {
            helper.putFloat3("u_SunMeanEquatorialDirection", 1.0f, 0.0f, 0.0f)
        }
        helper.putFloat("u_CurrentWholeDaysSinceJ2000", wholeDaysSinceJ2000.toFloat())
        helper.putFloat("u_CurrentDayFractionSinceJ2000", (daysSinceJ2000 - wholeDaysSinceJ2000).toFloat())
        helper.putFloat("u_SatelliteTopocentricSiderealTime", siderealTime.toFloat())
        helper.putFloat("u_EarthEquatorialRadiusKm", 6378.14f)

        // The selected satellite is matched by name against the loaded rows. A name not among
        // them, such as one dropped by the compact fallback, turns the override off.
        val selectedObject = skyViewDrawer?.observationState?.selectedObject
        if (selectedObject != null && CelestialObjectFactory.getObjectType(selectedObject.name) ==
            CelestialObjectFactory.Type.ArtificialSatellite
        ) {
            val satelliteName = selectedObject.name
            // A cache hit reuses selectedRow; otherwise indexOf scans the names once and the
            // result, even -1, is cached.
            val row = if (lastSelectedId == satelliteName) selectedRow else satelliteNames.indexOf(satelliteName).also {
                lastSelectedId = satelliteName
                selectedRow = it
            }
            if (row < 0) {
                helper.putFloat("u_SelectedSatelliteOverrideEnabled", 0.0)
                helper.putFloat("u_SelectedSatelliteRow", -1.0)
                helper.putFloat2("u_SelectedSatelliteRaDec", 0.0f, 0.0f)
                helper.putFloat("u_SelectedSatelliteForceCenter", 0.0)
                return
            }
            // Prefers the drawer's rendered position for this satellite; without one, it computes
            // RA/Dec for the frame's time.
            var selectedRaDec = skyViewDrawer?.satelliteRenderedPosition(selectedObject.name)
            if (selectedRaDec == null) {
                val position = selectedObject.computePosition(skyViewDrawer!!.state.jdPosition)
                selectedRaDec = floatArrayOf(position.x.toFloat(), position.y.toFloat())
            }
            val forceCenter = if (skyViewDrawer?.centerOnSelectedObject == true) 1.0 else 0.0
            helper.putFloat("u_SelectedSatelliteOverrideEnabled", 1.0)
            helper.putFloat("u_SelectedSatelliteRow", row.toDouble())
            helper.putFloat2("u_SelectedSatelliteRaDec", selectedRaDec)
            helper.putFloat("u_SelectedSatelliteForceCenter", forceCenter)
            selectedObject.getDisplayName(appContext)
        } else {
            helper.putFloat("u_SelectedSatelliteOverrideEnabled", 0.0)
            helper.putFloat("u_SelectedSatelliteRow", -1.0)
            helper.putFloat2("u_SelectedSatelliteRaDec", 0.0f, 0.0f)
            helper.putFloat("u_SelectedSatelliteForceCenter", 0.0)
        }
    }

    /**
     * Identity matrices passed to the label renderer in draw.
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /**
     * The loaded satellites at the frame's time while the satellites switch is on, as symbols or
     * points in the sheet's magnitudes; their names while the labels and the satellite-labels
     * switches are on.
     */
    fun draw() {
        // The per-frame update runs first, so any reload or label rebuild it triggers is reflected
        // before the visibility check.
        computePosition()
        if (!isVisible || satelliteCount == 0) return
        val drawer = skyViewDrawer!!
        useProgram()
        // Blending is on and culling and depth testing are off for the points; disableAll restores
        // state before the labels are drawn.
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        applySatelliteUniforms(this)
        GLES20.glUniform1f(renderAsSymbolsHandle, if (drawer.showSatellitesAsSymbols) 1f else 0f)
        GLES20.glUniform1f(magnitudeEnabledHandle, if (drawer.showSatellitesUniformMagnitude) 1f else 0f)
        putFloat("u_uniformMagnitudeValue", drawer.satelliteUniformMagnitude)
        // One vertex per GPU row, satelliteCount in all.
        drawPoints(SATELLITE_VAO, satelliteCount)
        disableAll()
        if (labelVertexCount > 0) {
            labelRenderer.alpha = 1f
            labelRenderer.draw(identity, SATELLITE_LABEL_VAO, raDecMagDiamMatrix = identity)
        }
    }

    /**
     * Picking ids are GPU row indices; an out-of-range id gives null.
     */
    override fun getObjectName(id: Int): String? = satelliteNames.getOrNull(id)

    /**
     * Every condition must hold: a ready buffer, the satellites switch, satellitesInRange, the
     * drawer value check and, in selected-only mode, a selected satellite.
     */
    override val isVisible: Boolean get() {
        return bufferReady && skyViewDrawer!!.showSatellites && skyViewDrawer!!.satellitesInRange &&
            isUnsetOrNegative(readDrawerValueOrNull(skyViewDrawer!!)) &&
            (!skyViewDrawer!!.showOnlySelectedObject || getSelectedSatelliteId() != null)
    }

    /**
     * An out-of-range index gives NaN, which adjustPosition returns as NaN, or as the uniform
     * magnitude when that switch is on.
     */
    override fun getDistance(index: Int): Float = adjustPosition(magnitudes.getOrNull(index) ?: Float.NaN)

    /**
     * Per-frame update. It returns early while the layer is off or not applicable, reloads when
     * the array's revision has moved, rebuilds labels on a selection or settings change, and then
     * moves the labels. Any exception is logged and swallowed, so drawing continues with the
     * previous state.
     */
    fun computePosition() {
        try {
            // Nothing to do while the satellite layer is switched off
            if (!skyViewDrawer!!.showSatellites || !skyViewDrawer!!.satellitesInRange) {
                return
            }

            if (skyViewDrawer!!.showOnlySelectedObject && getSelectedSatelliteId() == null) {
                return
            }

            // Wait until the satellite array has been loaded
            if (!starArray.valid) {
                // Hides the layer until the array becomes valid.
                bufferReady = false
                return
            }
            val availableObjects = starArray.orbits.size
            // The revision is read under the array's monitor, the same lock reloadArray uses.
            val currentRevision = synchronized(starArray) { starArray.revision }

            if (availableObjects == 0) {
                // No satellites selected
                if (bufferReady || satelliteCount != 0 || satelliteBuffer != null || loadedRevision != currentRevision) {
                    reset(currentRevision)
                    Timber.d("\uD83D\uDEF0\uFE0F No satellites selected; rendering disabled")
                }
                return
            }

            if (currentRevision != loadedRevision) {
                Timber.d("\uD83D\uDEF0\uFE0F Satellite selection changed (version $loadedRevision -> $currentRevision), rebuilding GPU orbit buffers")
                bufferReady = false
                // The rebuild happens here and this frame returns; the next call sees the matching
                // revision.
                reloadArray(appContext, skyViewDrawer!!.state.jdPosition)
                return
            }

            // Settings are read from preferences on every call, and data-class equality compares
            // both switches.
            if (getSelectedSatelliteId() != cachedSelectedId || cachedLabelSettings != getLabelSettings()) {
                rebuildLabels()
            }

            // A null or empty buffer means the last load produced nothing, so it reloads.
            if (satelliteBuffer != null && satelliteBuffer!!.capacity() > 0) {
                refreshLabelPositions()

                bufferReady = true
            } else {
                Timber.w("computePosition: Buffer not initialized, skipping update")
                reloadArray(appContext, skyViewDrawer!!.state.jdPosition)
            }
        } catch (e: Exception) {
            // Catch any exceptions to prevent crashes
            Timber.e(e, "\u274C Exception in satellite computePosition")
        }
    }

    /**
     * Updates the positions and magnitudes of the labelled satellites for the current time
     * without changing the GPU buffer.
     */
    private fun refreshLabelPositions() {
        // Asks the array to update the rows in labelRows for the frame's time. The loop then
        // copies each row into label slot labelIndex, skipping slots past the cap and indices
        // outside selectedObjects.
        starArray.updateSelectedPositions(skyViewDrawer!!.state.jdPosition, labelRows)

        labelRows.forEachIndexed { labelIndex, selectedIndex ->
            if (labelIndex < MAX_SATELLITE_LABELS && selectedIndex >= 0 && selectedIndex < starArray.selectedObjects.size) {
                labelRenderer.setRaDecMag(
                    starArray.getRightAscension(selectedIndex),
                    starArray.getDeclination(selectedIndex),
                    adjustPosition(starArray.getMagnitude(selectedIndex)),
                    labelIndex
                )
            }
        }
    }

    /**
     * The attribute sizes must sum to vertexStride (4+4+1+8×4+3 = 44) and follow the companion
     * offsets, since writeOrbitData and a catalog's packedData are uploaded with this layout.
     */
    private fun uploadSatelliteBuffer() {
        openGLLoader!!.loadToVAO(
            SATELLITE_VAO,
            satelliteBuffer!!,
            satelliteCount,
            intArrayOf(
                4, // Semi-major axis, eccentricity, epoch whole days and day fraction since J2000
                4, // Inclination, right ascension of the node, argument of perigee, mean anomaly
                1, // Mean motion
                4, // SGP4: aodp, xnodp, C1, C4
                4, // SGP4: xmdot, omgdot, xnodot, xnodcf
                4, // SGP4: t2cof, omgcof, xmcof, C5
                4, // SGP4: eta, delmo, sinmo, aycof
                4, // SGP4: mode, isimp, B*, xlcof
                4, // SGP4: d2, d3, d4, t3cof
                4, // SGP4: t4cof, t5cof, unused, unused
                4, // Intrinsic magnitude, unused, unused, unused
                3  // Display group colour RGB
            )
        )
    }

    /**
     * Compared by value in computePosition to detect a change in either switch.
     */
    private data class SatelliteLabelSettings(
        val showGlobalLabels: Boolean,
        val showSatelliteLabels: Boolean
    )

    private fun getLabelSettings(): SatelliteLabelSettings {
        val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
        val stylePreferences = SkyViewStylePreferences.wrapPreferences(preferences)

        return SatelliteLabelSettings(
            showGlobalLabels = skyViewDrawer?.showLabels == true,
            showSatelliteLabels = PreferenceItemCheckBox.ShowSatelliteLabels.getCurrentValue(stylePreferences)
        )
    }

    /**
     * Null unless the selection is an ArtificialSatelliteObject; applySatelliteUniforms instead
     * classifies the selection by name.
     */
    private fun getSelectedSatelliteId(): String? {
        val selectedObject = skyViewDrawer?.observationState?.selectedObject
        return (selectedObject as? ArtificialSatelliteObject)?.name
    }

    /**
     * Maps an intrinsic magnitude to the drawn one. With the uniform switch on, every value below
     * 90 becomes the uniform magnitude; otherwise the offset is subtracted, so 5.0 with an offset
     * of 1.5 gives 3.5.
     */
    private fun adjustPosition(value: Float): Float {
        // Values of 90 and above are passed through unchanged
        if (value >= 90f) {
            return value
        }
        val drawer = skyViewDrawer!!
        if (drawer.showSatellitesUniformMagnitude) {
            return drawer.satelliteUniformMagnitude
        }
        return value - drawer.satelliteMagnitudeOffset
    }

    /**
     * Settings and the selected id are cached before any early return, so a disabled state does
     * not trigger a rebuild every frame. Label slot i matches GUIText index i, labelRows[i] and
     * the setRaDecMag slot used in refreshLabelPositions.
     */
    private fun rebuildLabels() {
        val nanoStartTime = System.nanoTime()

        labelMeshData.clear()

        val settings = getLabelSettings()
        cachedLabelSettings = settings
        val currentSelectedId = getSelectedSatelliteId()
        cachedSelectedId = currentSelectedId

        if (!settings.showGlobalLabels || !settings.showSatelliteLabels) {
            showLabels.fill(false)
            labelRows = IntArray(0)
            labelVertexCount = 0
            labelSourceRows = IntArray(0)
            labelRenderer.allocateRaDecBuffer(0)
            Timber.tag("SatelliteLabelPerf")
            Timber.d("Skipping satellite labels; labels are disabled")
            return
        }

        var vertexCount = 0
        val labelRowsList = mutableListOf<Int>()
        val sourceRowsList = mutableListOf<Int>()
        showLabels.fill(false)

        // Snapshot of the selected satellites and their names
        val selectedObjects = starArray.selectedObjects.toList()
        val names = starArray.getNames().toList()
        val entryCount = min(selectedObjects.size, names.size)
        val snapshotEntries = ArrayList<SatelliteLabelSnapshotEntry<CelestialObject>>(entryCount)
        for (i in 0 until entryCount) {
            snapshotEntries.add(SatelliteLabelSnapshotEntry(i, selectedObjects[i], names[i]))
        }
        // Sized to the snapshot so every sourceIndex is a valid position.
        showLabels = BooleanArray(snapshotEntries.size)

        // Find index of selected satellite
        val selectedSatelliteIndex = if (currentSelectedId == null) {
            -1
        } else {
            snapshotEntries.indexOfFirst { entry ->
                entry.value.name == currentSelectedId
            }
        }

        // Stops at the cap and skips an entry with neither a display name nor a snapshot name. The
        // text index is the new slot number, which ties the mesh to labelRows.
        fun addLabelIfRoom(satellite: SatelliteLabelSnapshotEntry<CelestialObject>) {
            if (labelRowsList.size >= MAX_SATELLITE_LABELS) {
                return
            }
            val name = (satellite.value as? ArtificialSatelliteObject)?.getDisplayName(appContext)
                ?: satellite.name
                ?: return
            val labelRow = satellite.sourceIndex
            showLabels[labelRow] = true
            labelRowsList.add(labelRow)

            labelMeshData.addText(
                GUIText(
                    name,
                    0.8f,
                    labelRowsList.lastIndex,
                    1f,
                    true
                )
            )
            // Six vertices per character, for two triangles per glyph quad; "ISS" adds 18, and
            // sourceRowsList keeps the running total.
            vertexCount += name.length * 6
            sourceRowsList.add(vertexCount)
        }

        // Always show selected satellite label
        if (selectedSatelliteIndex >= 0) {
            addLabelIfRoom(snapshotEntries[selectedSatelliteIndex])
        }

        // Add labels for other satellites up to max
        for (entry in snapshotEntries) {
            if (labelRowsList.size >= MAX_SATELLITE_LABELS) break
            val selectedIndex = entry.sourceIndex
            if (selectedIndex == selectedSatelliteIndex) continue
            // Starlink satellites get a label only when selected.
            if ((entry.value as? ArtificialSatelliteObject)?.displayGroup == SatelliteDisplayGroup.STARLINK) {
                showLabels[selectedIndex] = false
                continue
            }
            addLabelIfRoom(entry)
        }

        labelRows = labelRowsList.toIntArray()
        // The number of labels, which also sizes the renderer's RA/Dec buffer.
        labelVertexCount = labelRows.size
        labelSourceRows = sourceRowsList.toIntArray()
        labelRenderer.allocateRaDecBuffer(labelVertexCount)
        val meshStartTime = System.nanoTime()
        // Uploads the text for all labels as one VAO.
        openGLLoader!!.createTextVAOWithExtra(
            SATELLITE_LABEL_VAO,
            labelMeshData.buildMeshData()
        )
        val meshCreationTime = (System.nanoTime() - meshStartTime) / 1_000_000.0
        val totalTimeMs = (System.nanoTime() - nanoStartTime) / 1_000_000.0
        Timber.tag("SatelliteLabelPerf")
        Timber.d(
            "\u26A1 Initialized $labelVertexCount satellite labels in %.2f ms (mesh creation: %.2f ms, total vertices: $vertexCount)",
            totalTimeMs,
            meshCreationTime
        )
    }

    /** Loads the satellite array for [jdPosition] and rebuilds the GPU buffers and labels. */
    private fun reloadArray(context: Context, jdPosition: JDPosition) {
        // The array is fetched again on each call, so a replaced instance from the manager is
        // picked up.
        starArray = ObjectCoordinatesManager.getInstance(context).satelliteArray
        // Not ready: the state is cleared and loadedRevision set to -1, and computePosition
        // returns early until the array becomes valid.
        if (!starArray.valid) {
            Timber.d("\uD83D\uDEF0\uFE0F Satellite array not ready yet, skipping buffer initialization")
            satelliteCount = 0
            vertexArray = FloatArray(0)
            showLabels = BooleanArray(0)
            labelVertexCount = 0
            labelSourceRows = IntArray(0)
            cachedLabelSettings = null
            loadedRevision = -1
            satelliteBuffer = null
            bufferReady = false
            return
        }
        loadedRevision = synchronized(starArray) { starArray.revision }
        val renderCatalog = starArray.renderCatalog
        val renderRows = starArray.orbits
        // Empty: reset with this revision so computePosition does not retry for it.
        if (renderCatalog == null && renderRows.isEmpty()) {
            reset(loadedRevision)
            Timber.d("\uD83D\uDEF0\uFE0F Loaded 0 satellites; satellite rendering disabled")
            return
        }
        // Presized here; rebuildLabels reallocates it to the snapshot size.
        showLabels = BooleanArray(min(starArray.selectedObjects.size, starArray.getNames().size))

        val totalObjects = renderCatalog?.count ?: renderRows.size
        satelliteCount = totalObjects
        if (totalObjects == 0) {
            reset(loadedRevision)
            Timber.d("\uD83D\uDEF0\uFE0F No GPU satellite orbit rows matched the SkyView selection")
            return
        }

        // A compact catalog is tried only when it has at least one row and fewer rows than the
        // full set; otherwise, or if it fails too, the layer is reset.
        if (!createGPUBuffers(renderCatalog, renderRows)) {
            // Retry with a compact catalog that needs less memory
            val fallbackCatalog = renderCatalog?.withGpuMemoryFallback() ?: PackedSatelliteRenderCatalog.create(
                "legacy-skyview-satellites-memory-fallback",
                renderRows,
                emptyList()
            )
            val fallbackCount = fallbackCatalog.count
            val loadedFallback = if (fallbackCount > 0 && fallbackCount < totalObjects) {
                createGPUBuffers(fallbackCatalog, fallbackCatalog.orbits).also { loaded ->
                    if (loaded) {
                        Timber.tag(TAG)
                        Timber.w(
                            "Using compact satellite GPU fallback: %d of %d rows",
                            fallbackCount,
                            totalObjects
                        )
                    }
                }
            } else {
                false
            }
            if (!loadedFallback) {
                reset(loadedRevision)
                Timber.tag(TAG)
                Timber.w("Satellite GPU catalog disabled after memory fallback also failed")
                return
            }
        }
        // Labels are built and positioned before bufferReady is set, so the first visible frame
        // already has them.
        rebuildLabels()
        refreshLabelPositions()

        bufferReady = true
    }

    /**
     * For callers outside the draw loop: it updates label positions only once an array is assigned
     * and valid and at least one label exists.
     */
    fun refreshIfReady() {
        if (!::starArray.isInitialized || !starArray.valid || labelRows.isEmpty()) {
            return
        }
        refreshLabelPositions()
    }

    /**
     * Writes one satellite's row of vertexStride floats at offset, in the layout declared by
     * uploadSatelliteBuffer; the unused slots are written as 0.
     */
    private fun writeOrbitData(output: FloatArray, offset: Int, satellite: SolarSystem3DSatelliteOrbit) {
        output[offset] = satellite.semiMajorAxisKm
        output[offset + 1] = satellite.eccentricity
        output[offset + 2] = satellite.epochWholeDaysSinceJ2000
        output[offset + 3] = satellite.epochDayFractionSinceJ2000
        output[offset + offsetElements] = satellite.inclinationRad
        output[offset + offsetElements + 1] = satellite.raanRad
        output[offset + offsetElements + 2] = satellite.argumentPerigeeRad
        output[offset + offsetElements + 3] = satellite.meanAnomalyRad
        output[offset + offsetMeanMotion] = satellite.meanMotionRadPerDay
        output[offset + offsetSgp4Core] = satellite.sgp4Aodp
        output[offset + offsetSgp4Core + 1] = satellite.sgp4Xnodp
        output[offset + offsetSgp4Core + 2] = satellite.sgp4C1
        output[offset + offsetSgp4Core + 3] = satellite.sgp4C4
        output[offset + offsetSgp4Drag] = satellite.sgp4Xmdot
        output[offset + offsetSgp4Drag + 1] = satellite.sgp4Omgdot
        output[offset + offsetSgp4Drag + 2] = satellite.sgp4Xnodot
        output[offset + offsetSgp4Drag + 3] = satellite.sgp4Xnodcf
        output[offset + offsetSgp4Terms] = satellite.sgp4T2cof
        output[offset + offsetSgp4Terms + 1] = satellite.sgp4Omgcof
        output[offset + offsetSgp4Terms + 2] = satellite.sgp4Xmcof
        output[offset + offsetSgp4Terms + 3] = satellite.sgp4C5
        output[offset + offsetSgp4Eta] = satellite.sgp4Eta
        output[offset + offsetSgp4Eta + 1] = satellite.sgp4Delmo
        output[offset + offsetSgp4Eta + 2] = satellite.sgp4Sinmo
        output[offset + offsetSgp4Eta + 3] = satellite.sgp4Aycof
        output[offset + offsetSgp4Flags] = satellite.sgp4Mode
        output[offset + offsetSgp4Flags + 1] = satellite.sgp4Isimp
        output[offset + offsetSgp4Flags + 2] = satellite.sgp4Bstar
        output[offset + offsetSgp4Flags + 3] = satellite.sgp4Xlcof
        output[offset + offsetSgp4Harmonics] = satellite.sgp4D2
        output[offset + offsetSgp4Harmonics + 1] = satellite.sgp4D3
        output[offset + offsetSgp4Harmonics + 2] = satellite.sgp4D4
        output[offset + offsetSgp4Harmonics + 3] = satellite.sgp4T3cof
        output[offset + offsetSgp4Tail] = satellite.sgp4T4cof
        output[offset + offsetSgp4Tail + 1] = satellite.sgp4T5cof
        output[offset + offsetSgp4Tail + 2] = 0f
        output[offset + offsetSgp4Tail + 3] = 0f
        output[offset + offsetMagnitude] = satellite.intrinsicMagnitude
        output[offset + offsetMagnitude + 1] = 0f
        output[offset + offsetMagnitude + 2] = 0f
        output[offset + offsetMagnitude + 3] = 0f
        // The display group supplies the RGB colour for the last three floats.
        val color = satellite.displayGroup
        output[offset + offsetColor] = color.red
        output[offset + offsetColor + 1] = color.green
        output[offset + offsetColor + 2] = color.blue
    }


    companion object {
        private const val TAG = "OpenGLArtificialSatellites"
        private const val SATELLITE_VAO = "artificialsatellites"
        private const val SATELLITE_LABEL_VAO = "artificialsatelliteslabels"
        /**
         * Caps the labels in rebuildLabels and sizes the label renderer's slot array.
         */
        private const val MAX_SATELLITE_LABELS = 200
        /**
         * Float positions within one 44-float row: each group is 4 wide except mean motion (1
         * float) and colour (3 floats), so the row ends at 41 + 3.
         */
        private const val offsetElements = 4
        private const val offsetMeanMotion = 8
        private const val offsetSgp4Core = 9
        private const val offsetSgp4Drag = 13
        private const val offsetSgp4Terms = 17
        private const val offsetSgp4Eta = 21
        private const val offsetSgp4Flags = 25
        private const val offsetSgp4Harmonics = 29
        private const val offsetSgp4Tail = 33
        private const val offsetMagnitude = 37
        private const val offsetColor = 41
        private const val vertexStride = 44
    }
}
