/*
 * Draws minor planets as GPU points from per-body orbital elements plus time, Sun and brightness
 * uniforms, draws their name labels, and gives names and magnitudes to picking. loadData runs once
 * and fills one vertex buffer from a packed render catalog, an orbit list or each object's
 * elliptic parameters. If that upload fails, it retries with a smaller fallback row set, then
 * builds the label mesh and sets labelsReady. Each frame, draw() checks visibility, pushes
 * uniforms through putUniforms, draws count points and then refreshes label positions on the CPU
 * for at most MAX_LABELS bodies. names and magnitudes are filled in the same row order as the
 * vertex data, so a pick index maps to both.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSmallBodyRenderCatalog
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import java.nio.FloatBuffer
import kotlin.math.floor
import kotlin.math.min
import timber.log.Timber

/**
 * A sky layer that renders and picks minor planets, with a second shader program (pickHelper) for
 * the picking pass.
 */
class OpenGLMinorPlanets constructor(
    private val context: Context,
    datePosition: DatePosition,
    vertexShaderResourceId: Int = R.raw.vertex_shader_minorplanets,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_stars_skyview,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId), PickableSkyLayer {
    /**
     * Scratch vector that putUniforms fills with the Sun's equatorial J2000 position each frame.
     */
    private val sunPosition = Coordinates3D()
    private var names: List<String> = emptyList()
    private var magnitudes: FloatArray = FloatArray(0)
    /**
     * Row of the selected body found for lastSelectedId, or -1 when none matched; it spares the
     * linear name scan on frames where the selection is unchanged.
     */
    private var cachedSelectedIndex = -1
    override val category: SkyViewPickCategory = SkyViewPickCategory.MinorPlanet

    /**
     * Runs before the property initializers below because Kotlin runs them in textual order, and
     * onProgramReady reads skyViewDrawer with !! when createProgramHandle runs.
     */
    init {
        this.openGLLoader = openGLLoader
        this.skyViewDrawer = skyViewDrawer
    }

    private var minorPlanetArray = ObjectCoordinatesManager.getInstance(context, datePosition).minorPlanetArray
    /**
     * clampCount reads minorPlanetArray, so this must follow the line above; the label slot count
     * is capped at MAX_LABELS.
     */
    private val fontRenderer = OpenGLFontRenderer(context, R.raw.vertex_shader_font_minorplanets, sizeRADecArray = clampCount(minorPlanetArray.size), sizeEphemerisElements = 3, skyViewDrawer = skyViewDrawer, openGLLoader = openGLLoader)
    /**
     * Throws if the loader has no font loaded.
     */
    private val textMeshData = TextMeshCreatorData(openGLLoader.fontType!!.metaFile)

    init {
        createProgramHandle()
    }

    /**
     * Uses the same vertex shader as the visible pass, so picked points sit where the drawn points
     * are; it only binds the uniform blocks, not the textures.
     */
    private val pickHelper = object : ShaderHelper(context, vertexShaderResourceId, R.raw.fragment_shader_skyview_pick, commonVertexShaderResourceId) {
        override fun onProgramReady(programHandle: Int) {
            addUniformBlock(skyViewDrawer.skyBlock)
            addUniformBlock(skyViewDrawer.projectionBlock)
        }
    }

    private var vertexBuffer: FloatBuffer? = null
    private var labelsReady = false
    private var lastSelectedId: String? = null

    /**
     * Blank or out-of-range rows give null, so unnamed rows cannot be picked by name.
     */
    override fun getObjectName(index: Int): String? = names.getOrNull(index)?.takeIf { it.isNotBlank() }
    /**
     * Selecting a minor planet shows the layer even when minorPlanetsEnabled is off; labelsReady
     * keeps it hidden until a load has succeeded.
     */
    override val isVisible: Boolean get() = labelsReady && skyViewDrawer!!.showMinorPlanets &&
        (skyViewDrawer!!.minorPlanetsEnabled || isMinorPlanetSelected())

    /**
     * Reports the row's magnitude as the pick distance, or NaN when the index is out of range.
     */
    override fun getDistance(index: Int): Float = magnitudes.getOrNull(index) ?: Float.NaN

    init {
        pickHelper.skyViewDrawer = skyViewDrawer
        pickHelper.openGLLoader = openGLLoader
        pickHelper.createProgramHandle()
    }

    /**
     * Binds sampler u_normalStarTexture to texture unit 0 and u_flareTexture to unit 1.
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
    }

    /**
     * Assigned only by tryUpload or reset, so read it only after one of those has run.
     */
    private lateinit var vertexArray: FloatArray
    private var count = 0

    /**
     * Packs 16 floats per row as four vec4s, matching intArrayOf(4, 4, 4, 4) in uploadBuffer; it
     * sizes from the count field, so count must already be set, and a non-empty orbits list must
     * hold at least count entries.
     */
    private fun buildVertexArray(orbits: List<SolarSystem3DSmallBodyOrbit>): FloatArray {
        val stride = 16
        val data = FloatArray(count * stride)
        val offA = 4
        val offB = 8
        val offC = 12
        for (i in 0 until count) {
            val o = i * stride
            if (orbits.isNotEmpty()) {
                val orbit = orbits[i]
                data[o      ] = orbit.semiMajorAxis
                data[o +  1 ] = orbit.perihelionDistance
                data[o +  2 ] = orbit.eccentricity
                data[o +  3 ] = orbit.meanMotion
                data[o + offA    ] = orbit.inclination
                data[o + offA + 1] = orbit.argumentOfPerihelion
                data[o + offA + 2] = orbit.longitudeOfAscendingNode
                data[o + offA + 3] = orbit.meanAnomalyAtEpoch
                data[o + offB    ] = orbit.epochWhole
                data[o + offB + 1] = orbit.epochFraction
                // Slot offB+2 holds the orbit mode code and offB+3 the body type; offC+2 repeats
                // the body type.
                data[o + offB + 2] = orbit.orbitMode.shaderCode.toFloat()
                data[o + offB + 3] = orbit.bodyType.shaderCode.toFloat()
                data[o + offC    ] = orbit.magnitude
                data[o + offC + 1] = orbit.slopeParameter
                data[o + offC + 2] = orbit.bodyType.shaderCode.toFloat()
                data[o + offC + 3] = 0f
            } else {
                // Without orbit rows, elements come from each object's elliptic parameters; the
                // cast and !! throw if an entry is not a MinorPlanetObject with a minorPlanet.
                val minorPlanet = (minorPlanetArray.minorPlanetObject[i] as MinorPlanetObject).minorPlanet!!
                val ep = minorPlanet.ellipticMotion.parameters
                // 0 = elliptic, 1 = near-parabolic, 2 = hyperbolic
                val factor = if (ep.type.toInt() != 0 && !(ep.eccentricity < 0.999f)) {
                    if (ep.eccentricity > 1.01f) 2f else 1f
                } else {
                    0f
                }
                // Splits the epoch relative to J2000 into whole days and a fraction, so the float
                // stores keep sub-day detail; e.g. JD 2460000.75 becomes 8455.75, stored as 8455
                // and 0.75.
                val jdFull = ep.meanAnomalyEpoch - 2451545.0
                val jdWholeDays = floor(jdFull)
                val jdDayFractionDays = jdFull - jdWholeDays
                // Only an exact e of 1 uses the stored perihelion distance; otherwise q = |(1 -
                // e)a|, e.g. a = 2.5, e = 0.2 gives 2.0, and a = 2, e = 1.5 gives |-1| = 1.
                val perihelionDistance = if (ep.eccentricity == 1.0f) {
                    ep.perihelionDistance.toFloat()
                } else {
                    Math.abs((1f - ep.eccentricity) * ep.semiMajorAxis)
                }
                data[o      ] = ep.semiMajorAxis
                data[o +  1 ] = perihelionDistance
                data[o +  2 ] = ep.eccentricity
                data[o +  3 ] = ep.meanMotion.toFloat()
                data[o + offA    ] = ep.inclination
                data[o + offA + 1] = ep.argumentOfPerihelion
                data[o + offA + 2] = ep.longitudeOfNode
                data[o + offA + 3] = ep.meanAnomaly
                data[o + offB    ] = jdWholeDays.toFloat()
                data[o + offB + 1] = jdDayFractionDays.toFloat()
                data[o + offB + 2] = factor
                // This path has no body type, so offB+3 and offC+2 stay 0.
                data[o + offB + 3] = 0f
                data[o + offC    ] = minorPlanet.absoluteMagnitude
                data[o + offC + 1] = minorPlanet.slopeParameter
                data[o + offC + 2] = 0f
                data[o + offC + 3] = 0f
            }
        }
        return data
    }

    /**
     * Frees the GPU buffers and clears the CPU-side rows; count and labelsReady are left as they
     * are.
     */
    fun reset() {
        openGLLoader?.releaseVAOAndBuffers("minorplanets")
        vertexBuffer = null
        vertexArray = FloatArray(0)
        names = emptyList()
        magnitudes = FloatArray(0)
    }

    /**
     * Works out RA/Dec for the first displayCount bodies at the frame's date and writes them into
     * font slot i, which lines up with the GUIText built with index i in loadData.
     */
    fun drawLabels() {
        if (!skyViewDrawer!!.minorPlanetsEnabled &&
            !isMinorPlanetSelected()) {
            return
        }
        if (!skyViewDrawer!!.showMinorPlanets || !labelsReady) return
        val totalCount = minorPlanetArray.size
        if (totalCount == 0) return
        val displayCount = clampCount(totalCount)
        minorPlanetArray.computePositions(skyViewDrawer!!.state.jdPosition, displayCount)
        for (i in 0 until displayCount) {
            val magnitude = minorPlanetArray.getMagnitude(i)
            val ra = minorPlanetArray.getRightAscension(i)
            val decl = minorPlanetArray.getDeclination(i)
            // Uses the same brightness mode, offset and uniform magnitude that putUniforms sends
            // to the point shader.
            val brightness = resolveMinorPlanetPlottedBrightness(magnitude, skyViewDrawer!!.minorPlanetBrightnessMode, skyViewDrawer!!.minorPlanetMagnitudeOffset, skyViewDrawer!!.minorPlanetUniformMagnitude)
            fontRenderer.setRaDecMag(ra, decl, brightness, i)
        }
    }

    private fun uploadBuffer() {
        // The "minorplanets" key is shared with releaseVAOAndBuffers in reset and drawPoints in
        // draw.
        openGLLoader!!.loadToVAO("minorplanets", vertexBuffer!!, count, intArrayOf(4, 4, 4, 4))
    }

    /**
     * Prefers the array's positive count over the argument, then caps the result; count 0 with
     * 5000 rows gives 200, and count 50 gives 50.
     */
    private fun clampCount(count: Int): Int {
        val countValue = minorPlanetArray.count.takeIf { it > 0 } ?: count
        return min(countValue, MAX_LABELS)
    }

    fun isMinorPlanetSelected(): Boolean {
        val skyViewDrawer = skyViewDrawer ?: return false
        // A non-null override counts as a selection whatever the selected object is.
        if (skyViewDrawer.minorPlanetOverride != null) return true
        val selected = skyViewDrawer.observationState?.selectedObject ?: return false
        val name = selected.name ?: return false
        return CelestialObjectFactory.getObjectType(name) == CelestialObjectFactory.Type.MinorPlanet
    }

    /**
     * Runs once: after a success labelsReady blocks further calls, while any failure leaves it
     * false, so a later call tries again.
     */
    fun loadData(context: Context, datePosition: DatePosition) {
        if (labelsReady) return
        minorPlanetArray = ObjectCoordinatesManager.getInstance(context, datePosition).minorPlanetArray
        fontRenderer.allocateRaDecBuffer(clampCount(minorPlanetArray.size))

        val renderCatalog = minorPlanetArray.renderCatalog
        val orbits = minorPlanetArray.orbits
        // Row count comes from the catalog first, then the orbit list, then the coordinate array.
        count = renderCatalog?.rowCount ?: if (orbits.isNotEmpty()) orbits.size else minorPlanetArray.size
        if (count == 0) {
            labelsReady = false
            return
        }
        textMeshData.clear()
        // The fallback is tried only if it is non-empty and strictly smaller than the original;
        // e.g. 20000 of 100000 rows is retried, while an equal or empty set gives up.
        if (!tryUpload(renderCatalog, orbits)) {
            val originalCount = count
            // With a catalog, its limited copy's orbits are used; without one, fallback rows are
            // picked from the plain orbit list.
            val limitedCatalog = renderCatalog?.limitToMemoryFallback()
            val limitedOrbits = limitedCatalog?.orbits
                ?: PackedSmallBodyRenderCatalog.selectMemoryFallbackRows(orbits)
            val uploaded = limitedOrbits.isNotEmpty() &&
                limitedOrbits.size < originalCount &&
                tryUpload(limitedCatalog, limitedOrbits)
            if (uploaded) {
                Timber.tag("OpenGLMinorPlanets").d(
                    "Using compact minor-planet GPU fallback: %d of %d rows",
                    limitedOrbits.size,
                    originalCount
                )
            } else {
                labelsReady = false
                return
            }
        }

        textMeshData.clear()
        val labelCount = clampCount(minorPlanetArray.size)
        // Labels follow minorPlanetArray order, not the uploaded rows, and fall back to the object
        // id when the name is blank.
        for (i in 0 until labelCount) {
            val name = minorPlanetArray.name.getOrNull(i)?.takeIf { it.isNotBlank() }
                ?: minorPlanetArray.getObjectIdAt(i)
            if (!name.isNullOrBlank()) {
                textMeshData.addText(GUIText(name, 1f, i, 1f, true))
            }
        }
        val mesh = textMeshData.buildMeshData()
        openGLLoader!!.createTextVAOWithExtra("minorplanetlabels", mesh)
        labelsReady = true
    }

    /**
     * Current time is split relative to J2000 the same way as the epochs in buildVertexArray, so
     * the shader works with small float differences.
     */
    fun putUniforms(shaderHelper: ShaderHelper) {
        val jdPosition = skyViewDrawer!!.state.jdPosition
        val jdFull = jdPosition.jd - 2451545.0
        val jdWholeDays = floor(jdFull)
        val jdDayFractionDays = jdFull - jdWholeDays
        val position = JDPosition()
        // The Sun lookup gets a copy of the frame's date, not the drawer state's own object.
        jdPosition.copyTo(position)
        SunSingleton.getEquatorialJ2000(position, sunPosition)
        shaderHelper.putFloat("u_CurrentWholeDaysSinceJ2000", jdWholeDays.toFloat())
        shaderHelper.putFloat("u_CurrentDayFractionSinceJ2000", jdDayFractionDays.toFloat())
        shaderHelper.putFloat("u_Obliquity", Ecliptic.getObliquity(jdPosition.jd).toFloat())
        shaderHelper.putInt("u_BrightnessMode", skyViewDrawer!!.minorPlanetBrightnessMode.value)
        shaderHelper.putFloat("u_MagnitudeOffset", skyViewDrawer!!.minorPlanetMagnitudeOffset)
        shaderHelper.putFloat("u_UniformMagnitude", skyViewDrawer!!.minorPlanetUniformMagnitude)
        shaderHelper.putFloat("u_minorPlanetMarkerStrength", if (skyViewDrawer!!.showMinorPlanetMarkers) 1f else 0f)
        shaderHelper.putFloat3("u_SunRectEquAu", sunPosition.x.toFloat(), sunPosition.y.toFloat(), sunPosition.z.toFloat())
        val selected = skyViewDrawer?.observationState?.selectedObject
        if (selected != null &&
            CelestialObjectFactory.getObjectType(selected.name) == CelestialObjectFactory.Type.MinorPlanet
        ) {
            // Both the selected name and the row ids get the prefix before comparing, so a bare
            // name and a prefixed id for the same body match.
            var selectedName = selected.name!!
            if (!selectedName.startsWith(MINOR_PLANET_ID_PREFIX)) {
                selectedName = MINOR_PLANET_ID_PREFIX + selectedName
            }
            // The cache is keyed only on the selected name, so a repeated selection reuses
            // cachedSelectedIndex.
            val selectedIndex = if (lastSelectedId != selectedName) {
                var found = -1
                for (j in names.indices) {
                    var id = names[j]
                    if (!id.startsWith(MINOR_PLANET_ID_PREFIX)) {
                        id = MINOR_PLANET_ID_PREFIX + id
                    }
                    if (id == selectedName) {
                        found = j
                        break
                    }
                }
                lastSelectedId = selectedName
                cachedSelectedIndex = found
                found
            } else {
                cachedSelectedIndex
            }
            // A selected minor planet missing from the loaded rows disables the override, as when
            // nothing is selected.
            if (selectedIndex < 0) {
                shaderHelper.putFloat("u_SelectedMinorPlanetOverrideEnabled", 0.0)
                shaderHelper.putFloat("u_SelectedMinorPlanetRow", -1.0)
                shaderHelper.putFloat2("u_SelectedMinorPlanetRaDec", 0f, 0f)
                shaderHelper.putFloat("u_SelectedMinorPlanetForceCenter", 0.0)
                return
            }
            // Uses the position the drawer already rendered for this body if there is one;
            // otherwise it computes one and takes x and y as RA/Dec.
            val raDec = skyViewDrawer?.minorPlanetRenderedPosition(selected.name!!)
                ?: selected.computePosition(skyViewDrawer!!.state.jdPosition).let {
                    floatArrayOf(it.x.toFloat(), it.y.toFloat())
                }
            val forceCenter = skyViewDrawer?.centerSelectedMinorPlanet == true
            shaderHelper.putFloat("u_SelectedMinorPlanetOverrideEnabled", 1.0)
            shaderHelper.putFloat("u_SelectedMinorPlanetRow", selectedIndex.toDouble())
            shaderHelper.putFloat2("u_SelectedMinorPlanetRaDec", raDec)
            shaderHelper.putFloat("u_SelectedMinorPlanetForceCenter", if (forceCenter) 1.0 else 0.0)
            selected.getDisplayName(context)
            return
        }
        // No minor planet selected: turn the override off and set row -1.
        shaderHelper.putFloat("u_SelectedMinorPlanetOverrideEnabled", 0.0)
        shaderHelper.putFloat("u_SelectedMinorPlanetRow", -1.0)
        shaderHelper.putFloat2("u_SelectedMinorPlanetRaDec", 0f, 0f)
        shaderHelper.putFloat("u_SelectedMinorPlanetForceCenter", 0.0)
    }

    /**
     * Identity matrix passed to the font renderer as both its matrix and its RA/Dec/magnitude
     * matrix.
     */
    private val identity = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }

    /**
     * The loaded minor planets at the frame's date, in the solar-system sheet's brightness and
     * markers, while its switch is on; their names with the labels on.
     */
    fun draw() {
        // Render state is set before the uniforms and the point draw, and reset by disableAll
        // before the labels draw with their own program.
        if (!isVisible || count == 0) return
        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        putUniforms(this)
        drawPoints("minorplanets", count)
        disableAll()
        // Label positions are recomputed every frame that labels are shown.
        if (skyViewDrawer!!.showLabels) {
            drawLabels()
            fontRenderer.alpha = 1f
            fontRenderer.draw(identity, "minorplanetlabels", raDecMagDiamMatrix = identity)
        }
    }

    companion object {
        /**
         * Caps the label count and the font renderer's RA/Dec slots.
         */
        private const val MAX_LABELS = 200
        /**
         * Prefix used to match selected names against row ids.
         */
        private const val MINOR_PLANET_ID_PREFIX = "ID20MinorPlanet"
    }

    /**
     * Sets count, vertex data, names and magnitudes together so pick indices line up with the
     * uploaded rows; a catalog supplies pre-packed orbitParamsD. On an upload exception, an
     * OutOfMemoryError or any other Exception, it calls reset and returns false.
     */
    private fun tryUpload(
        renderCatalog: PackedSmallBodyRenderCatalog?,
        orbits: List<SolarSystem3DSmallBodyOrbit>
    ): Boolean = try {
        count = renderCatalog?.rowCount
            ?: if (orbits.isNotEmpty()) orbits.size else minorPlanetArray.size
        vertexArray = renderCatalog?.orbitParamsD ?: buildVertexArray(orbits)
        val rows = renderCatalog?.orbits ?: orbits
        if (rows.isNotEmpty()) {
            names = rows.map { it.id }
            magnitudes = FloatArray(rows.size) { rows[it].magnitude }
        } else {
            // With no row objects, names come from object ids, and a missing id becomes a blank
            // name that getObjectName reports as null.
            names = List(count) { minorPlanetArray.getObjectIdAt(it).orEmpty() }
            magnitudes = FloatArray(count) { minorPlanetArray.getMagnitude(it) }
        }
        vertexBuffer = ShaderHelper.makeFloatBuffer(vertexArray)
        uploadBuffer()
        true
    } catch (e: OpenGLBufferUploadException) {
        reset()
        Timber.tag("OpenGLMinorPlanets")
            .e(e, "Minor-planet GPU upload failed; trying compact fallback")
        false
    } catch (e: OutOfMemoryError) {
        reset()
        Timber.tag("OpenGLMinorPlanets").e(e, "Minor-planet CPU buffer allocation failed; trying compact fallback")
        false
    } catch (e: Exception) {
        reset()
        Timber.tag("OpenGLMinorPlanets").e(e, "Minor-planet GPU upload failed")
        false
    }
}
