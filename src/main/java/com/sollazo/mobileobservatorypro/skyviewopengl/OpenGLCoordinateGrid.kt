/*
 * Builds, uploads and draws the equatorial and horizontal coordinate grids of a sky view, and
 * places rotated degree or hour labels where each grid line meets the edge of the screen. Grid
 * lines are generated as unit-sphere line segments at whole-degree spacings. The spacings are
 * chosen from the field of view by computeGridSpacing. updateGridSpacing rebuilds and reloads a
 * grid only when its spacing changes. The label pass samples every line through projectToScreen,
 * refines each on-screen/off-screen transition by bisection in findEdgeIntersection, and caches
 * one text mesh per label string through renderLabels and cacheLabelMesh. Label drawing depends on
 * the stored spacings, which only updateGridSpacing writes, so it draws nothing until that method
 * has run at least once.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import timber.log.Timber
import unnamed.UiHelpers
import java.nio.FloatBuffer
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

// Responsible for managing the drawing of the coordinate grids and labels for the sky views.
class OpenGLCoordinateGrid(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_celestial_plane,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_celestial_plane,
    commonVertexShaderResourceId: Int? = null,
    skyViewDrawer: SkyViewOpenGLDrawer,
    openGLLoader: OpenGLLoader
) : ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    // Helper data class to store a generated label's text and its position on the sphere.
    data class LabelData(val ra: Float, val dec: Float, val text: String, val isHorizontal: Boolean)
    /**
     * A label placed on a grid line: position in NDC, rotation in radians kept within plus or
     * minus half pi, and coordValue holding the line's fixed coordinate (the longitude for a
     * meridian, the latitude for a parallel).
     */
    data class OnLineLabelData(val screenX: Float, val screenY: Float, val rotationAngle: Float, val text: String, val coordValue: Float)
    /**
     * Result of findEdgeIntersection. The position is already pushed 16 pixels inward from the
     * crossing, and dirX and dirY form a unit vector in pixel space pointing into the bounds.
     */
    data class EdgeIntersection(
        val screenX: Float,
        val screenY: Float,
        val dirX: Float,
        val dirY: Float
    )

    /**
     * Spacings in radians as returned by computeGridSpacing; buildEquatorialGrid and
     * buildHorizontalGrid round them to whole degrees.
     */
    data class GridSpacingResult(
        val meridianSpacing: Float,
        val parallelSpacing: Float
    )

    /**
     * One piece of a styled hour label. renderLabels passes sizeMultiplier to cacheLabelMesh,
     * where it scales the font size and becomes part of the mesh key.
     */
    data class StyledLabelSegment(
        val text: String,
        val sizeMultiplier: Float = 1f,
        val baselineShiftMultiplier: Float = 0f,
        val leadingGapMultiplier: Float = 0f,
        val trailingGapMultiplier: Float = 0f
    )

    data class StyledSegmentMetrics(
        val segment: StyledLabelSegment,
        val advanceWidthNdc: Float,
        val heightNdc: Float,
        val centerXOffsetNdc: Float,
        val centerYOffsetNdc: Float,
        val leadingGapNdc: Float,
        val trailingGapNdc: Float
    )

    // Buffer holding coordinates for all equatorial grid lines
    private var equatorialBuffer: FloatBuffer? = null

    // Total number of vertices in the equatorial grid buffer
    private var equatorialVertexCount: Int = 0

    // Buffer holding coordinates for all horizontal grid lines
    private var horizontalBuffer: FloatBuffer? = null

    // Total number of vertices in the horizontal grid buffer
    private var horizontalVertexCount: Int = 0

    // Current meridian spacing used when building the equatorial buffer
    private var equatorialMeridianSpacing: Float = 0f

    // Current parallel spacing used when building the equatorial buffer
    private var equatorialParallelSpacing: Float = 0f

    // Current meridian spacing used when building the horizontal buffer
    private var horizontalMeridianSpacing: Float = 0f

    // Current parallel spacing used when building the horizontal buffer
    private var horizontalParallelSpacing: Float = 0f

    // Cached creator data for converting text strings into meshes
    private var textMeshCreatorData: TextMeshCreatorData? = null

    // RA label positions for the equatorial grid
    private val equatorialRaLabels = ArrayList<LabelData>()

    // Dec label positions for the equatorial grid
    private val equatorialDecLabels = ArrayList<LabelData>()

    // Azimuth label positions for the horizontal grid
    private val horizontalAzLabels = ArrayList<LabelData>()

    // Altitude label positions for the horizontal grid
    private val horizontalAltLabels = ArrayList<LabelData>()

    // Set of string keys for all labels whose meshes have been created
    private val renderedLabelKeys = LinkedHashSet<String>()

    // Identity view matrix used for label rendering
    private val identityMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /**
     * Bounding box of a cached mesh's vertex positions, plus advanceWidth, which is twice the
     * summed character advances computed in cacheLabelMesh.
     */
    data class LabelMeshMetrics(
        val width: Float,
        val height: Float,
        val centerX: Float,
        val centerY: Float,
        val advanceWidth: Float,
    )

    /**
     * Keyed by gridLabelKey, so a text cached at two size multipliers has two entries.
     */
    private val labelMetrics = LinkedHashMap<String, LabelMeshMetrics>()
    // NDC bound within which a projected point counts as on screen for label placement.
    private val ndcBound = 0.92f
    /**
     * On-line label positions are stored in screen space, so they stay as they are until a draw
     * call passes forceRebuild or the list is empty.
     */
    private val equatorialOnLineLabels = ArrayList<OnLineLabelData>()
    private val horizontalOnLineLabels = ArrayList<OnLineLabelData>()

    private val fontRenderer: OpenGLFontRenderer

    /**
     * The drawer and loader are assigned before createProgramHandle runs, and onProgramReady reads
     * skyViewDrawer with !!.
     */
    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        createProgramHandle()
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_celestialplane,
            sizeRADecArray = 0,
            sizeEphemerisElements = 4,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        Timber.tag(TAG).d("OpenGLCoordinateGrid initialized")
    }

    // Fill the ArrayList with the geometry for the Equatorial grid.
    // meridianSpacingRad: spacing between meridians
    // parallelSpacingRad: spacing between parallels
    fun buildEquatorialGrid(meridianSpacingRad: Float, parallelSpacingRad: Float) {
        // Label lists are cleared first, so a rebuild replaces the old labels instead of appending
        // to them.
        val coords = ArrayList<Float>()
        equatorialRaLabels.clear()
        equatorialDecLabels.clear()

        // Rounding to whole degrees gives the integer loop step, e.g. 0.2617994 rad becomes 15.
        // The step must be at least 1, because a step of 0 makes the Kotlin range throw.
        val meridianSpacingDeg = round(meridianSpacingRad * RAD_TO_DEG).toInt()
        val parallelSpacingDeg = round(parallelSpacingRad * RAD_TO_DEG).toInt()

        // Meridians
        for (i in 0 until 360 step meridianSpacingDeg) {
            val raRad = i * DEG_TO_RAD
            for (j in 0 until 180) {
                // j runs over 180 one-degree slices from -90 to +90 degrees: j = 0 starts at -pi/2
                // and j = 179 ends at +pi/2. Each meridian therefore adds 180 segments, or 360
                // vertices.
                val decStartRad = j / 180f * (2f * halfPi) - halfPi
                val decEndRad = (j + 1) / 180f * (2f * halfPi) - halfPi
                appendArcSegment(raRad, decStartRad, raRad, decEndRad, coords)
            }
            // RA labels sit on the celestial equator at the meridian's RA; e.g. i = 15 is
            // formatted as "1h".
            equatorialRaLabels.add(LabelData(raRad, 0f, formatRaHours(raRad), false))
        }

        // Parallels
        appendLatitudeCircle(0f, coords)
        equatorialDecLabels.add(LabelData(0f, 0f, "0°", false))
        // Parallels stop at 85 degrees, so no circle is built at a pole. At 15 degrees this makes
        // circles at ±15, 30, 45, 60 and 75, which is 11 with the equator; with 24 meridians that
        // gives 35 lines of 360 vertices, or 12600.
        for (j in parallelSpacingDeg..85 step parallelSpacingDeg) {
            val decRad = j * DEG_TO_RAD
            appendLatitudeCircle(decRad, coords)
            equatorialDecLabels.add(LabelData(0f, decRad, "+${j}°", false))
            appendLatitudeCircle(-decRad, coords)
            equatorialDecLabels.add(LabelData(0f, -decRad, "-${j}°", false))
        }

        // Each vertex holds x, y, z and w, so the vertex count is the float count divided by 4.
        equatorialVertexCount = coords.size / FLOATS_PER_LINE_VERTEX
        equatorialBuffer = makeFloatBuffer(coords.toFloatArray())
        Timber.tag(TAG).d("Generated equatorial grid: %d vertices, spacing=%d deg, %d RA labels, %d Dec labels", equatorialVertexCount, parallelSpacingDeg, equatorialRaLabels.size, equatorialDecLabels.size)
    }

    // Fill the ArrayList with the geometry for the Horizontal grid.
    fun buildHorizontalGrid(meridianSpacingRad: Float, parallelSpacingRad: Float) {
        // Same layout as the equatorial grid, but built with the altitude-azimuth helpers and with
        // labels flagged as horizontal.
        val coords = ArrayList<Float>()
        horizontalAzLabels.clear()
        horizontalAltLabels.clear()

        val meridianSpacingDeg = round(meridianSpacingRad * RAD_TO_DEG).toInt()
        val parallelSpacingDeg = round(parallelSpacingRad * RAD_TO_DEG).toInt()

        // Meridians
        for (i in 0 until 360 step meridianSpacingDeg) {
            val azRad = i * DEG_TO_RAD
            for (j in 0 until 180) {
                val altStartRad = j / 180f * (2f * halfPi) - halfPi
                val altEndRad = (j + 1) / 180f * (2f * halfPi) - halfPi
                appendArcSegmentAlt(azRad, altStartRad, azRad, altEndRad, coords)
            }
            // Azimuth text counts the other way from the loop angle: i = 90 is labelled "270°",
            // and i = 0 stays "0°" because of the modulo.
            val azDeg = (360 - i) % 360
            horizontalAzLabels.add(LabelData(azRad, 0f, "$azDeg°", true))
        }

        // Parallels
        appendLatitudeCircleAlt(0f, coords)
        horizontalAltLabels.add(LabelData(0f, 0f, "0°", true))
        for (j in parallelSpacingDeg..85 step parallelSpacingDeg) {
            val altRad = j * DEG_TO_RAD
            appendLatitudeCircleAlt(altRad, coords)
            horizontalAltLabels.add(LabelData(0f, altRad, "+${j}°", true))
            appendLatitudeCircleAlt(-altRad, coords)
            horizontalAltLabels.add(LabelData(0f, -altRad, "-${j}°", true))
        }

        horizontalVertexCount = coords.size / FLOATS_PER_LINE_VERTEX
        horizontalBuffer = makeFloatBuffer(coords.toFloatArray())
        Timber.tag(TAG).d("Generated horizontal grid: %d vertices, spacing=%d deg, %d Az labels, %d Alt labels", horizontalVertexCount, meridianSpacingDeg, horizontalAzLabels.size, horizontalAltLabels.size)
    }

    // Generate both equatorial and horizontal grid geometry and upload them to GPU-side loader.
    fun uploadGridBuffers(context: Context) {
        // 0.2617994 rad rounds to 15 degrees in both builders. This method does not write the
        // stored spacing fields, so updateGridSpacing still sees a change on its first call and
        // label drawing still waits for it.
        val defaultSpacingRad = 0.2617994f
        buildEquatorialGrid(defaultSpacingRad, defaultSpacingRad)
        buildHorizontalGrid(defaultSpacingRad, defaultSpacingRad)
        // The buffers are non-null here because both builders have just run.
        openGLLoader?.loadToVAO("equatorialgrid", equatorialBuffer!!, equatorialVertexCount, intArrayOf(4))
        openGLLoader?.loadToVAO("horizontalgrid", horizontalBuffer!!, horizontalVertexCount, intArrayOf(4))
    }

    // Determines whether a point in NDC lies within the label bounds.
    fun isInsideBounds(x: Float, y: Float): Boolean = x.absoluteValue <= ndcBound && y.absoluteValue <= ndcBound

    // Converts a single spherical coordinate (RA/Dec or Az/Alt) to 2D screen space.
    // Returns a FloatArray containing [screenX, screenY] in NDC, or null if it cannot be placed.
    fun projectToScreen(longitude: Float, latitude: Float, isHorizontal: Boolean): FloatArray? {
        // Returns null when there is no drawer, when horizontalToNdc reports failure, or when
        // either NDC coordinate lies beyond ±2.
        val drawer = skyViewDrawer ?: return null
        val x = cos(latitude) * cos(longitude)
        val y = cos(latitude) * sin(longitude)
        val z = sin(latitude)
        // Equatorial points turn horizontal through the view matrix; the horizontal grid's
        // longitude counts from north (the drawer's frame has south on x).
        val horizontal = if (isHorizontal) {
            // Horizontal points are already in the drawer's frame; only x is negated. The fourth
            // component is 0, so the matrix multiply below acts on a direction and any translation
            // in viewMatrix has no effect.
            floatArrayOf(-x, y, z, 0f)
        } else {
            FloatArray(4).also { Matrix.multiplyMV(it, 0, drawer.viewMatrix, 0, floatArrayOf(x, y, z, 0f), 0) }
        }
        val ndc = FloatArray(2)
        if (!drawer.horizontalToNdc(horizontal, ndc)) return null
        if (abs(ndc[0]) > 2f || abs(ndc[1]) > 2f) return null
        return ndc
    }

    // Finds where a grid line crosses the ndcBound by bisection between start and end.
    // Returns the offset label position and the line direction, or null if no crossing is found.
    fun findEdgeIntersection(
        isMeridian: Boolean,
        isHorizontal: Boolean,
        start: Float,
        end: Float,
        fixed: Float
    ): EdgeIntersection? {
        var p1 = start
        var p2 = end
        // When isMeridian is true the varied angle is the longitude and fixed is the latitude;
        // otherwise the varied angle is the latitude. The callers below rely on this mapping.
        val v1 = if (isMeridian) projectToScreen(p1, fixed, isHorizontal) else projectToScreen(fixed, p1, isHorizontal)
        if (v1 == null) return null
        val initialVisible = isInsideBounds(v1[0], v1[1])
        // Twelve halvings shrink the one-degree sampling step used by the callers to 1/4096 of a
        // degree.
        for (i in 0 until 12) {
            val mid = (p1 + p2) * 0.5f
            val vMid = if (isMeridian) projectToScreen(mid, fixed, isHorizontal) else projectToScreen(fixed, mid, isHorizontal)
            if (vMid == null) return null
            val midVisible = isInsideBounds(vMid[0], vMid[1])
            // p1 always keeps the visibility of start and p2 the other side, so the crossing stays
            // between them; any null projection on the way aborts the search.
            if (midVisible == initialVisible) p1 = mid else p2 = mid
        }
        val finalAngle = (p1 + p2) * 0.5f
        val pos = if (isMeridian) Pair(finalAngle, fixed) else Pair(fixed, finalAngle)
        val v = projectToScreen(pos.first, pos.second, isHorizontal) ?: return null

        // Calculate NDC direction
        val delta = 0.001f
        // The tangent comes from a finite difference of 0.001 rad in the varied angle. If its
        // length is at most 1e-6 it is left unnormalized.
        val vNext = if (isMeridian) projectToScreen(finalAngle + delta, fixed, isHorizontal) else projectToScreen(fixed, finalAngle + delta, isHorizontal)
        if (vNext == null) return null
        var dx = vNext[0] - v[0]
        var dy = vNext[1] - v[1]
        val len = sqrt(dx * dx + dy * dy)
        if (len > 1e-6f) { dx /= len; dy /= len }

        // Make the direction point into the bounds
        if (!isInsideBounds(v[0] + dx * 0.1f, v[1] + dy * 0.1f)) { dx = -dx; dy = -dy }

        // Offset along the line direction by 16 pixels
        val screenWidth = skyViewDrawer?.viewportWidthPx ?: 1080
        // Without a drawer the viewport falls back to 1080 × 1920 pixels, and max(1, …) keeps the
        // divisions below away from zero.
        val screenHeight = skyViewDrawer?.viewportHeightPx ?: 1920
        val wD = max(1, screenWidth).toFloat()
        val hD = max(1, screenHeight).toFloat()

        // Normalize pixel-space components before converting back to NDC offsets.
        dx = dx * wD * 0.5f
        // Scaling by half the viewport converts the NDC direction to pixels, so the unit vector
        // and the label angle derived from it are correct on non-square screens.
        dy = dy * hD * 0.5f
        val pxLen = sqrt(dx * dx + dy * dy)
        if (pxLen > 1e-6f) { dx /= pxLen; dy /= pxLen }

        val offsetPixels = 16.0f

        // Sixteen pixels converted back to NDC: with a width of 1080 and dx = 1 the offset is 32 /
        // 1080, about 0.03.
        val offsetX = (dx * offsetPixels * 2.0f) / wD
        val offsetY = (dy * offsetPixels * 2.0f) / hD

        return EdgeIntersection(
            screenX = v[0] + offsetX,
            screenY = v[1] + offsetY,
            dirX = dx,
            dirY = dy
        )
    }

    /**
     * Recomputes both grids' spacings for a field of view, and rebuilds and reuploads only the
     * grids whose spacing has changed. Exact float comparison works because the spacings come from
     * the same fixed table every time; the first call always rebuilds because the stored values
     * start at 0.
     */
    fun updateGridSpacing(fovRad: Float) {
        val screenWidth = skyViewDrawer?.viewportWidthPx ?: 1080

        // Equatorial
        val equatorialResult = computeGridSpacing(fovRad, screenWidth, false)
        val meridianSpacingEq = equatorialResult.meridianSpacing // RA spacing
        val parallelSpacingEq = equatorialResult.parallelSpacing // Dec spacing

        // Horizontal
        val spacingHorz = computeGridSpacing(fovRad, screenWidth, true)
        val parallelSpacingHorz = spacingHorz.parallelSpacing // Alt spacing
        val meridianSpacingHorz = spacingHorz.meridianSpacing // Az spacing

        val rebuildEq = meridianSpacingEq != equatorialMeridianSpacing || parallelSpacingEq != equatorialParallelSpacing
        val rebuildHorz = meridianSpacingHorz != horizontalMeridianSpacing || parallelSpacingHorz != horizontalParallelSpacing

        if (rebuildEq) {
            buildEquatorialGrid(meridianSpacingEq, parallelSpacingEq)
            equatorialMeridianSpacing = meridianSpacingEq
            equatorialParallelSpacing = parallelSpacingEq
            openGLLoader?.loadToVAO("equatorialgrid", equatorialBuffer!!, equatorialVertexCount, intArrayOf(4))
        }
        if (rebuildHorz) {
            buildHorizontalGrid(meridianSpacingHorz, parallelSpacingHorz)
            horizontalMeridianSpacing = meridianSpacingHorz
            horizontalParallelSpacing = parallelSpacingHorz
            openGLLoader?.loadToVAO("horizontalgrid", horizontalBuffer!!, horizontalVertexCount, intArrayOf(4))
        }
    }

    // Registers the uniform blocks of the sky view drawer with this program.
    override fun onProgramReady(program: Int) {
        // These !! calls require skyViewDrawer to be set, which the constructor does.
        skyViewDrawer!!.let { addUniformBlock(it.projectionBlock) }
        skyViewDrawer!!.let { addUniformBlock(it.skyBlock) }
        skyViewDrawer!!.let { addUniformBlock(it.labelsBlock) }
    }

    /**
     * Returns the meridian spacing first and the parallel spacing second, both in radians. The
     * parallel spacing is the table step nearest the nominal 160-pixel target, never below 1
     * degree. The meridian spacing is fixed when a pole is on screen and otherwise widened for the
     * latitude of the view centre.
     */
    fun computeGridSpacing(fovRad: Float, screenWidth: Int, isHorizontal: Boolean): GridSpacingResult {
        val nominalGridPixels = 160f

        // Angle in degrees that covers nominalGridPixels on screen
        val targetStepDeg = nominalGridPixels / (screenWidth / (fovRad * DEG_TO_RAD)) * RAD_TO_DEG
        // The two conversion factors cancel, so the target equals 160 × fovRad / screenWidth; e.g.
        // 1.0 and 1080 give about 0.15, and the first strictly larger entry, 1, is chosen. A
        // target of 45 or more falls back to 45.
        val candidateStepDeg = gridSpacingsDeg.firstOrNull { it > targetStepDeg } ?: gridSpacingsDeg.last()
        val baseStepRad = max(1f, candidateStepDeg) * DEG_TO_RAD

        // With a pole on screen the meridian spacing is fixed; otherwise it is widened
        // according to the latitude of the view centre.
        val northVisible = projectToScreen(0f, (Math.PI.toFloat() / 2f), isHorizontal)
            ?.let { isInsideBounds(it[0], it[1]) } ?: false
        val southVisible = projectToScreen(0f, -(Math.PI.toFloat() / 2f), isHorizontal)
            ?.let { isInsideBounds(it[0], it[1]) } ?: false
        // A pole counts as visible only when its projection lands inside ndcBound; a null
        // projection counts as not visible.
        val poleVisibleOnScreen = northVisible || southVisible

        val s1Rad: Float
        val s2Rad: Float
        if (poleVisibleOnScreen) {
            // With a pole in view, horizontal meridians are every 10 degrees and equatorial
            // meridians every 15, which is one hour of RA.
            val spacing = if (isHorizontal) 10f else 15f
            s1Rad = spacing * DEG_TO_RAD
            s2Rad = baseStepRad
        } else {
            var refLat = 0f
            val drawer = skyViewDrawer
            if (drawer != null) {
                // The view centre in the drawer's horizontal frame: azimuth from south, altitude.
                val lonLat = floatArrayOf(drawer.viewAngles[0] - PI.toFloat(), drawer.viewAngles[1])
                val raRad = lonLat[0]
                refLat = lonLat[1]
                if (!isHorizontal) {
                    val decRad = refLat
                    val cosDec = cos(decRad)
                    // The view centre as a unit vector with w = 1; it is multiplied by the
                    // transposed view matrix to carry it into the equatorial frame, where z is the
                    // sine of the declination.
                    val pCorr = floatArrayOf(cos(raRad) * cosDec, cosDec * sin(raRad), sin(decRad), 1f)
                    val pOrig = FloatArray(16)
                    Matrix.transposeM(pOrig, 0, drawer.viewMatrix, 0)
                    val pW = FloatArray(4)
                    Matrix.multiplyMV(pW, 0, pOrig, 0, pCorr, 0)
                    // coerceIn keeps rounding error from pushing asin outside ±1, which would give
                    // NaN.
                    refLat = asin(pW[2].coerceIn(-1f, 1f))
                }
            }

            val baseStepDeg = RAD_TO_DEG * baseStepRad
            // Meridians converge as cos(latitude), so the spacing grows by 1/|cos|, capped at 5
            // times once |cos| drops below 0.2. For example, at 60 degrees the multiplier is 2, so
            // a 10-degree base gives a 20-degree target and the table picks 30.
            val latMult = 1f / max(0.2f, cos(refLat).absoluteValue)
            val polarTargetDeg = baseStepDeg * latMult

            // Unlike the parallel choice, this uses >=, so a target equal to a table entry keeps
            // that entry.
            val polarStepDeg = gridSpacingsDeg.firstOrNull { it >= polarTargetDeg } ?: gridSpacingsDeg.last()
            s1Rad = polarStepDeg * DEG_TO_RAD
            s2Rad = baseStepRad
        }

        return GridSpacingResult(s1Rad, s2Rad)
    }

    // Draws the Equatorial grid lines onto the GLSurface.
    fun drawEquatorialGrid(pvLines: FloatArray, fade: Float) {
        // The whole projection-view matrix goes into mModelMatrix before the program is used.
        pvLines.copyInto(mModelMatrix, 0, 0, 16) // Copy the whole matrix into the model matrix
        useProgram()
        enableNormalAlphaBlend()
        disableDepthTest()
        enableBackCulling()
        enableSmoothLines()
        setLineWidth(0.75f * 1.0f)

        // Apply tinting for night mode
        val baseColor = equatorialColor
        // If there is no drawer, the untinted base color is used.
        val tintedColor = skyViewDrawer?.applyNightTint(baseColor) ?: baseColor

        // fade becomes the line alpha.
        putFloat4("uColor", floatArrayOf(tintedColor[0], tintedColor[1], tintedColor[2], fade))
        putInt("isHorizontal", 0)

        // Pass an identity RA/Dec matrix for the grid
        val radecMatrix = FloatArray(16)
        Matrix.setIdentityM(radecMatrix, 0)
        putMatrix("mRADecMatrix", radecMatrix)

        drawLines("equatorialgrid")
        disableAll()
    }

    // Draws the Equatorial labels.
    fun drawEquatorialLabels(pvFont: FloatArray, fade: Float, forceRebuild: Boolean) {
        // Nothing is drawn until the loader has a font.
        if (openGLLoader?.fontType == null) return

        // Positions are recomputed only on request or when the cache is empty. This makes a
        // projectToScreen sweep for every grid line, so callers pass forceRebuild only when the
        // view changes.
        if (forceRebuild || equatorialOnLineLabels.isEmpty()) {
            equatorialOnLineLabels.clear()
            val ms = equatorialMeridianSpacing
            val ps = equatorialParallelSpacing

            // Check for zero spacing in case data is not yet ready
            if (ms == 0f || ps == 0f) return

            // Spacings are rounded to whole degrees, as in buildEquatorialGrid, so labels follow
            // the same lines as the geometry.
            val msDeg = round(ms * RAD_TO_DEG).toInt()
            val psDeg = round(ps * RAD_TO_DEG).toInt()

            // Parallels (Dec)
            equatorialOnLineLabels.addAll(computeParallelLabels(0f, "0°", false))
            for (d in psDeg..85 step psDeg) {
                val dec = d * DEG_TO_RAD
                equatorialOnLineLabels.addAll(computeParallelLabels(dec, "+${d}°", false))
                equatorialOnLineLabels.addAll(computeParallelLabels(-dec, "-${d}°", false))
            }

            // Meridians (RA)
            for (i in 0 until 360 step msDeg) {
                val ra = i * DEG_TO_RAD
                equatorialOnLineLabels.addAll(computeMeridianLabels(ra, formatRaHours(ra), false))
            }
        }

        if (equatorialOnLineLabels.isNotEmpty()) {
            fontRenderer.alpha = 1.0f
            fontRenderer.color = equatorialColor
            // Label size follows fade, clamped to between 0.35 and 1: fade 0.1 gives 0.35, fade
            // 0.2 gives 0.6, and fade 1/3 or more gives 1.
            val scale = max(0.35f, min(1.0f, fade * 3.0f))
            fontRenderer.scale = scale

            // Every item is flagged horizontal, so renderLabels caches each full text at
            // multiplier 1 without splitting hour labels. That matches the unscaled key looked up
            // in the draw loop.
            val batchItems = equatorialOnLineLabels.mapTo(ArrayList(equatorialOnLineLabels.size)) { LabelData(0f, 0f, it.text, true) }
            renderLabels(batchItems)

            // release sits in finally, so it runs even if a draw call throws.
            OpenGLFontRenderer.acquire()
            try {
                for (d in equatorialOnLineLabels) {
                    fontRenderer.draw(
                        matrix = pvFont,
                        text = gridLabelKey(d.text, 1f), // Uses standard (unscaled) key
                        posX = d.screenX,
                        posY = d.screenY,
                        raDecMagDiamMatrix = identityMatrix,
                        manualAlpha = scale,
                        labelRotation = d.rotationAngle
                    )
                }
            } finally {
                OpenGLFontRenderer.release()
            }
        }
    }

    // Draws the Horizontal grid lines onto the GLSurface.
    fun drawHorizontalGrid(pvLines: FloatArray, fade: Float) {
        pvLines.copyInto(mModelMatrix, 0, 0, 16) // Copy the whole matrix into the model matrix
        useProgram()
        enableNormalAlphaBlend()
        disableDepthTest()
        enableBackCulling()
        enableSmoothLines()
        setLineWidth(0.75f * 1.0f)

        // Apply tinting for night mode
        val baseColor = horizontalColor
        val tintedColor = skyViewDrawer?.applyNightTint(baseColor) ?: baseColor

        putFloat4("uColor", floatArrayOf(tintedColor[0], tintedColor[1], tintedColor[2], fade))
        // The only uniform difference from the equatorial pass, besides color and matrix, is this
        // flag set to 1.
        putInt("isHorizontal", 1)

        // The horizontal grid's longitude counts from north: the drawer's frame has south on x
        val radecMatrix = FloatArray(16)
        Matrix.setIdentityM(radecMatrix, 0)
        // Negating the first diagonal element mirrors x, matching the -x used by projectToScreen
        // for horizontal points.
        radecMatrix[0] = -1f
        putMatrix("mRADecMatrix", radecMatrix)

        drawLines("horizontalgrid")
        disableAll()
    }

    // Draws the Horizontal labels.
    fun drawHorizontalLabels(pvFont: FloatArray, fade: Float, forceRebuild: Boolean) {
        if (openGLLoader?.fontType == null) return

        // Same rebuild rule as the equatorial labels, but using the horizontal spacings and
        // horizontal projection.
        if (forceRebuild || horizontalOnLineLabels.isEmpty()) {
            horizontalOnLineLabels.clear()
            val ms = horizontalMeridianSpacing
            val ps = horizontalParallelSpacing

            // Check for zero spacing in case data is not yet ready
            if (ms == 0f || ps == 0f) return

            val msDeg = round(ms * RAD_TO_DEG).toInt()
            val psDeg = round(ps * RAD_TO_DEG).toInt()

            // Parallels (Alt)
            horizontalOnLineLabels.addAll(computeParallelLabels(0f, "0°", true))
            for (j in psDeg..85 step psDeg) {
                val alt = j * DEG_TO_RAD
                horizontalOnLineLabels.addAll(computeParallelLabels(alt, "+${j}°", true))
                horizontalOnLineLabels.addAll(computeParallelLabels(-alt, "-${j}°", true))
            }

            // Meridians (Az)
            for (i in 0 until 360 step msDeg) {
                val az = i * DEG_TO_RAD
                // Uses the same reversed azimuth text as buildHorizontalGrid, so the label strings
                // match those on the geometry.
                val azDeg = (360 - i) % 360
                horizontalOnLineLabels.addAll(computeMeridianLabels(az, "$azDeg°", true))
            }
        }

        if (horizontalOnLineLabels.isNotEmpty()) {
            fontRenderer.alpha = 1.0f
            fontRenderer.color = horizontalColor
            // Same fade-to-scale clamp as the equatorial labels.
            val scale = max(0.35f, min(1.0f, fade * 3.0f))
            fontRenderer.scale = scale

            val batchItems = horizontalOnLineLabels.mapTo(ArrayList(horizontalOnLineLabels.size)) { LabelData(0f, 0f, it.text, true) }
            renderLabels(batchItems)

            OpenGLFontRenderer.acquire()
            try {
                for (d in horizontalOnLineLabels) {
                    fontRenderer.draw(
                        matrix = pvFont,
                        text = gridLabelKey(d.text, 1f), // Uses standard (unscaled) key
                        posX = d.screenX,
                        posY = d.screenY,
                        raDecMagDiamMatrix = identityMatrix,
                        manualAlpha = scale,
                        labelRotation = d.rotationAngle
                    )
                }
            } finally {
                OpenGLFontRenderer.release()
            }
        }
    }

    // Creates and caches the text meshes for the given labels.
    // Non-horizontal labels of the form "12h" or "12h30m" are split into segments with smaller unit letters.
    fun renderLabels(labels: ArrayList<LabelData>) {
        if (openGLLoader?.fontType == null) return

        // A loader without font metadata leaves textMeshCreatorData unset, and this method returns
        // before any mesh is built.
        val metaFile = openGLLoader?.fontType?.metaFile ?: return
        if (textMeshCreatorData == null) {
            textMeshCreatorData = TextMeshCreatorData(metaFile)
        }

        // Duplicate texts, such as the same parallel label at both screen crossings, are meshed
        // only once.
        labels.distinctBy { it.text }.forEach { data ->
            val styledSegments = if (!data.isHorizontal) {
                hourLabelPattern.find(data.text)?.let { match ->
                    val hours = match.groupValues[1]
                    // An unmatched optional group yields an empty string, not null, so the empty
                    // check is what tells "12h" apart from "12h30m".
                    val minutes = match.groupValues.getOrNull(2)?.takeIf { it.isNotEmpty() }
                    buildList<StyledLabelSegment> {
                        add(StyledLabelSegment(hours))
                        // At 0.72 the unit letter is cached under a separate key, e.g.
                        // "gridlabel_h_72".
                        add(StyledLabelSegment("h", 0.72f, 0.28f, 0.14f, 0.05f))
                        if (minutes != null) {
                            add(StyledLabelSegment(minutes))
                            add(StyledLabelSegment("m", 0.72f, 0.28f, 0.14f, 0.05f))
                        }
                    }
                }
            } else null
            // Labels that are horizontal or do not match the hour pattern are cached whole at size
            // 1.
            if (styledSegments.isNullOrEmpty()) {
                cacheLabelMesh(data.text, 1.0f)
            } else {
                styledSegments.forEach { segment ->
                    cacheLabelMesh(segment.text, segment.sizeMultiplier)
                }
            }
        }
    }

    // Creates and caches a vertex mesh for a specific text string (Labels)
    fun cacheLabelMesh(content: String, multiplier: Float) {
        // Cache lookups go by key, so the same text at multipliers 1 and 0.72 yields two meshes.
        val labelKey = gridLabelKey(content, multiplier)

        if (labelKey in renderedLabelKeys) return
        // If the loader already holds a vertex array under this key, the method returns without
        // building a mesh or recording metrics.
        if (openGLLoader?.getVertexArrayHandle(labelKey) != null) return

        // The shared creator is cleared so the built mesh contains only this text. It must already
        // exist, because renderLabels creates it and the !! below throws otherwise.
        textMeshCreatorData?.clear()
        // Font size is the drawer's labelScale (1 without a drawer) × 0.6 × multiplier; e.g. "h"
        // at 0.72 gives 0.432.
        val fontSize = (skyViewDrawer?.labelScale ?: 1f) * 0.6f * multiplier
        val text = GUIText(content, fontSize, 0, 10f, true)
        textMeshCreatorData!!.addText(text)
        val textData = textMeshCreatorData!!.buildMeshData()
        openGLLoader?.createTextBaseVAO(labelKey, textData)

        val loader = openGLLoader
        val metaFile = loader?.fontType?.metaFile
        val totalWidthPx = if (loader != null && metaFile != null) {
            var w = 0.0
            for (i in 0 until content.length) {
                val char = content[i]
                w += if (char == ' ') {
                    (metaFile.spaceWidth * fontSize).toDouble()
                } else {
                    // Characters missing from the font metadata add no width.
                    metaFile.characters[char.code]?.let { (fontSize * it.xAdvance).toDouble() } ?: 0.0
                }
            }
            (w * 2.0).toFloat()
        } else 0.0f

        // Metrics are taken from the mesh's vertex positions, read as x,y pairs; an empty mesh
        // gets a zero box but keeps the computed advance width.
        val verts = textData.vertexPositions
        val metrics = if (verts.isEmpty()) {
            LabelMeshMetrics(0f, 0f, 0f, 0f, totalWidthPx)
        } else {
            var minX = Float.POSITIVE_INFINITY
            var maxX = Float.NEGATIVE_INFINITY
            var minY = Float.POSITIVE_INFINITY
            var maxY = Float.NEGATIVE_INFINITY
            for (i in verts.indices step 2) {
                val x = verts[i]
                val y = verts[i + 1]
                minX = min(minX, x)
                maxX = max(maxX, x)
                minY = min(minY, y)
                maxY = max(maxY, y)
            }
            LabelMeshMetrics(
                width = maxX - minX,
                height = maxY - minY,
                centerX = (minX + maxX) / 2f,
                centerY = (minY + maxY) / 2f,
                advanceWidth = totalWidthPx
            )
        }

        // The key is recorded last, so a mesh that fails to build before this point is tried again
        // on the next call.
        labelMetrics[labelKey] = metrics
        renderedLabelKeys.add(labelKey)
    }

    /**
     * Walks one meridian from latitude -90 to +90 degrees in 181 one-degree samples. At each
     * change between inside and outside ndcBound it places a label at the refined crossing, and it
     * returns after two labels. A null projection resets the previous sample, so no crossing is
     * looked for across an unprojectable gap.
     */
    fun computeMeridianLabels(ra: Float, label: String, isHorizontal: Boolean): ArrayList<OnLineLabelData> {
        val results = ArrayList<OnLineLabelData>()
        var prevDec = 0f
        var prevV: FloatArray? = null
        var prevVis = false
        for (i in 0..180) {
            val dec = -halfPi + 2f * halfPi * (i / 180f)
            val v = projectToScreen(ra, dec, isHorizontal)
            if (v == null) {
                prevV = null; prevVis = false; continue
            }
            val vis = isInsideBounds(v[0], v[1])
            if (prevV != null && vis != prevVis) {
                // false makes findEdgeIntersection vary the latitude with ra held fixed, which is
                // how it follows a meridian.
                val crossing = findEdgeIntersection(false, isHorizontal, prevDec, dec, ra)
                if (crossing != null) {
                    var angle = atan2(crossing.dirY, crossing.dirX)
                    // The angle is folded into [-pi/2, pi/2] so text never reads upside down; e.g.
                    // 2.5 rad becomes about -0.64.
                    if (angle > halfPi) angle -= PI.toFloat()
                    else if (angle < -halfPi) angle += PI.toFloat()

                    results.add(
                        OnLineLabelData(
                            crossing.screenX,
                            crossing.screenY,
                            angle,
                            label,
                            ra
                        )
                    )
                    if (results.size >= 2) return results // Stop after two crossings
                }
            }
            // prevDec is read only when prevV is non-null, so its starting value of 0 is never
            // used.
            prevDec = dec; prevV = v; prevVis = vis
        }
        return results
    }

    /**
     * Same crossing search as computeMeridianLabels, but around a latitude circle: 361 samples at
     * 1-degree steps, where the last repeats the first at 2 pi so a crossing at the seam is found.
     */
    fun computeParallelLabels(dec: Float, label: String, isHorizontal: Boolean): ArrayList<OnLineLabelData> {
        val results = ArrayList<OnLineLabelData>()
        var prevRA = 0f
        var prevV: FloatArray? = null
        var prevVis = false
        for (i in 0..360) {
            val ra = i / 360f * 6.2831855f
            val v = projectToScreen(ra, dec, isHorizontal)
            if (v == null) {
                prevV = null; prevVis = false; continue
            }
            val vis = isInsideBounds(v[0], v[1])
            if (prevV != null && vis != prevVis) {
                // true makes findEdgeIntersection vary the longitude with dec held fixed, which is
                // how it follows the circle.
                val crossing = findEdgeIntersection(true, isHorizontal, prevRA, ra, dec)
                if (crossing != null) {
                    var angle = atan2(crossing.dirY, crossing.dirX)
                    if (angle > halfPi) angle -= PI.toFloat()
                    else if (angle < -halfPi) angle += PI.toFloat()

                    results.add(
                        OnLineLabelData(
                            crossing.screenX,
                            crossing.screenY,
                            angle,
                            label,
                            dec
                        )
                    )
                    if (results.size >= 2) return results // Stop after two crossings
                }
            }
            prevRA = ra; prevV = v; prevVis = vis
        }
        return results
    }


    companion object {
        const val TAG: String = "OpenGLCoordinateGrid"

        const val RAD_TO_DEG: Float = 57.295776f

        const val DEG_TO_RAD: Float = 0.017453292f

        // x, y, z, w per line vertex
        const val FLOATS_PER_LINE_VERTEX: Int = 4

        // PI/2
        val halfPi: Float = Math.PI.toFloat() / 2f

        // The default color of the Equatorial Grid (Gray)
        val equatorialColor: FloatArray = floatArrayOf(0.7f, 0.7f, 0.7f)

        // The default color of the Horizontal Grid (Gray)
        val horizontalColor: FloatArray = floatArrayOf(0.7f, 0.7f, 0.7f)

        /**
         * Candidate spacings in degrees, in ascending order as the firstOrNull searches require;
         * each one divides 360, so the meridians close evenly.
         */
        val gridSpacingsDeg: FloatArray = floatArrayOf(1f, 2f, 5f, 10f, 15f, 30f, 45f)

        /**
         * Matches whole strings such as "5h" or "5h30m", capturing hours and, optionally, minutes.
         */
        val hourLabelPattern = Regex("^(\\d+)h(?:(\\d+)m)?$")

        fun formatRaHours(raRad: Float): String {
            // Converts radians to hours, wraps them into [0, 24) even for negative input, and
            // rounds to whole minutes; e.g. pi/12 gives 60 minutes, "1h", and pi/24 gives "0h30m".
            val totalMinutes = (((raRad * 12f / PI.toFloat()) % 24f + 24f) % 24f * 60f).roundToInt()
            // Rounding can produce exactly 1440, e.g. from 23.9999 hours, which wraps to 0 and
            // prints "0h".
            val normalizedMinutes = (totalMinutes % (24 * 60) + (24 * 60)) % (24 * 60)
            val hours = normalizedMinutes / 60
            val minutes = normalizedMinutes % 60
            return if (minutes == 0) {
                String.format(Locale.US, "%dh", hours)
            } else {
                String.format(Locale.US, "%dh%02dm", hours, minutes)
            }
        }

        fun gridLabelKey(text: String, sizeMultiplier: Float): String {
            // Spaces become underscores; a multiplier of 1 adds no suffix, and any other value
            // appends its hundredths, e.g. 0.72 gives "_72".
            val safeText = text.replace(" ", "_")
            return if (sizeMultiplier == 1.0f) {
                "gridlabel_$safeText"
            } else {
                "gridlabel_${safeText}_${(sizeMultiplier * 100f).roundToInt()}"
            }
        }

        /**
         * Appends two unit-sphere points with w = 1 as one line segment, which is the 4-float
         * layout that FLOATS_PER_LINE_VERTEX counts.
         */
        fun appendArcSegment(ra1: Float, dec1: Float, ra2: Float, dec2: Float, coords: ArrayList<Float>) {
            coords.add(cos(dec1) * cos(ra1))
            coords.add(cos(dec1) * sin(ra1))
            coords.add(sin(dec1))
            coords.add(1f)
            coords.add(cos(dec2) * cos(ra2))
            coords.add(cos(dec2) * sin(ra2))
            coords.add(sin(dec2))
            coords.add(1f)
        }

        /**
         * Uses the same formula as appendArcSegment; the azimuth mirroring is applied at draw time
         * through mRADecMatrix, not here.
         */
        fun appendArcSegmentAlt(az1: Float, alt1: Float, az2: Float, alt2: Float, coords: ArrayList<Float>) {
            coords.add(cos(alt1) * cos(az1))
            coords.add(cos(alt1) * sin(az1))
            coords.add(sin(alt1))
            coords.add(1f)
            coords.add(cos(alt2) * cos(az2))
            coords.add(cos(alt2) * sin(az2))
            coords.add(sin(alt2))
            coords.add(1f)
        }

        /**
         * Closes a circle with 180 chords of 2 degrees each, which is 360 vertices, the same count
         * as one meridian.
         */
        fun appendLatitudeCircle(dec: Float, coords: ArrayList<Float>) {
            for (j in 0 until 180) {
                val raStart = j / 180f * 6.2831855f
                val raEnd = (j + 1) / 180f * 6.2831855f
                appendArcSegment(raStart, dec, raEnd, dec, coords)
            }
        }

        fun appendLatitudeCircleAlt(alt: Float, coords: ArrayList<Float>) {
            for (j in 0 until 180) {
                val azStart = j / 180f * 6.2831855f
                val azEnd = (j + 1) / 180f * 6.2831855f
                appendArcSegmentAlt(azStart, alt, azEnd, alt, coords)
            }
        }
    }
}
