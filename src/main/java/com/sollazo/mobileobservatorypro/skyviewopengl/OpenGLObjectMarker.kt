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

    var lastObject: CelestialObject? = null
    var pendingObject: CelestialObject? = null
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
        setOpenGLLoader(loader)
        setSkyViewDrawer(skyViewDrawer)
        createProgramHandle()
    }

    override fun onProgramReady(programId: Int) {
        val skybox = skyViewDrawer!!.skybox
        addUniformBlock(skybox)
        val screen = skyViewDrawer!!.screen
        addUniformBlock(screen)
    }

    /**
     * Each of the 4 segments adds a short spoke as two (distance, angle) vertices, (1.0, a) and
     * (1.5, a), at a = 0, π/2, π and 3π/2. That gives 16 floats, so vertexCount = 16 / 2 = 8.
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
        getOpenGLLoader()!!.addVertexBuffer("objectmarker", vertexBuffer!!, vertexCount, strides)
    }

    fun setObject(celestialObject: CelestialObject?) {
        // Compares against the pending object first, then the last one, to tell a new selection
        // from a repeat.
        val nameBefore: String? = pendingObject?.name ?: (lastObject?.name)
        pendingObject = celestialObject
        if (celestialObject != null) {
            val objectType = CelestialObjectFactory.getObjectType(celestialObject.name)
            // Only star-like types get a visible marker scale. All other types get 0.
            markerScale = when(objectType) {
                CelestialObjectFactory.Type.Star,
                CelestialObjectFactory.Type.DeepSky,
                CelestialObjectFactory.Type.DoubleStar,
                CelestialObjectFactory.Type.StarCluster-> 1.0f
                else -> 0.0f
            }
            lastObject = celestialObject
            if (nameBefore != celestialObject.name) { // new marker appearance: restart the fade from zero
                fadeAnimator.currentValue = 0.0f.coerceIn(0.0f, 1.0f)
                fadeAnimator.targetValue = fadeAnimator.currentValue
                fadeAnimator.startTime = 0L
            }
            // Re-selecting the same object keeps the current fade value and only retargets it to
            // fully visible.
            fadeAnimator.targetValue = 1.0f
            fadeAnimator.startTime = 0L
        } else {
            // lastObject is kept on clearing, so updatePosition keeps tracking the object while it
            // fades out.
            fadeAnimator.targetValue = 0.0f
            fadeAnimator.startTime = 0L
        }
    }

    fun updatePosition() {
        (pendingObject ?: lastObject)?.run {
            val objectType = CelestialObjectFactory.getObjectType(name)
            val cartesian3f = Coordinates3D()
            // Reset on every call. Only the solar-system branch sets it again, and only when true
            // coordinates exist.
            hasTrueCoordinates = false
            when(objectType) {
                CelestialObjectFactory.Type.ArtificialSatellite ->
                    skyViewDrawer?.getSatelliteCoordinates(name)?.let { satellite->
                        objectPosition[0] = satellite[0]
                        objectPosition[1] = satellite[1]
                    } ?: coordinatesManager?.satelliteArray.let { satellites ->
                        val index = satellites?.objects?.indexOfFirst { it.name == name } ?: -1
                        if (satellites != null && satellites.hasPositions && index >= 0) {
                            objectPosition[0] = satellites.getRA(index)
                            objectPosition[1] = satellites.getDec(index)
                        } else {
                            computeCoordinates(skyViewDrawer!!.model.datePosition, cartesian3f)
                            objectPosition[0] = cartesian3f.ra.toFloat()
                            objectPosition[1] = cartesian3f.dec.toFloat()
                        }
                    }
                CelestialObjectFactory.Type.Moon,
                CelestialObjectFactory.Type.SolarSystem -> {
                    skyViewDrawer?.getSolarSystemObjectCoordinates(name)?.let {
                        objectPosition[0] = it[0]
                        objectPosition[1] = it[1]
                    } ?: run {
                        computeCoordinates(skyViewDrawer!!.model.datePosition, cartesian3f)
                        objectPosition[0] = cartesian3f.ra.toFloat()
                        objectPosition[1] = cartesian3f.dec.toFloat()
                    }
                    skyViewDrawer?.getSolarSystemObjectTrueCoordinates(name)?.let {
                        trueCoordinates[0] = it[0]
                        trueCoordinates[1] = it[1]
                        trueCoordinates[2] = it[2]
                        hasTrueCoordinates = true
                    }
                }
                CelestialObjectFactory.Type.MinorPlanet ->
                    skyViewDrawer?.getMinorPlanetCoordinates(name)?.let {
                        objectPosition[0] = it[0]
                        objectPosition[1] = it[1]
                    } ?: run {
                        computeCoordinates(skyViewDrawer!!.model.datePosition, cartesian3f)
                        objectPosition[0] = cartesian3f.ra.toFloat()
                        objectPosition[1] = cartesian3f.dec.toFloat()
                    }
                CelestialObjectFactory.Type.Comet ->
                    skyViewDrawer?.getCometCoordinates(name)?.let {
                        objectPosition[0] = it[0]
                        objectPosition[1] = it[1]
                    } ?: run {
                        computeCoordinates(skyViewDrawer!!.model.datePosition, cartesian3f)
                        objectPosition[0] = cartesian3f.ra.toFloat()
                        objectPosition[1] = cartesian3f.dec.toFloat()
                    }
                else -> {
                    computeCoordinates(skyViewDrawer!!.model.datePosition, cartesian3f)
                    objectPosition[0] = cartesian3f.ra.toFloat()
                    objectPosition[1] = cartesian3f.dec.toFloat()
                }
            }

            // A non-positive distance gives 0 instead of dividing. For example, a distance of
            // 326200 gives 3262 / 326200 = 0.01.
            parallaxMas = if (getDistanceAU() <= 0.0) 0f else when (objectType) {
                CelestialObjectFactory.Type.Star,
                CelestialObjectFactory.Type.DeepSky,
                CelestialObjectFactory.Type.DoubleStar,
                CelestialObjectFactory.Type.StarCluster -> max(0f, 3262.0f / getDistanceAU().toFloat())
                else -> 0f
            }
            // Divides by 3600 and multiplies by π/180, e.g. 1800 → 0.5 → 0.008727.
            angularDiameter = (getApparentDiameter() / 3600.0 * 0.017453292519943295).toFloat()
            // The off-screen check runs only at full visibility, so a marker still fading in is
            // never dismissed here.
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

    companion object {
        /**
         * 2π as a Float, used as the full-circle span for the spoke angles.
         */
        private val PI2 = (PI * 2.0f).toFloat()
    }
}
