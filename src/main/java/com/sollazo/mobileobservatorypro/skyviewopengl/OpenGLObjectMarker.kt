/*
 * Draws a fading, red, four-spoke marker around the selected celestial object. setObject chooses
 * the object and sets the fade target. On each frame, draw advances the fade, builds the spoke
 * geometry on first use and calls updatePosition, which looks up the object's current position by
 * object type, before drawing lines. While the marker is fully visible, an object that projects
 * off screen triggers onOutOfView and starts a fade-out. lastObject is kept after deselection, so
 * the marker keeps drawing at the old object until its alpha reaches zero.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import java.nio.FloatBuffer
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max

class OpenGLObjectMarker(context: Context,
                         datePosition: DatePosition,
                         vertexShaderResourceId: Int = R.raw.vertex_shader_object_marker,
                         fragmentShaderResourceId: Int = R.raw.fragment_shader_object_marker,
                         commonVertexShaderResourceId: Int? = null,
                         radiusScale: Float,
                         isCardboard: Boolean,
                         skyViewDrawer: SkyViewOpenGLDrawer,
                         loader: OpenGLLoader,
) :
    ShaderHelper(context, vertexShaderResourceId, fragmentShaderResourceId, commonVertexShaderResourceId) {

    val coordinatesManager = ObjectCoordinatesManager.getOrInitialize(context, datePosition)

    /**
     * pendingObject is the current selection and becomes null on deselection; lastObject keeps the
     * latest non-null selection as the fallback while fading out.
     */
    var lastObject: CelestialObject? = null
    var pendingObject: CelestialObject? = null
    /**
     * Alpha from the latest draw; the out-of-view check runs only when it equals exactly 1.
     */
    var visibility = 0f
    val fadeAnimator = FadeAnimator(500.0f, 0.0f)
    var onOutOfView: (() -> Unit)? = null

    private var vertexBuffer: FloatBuffer? = null
    private val vertexStride = 2
    private val markerVertices = ArrayList<Float>()
    private var markerScale = 1.0f

    private var vertexCount = 0
    private var parallaxMas = 0f
    private var angularDiameter = 0f

    private val objectPosition = FloatArray(2)
    private val projectedPosition = FloatArray(4)
    private val trueCoordinates = FloatArray(3)
    private var hasTrueCoordinates = false

    init {
        openGLLoader = loader
        this.skyViewDrawer = skyViewDrawer
        createProgramHandle()
    }

    /**
     * Attaches the drawer's sky, projection and labels uniform blocks to the marker program.
     */
    override fun onProgramReady(programId: Int) {
        val skybox = skyViewDrawer!!.skyBlock
        addUniformBlock(skybox)
        val screen = skyViewDrawer!!.projectionBlock
        addUniformBlock(screen)
        addUniformBlock(skyViewDrawer!!.labelsBlock)
    }

    /**
     * Each of the four segments adds one spoke as two vertices of (radial value, angle): (1, θ)
     * and (1.5, θ), with θ = 2π·x/4. That puts spokes at 0, π/2, π and 3π/2 and gives 16 floats,
     * so vertexCount is 16 / 2 = 8. The buffer is uploaded under the key objectmarker, which draw
     * uses.
     */
    fun buildMarkerBuffer() {
        markerVertices.clear()
        val size = 1.5f
        val segments = 4.0f
        val radius = 1.0f
        for (x in 0 until segments.toInt()) markerVertices.apply {
            add(radius)
            add((PI2 * x / segments))
            add(size)
            add((PI2 * x / segments))
        }
        vertexCount = markerVertices.size / vertexStride
        val strides = intArrayOf(vertexStride)
        vertexBuffer = ShaderHelper.makeFloatBuffer(markerVertices)
        openGLLoader!!.loadToVAO("objectmarker", vertexBuffer!!, vertexCount, strides)
    }

    fun setObject(celestialObject: CelestialObject?) {
        // Read before pendingObject is overwritten, so selecting the same object again keeps the
        // current alpha instead of restarting the fade from zero.
        val nameBefore: String? = pendingObject?.name ?: (lastObject?.name)
        pendingObject = celestialObject
        if (celestialObject != null) {
            val objectType = CelestialObjectFactory.getObjectType(celestialObject.name)
            // Stars and deep-sky objects get scale 1; every other type gets 0.
            markerScale = when(objectType) {
                CelestialObjectFactory.Type.Star,
                CelestialObjectFactory.Type.DeepSky -> 1.0f
                else -> 0.0f
            }
            // Only non-null selections replace lastObject, so a fade-out after deselection stays
            // at the last object's position.
            lastObject = celestialObject
            if (nameBefore != celestialObject.name) { // new marker appearance: restart the fade from zero
                fadeAnimator.currentAlpha = 0.0f.coerceIn(0.0f, 1.0f)
                fadeAnimator.targetAlpha = fadeAnimator.currentAlpha
                fadeAnimator.startTimeMs = 0L
            }
            fadeAnimator.targetAlpha = 1.0f
            fadeAnimator.startTimeMs = 0L
        } else {
            fadeAnimator.targetAlpha = 0.0f
            fadeAnimator.startTimeMs = 0L
        }
    }

    /**
     * Fills objectPosition for the selected object, or for lastObject while fading out, picking
     * the source by object type. The object's own fillCoordinates at the drawer's jdPosition
     * supplies x and y in two cases: when the drawer has no rendered position, or when a satellite
     * is missing from a valid satellite array.
     */
    fun updatePosition() {
        (pendingObject ?: lastObject)?.run {
            val objectType = CelestialObjectFactory.getObjectType(name)
            val cartesian3f = Coordinates3D()
            // Reset on every call so that true coordinates from an earlier object are not reused;
            // only the solar-system branch sets it again.
            hasTrueCoordinates = false
            when(objectType) {
                CelestialObjectFactory.Type.ArtificialSatellite ->
                    coordinatesManager?.satelliteArray.let { satellites ->
                        val index = if (satellites != null && satellites.valid) satellites.objects.indexOfFirst { it?.name == name } else -1
                        if (satellites != null && satellites.valid && index >= 0) {
                            objectPosition[0] = satellites.getRightAscension(index)
                            objectPosition[1] = satellites.getDeclination(index)
                        } else {
                            fillCoordinates(skyViewDrawer!!.state.jdPosition, cartesian3f)
                            objectPosition[0] = cartesian3f.x.toFloat()
                            objectPosition[1] = cartesian3f.y.toFloat()
                        }
                    }
                CelestialObjectFactory.Type.Moon,
                CelestialObjectFactory.Type.SolarSystem -> {
                    skyViewDrawer?.solarSystemObjectPosition(name)?.let {
                        objectPosition[0] = it[0]
                        objectPosition[1] = it[1]
                    } ?: run {
                        fillCoordinates(skyViewDrawer!!.state.jdPosition, cartesian3f)
                        objectPosition[0] = cartesian3f.x.toFloat()
                        objectPosition[1] = cartesian3f.y.toFloat()
                    }
                    // Solar-system objects also record their 3D true coordinates when the drawer
                    // has them.
                    skyViewDrawer?.getSolarSystemObjectTrueCoordinates(name)?.let {
                        trueCoordinates[0] = it[0]
                        trueCoordinates[1] = it[1]
                        trueCoordinates[2] = it[2]
                        hasTrueCoordinates = true
                    }
                }
                CelestialObjectFactory.Type.MinorPlanet ->
                    skyViewDrawer?.minorPlanetRenderedPosition(name)?.let {
                        objectPosition[0] = it[0]
                        objectPosition[1] = it[1]
                    } ?: run {
                        fillCoordinates(skyViewDrawer!!.state.jdPosition, cartesian3f)
                        objectPosition[0] = cartesian3f.x.toFloat()
                        objectPosition[1] = cartesian3f.y.toFloat()
                    }
                CelestialObjectFactory.Type.Comet ->
                    skyViewDrawer?.cometRenderedPosition(name)?.let {
                        objectPosition[0] = it[0]
                        objectPosition[1] = it[1]
                    } ?: run {
                        fillCoordinates(skyViewDrawer!!.state.jdPosition, cartesian3f)
                        objectPosition[0] = cartesian3f.x.toFloat()
                        objectPosition[1] = cartesian3f.y.toFloat()
                    }
                else -> {
                    fillCoordinates(skyViewDrawer!!.state.jdPosition, cartesian3f)
                    objectPosition[0] = cartesian3f.x.toFloat()
                    objectPosition[1] = cartesian3f.y.toFloat()
                }
            }

            // Only stars and deep-sky objects with a positive distance get a nonzero value, 3262
            // divided by the distance; e.g. a distance of 326.2 gives 10.
            parallaxMas = if (getDistance() <= 0.0) 0f else when (objectType) {
                CelestialObjectFactory.Type.Star,
                CelestialObjectFactory.Type.DeepSky -> max(0f, 3262.0f / getDistance().toFloat())
                else -> 0f
            }
            // Converts to degrees and back: the 3600 factors cancel and the last factor is π/180.
            // So 0.01 stays 0.01, and with zoomScale 4, draw then sends 0.01 / 2 × 4 / 2 = 0.01 as
            // u_markerSize.
            this@OpenGLObjectMarker.angularDiameter = (Math.toDegrees(angularDiameter) * 3600.0 / 3600.0 * 0.017453292519943295).toFloat()
            // The off-screen test runs only at full visibility, so a marker that is fading in or
            // out is never removed here. setObject(null) starts the fade-out, and return skips the
            // name bookkeeping.
            if (visibility == 1.0f) {
                skyViewDrawer!!.projectToScreen(objectPosition, projectedPosition)
                // hide the marker once the object leaves the screen
                if (abs(projectedPosition[0]) > 1f || abs(projectedPosition[1]) > 1f ) {
                    onOutOfView?.invoke()
                    setObject(null)
                    return
                }
            }
            if (lastObjectName != name) {
                lastObjectName = name
            }
        }
    }

    private var lastObjectName = ""

    /** The marker's four spokes, red, around the selected object while it is shown (fading in and out). */
    fun draw() {
        // The fade advances before updatePosition, which may deselect the object. Nothing is drawn
        // once alpha reaches zero or if no object has ever been selected.
        visibility = fadeAnimator.updateAlpha()
        if (vertexBuffer == null) buildMarkerBuffer()
        updatePosition()
        if (visibility <= 0f || (pendingObject ?: lastObject) == null) return
        val drawer = skyViewDrawer!!
        useProgram()
        enableNormalAlphaBlend()
        putFloat2("u_markerRaDec", objectPosition)
        // The object's radius in the shader's units (the stereographic scale halves the angle at the centre)
        putFloat("u_markerSize", angularDiameter / 2f * drawer.zoomScale / 2f)
        // Red, with the current fade alpha, so the spokes fade together with visibility.
        putFloat4("u_markerColor", floatArrayOf(1f, 0.2f, 0.2f, visibility))
        putFloat("u_lines", 1f)
        drawLines("objectmarker")
        disableAll()
    }

    companion object {
        /**
         * 2π as a Float, used for the spoke angles.
         */
        private val PI2 = (PI * 2.0f).toFloat()
    }
}
