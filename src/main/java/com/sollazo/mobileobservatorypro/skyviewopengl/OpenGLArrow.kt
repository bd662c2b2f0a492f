/*
 * Draws a textured marker near the right edge of the viewport that turns towards a chosen
 * celestial object while that object projects off the screen, with a label giving its angular
 * distance from the view centre. setTarget stores the target and clears the cached label angle.
 * updateArrow places the marker, projects the target and sets rotation, size and alpha, and draw
 * renders only while that alpha is positive. The label mesh is rebuilt on the GL thread under the
 * loader key "arrowlabel", and draw skips the label until that key has a VAO.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.opengl.Matrix
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import kotlin.math.abs
import kotlin.math.atan2
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText

class OpenGLArrow(
    context: Context,
    vertexShaderResourceId: Int = R.raw.vertex_shader_arrow,
    fragmentShaderResourceId: Int = R.raw.fragment_shader_arrow,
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

    /**
     * Holds what createEphemerisObject returned in setTarget, not the object passed in; while it
     * is null, updateArrow and draw return at once.
     */
    private var target: CelestialObject? = null

    /**
     * updateArrow sets 0.6 when the projected target lies outside [-1, 1] on either axis, and 0
     * otherwise or under sky glow.
     */
    var arrowAlpha = 0f
    var arrowSize = 0f
    /**
     * Marker centre in normalized device coordinates, recomputed by updateArrow from viewport
     * pixels.
     */
    val arrowPosition = FloatArray(2)
    val arrowOffset = FloatArray(2)

    var initialized = false

    var fontRenderer: OpenGLFontRenderer?
    var textMeshData: TextMeshCreatorData
    /**
     * Precession at the drawer's Julian date, refilled on each full update and passed to
     * setPositionFromEclipticArray.
     */
    private var observerVector = FloatArray(3)
    /**
     * Used as a flag: above zero, the target direction goes through setPositionFromEclipticArray
     * before projection. Init sets 1, and setTarget sets 1 or 0.
     */
    private var labelVisibility: Float = 0f
    /**
     * Degrees last written into the label; NaN forces the next update to rebuild it.
     */
    private var lastAngle = Float.NaN
    private val targetDirection = FloatArray(2)
    /**
     * Filled by projectToScreen; only the first two components are read, and a magnitude above 1
     * on either counts as off screen.
     */
    private val targetPosition = FloatArray(4)
    val rotationMatrix = FloatArray(16)

    init {
        this.skyViewDrawer = skyViewDrawer
        this.openGLLoader = openGLLoader
        fontRenderer = OpenGLFontRenderer(
            context,
            R.raw.vertex_shader_font_arrow,
            sizeRADecArray = 1,
            sizeEphemerisElements = 0,
            skyViewDrawer = skyViewDrawer,
            openGLLoader = openGLLoader
        )
        // onProgramReady dereferences skyViewDrawer with !!, so the drawer is assigned above
        // before the program handle is created.
        createProgramHandle()
        val fontData = openGLLoader.fontType!!.metaFile
        textMeshData = TextMeshCreatorData(fontData)

        val textureId = com.sollazo.mobileobservatorypro.R.drawable.arrow_red_marker
        val arrowTextureKey = "arrow"
        openGLLoader.loadTextureMipmap(
            context,
            arrowTextureKey,
            textureId
        )
        val textureDimensions = openGLLoader.textureDimensions[arrowTextureKey]
        val aspectRatio = textureDimensions?.aspectRatio ?: 1f
        // Without recorded dimensions the marker is square. The quad is 2h wide and 1 tall,
        // centred on the origin: aspect 2 gives h = 1 and x from -1 to 1. Each corner interleaves
        // 2 position and 2 texture floats.
        val h = 0.5f * aspectRatio
        val positions = floatArrayOf(-h, -0.5f, h, -0.5f, -h, 0.5f, h, 0.5f)
        val textureCoordinates = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
        val componentCounts = intArrayOf(2, 2)
        val interleaved = openGLLoader.buildInterleavedVertices(
            listOf<FloatArray>(positions, textureCoordinates),
            componentCounts
        )
        openGLLoader.createVAO(
            arrowTextureKey,
            FloatBufferHelper(interleaved, componentCounts)
        )

        labelVisibility = 1f
    }

    override fun onProgramReady(programHandle: Int) {
        addUniformBlock(skyViewDrawer!!.projectionBlock)
        addUniformBlock(skyViewDrawer!!.skyBlock)
    }

    fun updateArrow(skyGlowEnabled: Boolean) {
        val localTarget = target ?: return
        val drawer = skyViewDrawer

        if (drawer != null) {
            val loader = openGLLoader
            if (loader != null) {
                val dims = drawer.viewportSize
                val screenWidth = dims[0]
                val screenHeight = dims[1]
                // A viewport without size skips placement and leaves arrowPosition and arrowOffset
                // as they were.
                if (!(screenWidth <= 0f) && !(screenHeight <= 0f)) {
                    val desiredOffsetXPx = 24f
                    val desiredOffsetYPx = 24f

                    val markerAspect = loader.textureDimensions["arrow"]?.aspectRatio ?: 1f
                    val markerWidthPx = 80f * markerAspect

                    val screenX = screenWidth - desiredOffsetXPx - markerWidthPx
                    val screenY = drawer.topMargin + desiredOffsetYPx + 80f

                    // Pixels to device coordinates: on a 1080×1920 viewport with top margin 0 and
                    // aspect 1, screenX = 1080 - 24 - 80 = 976 gives 976/540 - 1 ≈ 0.807, and
                    // screenY = 104 gives 104/960 - 1 ≈ -0.892.
                    val ndcX = screenX / (0.5f * screenWidth) - 1f
                    val ndcY = screenY / (0.5f * screenHeight) - 1f

                    arrowPosition[0] = ndcX
                    arrowPosition[1] = ndcY

                    run {
                        arrowOffset[0] = 0f
                        // 184 pixels as a fraction of the height, about 0.096 at 1920.
                        arrowOffset[1] = (184f / screenHeight)
                    }
                }
            }
        }

        // Under sky glow both alphas drop to zero, and the direction, size and label steps below
        // are skipped.
        if (skyGlowEnabled) {
            arrowAlpha = 0f
            fontRenderer?.alpha = 0f
        } else {
            var localAlpha = 0f
            PrecessionSingleton
                .getPrecession(drawer!!.state.jdPosition)
                .copyToFloats(observerVector)

            val typeObj = CelestialObjectFactory.getObjectType(localTarget.getName())

            // Ordinals of CelestialObjectFactory.Type whose positions the drawer tracks by name
            val trackedPosition = when (typeObj?.ordinal) {
                8 -> drawer.cometRenderedPosition(localTarget.getName())
                5 -> drawer.minorPlanetRenderedPosition(localTarget.getName())
                1 -> drawer.solarSystemObjectPosition(localTarget.getName())
                else -> null
            }

            // Drawer-tracked positions take precedence; other objects fall back to fillCoordinates
            // at the same Julian date, keeping only x and y.
            if (trackedPosition != null) {
                targetDirection[0] = trackedPosition[0]
                targetDirection[1] = trackedPosition[1]
            } else {
                val coordinates = Coordinates3D()
                localTarget.fillCoordinates(drawer.state.jdPosition, coordinates)
                targetDirection[0] = coordinates.x.toFloat()
                targetDirection[1] = coordinates.y.toFloat()
            }

            if (labelVisibility > 0f) {
                val equatorial = FloatArray(2)
                Ephemeris.setPositionFromEclipticArray(
                    observerVector[0].toDouble(), observerVector[1].toDouble(), observerVector[2].toDouble(),
                    targetDirection[0], targetDirection[1],
                    equatorial
                )
                targetDirection[0] = equatorial[0]
                targetDirection[1] = equatorial[1]
            }

            drawer.projectToScreen(targetDirection, targetPosition)

            val phaseFraction = Math.toDegrees(localTarget.angularDiameter) * 3600.0
            // Converting to arcseconds and back is a round trip, so this equals angularDiameter:
            // 0.01 rad becomes about 2062.6 arcseconds, then 0.01 rad again.
            val phaseAngleRad = phaseFraction / 3600.0 * 0.017453292519943295
            val distanceToTarget =
                SphericalMath.centralAngleOfArrays(drawer.viewCenter, targetDirection)

            val fovHalf = Math.toRadians(drawer.fieldOfView / 2.0).toFloat()
            val mvpX = targetPosition[0] - arrowPosition[0]
            val mvpY = targetPosition[1] - arrowPosition[1]
            val viewWidth = drawer.viewportSize[0]
            val viewHeight = drawer.viewportSize[1]
            val aspect =
                if (viewWidth <= 0f || viewHeight <= 0f) 0f else viewWidth / viewHeight
            // Dividing the vertical difference by width/height measures the angle in pixels: with
            // both differences 0.5 on 1080×1920, 0.5/0.5625 ≈ 0.889 gives about 60.6°, not 45°.
            val rotationRad = if (viewWidth <= 0f || viewHeight <= 0f) 0f
            else atan2((mvpY / aspect).toDouble(), mvpX.toDouble()).toFloat()

            Matrix.setRotateM(rotationMatrix, 0, rotationRad * 57.295776f, 0f, 0f, 1f)

            // Central angle over twice the angular diameter plus half the field: 0.5 rad away, a
            // point-like target and a 60° field give 0.5/0.5236 ≈ 0.955.
            arrowSize =
                (distanceToTarget / (2.0 * phaseAngleRad + fovHalf)).toFloat()

            val distRad = distanceToTarget
            val offScreen = abs(targetPosition[0]) > 1f || abs(targetPosition[1]) > 1f
            val nextRotation = (distRad * 57.29577951308232).toFloat()

            localAlpha = if (offScreen) 0.6f else 0.0f

            arrowAlpha = localAlpha
            fontRenderer?.alpha = localAlpha
            // The label is rebuilt on the first update after setTarget, or when the angle moves by
            // more than 0.05°. From 10.00, a move to 10.03 keeps the old text and a move to 10.06
            // rebuilds it. lastAngle is set before the posted work runs.
            val rotationDelta = if (lastAngle.isNaN()) Float.POSITIVE_INFINITY else nextRotation - lastAngle
            if ((lastAngle.isNaN() || abs(rotationDelta) > 0.05f) && openGLLoader != null) {
                if (openGLLoader!!.fontType != null) {
                    lastAngle = nextRotation
                    // The block captures nextRotation as a val and reuses the one textMeshData,
                    // clearing it before adding the new text.
                    openGLLoader!!.runOnGlThread {
                        // The label: the angle to the target, as the FOV frame writes its sizes
                        textMeshData.clear()
                        textMeshData.addText(GUIText(OpenGLFovFrame.formatAngle(nextRotation.toDouble()), 1.0f, 0, 1.0f, true))
                        openGLLoader!!.createTextVAOWithExtra("arrowlabel", textMeshData.buildMeshData())
                    }
                }
            }

            if (!initialized) {
                initialized = true
            }
        }
    }

    fun setTarget(context: Context, target: CelestialObject?) {
        this.target = target?.createEphemerisObject(context)
        lastAngle = Float.NaN

        // A null target leaves labelVisibility unchanged.
        if (target != null) {
            val typeObj = CelestialObjectFactory.getObjectType(target.getName())
            // Ordinals of CelestialObjectFactory.Type whose direction is corrected with the observer vector
            labelVisibility = when (typeObj?.ordinal) {
                0, 3, 4, 7 -> 1.0f
                else -> 0.0f
            }
        }
    }

    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** The arrow towards the target and the angle to it, while the target is off the screen. */
    fun draw() {
        if (target == null || arrowAlpha <= 0f) return
        useProgram()
        enableNormalAlphaBlend()
        putFloat2("u_targetRaDec", targetDirection)
        putFloat4("u_color", floatArrayOf(1f, 1f, 1f, arrowAlpha))
        drawObject("arrow", "arrow")
        disableAll()
        if (openGLLoader!!.getVertexArrayHandle("arrowlabel") != null) fontRenderer?.draw(identity, "arrowlabel")
    }

    companion object
}
