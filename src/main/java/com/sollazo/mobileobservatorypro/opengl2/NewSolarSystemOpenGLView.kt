package com.sollazo.mobileobservatorypro.opengl2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DScenePreset
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.PlanetOrbitReader
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManagerSolarSystem3D
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.EarthObject
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MarsObject
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject
import com.sollazo.mobileobservatorypro.astronomy.PlutoObject
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.UranusObject
import com.sollazo.mobileobservatorypro.astronomy.VenusObject
import com.sollazo.mobileobservatorypro.interfaces.CenterSelectedObjectObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSmallBodyRenderCatalog
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import com.sollazo.preferences.MobileObservatoryPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max

/**
 * The 3D solar system: the Sun at the origin and the planets at their heliocentric places for the
 * date of the hosting screen, seen by an orbit camera (the screen's CameraState: yaw rotateX, pitch
 * rotateY, distance r around the centre, field of view). A tap goes to the click manager, which
 * picks among the bodies drawn near it. The planets' orbits (OpenGLOrbit) and names (CreateTexture)
 * are drawn while the view model's "show orbits"/"show labels" settings are on. Each planet is a
 * textured, sunlit sphere (OpenGLPlanet), with its point drawn while the sphere is smaller than it
 * (in the realistic view OpenGLPlanet draws a star sprite then). The minor planets and comets the
 * settings show are drawn as dots (OpenGLSmallBodyDots) from the packed catalogue of the
 * minor-planet database. While registered with its model, a centring request of the model
 * (search, the object card's Center) moves the camera's centre to the selected body.
 */
open class NewSolarSystemOpenGLView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {
    private var model: ObservationStateModel? = null
    private var celestialObjectClickManager: CelestialObjectClickManagerSolarSystem3D? = null
    private var smoothLiveDatePositionProvider: (() -> DatePosition?)? = null
    @Volatile private var cameraState = CameraState()
    @Volatile private var scenePreset = SolarSystem3DScenePreset.Default
    private var timelapsing = false
    private var externalTimeSliderDragging = false
    @Volatile private var labelScale = 1f
    private val settings: SharedPreferences =
        context.getSharedPreferences(MobileObservatoryPreferences.SOLAR_SYSTEM_3D_PREFERENCES, Context.MODE_PRIVATE)
    @Volatile var showOrbits = true
    @Volatile var showLabels = true
    @Volatile var realisticView = false
        set(value) {
            if (value != field) planetsStale = true
            field = value
        }
    /** The small bodies drawn; reloadRenderCatalogsForCurrentSettings loads their catalogue. */
    @Volatile var showMinorPlanets = true
    @Volatile var showComets = true
    private var minorPlanetPopulation = MinorPlanetPopulationMode.DEFAULT
    private var minorPlanetBrightness = MinorPlanetBrightnessMode.DEFAULT
    private var minorPlanetMagnitudeOffset = 0f
    private var minorPlanetUniformMagnitude = 10f
    private var cometPopulation = CometPopulationMode.DEFAULT
    /** Counts the small-body loads: a load that ends after a newer one started is dropped. */
    var smallBodyRequestId = 0
    /** The catalogue last loaded and the settings (key) it was loaded for. */
    var smallBodyCatalog: PackedSmallBodyRenderCatalog? = null
    var smallBodyCacheKey: String? = null
    @Volatile private var queuedSmallBodyCatalog: PackedSmallBodyRenderCatalog? = null
    @Volatile private var smallBodyCatalogQueued = false
    /** The minor planets' and comets' dots, made on the GL thread when a catalogue first comes. */
    @JvmField var smallBodyDots: OpenGLSmallBodyDots? = null
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var registered = false
    private var onCameraStateChanged: ((CameraState) -> Unit)? = null
    private val centerObserver = CenterSelectedObjectObserver { setStartObjectCenteredTask(true).requestRender() }
    @Volatile private var planetsStale = true
    /** The planets' spheres, in the order of [bodies]; made on the GL thread. */
    @JvmField val openGLPlanets = ArrayList<OpenGLPlanet>()
    /** The Sun's sphere (OpenGLSun), made with the planets. */
    @JvmField var openGLSun: OpenGLPlanet? = null
    private val sun = SunObject()
    private val settingsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> readSettings() }
    /** Each body's orbit line in scene units, computed once off the GL thread. */
    private val orbitLines = ConcurrentHashMap<String, FloatArray>()
    private var orbitsRequested = false
    private val bodies: List<SolarSystemObject> = listOf(
        MercuryObject(), VenusObject(), EarthObject(), MarsObject(), JupiterObject(),
        SaturnObject(), UranusObject(), NeptuneObject(), PlutoObject(),
    )
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var tapCandidate = false
    /**
     * A pinch brings the camera closer or further, as the screen's transform detector does: the
     * view takes every touch from the first finger on (for taps), so Compose hands the second
     * finger's down to the view alone and that detector gives the pinch up.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            moveCamera(cameraState.copy(r = (cameraState.r / detector.scaleFactor).coerceIn(10f, 20000f)))
            return true
        }
    })

    /** Draws the scene on the GL thread. */
    @JvmField val renderer = SolarSystemOpenGLRenderer()

    init {
        // The orbit and label shaders are GLSL ES 3.00
        setEGLContextClientVersion(3)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
        readSettings()
        settings.registerOnSharedPreferenceChangeListener(settingsListener)
    }

    private fun readSettings() {
        showOrbits = settings.getBoolean("ShowOrbitsNewSolarSystemOpenGLView", true)
        showLabels = settings.getBoolean("ShowLabelsNewSolarSystemOpenGLView", true)
        realisticView = settings.getBoolean("RealisticViewNewSolarSystemOpenGLView", false)
        showMinorPlanets = settings.getBoolean("ShowMinorPlanetsNewSolarSystemOpenGLView", true)
        showComets = settings.getBoolean("ShowCometsNewSolarSystemOpenGLView", true)
        minorPlanetPopulation = MinorPlanetPopulationMode.fromValue(settings.getInt("v4_preferenceMinorPlanetPopulationMode", 0))
        minorPlanetBrightness = MinorPlanetBrightnessMode.fromValue(settings.getInt("v4_preferenceMinorPlanetBrightnessMode", 0))
        minorPlanetMagnitudeOffset = settings.getFloat("v4_preferenceMinorPlanetMagnitudeOffset", 0f)
        minorPlanetUniformMagnitude = settings.getFloat("v4_preferenceMinorPlanetUniformMagnitude", 10f)
        cometPopulation = CometPopulationMode.fromValue(settings.getInt("v4_preferenceCometPopulationMode", 0))
        // A change of the small bodies shown loads their catalogue again
        if (registered && smallBodySettingsKey() != smallBodyCacheKey) reloadRenderCatalogsForCurrentSettings()
        requestRender()
    }

    private fun smallBodySettingsKey(): String =
        "$showMinorPlanets|$showComets|$minorPlanetPopulation|$minorPlanetBrightness|$minorPlanetMagnitudeOffset|" +
            "$minorPlanetUniformMagnitude|$cometPopulation"

    /**
     * Loads the small-body catalogue for the present switches in the background; the newest load
     * is handed to the GL thread (queueSmallBodyCatalog). A reload after the first waits 200 ms.
     */
    fun reloadRenderCatalogsForCurrentSettings() {
        val requestId = ++smallBodyRequestId
        val key = smallBodySettingsKey()
        val delayFirst = smallBodyCacheKey != null
        loadScope.launch {
            reloadSmallBodies(
                delayFirst, context, showMinorPlanets, showComets, minorPlanetPopulation, minorPlanetBrightness,
                minorPlanetMagnitudeOffset, minorPlanetUniformMagnitude, cometPopulation, requestId,
                this@NewSolarSystemOpenGLView, key,
            )
        }
    }

    /** The next frame uploads [catalog] to the dots (none: the dots are emptied). */
    fun queueSmallBodyCatalog(catalog: PackedSmallBodyRenderCatalog?, cacheKey: String) {
        queuedSmallBodyCatalog = catalog
        smallBodyCatalogQueued = true
        requestRender()
    }

    /** Listens to the model: its centring requests move the camera; the small bodies are loaded. */
    fun registerModelController() {
        val observers = model?.centerSelectedObjectObservers ?: return
        if (centerObserver !in observers) observers.add(centerObserver)
        registered = true
        reloadRenderCatalogsForCurrentSettings()
    }

    fun unregisterModelController() {
        model?.centerSelectedObjectObservers?.remove(centerObserver)
        registered = false
    }

    /** Told of each camera the view moves to itself (a centring), so the screen keeps it. */
    fun setOnCameraStateChanged(listener: ((CameraState) -> Unit)?) {
        onCameraStateChanged = listener
    }

    /** With [start] set, the camera's centre moves to the model's selected body at the model's date. */
    fun setStartObjectCenteredTask(start: Boolean): NewSolarSystemOpenGLView {
        val selected = model?.selectedObject
        if (!start || selected == null) return this
        val body = selected.createEphemerisObject(context) as? SolarSystemObject ?: selected as? SolarSystemObject ?: return this
        val place = FloatArray(3)
        if (body.getKind() != 0) placeInScene(body, JDPosition().apply { setFromDatePosition(model!!.datePosition) }, place)
        val centred = cameraState.copy(centerX = place[0], centerY = place[1], centerZ = place[2])
        setCameraState(centred)
        onCameraStateChanged?.invoke(centred)
        return this
    }

    /** Computes every body's orbit line once, in the background, for the first date drawn. */
    private fun requestOrbits(date: DatePosition) {
        if (orbitsRequested) return
        orbitsRequested = true
        val at = date.copy()
        Thread {
            for (body in bodies) {
                orbitLines[body.objectId] = orbitVertices(context, body, at)
                requestRender()
            }
        }.start()
    }

    fun setModelController(model: ObservationStateModel) {
        this.model = model
    }

    fun setCelestialObjectClickManager(manager: CelestialObjectClickManagerSolarSystem3D?) {
        celestialObjectClickManager = manager
    }

    fun getCelestialObjectClickManager(): CelestialObjectClickManagerSolarSystem3D? = celestialObjectClickManager

    /** The inner-system scene holds Mercury to Mars; the others every planet. */
    fun applyScenePreset(preset: SolarSystem3DScenePreset) {
        scenePreset = preset
        requestRender()
    }

    /** Read at each frame for the date drawn; without it (or when it gives none) the model's date. */
    fun setSmoothLiveDatePositionProvider(provider: (() -> DatePosition?)?) {
        smoothLiveDatePositionProvider = provider
    }

    fun setCameraState(state: CameraState) {
        if (state != cameraState) {
            cameraState = state
            requestRender()
        }
    }

    fun getCameraState(): CameraState = cameraState

    /** The camera's centre back on the Sun, at the distance and field of view it has. */
    fun centerSun() = moveCamera(cameraState.copy(centerX = 0f, centerY = 0f, centerZ = 0f))

    /** The camera back at the standard distance and field of view, looking where it looks. */
    fun smoothZoomOutToStandardDistance() = moveCamera(cameraState.copy(r = CameraState().r, fieldOfView = CameraState().fieldOfView))

    /** The Earth-satellite scene's camera as the scene opens. */
    fun resetEarthSatelliteSceneCamera() = moveCamera(CameraState())

    private fun moveCamera(state: CameraState) {
        setCameraState(state)
        onCameraStateChanged?.invoke(state)
    }

    /** While time runs in a timelapse or under the time slider, every frame is drawn at the new date. */
    fun setTimelapsing(timelapsing: Boolean) {
        this.timelapsing = timelapsing
        updateRenderMode()
    }

    fun setExternalTimeSliderDragging(dragging: Boolean) {
        externalTimeSliderDragging = dragging
        updateRenderMode()
    }

    /** The size of the body names. */
    fun setLabelScale(scale: Float) {
        labelScale = scale
        requestRender()
    }

    private fun updateRenderMode() {
        renderMode = if (timelapsing || externalTimeSliderDragging) RENDERMODE_CONTINUOUSLY else RENDERMODE_WHEN_DIRTY
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        celestialObjectClickManager?.setViewSize(w.toFloat(), h.toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                tapCandidate = true
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN ->
                if (event.pointerCount > 1 || abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) {
                    tapCandidate = false
                }
            MotionEvent.ACTION_UP -> {
                val manager = celestialObjectClickManager
                if (tapCandidate && manager != null && manager.enabled) {
                    manager.showObjectsAt(event.x, event.y, context)
                }
            }
        }
        return true
    }

    private fun scenesBodies(): List<SolarSystemObject> =
        if (scenePreset == SolarSystem3DScenePreset.INNER_SYSTEM) bodies.take(4) else bodies

    inner class SolarSystemOpenGLRenderer : Renderer {
        private var program = 0
        private val projection = FloatArray(16)
        private val view = FloatArray(16)
        private val viewProjection = FloatArray(16)
        private val vertex = ByteBuffer.allocateDirect(3 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        private val position = FloatArray(3)
        private val eye = FloatArray(3)
        private var width = 1
        private var height = 1
        private val orbits = HashMap<String, OpenGLOrbit>()
        private val labels = CreateTexture()
        private val nameTextures = HashMap<String, Int>()
        private val lightPosInEyeSpace = FloatArray(4)

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            program = GLES20.glCreateProgram()
            val vertexShader = shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
            val fragmentShader = shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
            // A new surface has a new GL context: programs and textures are made again
            orbits.clear()
            nameTextures.clear()
            for (body in bodies) {
                orbits[body.objectId] = OpenGLOrbit(context)
                nameTextures[body.objectId] = CreateTexture.loadTexture(nameBitmap(body.getDisplayName(context)))
            }
            labels.initialize(context)
            planetsStale = true
            // The dots are made again in the new context, from the last catalogue
            smallBodyDots = null
            if (!smallBodyCatalogQueued) smallBodyCatalog?.let { queueSmallBodyCatalog(it, smallBodyCacheKey.orEmpty()) }
        }

        /** Hands the catalogue queued last (queueSmallBodyCatalog) to the dots, made at the first one. */
        internal fun uploadQueuedSmallBodies() {
            if (!smallBodyCatalogQueued) return
            smallBodyCatalogQueued = false
            val catalog = queuedSmallBodyCatalog
            if (catalog != null) {
                val dots = smallBodyDots ?: OpenGLSmallBodyDots(context, false) { requestRender() }.also { smallBodyDots = it }
                dots.setSmallBodies(catalog)
            } else {
                smallBodyDots?.releaseGpuResources()
            }
        }

        /** The orbit camera's yaw, pitch, distance and field of view (the screen's CameraState). */
        fun setRotateX(value: Float) = setCameraState(cameraState.copy(rotateX = value))

        fun setRotateY(value: Float) = setCameraState(cameraState.copy(rotateY = value))

        fun setR(value: Float) = setCameraState(cameraState.copy(r = value))

        fun setFieldOfView(value: Float) = setCameraState(cameraState.copy(fieldOfView = value))

        private fun shader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            return shader
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            this.width = max(width, 1)
            this.height = max(height, 1)
            GLES20.glViewport(0, 0, width, height)
            for (planet in openGLPlanets) planet.setDisplayDimensions(this.width.toFloat(), this.height.toFloat(), context)
        }

        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClearColor(0f, 0f, 0f, 1f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            val date = smoothLiveDatePositionProvider?.invoke() ?: model?.datePosition ?: return
            val jd = JDPosition().apply { setFromDatePosition(date) }
            uploadQueuedSmallBodies()
            val camera = cameraState
            cameraMatrices(camera, width.toFloat() / height, view, projection)
            Matrix.multiplyMM(viewProjection, 0, projection, 0, view, 0)

            GLES20.glUseProgram(program)
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVP"), 1, false, viewProjection, 0)
            val screen = ArrayList<Pair<String, FloatArray>>()
            // The orbits under the bodies
            requestOrbits(date)
            if (showOrbits) {
                for (body in scenesBodies()) {
                    val orbit = orbits[body.objectId] ?: continue
                    if (!orbit.hasData()) orbitLines[body.objectId]?.let { orbit.init(it) }
                    if (!orbit.hasData()) continue
                    orbit.setViewMatrix(view, projection)
                    orbit.draw(true, 2f)
                }
                GLES20.glUseProgram(program)
            }
            // The Sun at the origin, then each planet at its place
            screen += "ID10SolarSystem0" to project(floatArrayOf(0f, 0f, 0f))
            eyePosition(camera, eye)
            if (planetsStale) {
                planetsStale = false
                openGLSun = openGLPlanet(context, sun, camera.fieldOfView, realisticView)
                    .apply { setDisplayDimensions(width.toFloat(), height.toFloat(), context) }
                openGLPlanets.clear()
                for (body in bodies) {
                    openGLPlanets += openGLPlanet(context, body, camera.fieldOfView, realisticView)
                        .apply { setDisplayDimensions(width.toFloat(), height.toFloat(), context) }
                }
            }
            viewVector[0] = (camera.centerX - eye[0]).toDouble()
            viewVector[1] = (camera.centerY - eye[1]).toDouble()
            viewVector[2] = (camera.centerZ - eye[2]).toDouble()
            // The Sun at the origin lights the spheres
            Matrix.multiplyMV(lightPosInEyeSpace, 0, view, 0, floatArrayOf(0f, 0f, 0f, 1f), 0)
            val sunSphere = openGLSun!!
            position.fill(0f)
            for (body in listOf(sun) + scenesBodies()) {
                if (body !== sun) placeInScene(body, jd, position)
                val planet = if (body === sun) sunSphere else openGLPlanets[bodies.indexOf(body)]
                planet.computePosition(date, 1.0, context)
                planet.computeDistanceToEye(eye)
                planet.setViewMatrix(view, projection, lightPosInEyeSpace, eye)
                GLES20.glEnable(GLES20.GL_DEPTH_TEST)
                GLES20.glEnable(GLES20.GL_CULL_FACE)
                celestialObjectClickManager?.let { planet.drawPlanet(true, eye, camera.fieldOfView.toDouble(), it, false, context) }
                GLES20.glDisable(GLES20.GL_CULL_FACE)
                GLES20.glDisable(GLES20.GL_DEPTH_TEST)
                GLES20.glUseProgram(program)
                if (body === sun) {
                    if (planet.screenLoc[3] < 4f && planet.getStarAlpha() == 0f) drawPoint(position, SUN_COLOR, 14f)
                    continue
                }
                if (planet.screenLoc[3] < 4f && planet.getStarAlpha() == 0f) drawPoint(position, PLANET_COLOR, 8f)
                screen += body.objectId to project(position)
                if (showLabels) drawLabel(body, camera)
            }
            // The minor planets and comets the settings show
            val dots = smallBodyDots
            if (dots != null && (showMinorPlanets || showComets)) {
                dots.requestPositionUpdate(date, false)
                dots.setViewMatrix(view, projection)
                dots.labelSizeMultiplier = labelScale
                dots.draw(0.0, 0.0, 0.0, eye, showLabels, emptySet(), emptyList(), width, height)
                GLES20.glUseProgram(program)
            }
            // The click manager is read on the main thread: it gets the new screen places there.
            val manager = celestialObjectClickManager ?: return
            post {
                manager.clear()
                for ((id, xy) in screen) {
                    if (xy[2] > 0f) manager.addObject(id, xy[0], xy[1], 24f)
                }
            }
        }

        /** The body's name to the right of its point, at a constant size on screen. */
        private fun drawLabel(body: SolarSystemObject, camera: CameraState) {
            val texture = nameTextures[body.objectId] ?: return
            val distance = Matrix.length(position[0] - eye[0], position[1] - eye[1], position[2] - eye[2])
            val offset = SolarSystemLabelPlacement.labelOffsetWorldRadius(0f, 4f, distance, camera.fieldOfView.toDouble(), width.toFloat(), height.toFloat(), 8f)
            labels.setViewMatrix(view)
            labels.setProjectionMatrix(projection)
            labels.drawLabel(body.getDisplayName(context), position[0], position[1], position[2], offset, distance, eye, 1f, texture, 0f, 1f, 1f, 1f, 1f, labelScale)
        }

        private fun drawPoint(at: FloatArray, color: FloatArray, size: Float) {
            vertex.clear()
            vertex.put(at).position(0)
            val handle = GLES20.glGetAttribLocation(program, "aPosition")
            GLES20.glEnableVertexAttribArray(handle)
            GLES20.glVertexAttribPointer(handle, 3, GLES20.GL_FLOAT, false, 12, vertex)
            GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, "uColor"), 1, color, 0)
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uPointSize"), size)
            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, 1)
        }

        /** Screen x, y (top-left origin) of a scene point; the third value is 1 in front of the eye, 0 behind. */
        private fun project(at: FloatArray): FloatArray {
            val clip = FloatArray(4)
            Matrix.multiplyMV(clip, 0, viewProjection, 0, floatArrayOf(at[0], at[1], at[2], 1f), 0)
            if (clip[3] <= 0f) return floatArrayOf(0f, 0f, 0f)
            return floatArrayOf(
                (clip[0] / clip[3] + 1f) * 0.5f * width,
                (1f - clip[1] / clip[3]) * 0.5f * height,
                1f,
            )
        }
    }

    companion object {
        /** Scene units per astronomical unit (1e-5 of the kilometres), as OpenGLPlanet places bodies. */
        const val SCENE_UNITS_PER_AU = 149597870.700 * 1e-5

        /** From the eye to the camera's centre, in scene units: OpenGLPlanet tells by it whether a body is in front. */
        @JvmField val viewVector = DoubleArray(3)

        /**
         * The sphere of [body] (on the GL thread): in the realistic view at its true size, else as
         * the older solar-system view scales bodies: the Sun at its true size, Jupiter and
         * Saturn 50 times, the other planets 100 times their size. Built by its kind as
         * OpenGLPlanetFactory builds it: the Sun (0) with its glow, Jupiter (5) with its moons' places, the Earth (10) with its night side and clouds, a minor
         * planet (300), a comet (400) with its tails, any other body as a plain sphere.
         */
        @JvmStatic
        fun openGLPlanet(context: Context, body: SolarSystemObject, fov: Float, realistic: Boolean): OpenGLPlanet {
            val scale = if (realistic || body.getKind() == 0) 1f else if (body.getKind() == 5 || body.getKind() == 6) 50f else 100f
            val planet = when (body.getKind()) {
                0 -> OpenGLSun(body, context, false, fov, scale, false)
                5 -> OpenGLJupiter(body, context, false, fov, scale, false)
                10 -> OpenGLEarth(body, context, false, fov, scale, false)
                300 -> OpenGLMinorPlanet(body, context, false, fov, scale, false)
                400 -> OpenGLComet(body, context, false, fov, scale, false)
                else -> OpenGLPlanet(body, context, false, fov, scale, false)
            }
            return planet.apply { isRealisticView = realistic }
        }

        private val SUN_COLOR = floatArrayOf(1f, 0.85f, 0.3f, 1f)
        private val PLANET_COLOR = floatArrayOf(0.8f, 0.85f, 1f, 1f)

        private const val VERTEX_SHADER = """
            uniform mat4 uMVP;
            uniform float uPointSize;
            attribute vec3 aPosition;
            void main() {
                gl_Position = uMVP * vec4(aPosition, 1.0);
                gl_PointSize = uPointSize;
            }
        """
        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform vec4 uColor;
            void main() {
                vec2 d = gl_PointCoord - vec2(0.5);
                if (dot(d, d) > 0.25) discard;
                gl_FragColor = uColor;
            }
        """

        /**
         * The scene place of [body] at [jd] into [out]: its heliocentric ecliptic longitude,
         * latitude and radius (AU) made Cartesian, with the ecliptic as the x-z plane, its north
         * pole on +y and longitude 0 on +z. The Earth's place is the Sun's geocentric one reversed.
         */
        @JvmStatic
        fun placeInScene(body: SolarSystemObject, jd: JDPosition, out: FloatArray) {
            body.setPosition(jd)
            val helio = if (body is EarthObject) {
                val sun = body.jdPosition.geoEclCoordSun
                Coordinates3D(sun.x + PI, -sun.y, sun.z)
            } else {
                body.heliocentricCoordinates
            }
            val c = SphericalMath.sphericalToCartesian(Coordinates3D(helio.x, helio.y, helio.z * SCENE_UNITS_PER_AU))
            out[0] = c.y.toFloat()
            out[1] = c.z.toFloat()
            out[2] = c.x.toFloat()
        }

        /**
         * The orbit line of [body] in scene units: PlanetOrbitReader's track (heliocentric L, B
         * radians, R AU) placed as [placeInScene] places the body; the body's place at [date] is on it.
         */
        @JvmStatic
        fun orbitVertices(context: Context, body: SolarSystemObject, date: DatePosition): FloatArray {
            val reader = PlanetOrbitReader()
            reader.computeOrbit(context, date, body)
            val out = FloatArray(reader.points.size * 3)
            reader.points.forEachIndexed { i, point ->
                val p = point as Coordinates3D
                val c = SphericalMath.sphericalToCartesian(Coordinates3D(p.x, p.y, p.z * SCENE_UNITS_PER_AU))
                out[i * 3] = c.y.toFloat()
                out[i * 3 + 1] = c.z.toFloat()
                out[i * 3 + 2] = c.x.toFloat()
            }
            return out
        }

        /** A 512x64 texture image of [name] in white, upside down as GL reads bitmaps. */
        private fun nameBitmap(name: String): Bitmap {
            val bitmap = Bitmap.createBitmap(512, 64, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)
            val paint = Paint().apply {
                textSize = 35f
                isAntiAlias = true
                setARGB(255, 255, 255, 255)
            }
            canvas.scale(1f, -1f, 256f, 32f)
            canvas.drawText(name, 10f, 42f, paint)
            return bitmap
        }

        /** The eye's place of the orbit camera. */
        @JvmStatic
        fun eyePosition(camera: CameraState, out: FloatArray) {
            SolarSystemLiveCameraMode.orbitEyePosition(camera.rotateX, camera.rotateY, camera.r, out)
            out[0] += camera.centerX
            out[1] += camera.centerY
            out[2] += camera.centerZ
        }

        /** View and projection of the orbit camera: the eye at distance r from the centre, yaw rotateX, pitch rotateY. */
        @JvmStatic
        fun cameraMatrices(camera: CameraState, aspect: Float, view: FloatArray, projection: FloatArray) {
            val offset = FloatArray(3)
            SolarSystemLiveCameraMode.orbitEyePosition(camera.rotateX, camera.rotateY, camera.r, offset)
            val forward = FloatArray(3)
            SolarSystemLiveCameraMode.sensorForwardVector(camera.rotateX, camera.rotateY, forward)
            val up = FloatArray(3)
            SolarSystemLiveCameraMode.rolledUpVector(forward, 0f, up)
            Matrix.setLookAtM(
                view, 0,
                camera.centerX + offset[0], camera.centerY + offset[1], camera.centerZ + offset[2],
                camera.centerX, camera.centerY, camera.centerZ,
                up[0], up[1], up[2],
            )
            val near = max(camera.r / 1000f, 0.01f)
            Matrix.perspectiveM(projection, 0, camera.fieldOfView, aspect, near, camera.r + 100f * SCENE_UNITS_PER_AU.toFloat())
        }
    }
}
