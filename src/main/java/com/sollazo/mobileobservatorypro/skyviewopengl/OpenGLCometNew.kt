/*
 * Draws comets on the OpenGL sky view as a nucleus mesh plus ion and dust tail meshes, and can
 * also draw name labels. The shaders place each comet from its orbital elements and the current
 * date, so the CPU only uploads orbit elements and Sun vectors. The constructor builds the meshes
 * and programs. On the first draw, initializeComets picks up the shared comet catalog from
 * ObjectCoordinatesManager. Each draw then calls updateVisibleComets, which runs updateCatalog;
 * that either reuses the cached catalog or reloads it before refreshing labels, orbit uniform
 * arrays and point buffers. All per-comet arrays are laid out in MAX_COMETS slots, and slot i is
 * the same comet in every array, label and pick index.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Comet
import com.sollazo.mobileobservatorypro.astronomy.CometOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.EllipticMotionParameters
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sin

/**
 * A pickable sky layer whose own shader program draws the nuclei; a second program draws the
 * tails. Catalog, label and uniform state are rebuilt lazily and cached by comet ids or cache key,
 * so unchanged frames only re-upload uniforms.
 */
class OpenGLCometNew(
    private val context: Context,
    datePosition: DatePosition,
    vertexShaderResourceId: Int = R.raw.vertex_shader_comets,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_comets,
    commonVertexShaderResourceId: Int? = null,
    radiusScale: Float,
    deferCatalogLoad: Boolean = false,
    isCardboard: Boolean,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(
    context,
    vertexShaderResourceId,
    fragmentShaderResourceId,
    commonVertexShaderResourceId
), PickableSkyLayer {
    init { this.radiusScale = radiusScale }
    /**
     * Caps the slots in every uniform array, each repeated mesh and the label buffers; comets past
     * this index in the catalog are never drawn.
     */
    private val MAX_COMETS = 30
    /**
     * Pick names by slot. updatePointBuffers fills it with catalog ids (or packed row names), so
     * getObjectName(i) answers for slot i.
     */
    var labelNames: Array<String> = arrayOf()
    /**
     * Magnitudes aligned with labelNames; getDistance returns these values.
     */
    var magnitudes: FloatArray = floatArrayOf()
    private val povVector_P = FloatArray(3 * MAX_COMETS)
    private val povVector_Q = FloatArray(3 * MAX_COMETS)
    private val povVector_R = FloatArray(3 * MAX_COMETS)
    private val povVector_S = FloatArray(3 * MAX_COMETS)
    private val position = FloatArray(3 * MAX_COMETS)
    private val velocity = FloatArray(3 * MAX_COMETS)
    private val ionTailTint = FloatArray(4 * MAX_COMETS)
    private val dustTailTint = FloatArray(4 * MAX_COMETS)
    private val nucleusTint = FloatArray(4 * MAX_COMETS)
    private val cometAnomaly = FloatArray(MAX_COMETS)
    /**
     * Four vec4 uniform arrays, 4 floats per slot, filled by updateOrbitArrays. They hold shape
     * (a, q, e, n), angles (i, ω, Ω, M), epoch (whole days, fraction, orbit type, body code) and
     * photometry.
     */
    private val u_OrbitShape = FloatArray(4 * MAX_COMETS)
    private val u_OrbitAngles = FloatArray(4 * MAX_COMETS)
    private val u_EpochMode = FloatArray(4 * MAX_COMETS)
    private val u_CometPhotometry = FloatArray(4 * MAX_COMETS)
    private val sunPositionRectEquAuNow: Coordinates3D = Coordinates3D() // sun position now, rectangular equatorial, in AU
    private val sunPositionRectEquAuPast: Coordinates3D = Coordinates3D() // vector of sun 0.02 days before
    private val sunPositionRectEquAuFuture: Coordinates3D = Coordinates3D() // vector of sun 0.02 days after
    /**
     * Ids or packed row names behind the current orbit uniforms; updateOrbitArrays compares them
     * to decide whether to rebuild.
     */
    var uniformNames: Array<String> = arrayOf()
    /**
     * Unit vector towards the Sun, rebuilt by updateSunDirection; it starts as (1, 0, 0) until the
     * first update.
     */
    private val sunVector = FloatArray(3)
    private val tailMatrixPrepared = BooleanArray(MAX_COMETS)

    private val videoQuaternion = Quaternion()
    private val viewingDirectionQuaternion = Quaternion()
    private val locationDatePos = DatePosition()

    private val closeViewingDirectionCartesian = Coordinates3D()
    private val closeViewingDirectionSpheric = Coordinates3D()

    private val sunPosAppRADec = Coordinates3D()

    /**
     * The date and site of the last catalog refresh, used as the baseline in isPositionChanged;
     * NaN means no refresh has happened yet, so the first check always reports a change.
     */
    private var lastJD = Double.NaN
    private var lastLat = Float.NaN
    private var lastLon = Float.NaN
    /**
     * Cache key of the packed render catalog last uploaded as point buffers; set to null when
     * buffers came from individual orbits, so a later packed catalog always rebuilds.
     */
    private var lastCatalogName: String? = null
    /**
     * Same idea as lastCatalogName but for the orbit uniform arrays, kept separately because the
     * two rebuilds run with different force flags.
     */
    private var lastOrbitCatalogName: String? = null

    /**
     * The comet ids the label mesh was last built for, one per slot; updateLabels compares against
     * it.
     */
    private var lastLabels: Array<String> = arrayOf()

    override val category = SkyViewPickCategory.Comet

    private val coordinatesManager = ObjectCoordinatesManager.getInstance(context)
    /**
     * The manager's shared array when comets are wanted, otherwise an empty array, so the count
     * checks see zero.
     */
    private var comets: CometOnlyArray
    /**
     * Number of slots with valid point parameters after the last updatePointBuffers; isVisible
     * requires it to be above zero.
     */
    private var shownCount = 0

    private val modelMatrices = FloatArray(16 * MAX_COMETS)
    private var ra = 0f

    /**
     * The tails are drawn with their own program; the nuclei use this class's program.
     */
    private val tailsProgram: ShaderHelper
    private val starsProgram: ShaderHelper
    private val pickProgram: ShaderHelper
    private lateinit var fontMeshCreatorData: TextMeshCreatorData
    private var cometFontRenderer: OpenGLFontRenderer? = null
    /**
     * Stays false until initializeComets runs on the first draw, so the catalog is read with a
     * drawer state that carries a date.
     */
    private var initialized = false
    private val labelScale = 1.35f


    init {
        this.isTransparent = isCardboard
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        // The comet array comes from the manager's databases; starting the read here lets it
        // proceed while the rest of construction runs.
        if (coordinatesManager.initializationState != InitializationState.READY) {
            coordinatesManager.startReadDatabases(context, JDPosition(datePosition))
        }

        // A focused or selected comet forces a catalog even when the comets switch is off, so that
        // one object can still be shown.
        val selectedName = getSelectedName()
        val shouldLoadCatalog = skyViewDrawer.cometsEnabled || selectedName != null

        // With deferCatalogLoad the database work waits for updateCatalog on the first draw. The
        // selected comet is then added into the array so it is present even if the
        // brightest-comets list would leave it out.
        if (shouldLoadCatalog && !deferCatalogLoad) {
            loadCometData(datePosition, selectedName)
            if (selectedName != null) {
                coordinatesManager.forceCometIntoArray(context, selectedName, datePosition)
            }
        }
        comets = if (shouldLoadCatalog) coordinatesManager.cometArray else CometOnlyArray(0)
        // Gives every slot neutral defaults before any orbit is known: identity model matrix, zero
        // position and velocity, black tail tints with alpha 0.72 for ion and 0.45 for dust, and a
        // white nucleus.
        for (i in 0 until MAX_COMETS) {
            Matrix.setIdentityM(modelMatrices, i * 16)
            val x = 3 * i
            tailMatrixPrepared[i] = false
            povVector_P[x] = 1f
            povVector_P[x + 1] = 0f
            povVector_P[x + 2] = 0f
            povVector_Q[x] = 0f
            povVector_Q[x + 1] = 0f
            povVector_Q[x + 2] = -1f
            povVector_R[x] = 0f
            povVector_R[x + 1] = 0f
            povVector_R[x + 2] = -1f
            povVector_S[x] = 0f
            povVector_S[x + 1] = 0f
            povVector_S[x + 2] = 0f
            position[x] = 0f
            position[x + 1] = 0f
            position[x + 2] = 0f
            velocity[x] = 0f
            velocity[x + 1] = 0f
            velocity[x + 2] = 0f
            val c = 4 * i
            ionTailTint[c] = 0f
            ionTailTint[c + 1] = 0f
            ionTailTint[c + 2] = 0f
            ionTailTint[c + 3] = 0.72f
            dustTailTint[c] = 0f
            dustTailTint[c + 1] = 0f
            dustTailTint[c + 2] = 0f
            dustTailTint[c + 3] = 0.45f
            nucleusTint[c] = 1f
            nucleusTint[c + 1] = 1f
            nucleusTint[c + 2] = 1f
            nucleusTint[c + 3] = 1f
            cometAnomaly[i] = 0f
        }

        sunVector[0] = 1f
        sunVector[1] = 0f
        sunVector[2] = 0f
        ra = 0f

        // The nucleus sphere segment spans radiusScale × 1.5 degrees, converted to radians; for
        // radiusScale 1 that is about 0.026 rad.
        val nucleus = OpenGLSphereSegmentSingleton(10, 10, 1f, radiusScale * 1.5f * DEG_TO_RAD, radiusScale * 1.5f * DEG_TO_RAD, false, true, openGLLoader).buildSegmentData()
        // Each mesh is repeated MAX_COMETS times in one VAO. Dividing the element count by
        // MAX_COMETS therefore gives one comet's strip length, and draw relies on that.
        openGLLoader.createRepeatedStripVAO("comets", MAX_COMETS, nucleus.vertexData, nucleus.textureData)

        // The two tail meshes share their angular size; the dust tail uses about twice the
        // subdivisions and a different last parameter (0.4 against 0.7).
        val ionTail = OpenGLSphereSegmentOffset(14, 8, 1f, 1f * DEG_TO_RAD, 0.4f * DEG_TO_RAD, 0.7f, openGLLoader).buildOffsetData()
        openGLLoader.createRepeatedStripVAO("comet_ion_tails", MAX_COMETS, ionTail.vertexData, ionTail.textureData)

        val dustTail = OpenGLSphereSegmentOffset(28, 14, 1f, 1f * DEG_TO_RAD, 0.4f * DEG_TO_RAD, 0.4f, openGLLoader).buildOffsetData()
        openGLLoader.createRepeatedStripVAO("comet_dust_tails", MAX_COMETS, dustTail.vertexData, dustTail.textureData)

        // The tail program binds the same sky and projection uniform blocks as the nucleus
        // program, so both see one camera.
        tailsProgram = object : ShaderHelper(context, R.raw.vertex_shader_comet_tails, R.raw.fragment_shader_comet_tails) {
            override fun onProgramReady(programHandle: Int) {
                addUniformBlock(skyViewDrawer.skyBlock)
                addUniformBlock(skyViewDrawer.projectionBlock)
            }
        }

        tailsProgram.skyViewDrawer = skyViewDrawer
        tailsProgram.openGLLoader = openGLLoader
        tailsProgram.createProgramHandle()

        starsProgram = object : ShaderHelper(context, R.raw.vertex_shader_minorplanets, R.raw.fragment_shader_stars_skyview) {
            override fun onProgramReady(programHandle: Int) {
                addUniformBlock(skyViewDrawer.skyBlock)
                addUniformBlock(skyViewDrawer.projectionBlock)
                setIntUniforms(mapOf("u_normalStarTexture" to 0, "u_flareTexture" to 1))
            }
        }
        starsProgram.skyViewDrawer = skyViewDrawer
        starsProgram.openGLLoader = openGLLoader
        starsProgram.createProgramHandle()

        pickProgram = object : ShaderHelper(context, R.raw.vertex_shader_minorplanets, R.raw.fragment_shader_skyview_pick) {
            override fun onProgramReady(programHandle: Int) {
                addUniformBlock(skyViewDrawer.skyBlock)
                addUniformBlock(skyViewDrawer.projectionBlock)
            }
        }
        pickProgram.skyViewDrawer = skyViewDrawer
        pickProgram.openGLLoader = openGLLoader
        pickProgram.createProgramHandle()

        // The augmented-view preference selects a different label vertex shader. The renderer
        // holds one RA/Dec slot per comet and two ephemeris elements each.
        val labelShader = if (skyViewDrawer.useAugmentedPrefs) R.raw.vertex_shader_font_comets_augmented else R.raw.vertex_shader_font_comets
        cometFontRenderer =
            OpenGLFontRenderer(
                context,
                labelShader,
                sizeRADecArray = MAX_COMETS,
                sizeEphemerisElements = 2,
                skyViewDrawer = skyViewDrawer,
                openGLLoader = openGLLoader
            )

        // Builds this class's own nucleus program; onProgramReady below attaches its uniform
        // blocks.
        createProgramHandle()

        // Requires the loader's font to be loaded already; a null font throws here.
        val fontTypeComets = openGLLoader.fontType
        val font = fontTypeComets!!.metaFile
        fontMeshCreatorData = TextMeshCreatorData(font)
        // The catalog is only bound on the first draw, through initializeComets.
        initialized = false

    }
    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.skyBlock)
        addUniformBlock(skyViewDrawer!!.projectionBlock)
    }

    /**
     * Out-of-range indices give null instead of throwing, because picks can arrive for slots that
     * a rebuild has since removed.
     */
    override fun getObjectName(index: Int): String? = labelNames.getOrNull(index)

    /**
     * Returns the stored magnitude for the slot, or NaN if the index is past the end.
     */
    override fun getDistance(index: Int): Float = magnitudes.getOrNull(index) ?: Float.NaN
    /**
     * Drawing needs all of these: initialization done, comets shown, either all comets enabled or
     * one selected, and at least one prepared slot.
     */
    override val isVisible: Boolean get() {
        val selectedName = getSelectedName()
        return initialized &&
            skyViewDrawer!!.showComets &&
            (skyViewDrawer!!.cometsEnabled || selectedName != null) &&
            shownCount > 0
    }

    // the focused comet id wins; otherwise the selected object, if it is a comet
    private fun getSelectedName(): String? {
        // A focused id is returned as is. A selected object's name counts only if
        // CelestialObjectFactory recognises it as a comet id; otherwise the result is null.
        skyViewDrawer?.focusedCometId?.let { return it }
        val selectedObjectName =
            skyViewDrawer?.observationState
                ?.selectedObject
                ?.getName()

        return selectedObjectName?.takeIf { CelestialObjectFactory.isCometId(it) }
    }

    /**
     * Passed to the font renderer as both matrices, so labels get no extra transform.
     */
    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /**
     * The comets' nuclei and their ion and dust tails at their orbits' places of the frame's date while
     * the solar-system sheet's comets switch is on; their names while the labels are on.
     */
    fun draw() {
        // The first call binds the catalog with updateDatabase set, which forces a reload through
        // updateCatalog.
        if (!initialized) initializeComets(context, updateDatabase = true)
        updateVisibleComets()
        if (!isVisible) return
        // The first `visible` copies of each repeated mesh line up with slots 0..visible-1 of the
        // uniform arrays.
        val visible = getVisibleCount()
        // The tails of the same slots behind the nuclei (ion, then dust), which the tails' shader lays out from the orbits and the Sun.
        tailsProgram.useProgram()
        // Tails are drawn additively with depth testing off, so overlapping tails brighten instead
        // of hiding each other, and drawing order does not matter.
        enableAdditiveBlend()
        disableCulling()
        disableDepthTest()
        putOrbitUniforms(tailsProgram)
        // Ion tails are drawn first, then dust tails. The same orbit uniforms serve both passes,
        // and only the tint array and the u_DustTail flag change.
        for ((name, tint) in listOf("comet_ion_tails" to ionTailTint, "comet_dust_tails" to dustTailTint)) {
            tailsProgram.putFloat4Array("u_TailTint", tint)
            tailsProgram.putFloat("u_DustTail", if (tint === dustTailTint) 1f else 0f)
            // Element count per comet times visible comets. For example, a VAO of 3000 elements
            // over 30 slots has strips of 100, so 5 visible comets draw 500 elements.
            drawTriangleStrip(name, 0, visible * (openGLLoader!!.getElementCount(name) / MAX_COMETS))
        }
        useProgram()
        enableNormalAlphaBlend()
        disableCulling()
        disableDepthTest()
        putOrbitUniforms(this)
        // Nuclei are drawn after the tails with normal alpha blending, so they sit on top.
        val stripLength = openGLLoader!!.getElementCount("comets") / MAX_COMETS
        drawTriangleStrip("comets", 0, visible * stripLength)
        disableAll()
        // Labels need both the general labels switch and the comet labels switch.
        if (skyViewDrawer!!.showLabels && skyViewDrawer!!.showCometLabels) {
            cometFontRenderer!!.alpha = 1f
            cometFontRenderer!!.draw(identity, "cometlabels", raDecMagDiamMatrix = identity)
        }
    }

    // rebuilds the label buffers when forced or when the visible comet ids changed
    fun updateLabels(force: Boolean) {
        // Rebuilds on force, on a change in the number of visible comets, or on any id changing
        // slot. For example, last labels [A, C] against current ids [A, B] triggers a rebuild.
        val targetCount = getVisibleCount()

        val orientationRangeChanged =
            if (force) {
                true
            } else if (lastLabels.size != targetCount) {
                true
            } else {
                var changed = false
                for (i in 0 until targetCount) {
                    if (lastLabels[i] != comets.getObjectIdAt(i)) {
                        changed = true
                        break
                    }
                }
                changed
            }

        // The RA/Dec buffer is resized to the new count before the mesh is rebuilt, so label slot
        // i has a position slot i.
        if (orientationRangeChanged) {
            cometFontRenderer?.allocateRaDecBuffer(targetCount)
            rebuildLabels()
        }
    }
    /**
     * Reads entry 0 of the solar-system array's RA and Dec (radians) and converts them to a unit
     * Cartesian vector (cos δ cos α, cos δ sin α, sin δ).
     */
    fun updateSunDirection() {
        val solarSystem = coordinatesManager.solarSystemArray
        val sunDec = solarSystem.getDeclination(0)
        val sunRa = solarSystem.getRightAscension(0)
        val cosRa = cos(sunRa)
        sunVector[0] = cos(sunDec.toDouble()).toFloat() * cosRa
        sunVector[1] = cos(sunDec.toDouble()).toFloat() * sin(sunRa)
        sunVector[2] = sin(sunDec.toDouble()).toFloat()
        // For example, an angular diameter of 1920″ gives 1920/7200 = 0.267°, about 0.00465 rad.
        ra = solarSystem.angularDiameters[0] / 7200f * DEG_TO_RAD // half the angular diameter, arcseconds to radians
    }

    fun updateVisibleComets() {
        // Returns early when comets are not wanted, hidden, or not yet initialized, and also when
        // the drawer has no observation state or date.
        if (!skyViewDrawer!!.cometsEnabled && getSelectedName() == null) return
        if (!skyViewDrawer!!.showComets || !initialized) return
        val requestState = skyViewDrawer?.observationState ?: return
        val nowPosition = requestState.datePosition ?: return
        // With a focused comet, moving more than the isPositionChanged limits forces a full
        // catalog reload, so the focused comet's entry is refreshed for the new date.
        val forceOrbitReload =
            isPositionChanged(nowPosition) && skyViewDrawer?.focusedCometId != null
        updateCatalog(nowPosition, forceOrbitReload, updateDatabase = true)
        // Orbit arrays and the Sun vector only need updating when a valid, non-empty catalog is
        // bound.
        if (!comets.valid || getVisibleCount() == 0) return
        updateOrbitArrays(force = false)
        updateSunDirection()
        if (skyViewDrawer!!.showCometLabels) {
            if (skyViewDrawer!!.showLabels) {
                // copy the current label positions into the font renderer
                val visibleCount = getVisibleCount()
                // Brings the array's RA/Dec up to the current date for the visible range before
                // they are copied.
                comets.updateRange(visibleCount, nowPosition)
                for (i in 0 until visibleCount) {
                    val raRad = comets.getRightAscension(i)
                    val decRad = comets.getDeclination(i)
                    // A non-finite position leaves that label's previous buffer values in place
                    // instead of writing NaN.
                    if (!raRad.isFinite() || !decRad.isFinite()) {
                        continue
                    }

                    val renderer = cometFontRenderer!!
                    // Each label slot takes `stride` floats in the renderer buffer; RA goes at
                    // offset 0 and Dec at offset 1. The dirty flag tells the renderer to upload
                    // again.
                    val base = renderer.stride * i
                    renderer.raDecBuffer!![base] = raRad
                    renderer.raDecBuffer!![base + 1] = decRad
                    renderer.raDecDirty = true
                }
            }
        }
    }

    /**
     * Uses the array's count when positive, otherwise its size, capped at MAX_COMETS. For example,
     * count 0 with size 45 gives 30.
     */
    private fun getVisibleCount(): Int {
        val sourceCount = comets.count.takeIf { it > 0 } ?: comets.size
        return min(MAX_COMETS, sourceCount)
    }

    /**
     * A change means more than 30 days or more than 0.25° in latitude or longitude from the stored
     * baseline, or no baseline yet.
     */
    private fun isPositionChanged(datePosition: DatePosition): Boolean {
        return lastJD.isNaN() ||
            abs(datePosition.jd - lastJD) > 30.0 ||
            abs(datePosition.latitudeDeg - lastLat) > 0.25f ||
            abs(datePosition.longitudeDeg - lastLon) > 0.25f
    }

    // a label uses the comet's name, or its id when the name is blank
    private fun rebuildLabels() {
        // Reuses one mesh builder, cleared each time, so old labels do not carry over.
        val fontData = fontMeshCreatorData
        fontData.clear()
        val labelCount = getVisibleCount()
        // An empty catalog still uploads an empty mesh, so labels from the previous catalog
        // disappear.
        if (labelCount == 0) {
            openGLLoader?.createTextVAOWithExtra("cometlabels", fontData.buildMeshData())
            lastLabels = arrayOf()
            return
        }
        for (i in 0 until labelCount) {
            // A blank or missing name falls back to the id; if both are blank, that slot gets no
            // text.
            val objectName = comets.names.getOrNull(i)?.takeUnless { it.isBlank() } ?: comets.getObjectIdAt(i)
            if (objectName.isNullOrBlank()) continue

            // The slot index i is stored with the text so its glyphs read RA/Dec slot i in the
            // label shader.
            val textData = GUIText(objectName, 1f, i, 1f, true)
            fontData.addText(textData)
        }
        openGLLoader?.createTextVAOWithExtra("cometlabels", fontData.buildMeshData())
        // Records ids for every slot, including ones skipped above, so updateLabels compares full
        // ranges.
        lastLabels = Array(labelCount) { i -> comets.getObjectIdAt(i).orEmpty() }
    }

    // one-time setup of the catalog, labels and point buffers
    fun initializeComets(context: Context, updateDatabase: Boolean) {
        // Runs once. Later calls return right away until initialized is reset.
        if (initialized) return
        val datePosition = skyViewDrawer?.observationState?.datePosition
        if (datePosition != null) {
            comets = coordinatesManager.cometArray
            // updateDatabase is passed as catalogChanged as well, so a first call from draw skips
            // the cache and reloads.
            updateCatalog(datePosition, updateDatabase, updateDatabase)
        } else {
            comets = coordinatesManager.cometArray
            // Without a date nothing can be reloaded, so the current array is used as is to build
            // labels and point buffers.
            cometFontRenderer!!.allocateRaDecBuffer(getVisibleCount())
            rebuildLabels()
            updatePointBuffers(force = true)
        }
        // Set even if updateCatalog left early on an empty catalog; later frames retry through
        // updateVisibleComets.
        initialized = true
    }

    /**
     * Fills the manager's shared comet array according to the population mode, the comets switch
     * and any selected comet.
     */
    private fun loadCometData(datePosition: DatePosition, selectedName: String?) {
        val showAllComets = skyViewDrawer?.cometsEnabled == true
        val populationMode = skyViewDrawer?.cometPopulationMode ?: CometPopulationMode.DEFAULT
        when (
            resolveCometLoadRequest(
                hasLoadedComets = showAllComets,
                cometPopulationMode = populationMode,
                selectedCometDesignation = selectedName
            )
        ) {
            // NONE empties the shared array. Both brightest modes load at most MAX_COMETS comets
            // for the given date.
            CometSkyViewLoadRequest.NONE -> coordinatesManager.clearCometArray()
            CometSkyViewLoadRequest.BRIGHTEST_WITH_FORCED, CometSkyViewLoadRequest.BRIGHTEST -> coordinatesManager.loadBrightestCometsSublist(context, MAX_COMETS, datePosition)
            CometSkyViewLoadRequest.ALL_DATABASE -> {
                val manager = coordinatesManager
                // The lock on the manager's comet lock serialises filling the shared array with
                // other users of the same lock.
                synchronized(manager.cometLock) {
                    // Without a database the array becomes empty but valid, and cometsLoaded is
                    // cleared so a later call tries again.
                    if (!MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
                        manager.cometArray.setSize(0)
                        manager.cometArray.valid = true
                        manager.cometsLoaded = false
                        return
                    }
                    // the full catalog is already loaded
                    if (manager.cometsLoaded) {
                        val loaded = manager.cometArray
                        if (loaded.valid && loaded.size > 0) {
                            return
                        }
                    }
                    // The array is marked invalid while it is filled, so readers that check valid
                    // skip the partial data; it is marked valid again after the fill.
                    manager.cometArray.valid = false
                    val helper = DataBaseMinorPlanetHelper.getInstance(context)
                    helper.minorPlanetDatabaseManager.getAllCometsForSkyView(manager.cometArray, context)
                    manager.cometArray.valid = true
                    // cometsLoaded is set only when the fill produced rows, so an empty result is
                    // retried next time.
                    manager.cometsLoaded = manager.cometArray.size > 0
                    Timber.tag("ObjectCoordinatesManager").d(
                        "Initialized SkyView with %d comet shader orbits",
                        manager.cometArray.size
                    )
                }
            }
        }
    }

    /**
     * Either reuses the bound comet array and refreshes derived buffers where ids changed, or
     * reloads from the database and rebuilds everything.
     */
    fun updateCatalog(datePosition: DatePosition, catalogChanged: Boolean, updateDatabase: Boolean) {
        val selectedName = getSelectedName()
        val shouldHaveObjects = skyViewDrawer?.cometsEnabled == true || selectedName != null
        if (!shouldHaveObjects) return
        // The cache holds only if nothing forced a change, the array is valid and non-empty, it
        // contains the selected comet, and the brightest-30 list is not outdated by a date or site
        // move.
        val cachedCatalogUsable =
            !catalogChanged &&
                comets.valid &&
                comets.size != 0 &&
                (
                    selectedName == null ||
                        (0 until comets.size).any { comets.getObjectIdAt(it) == selectedName }
                    ) &&
                (
                    skyViewDrawer?.cometPopulationMode != CometPopulationMode.BRIGHTEST_30 ||
                        !isPositionChanged(datePosition)
                    )

        // On the cache path each step rebuilds only what its own change check detects.
        if (cachedCatalogUsable) {
            updateLabels(force = false)
            updateOrbitArrays(force = false)
            updatePointBuffers(force = false)
        } else {
            // Without updateDatabase the reload path just takes whatever the manager's array holds
            // now.
            if (updateDatabase) {
                loadCometData(datePosition, selectedName)
            }
            if (selectedName != null && updateDatabase) {
                coordinatesManager.forceCometIntoArray(context, selectedName, datePosition)
            }
            comets = coordinatesManager.cometArray
            // If the array is invalid or empty, the cached buffers and the stored baseline are
            // left unchanged.
            if (!comets.valid || comets.size == 0) return
            updateLabels(force = true)
            updateOrbitArrays(force = true)
            updatePointBuffers(force = true)
        }
        // The baseline moves only on a real change, so small steps add up. With baseline JD 100, a
        // date of 120 keeps 100, and 131 moves the baseline to 131.
        if (isPositionChanged(datePosition)) {
            lastJD = datePosition.jd
            lastLat = datePosition.latitudeDeg
            lastLon = datePosition.longitudeDeg
        }
    }

    /**
     * Uploads everything the comet shaders need for one frame: the four orbit arrays, brightness
     * settings, the current date since J2000, obliquity and three Sun positions.
     */
    private fun putOrbitUniforms(program: ShaderHelper) {
        val datePosition = skyViewDrawer!!.state.jdPosition
        val daysSinceJ2000 = datePosition.jd - J2000
        // The date is split into whole days and a fraction, because a float near 2.45 million can
        // only step in quarter days. For example, JD 2460000.75 gives 8455 and 0.75.
        val wholeDays = floor(daysSinceJ2000)
        val nowDatePosition = datePosition.copy()
        val pastDatePosition = datePosition.copy()
        // Sun positions 0.02 days before and after, together with u_MotionDeltaDays, give the
        // shader a time step to work with.
        pastDatePosition.jd = datePosition.jd - 0.02
        val futureDatePosition = datePosition.copy()
        futureDatePosition.jd = datePosition.jd + 0.02

        SunSingleton.getEquatorialJ2000(nowDatePosition, sunPositionRectEquAuNow)
        SunSingleton.getEquatorialJ2000(pastDatePosition, sunPositionRectEquAuPast)
        SunSingleton.getEquatorialJ2000(futureDatePosition, sunPositionRectEquAuFuture)

        program.putFloat4Array("u_OrbitShape", u_OrbitShape)
        program.putFloat4Array("u_OrbitAngles", u_OrbitAngles)
        program.putFloat4Array("u_EpochMode", u_EpochMode)
        program.putFloat4Array("u_CometPhotometry", u_CometPhotometry)
        program.putInt("u_BrightnessMode", skyViewDrawer!!.cometBrightnessMode.value)
        program.putFloat("u_MagnitudeOffset", skyViewDrawer!!.cometMagnitudeOffset)
        program.putFloat("u_UniformMagnitude", skyViewDrawer!!.cometUniformMagnitude)
        program.putFloat(
            "u_CurrentWholeDaysSinceJ2000",
            wholeDays.toFloat()
        )
        program.putFloat(
            "u_CurrentDayFractionSinceJ2000",
            (daysSinceJ2000 - wholeDays).toFloat()
        )
        program.putFloat(
            "u_Obliquity",
            Ecliptic.getObliquity(datePosition.jd).toFloat()
        )
        program.putFloat("u_RadiusScale", radiusScale)
        program.putFloat("u_MotionDeltaDays", 0.02f)
        program.putFloat3(
            "u_SunRectEquAu",
            sunPositionRectEquAuNow.x.toFloat(),
            sunPositionRectEquAuNow.y.toFloat(),
            sunPositionRectEquAuNow.z.toFloat()
        )
        program.putFloat3(
            "u_SunRectEquAuPast",
            sunPositionRectEquAuPast.x.toFloat(),
            sunPositionRectEquAuPast.y.toFloat(),
            sunPositionRectEquAuPast.z.toFloat()
        )
        program.putFloat3(
            "u_SunRectEquAuFuture",
            sunPositionRectEquAuFuture.x.toFloat(),
            sunPositionRectEquAuFuture.y.toFloat(),
            sunPositionRectEquAuFuture.z.toFloat()
        )
    }

    private fun putCommonUniforms(program: ShaderHelper) {
        val datePosition = skyViewDrawer!!.state.jdPosition
        val daysSinceJ2000 = datePosition.jd - J2000
        val wholeDays = floor(daysSinceJ2000)
        val nowDatePosition = datePosition.copy()
        SunSingleton.getEquatorialJ2000(nowDatePosition, sunPositionRectEquAuNow)

        program.putFloat(
            "u_CurrentWholeDaysSinceJ2000",
            wholeDays.toFloat()
        )
        program.putFloat(
            "u_CurrentDayFractionSinceJ2000",
            (daysSinceJ2000 - wholeDays).toFloat()
        )
        program.putFloat("u_Obliquity", Ecliptic.getObliquity(datePosition.jd).toFloat())
        program.putInt("u_BrightnessMode", skyViewDrawer!!.cometBrightnessMode.value)
        program.putFloat("u_MagnitudeOffset", skyViewDrawer!!.cometMagnitudeOffset)
        program.putFloat("u_UniformMagnitude", skyViewDrawer!!.cometUniformMagnitude)
        program.putFloat3("u_SunRectEquAu", sunPositionRectEquAuNow.x.toFloat(), sunPositionRectEquAuNow.y.toFloat(), sunPositionRectEquAuNow.z.toFloat())
    }

    /**
     * Writes one Comet's elliptic-motion elements into the four uniform arrays at slot `index`, in
     * the same layout as the packed rows.
     */
    private fun fillOrbitUniforms(
        index: Int,
        comet: Comet,
        generalOrbit: EllipticMotionParameters
    ) {
        val eccentricity = generalOrbit.eccentricity
        // Orbit type code: 0 when the element type is 0 or e < 0.999, 2 when e > 1.01, and 1 for
        // 0.999 ≤ e ≤ 1.01.
        val orbitType = when {
            generalOrbit.type.toInt() == 0 -> 0f
            eccentricity < 0.999f -> 0f
            eccentricity > 1.01f -> 2f
            else -> 1f
        }
        val epochCentral = generalOrbit.meanAnomalyEpoch
        val epochDays = epochCentral - J2000
        val epochWholeDays = floor(epochDays)
        // Perihelion distance: the stored value when e is exactly 1, otherwise |(1 − e)·a|. For
        // example, e = 0.5 and a = 3 AU give 1.5 AU.
        val closestHappenedAt =
            if (eccentricity == 1f) generalOrbit.perihelionDistance.toFloat() else abs((1f - eccentricity) * generalOrbit.semiMajorAxis)

        // Four floats per slot, so slot 2 writes indices 8..11 of each array.
        val a = 4 * index
        u_OrbitShape[a] = generalOrbit.semiMajorAxis
        u_OrbitShape[a + 1] = closestHappenedAt
        u_OrbitShape[a + 2] = generalOrbit.eccentricity
        u_OrbitShape[a + 3] = generalOrbit.meanMotion.toFloat()

        u_OrbitAngles[a] = generalOrbit.inclination
        u_OrbitAngles[a + 1] = generalOrbit.argumentOfPerihelion
        u_OrbitAngles[a + 2] = generalOrbit.longitudeOfNode
        u_OrbitAngles[a + 3] = generalOrbit.meanAnomaly

        // The epoch is split into whole days and a fraction since J2000, matching the current date
        // uniforms.
        u_EpochMode[a] = epochWholeDays.toFloat()
        u_EpochMode[a + 1] = (epochDays - epochWholeDays).toFloat()
        u_EpochMode[a + 2] = orbitType
        u_EpochMode[a + 3] = 0f

        // Photometry is absolute magnitude, slope parameter, then a fixed 1 and 0.
        u_CometPhotometry[a] = comet.absoluteMagnitude.toFloat()
        u_CometPhotometry[a + 1] = comet.slopeParameter.toFloat()
        u_CometPhotometry[a + 2] = 1f
        u_CometPhotometry[a + 3] = 0f
    }

    /**
     * Fills the orbit uniform arrays either from a packed render catalog or from individual orbits
     * or Comet objects, and rebuilds only when forced or when the source changed.
     */
    private fun updateOrbitArrays(force: Boolean) {
        val cometArray = comets
        val renderCatalog = cometArray.renderCatalog
        val maxComets = MAX_COMETS

        if (renderCatalog != null) {
            val sourceCount = renderCatalog.rowCount
            val renderObjects = renderCatalog.orbits
            val catalogName = renderCatalog.cacheKey
            // A packed catalog rebuilds on a new cache key or when its capped row count differs
            // from the slots uploaded last time.
            val shouldRebuild =
                force ||
                    lastOrbitCatalogName != catalogName ||
                    uniformNames.size != min(maxComets, sourceCount)

            if (!shouldRebuild) return

            val renderCount = min(maxComets, sourceCount)
            val sourceParams = renderCatalog.orbitParamsD
            // All MAX_COMETS slots are zeroed first, so slots left from a larger earlier catalog
            // do not keep old orbits.
            u_OrbitShape.fill(0f, 0, maxComets * 4)
            u_OrbitAngles.fill(0f, 0, maxComets * 4)
            u_EpochMode.fill(0f, 0, maxComets * 4)
            u_CometPhotometry.fill(0f, 0, maxComets * 4)
            // Each packed row is 16 floats, split into four vec4s. Row 2 covers source floats
            // 32..47, going to shape, angles, epoch and photometry indices 8..11.
            for (i in 0 until renderCount) {
                val sourceOffset = i * 16
                sourceParams.copyInto(u_OrbitShape, i * 4, sourceOffset, sourceOffset + 4)
                sourceParams.copyInto(u_OrbitAngles, i * 4, sourceOffset + 4, sourceOffset + 8)
                sourceParams.copyInto(u_EpochMode, i * 4, sourceOffset + 8, sourceOffset + 12)
                sourceParams.copyInto(u_CometPhotometry, i * 4, sourceOffset + 12, sourceOffset + 16)
            }
            lastOrbitCatalogName = catalogName
            // Names from the packed orbits mark what was uploaded, for the size check above.
            uniformNames = Array(renderCount) { i -> renderObjects[i].name }
            return
        }

        // Without a packed catalog, individual orbit records take precedence; otherwise the
        // array's Comet objects are used.
        val individualOrbits = cometArray.orbits
        val catalogCount = if (individualOrbits.isNotEmpty()) individualOrbits.size else cometArray.size
        val renderCount = min(maxComets, catalogCount)

        // Rebuilds when forced, when the count changes, or when any slot's id differs from the one
        // uploaded.
        val shouldRebuild =
            force ||
                uniformNames.size != renderCount ||
                !(0 until renderCount).all { uniformNames[it] == cometArray.getObjectIdAt(it) }

        if (!shouldRebuild) return

        // Clearing the packed key makes any later packed catalog rebuild.
        lastOrbitCatalogName = null
        u_OrbitShape.fill(0f, 0, maxComets * 4)
        u_OrbitAngles.fill(0f, 0, maxComets * 4)
        u_EpochMode.fill(0f, 0, maxComets * 4)
        u_CometPhotometry.fill(0f, 0, maxComets * 4)

        for (i in 0 until renderCount) {
            // Individual orbit records already carry perihelion distance, split epoch and shader
            // codes, so they are copied as they are.
            if (individualOrbits.isNotEmpty()) {
                val orbit = individualOrbits[i]
                val base = i * 4
                u_OrbitShape[base] = orbit.semiMajorAxis
                u_OrbitShape[base + 1] = orbit.perihelionDistance
                u_OrbitShape[base + 2] = orbit.eccentricity
                u_OrbitShape[base + 3] = orbit.meanMotion
                u_OrbitAngles[base] = orbit.inclination
                u_OrbitAngles[base + 1] = orbit.argumentOfPerihelion
                u_OrbitAngles[base + 2] = orbit.longitudeOfAscendingNode
                u_OrbitAngles[base + 3] = orbit.meanAnomalyAtEpoch
                u_EpochMode[base] = orbit.epochWhole
                u_EpochMode[base + 1] = orbit.epochFraction
                u_EpochMode[base + 2] = orbit.orbitMode.shaderCode.toFloat()
                u_EpochMode[base + 3] = orbit.bodyType.shaderCode.toFloat()
                u_CometPhotometry[base] = orbit.magnitude
                u_CometPhotometry[base + 1] = orbit.slopeParameter
                u_CometPhotometry[base + 2] = orbit.bodyType.shaderCode.toFloat()
                u_CometPhotometry[base + 3] = 0f
                continue
            }

            // A slot with no Comet keeps its zeroed uniforms.
            val comet = cometArray.cometObjects.getOrNull(i)?.comet ?: continue

            // An error while reading one comet's elements is logged and leaves that slot zeroed;
            // the other slots still fill.
            runCatching {
                fillOrbitUniforms(i, comet, comet.motion.parameters)
            }.onFailure { error ->
                Timber.tag("OpenGLCometNew").w(error, "Failed to prepare comet orbit uniforms")
            }
        }

        // Ids are recorded for all renderCount slots, including skipped ones, so the next
        // comparison covers the same range.
        uniformNames = Array(renderCount) { i -> cometArray.getObjectIdAt(i).orEmpty() }
    }

    /**
     * Builds the "comet_points" vertex buffer of 16-float orbit rows (four vec4 attributes) and
     * refreshes labelNames, magnitudes and shownCount to match.
     */
    private fun updatePointBuffers(force: Boolean) {
        val cometArray = comets
        val renderCatalog = cometArray.renderCatalog

        if (renderCatalog != null) {
            val renderCount = renderCatalog.rowCount
            val renderObjects = renderCatalog.orbits
            val catalogName = renderCatalog.cacheKey
            // A packed catalog rebuilds only when forced or when its cache key changes.
            val shouldRebuild = force || lastCatalogName != catalogName

            if (!shouldRebuild) return

            lastCatalogName = catalogName
            // Names cover every packed orbit, while magnitudes and shownCount cover rowCount.
            labelNames = Array(renderObjects.size) { i -> renderObjects[i].name }
            magnitudes = FloatArray(renderCount) { i -> renderObjects[i].magnitude }
            shownCount = renderCount
            // With zero rows, magnitudes are cleared and no VAO is uploaded.
            if (renderCount == 0) {
                magnitudes = floatArrayOf()
                return
            }

            // The packed rows are uploaded unchanged; they already use the 16-float layout.
            openGLLoader?.loadToVAO(
                "comet_points",
                ShaderHelper.makeFloatBuffer(renderCatalog.orbitParamsD),
                shownCount,
                intArrayOf(4, 4, 4, 4)
            )
            Timber.tag("OpenGLCometNew").d(
                "Prepared %d packed comet point shader orbits",
                shownCount
            )
            return
        }

        // Builds rows from individual orbits or Comet objects and rebuilds when the id list
        // differs from labelNames.
        val individualOrbits = cometArray.orbits
        val catalogCount = if (individualOrbits.isNotEmpty()) individualOrbits.size else cometArray.size
        val catalogNames = if (catalogCount > 0) {
            Array(catalogCount) { i -> cometArray.getObjectIdAt(i).orEmpty() }
        } else {
            emptyArray()
        }
        // The catalog ids are compared in order with the current pick names.
        val shouldRebuild =
            force ||
                !catalogNames.contentEquals(labelNames)

        if (!shouldRebuild) return

        // shownCount restarts at zero and grows only for rows actually written.
        lastCatalogName = null
        shownCount = 0
        if (catalogCount <= 0) {
            labelNames = emptyArray()
            magnitudes = floatArrayOf()
            return
        }

        // Sized for every entry; skipped entries leave the tail unused, and it is trimmed at
        // upload.
        val pointParams = FloatArray(catalogCount * 16)
        val names = mutableListOf<String>()
        val magnitudes = mutableListOf<Float>()
        for (i in 0 until catalogCount) {
            // Rows are written at shownCount, not at i, so skipped entries leave no gaps. If entry
            // 1 is skipped, entry 2 goes to offset 16.
            val base = shownCount * 16
            if (individualOrbits.isNotEmpty()) {
                val orbit = individualOrbits[i]
                pointParams[base] = orbit.semiMajorAxis
                pointParams[base + 1] = orbit.perihelionDistance
                pointParams[base + 2] = orbit.eccentricity
                pointParams[base + 3] = orbit.meanMotion
                pointParams[base + 4] = orbit.inclination
                pointParams[base + 5] = orbit.argumentOfPerihelion
                pointParams[base + 6] = orbit.longitudeOfAscendingNode
                pointParams[base + 7] = orbit.meanAnomalyAtEpoch
                pointParams[base + 8] = orbit.epochWhole
                pointParams[base + 9] = orbit.epochFraction
                pointParams[base + 10] = orbit.orbitMode.shaderCode.toFloat()
                pointParams[base + 11] = orbit.bodyType.shaderCode.toFloat()
                pointParams[base + 12] = orbit.magnitude
                pointParams[base + 13] = orbit.slopeParameter
                pointParams[base + 14] = orbit.bodyType.shaderCode.toFloat()
                pointParams[base + 15] = 0f
                names.add(cometArray.getObjectIdAt(i).orEmpty())
                magnitudes.add(individualOrbits[i].magnitude)
                shownCount++
                continue
            }

            // Entries with no Comet, or with any non-finite element, are skipped, so NaN never
            // reaches the buffer.
            val cometObject = cometArray.cometObjects.getOrNull(i) ?: continue
            val comet = cometObject.comet ?: continue
            val orbit = comet.motion.parameters
            if (
                !orbit.semiMajorAxis.isFinite() ||
                !orbit.eccentricity.isFinite() ||
                !orbit.inclination.isFinite() ||
                !orbit.argumentOfPerihelion.isFinite() ||
                !orbit.longitudeOfNode.isFinite() ||
                !orbit.meanAnomaly.isFinite() ||
                !orbit.meanMotion.isFinite() ||
                !orbit.meanAnomalyEpoch.isFinite()
            ) {
                continue
            }
            val generalOrbit = orbit
            val eccentricity = orbit.eccentricity
            // Same orbit type code and perihelion rule as fillOrbitUniforms, repeated here for the
            // point rows.
            val orbitType = when {
                orbit.type.toInt() == 0 -> 0f
                eccentricity < 0.999f -> 0f
                eccentricity > 1.01f -> 2f
                else -> 1f
            }
            val epochCentral = orbit.meanAnomalyEpoch
            val epochDays = epochCentral - J2000
            val epochWholeDays = floor(epochDays)
            val closestHappenedAt =
                if (eccentricity == 1f) generalOrbit.perihelionDistance.toFloat() else abs((1f - eccentricity) * orbit.semiMajorAxis)

            pointParams[base] = orbit.semiMajorAxis
            pointParams[base + 1] = closestHappenedAt
            pointParams[base + 2] = orbit.eccentricity
            pointParams[base + 3] = orbit.meanMotion.toFloat()
            pointParams[base + 4] = orbit.inclination
            pointParams[base + 5] = orbit.argumentOfPerihelion
            pointParams[base + 6] = orbit.longitudeOfNode
            pointParams[base + 7] = orbit.meanAnomaly
            pointParams[base + 8] = epochWholeDays.toFloat()
            pointParams[base + 9] = (epochDays - epochWholeDays).toFloat()
            pointParams[base + 10] = orbitType
            pointParams[base + 11] = 1f
            pointParams[base + 12] = comet.absoluteMagnitude.toFloat()
            pointParams[base + 13] = comet.slopeParameter.toFloat()
            pointParams[base + 14] = 1f
            pointParams[base + 15] = 0f

            // Name and magnitude are added together, so they stay aligned with the compacted row
            // index.
            names.add(comets.getObjectIdAt(i).orEmpty())
            shownCount++
            magnitudes.add(comets.getMagnitude(i))
        }

        // If every entry was skipped, the pick arrays are cleared and nothing is uploaded.
        if (shownCount == 0) {
            labelNames = emptyArray()
            this.magnitudes = floatArrayOf()
            return
        }

        // The class fields are written through this., because local lists shadow the name
        // magnitudes.
        labelNames = names.toTypedArray()
        this.magnitudes = FloatArray(magnitudes.size) { i -> magnitudes[i] }
        // Uploads only shownCount rows; copyOf drops the unused tail of pointParams.
        openGLLoader?.loadToVAO(
            "comet_points",
            ShaderHelper.makeFloatBuffer(pointParams.copyOf(shownCount * 16)),
            shownCount,
            intArrayOf(4, 4, 4, 4)
        )
        Timber.tag("OpenGLCometNew").d(
            "Prepared %d comet point shader orbits",
            shownCount
        )
    }

    companion object {
        /**
         * Julian date of the J2000.0 epoch; every day count passed to the shaders is measured from
         * it.
         */
        private const val J2000 = 2451545.0
        /**
         * π/180, degrees to radians as a float.
         */
        private const val DEG_TO_RAD = 0.017453292f
    }
}
