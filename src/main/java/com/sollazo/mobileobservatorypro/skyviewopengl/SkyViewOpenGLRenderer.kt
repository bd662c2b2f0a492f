package com.sollazo.mobileobservatorypro.skyviewopengl

import com.sollazo.common.skyview.CameraState
import com.sollazo.core.telescope.model.TelescopePosition
import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.InitializationState
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.StarArray
import com.sollazo.mobileobservatorypro.fontMeshCreator.FontType
import androidx.lifecycle.ViewModel
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renderer of the sky map's GLSurfaceView (SkyViewOpenGL): it owns the camera (view direction, field
 * of view, aspect ratio), sets the GL state and the viewport, and hands each frame to the drawer.
 * offscreen renderers (previews, star trails) draw into a pixel buffer and skip the view callbacks.
 */
open class SkyViewOpenGLRenderer @JvmOverloads constructor(
    activity: Context,
    @JvmField val openGLLoader: OpenGLLoader,
    @JvmField val drawer: SkyViewOpenGLDrawer,
    @JvmField val offscreen: Boolean = false,
    @JvmField val viewModel: ViewModel? = null,
    @JvmField val positionManager: JDPositionManager? = null,
) : GLSurfaceView.Renderer {

    /** The shader programs OpenGLLoader compiles and keeps by handler. */
    enum class OpenGLProgramHandler

    @JvmField val contextRef = WeakReference<Context>(activity)

    @JvmField val camera = SkyViewCamera()

    var aspectRatio = 1f
    var fovDegrees = 60f
    var fovChangeEnabled = true
    /** The view follows the device's orientation (live mode). */
    @JvmField var liveModeEnabled = false

    /**
     * Live mode's view direction from the device's orientation, in radians: azimuth counted from
     * south (the sensor's from north plus half a turn), altitude, and roll.
     */
    var cameraAzimuth = 0f
    var cameraAltitude = 0f
    var cameraRoll = 0f
    var celestialObjectClickManager: CelestialObjectClickManager? = null

    /** Told the camera's view direction and field whenever the camera is set. */
    var cameraStateChangeListener: CameraStateChangeListener? = null

    /** The telescope's last reported pointing (null while none is connected) and the overlays it goes with. */
    var telescopePosition: TelescopePosition? = null
    var showTelescopeHorizon = false
    var showSoundscape = false

    /**
     * Takes the connected telescope's pointing: its marker is shown while there is one, and with
     * [trackTelescope] the camera follows it ([fieldOfView] degrees across when positive).
     */
    fun updateTelescope(
        position: TelescopePosition?,
        showHorizon: Boolean,
        showSoundscape: Boolean,
        trackTelescope: Boolean,
        fieldOfView: Float
    ) {
        val moved = position?.raHours != telescopePosition?.raHours || position?.decDegrees != telescopePosition?.decDegrees
        telescopePosition = position
        showTelescopeHorizon = showHorizon
        this.showSoundscape = showSoundscape
        drawer.showTelescope = position != null
        if (position != null && trackTelescope && moved) {
            setCamera(
                (position.raHours * 15.0).toFloat(),
                position.decDegrees.toFloat(),
                if (fieldOfView > 0f) fieldOfView else fovDegrees,
                camera.width,
                camera.height,
                camera.fovAxis
            )
        } else {
            refreshFrame()
        }
    }

    /** Points the camera at the horizontal direction live mode holds, at the drawer's time and place. */
    fun followDeviceOrientation() {
        val (raDeg, decDeg) = equatorialOf(cameraAzimuth.toDouble(), cameraAltitude.toDouble())
        camera.set(raDeg, decDeg, fovDegrees, camera.width, camera.height, camera.fovAxis)
    }

    /** RA/Dec in degrees of the horizontal direction (radians, azimuth from south) at the drawer's time and place. */
    private fun equatorialOf(azimuth: Double, altitude: Double): Pair<Float, Float> {
        val position = drawer.state.jdPosition
        val sinLat = sin(position.latitudeRad)
        val cosLat = cos(position.latitudeRad)
        val hourAngle = atan2(sin(azimuth), cos(azimuth) * sinLat + tan(altitude) * cosLat)
        val declination = asin(sinLat * sin(altitude) - cosLat * cos(altitude) * cos(azimuth))
        val rightAscension = (position.siderealTime - hourAngle).mod(2 * Math.PI)
        return Math.toDegrees(rightAscension).toFloat() to Math.toDegrees(declination).toFloat()
    }

    private val drag = FloatArray(2)

    /**
     * Turns the view by the drags the view collected (the sky follows the finger: a drag to the
     * left turns the view west, up lowers it) and zooms by the pinches, the field kept within
     * [MIN_FOV]..[MAX_FOV] degrees.
     */
    private fun applyTouch() {
        val zoom = drawer.consumePendingZoom()
        if (!drawer.consumePendingDrag(drag) && zoom == 1f) return
        val across = (if (camera.fovAxis == CameraFovAxis.VERTICAL) camera.height else camera.width).toFloat()
        val degreesPerPixel = camera.fieldOfViewDeg / across
        prepareFrame()
        val azimuth = Math.toDegrees(drawer.viewAngles[0].toDouble()).toFloat() + drag[0] * degreesPerPixel
        val altitude = (Math.toDegrees(drawer.viewAngles[1].toDouble()).toFloat() - drag[1] * degreesPerPixel).coerceIn(-90f, 90f)
        val fov = if (fovChangeEnabled) (fovDegrees * zoom).coerceIn(MIN_FOV, MAX_FOV) else fovDegrees
        applyCameraState(CameraState(azimuth - 180f, -altitude, fov, azimuth, altitude))
    }

    /**
     * Takes the camera the sky view's state holds (restored, zoomed by the view model): the view
     * centre at its azimuth (from north) and altitude, in degrees, and its field of view.
     */
    fun applyCameraState(state: CameraState) {
        syncPosition()
        val (raDeg, decDeg) = equatorialOf(Math.toRadians(state.centerAz - 180.0), Math.toRadians(state.centerAlt.toDouble()))
        setCamera(raDeg, decDeg, state.fieldOfView, camera.width, camera.height, camera.fovAxis)
    }

    /** The camera as the sky view's state holds it: azimuth/altitude of the view centre and the fields, in degrees. */
    private fun reportCameraState() {
        val listener = cameraStateChangeListener ?: return
        val azimuth = Math.toDegrees(drawer.viewAngles[0].toDouble()).toFloat()
        val altitude = Math.toDegrees(drawer.viewAngles[1].toDouble()).toFloat()
        listener.onCameraStateChanged(
            CameraState(
                azimuth - 180f,
                -altitude,
                fovDegrees,
                azimuth,
                altitude,
                Math.toDegrees(drawer.fieldAngles[0].toDouble()).toFloat(),
                Math.toDegrees(drawer.fieldAngles[1].toDouble()).toFloat()
            )
        )
    }

    /** The view to ask for a redraw; set when the renderer is attached to a SkyViewOpenGL. */
    var skyViewOpenGL: GLSurfaceView? = null

    /** The GL layers a frame draws, made on the GL thread when the surface is created. */
    var stars: OpenGLStars? = null
    var constellationLines: OpenGLConstellationLines? = null
    private var constellationLinesLoaded = false
    /** The planets (Mercury to Pluto) as point sprites at their places of the frame's time. */
    internal var solarSystemObjects: OpenGLSSOAsStars? = null
    /** The compass points on the horizon and the zenith, drawn with the labels. */
    var directions: OpenGLDirections? = null
    /** The equatorial and horizontal (azimuthal) grids with their labels, each drawn while its setting is on. */
    var coordinateGrid: OpenGLCoordinateGrid? = null
    /** The sky's light by the Sun's place (drawn on the sphere "sphere200" while the atmosphere is on). */
    var atmosphere: OpenGLAtmosphere? = null
    /** The deep-sky objects' symbols and names. */
    var deepSkySymbols: OpenGLDeepSkySymbols? = null
    /** The constellations' names (in the labels sheet's name type) and their IAU boundaries. */
    var constellationNames: OpenGLConstellationNames? = null
    var constellationBoundaries: OpenGLConstellationBoundaries? = null
    private var constellationBoundariesLoaded = false
    /** The Milky Way image on the sky sphere and the constellations' art, each drawn while its switch is on. */
    var milkyway: OpenGLMilkyway? = null
    internal var constellationArt: OpenGLConstellationArt? = null
    private var constellationArtLoaded = false
    private var milkywayLoaded: com.sollazo.skyview.PreferenceItemMilkyWay? = null
    /** The chosen landscape's panorama around the horizon, drawn while the landscape switch is on. */
    var landscape: OpenGLLandscape? = null
    private var landscapeLoaded: com.sollazo.skyview.PreferenceItemLandscape? = null
    /** The terrain's horizon the drawer holds (HorizonCoordinator), drawn while its switch (landscape sheet) is on. */
    var topographicHorizon: OpenGLTopographicHorizon? = null
    /** The zodiacal light along the ecliptic around the Sun, drawn while its switch (display sheet) is on. */
    internal var zodiacalLight: OpenGLZodiacalLight? = null
    /** The selected object's path (the object card's path button). */
    var skyPath: OpenGLSkyPath? = null
    private var zodiacalLightLoaded = false
    /** The Telrad rings and the FOV sheet's frame at the view centre, the meteor showers' radiants: each drawn while its switch is on. */
    var telrad: OpenGLTelrad? = null
    var fovFrame: OpenGLFovFrame? = null
    var meteorShowers: OpenGLMeteorShower? = null
    /** The meteors of the active showers, spawned in real time while the meteor sheet's animate switch is on. */
    var meteorEngine: MeteorAnimationEngine? = null
    var meteorAnimation: OpenGLMeteorAnimation? = null
    /** The minor planets of the solar-system sheet, loaded once its switch is on. */
    var minorPlanets: OpenGLMinorPlanets? = null
    /** The faint stars of the faint-star download around the view centre, while the stars are shown. */
    var faintStars: OpenGLFaintStars? = null
    private var faintStarDatabase: com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager? = null
    /** The selected object's marker and the tapped objects' numbered rings, made once there is a selection. */
    var objectMarker: OpenGLObjectMarker? = null
    var selection: OpenGLSelection? = null
    /** The selected asterism's lines (an asterism's figure, in the asterism colour). */
    var selectedAsterism: OpenGLSelectedAsterism? = null
    /** The arrow towards the selected object while it is off the screen. */
    var arrow: OpenGLArrow? = null
    private var markedObject: com.sollazo.mobileobservatorypro.astronomy.CelestialObject? = null
    private var selectionShown: List<com.sollazo.mobileobservatorypro.astronomy.CelestialObject> = emptyList()
    /** The satellites of the satellite download (SGP4 on the GPU), drawn while the satellites sheet's switch is on. */
    var artificialSatellites: OpenGLArtificialSatellites? = null
    /** The comets of the minor-planet download, made once the catalogues are loaded, drawn while the comets switch is on. */
    var comets: OpenGLCometNew? = null

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        val context = contextRef.get() ?: return
        // The shaders read the drawer's uniform blocks: their buffers exist before the programs bind them.
        for (block in uniformBlocks()) openGLLoader.uploadUniformBlock(block)
        // The layers' labels are set in the app's font.
        openGLLoader.fontType = FontType(context, openGLLoader, "ubuntu_font2", false, false)
        openGLLoader.loadTextureMipmap(context, "ubuntu_font2", com.sollazo.mobileobservatory.R.drawable.ubuntu_font2)
        stars = OpenGLStars(context, radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer,
            openGLLoader = openGLLoader, starResId = 0, shapeName = "")
        constellationLines = OpenGLConstellationLines(context, radiusScale = 1f, isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader)
        constellationLinesLoaded = false
        solarSystemObjects = OpenGLSSOAsStars(context, DatePosition(), radiusScale = 1f, isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader).also { it.updateLabels() }
        directions = OpenGLDirections(context, radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer,
            openGLLoader = openGLLoader)
        coordinateGrid = OpenGLCoordinateGrid(context, skyViewDrawer = drawer, openGLLoader = openGLLoader)
        OpenGLSphereSingleton(200, 200, 1f, isTextureOutside = false, isNormalCoordinateSystem = true, openGLLoader = openGLLoader)
        atmosphere = OpenGLAtmosphere(context, isPixelBuffer = offscreen, radiusScale = 1f, isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader)
        deepSkySymbols = OpenGLDeepSkySymbols(context, radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer,
            openGLLoader = openGLLoader).also {
            it.initFontRenderer()
            it.loadLabels(DatePosition())
        }
        constellationNames = OpenGLConstellationNames(context, radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer,
            openGLLoader = openGLLoader)
        drawer.constellationLabelCache = null
        constellationBoundaries = OpenGLConstellationBoundaries(context, radiusScale = 1f, isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader)
        constellationBoundariesLoaded = false
        milkyway = OpenGLMilkyway(context, isPixelBuffer = offscreen, radiusScale = 1f, isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader)
        milkywayLoaded = null
        constellationArt = OpenGLConstellationArt(context, radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer,
            openGLLoader = openGLLoader)
        constellationArtLoaded = false
        landscape = OpenGLLandscape(context, isCardboard = false, skyViewDrawer = drawer, openGLLoader = openGLLoader,
            isPixelBuffer = offscreen)
        landscapeLoaded = null
        topographicHorizon = OpenGLTopographicHorizon(context, skyViewDrawer = drawer, openGLLoader = openGLLoader)
        zodiacalLight = OpenGLZodiacalLight(context, isPixelBuffer = offscreen, radiusScale = 1f, isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader)
        zodiacalLightLoaded = false
        telrad = OpenGLTelrad(context, radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer, openGLLoader = openGLLoader)
            .also { it.rebuildLabels() }
        fovFrame = OpenGLFovFrame(context, skyViewDrawer = drawer, openGLLoader = openGLLoader)
        meteorShowers = OpenGLMeteorShower(context, isCardboard = false, skyViewDrawer = drawer, openGLLoader = openGLLoader)
        meteorAnimation = null
        skyPath = OpenGLSkyPath(context, drawer, openGLLoader)
        minorPlanets = OpenGLMinorPlanets(context, DatePosition(), radiusScale = 1f, isCardboard = false, skyViewDrawer = drawer,
            openGLLoader = openGLLoader)
        faintStars = OpenGLFaintStars(context, radiusScale = 1f, starResId = 0, shapeName = "Faint", isCardboard = false,
            skyViewDrawer = drawer, openGLLoader = openGLLoader)
        faintStarDatabase = com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager(context.applicationContext)
        objectMarker = null
        selection = null
        selectedAsterism = null
        arrow = null
        markedObject = null
        selectionShown = emptyList()
        artificialSatellites = OpenGLArtificialSatellites(context, jdPosition = drawer.state.jdPosition, radiusScale = 1f,
            isCardboard = false, skyViewOpenGLDrawer = drawer, openGLLoader = openGLLoader)
        comets = null
        loadSunMesh()
        loadObjectTextures(context, false)
        // The discs draw the catalogue's own Sun and Moon, which each frame moves to its time.
        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        drawer.state.sortedObjects = mutableListOf(
            OpenGLSun(context, bodies.objects[0] as SolarSystemObject, radiusScale = 1f, isCardboard = false,
                openGLLoader = openGLLoader, skyViewDrawer = drawer),
            OpenGLMoonNew(context, bodies.objects[1] as SolarSystemObject, openGLLoader = openGLLoader, skyViewDrawer = drawer))
        // ... and Jupiter and Saturn as the planet factory makes them: with their moons, Saturn with its rings
        OpenGLSphereSingleton(20, 20, 1f, isTextureOutside = false, isNormalCoordinateSystem = true, openGLLoader = openGLLoader)
        OpenGLRingSingleton(128, SATURN_RING_INNER, SATURN_RING_OUTER, openGLLoader)
        (context as? android.app.Activity)?.let { activity ->
            for (index in 5..6) OpenGLPlanetNewFactory.createPlanet(activity, bodies.objects[index], openGLLoader, drawer)
                ?.let { drawer.state.sortedObjects.add(it) }
        }
    }

    /**
     * The textures of the bodies drawn as discs: the Moon's surface and its relief, the Sun's corona
     * (OpenGLSun makes the Sun's disc). A loaded texture is kept unless [forceReload].
     */
    fun loadObjectTextures(context: Context, forceReload: Boolean) {
        openGLLoader.loadTextureMipmap(context, "corona", com.sollazo.mobileobservatory.R.drawable.corona_s, forceReload)
        openGLLoader.loadTextureMipmap(context, "textureID10SolarSystem1", com.sollazo.mobileobservatory.R.drawable.map_moon_2048, forceReload)
        openGLLoader.loadTextureMipmap(context, "normalsID10SolarSystem1", com.sollazo.mobileobservatory.R.drawable.map_moon_normal_2048, forceReload)
        openGLLoader.loadTextureMipmap(context, "textureID10SolarSystem5", com.sollazo.mobileobservatory.R.drawable.map_jupiter_4096, forceReload)
        openGLLoader.loadTextureMipmap(context, "textureID10SolarSystem6", com.sollazo.mobileobservatory.R.drawable.map_saturn_4096, forceReload)
        openGLLoader.loadTextureMipmap(context, "saturnrings", com.sollazo.mobileobservatory.R.drawable.map_saturn_ring_4096, forceReload)
    }

    /**
     * The Sun's disc: a unit square (position, texture coordinate, layer per vertex) that the sun
     * shader turns to the Sun's direction and scales to its diameter; and the corona's square.
     */
    private fun loadSunMesh() {
        val vertices = floatArrayOf(
            -1f, -1f, 0f, 0f, 1f, 0f,
            1f, -1f, 0f, 1f, 1f, 0f,
            -1f, 1f, 0f, 0f, 0f, 0f,
            1f, 1f, 0f, 1f, 0f, 0f)
        val buffer = java.nio.ByteBuffer.allocateDirect(vertices.size * 4).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(vertices).position(0)
        openGLLoader.loadToVAO(SUN_MESH, buffer, 4, intArrayOf(3, 2, 1))
        // The corona, drawn with the disc's scale: the same square, CORONA_RADII Sun radii out each way
        val corona = FloatArray(vertices.size) { if (it % 6 < 2) vertices[it] * CORONA_RADII else vertices[it] }
        val coronaBuffer = java.nio.ByteBuffer.allocateDirect(corona.size * 4).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer()
        coronaBuffer.put(corona).position(0)
        openGLLoader.loadToVAO(CORONA_MESH, coronaBuffer, 4, intArrayOf(3, 2, 1))
    }

    private fun uniformBlocks() = listOf(drawer.sunMoonBlock, drawer.skyBlock, drawer.projectionBlock, drawer.labelsBlock)

    /**
     * The CPU side of a frame at the drawer's time and place: its projection looks at the camera's
     * direction. The drawer's
     * viewMatrix turns equatorial unit vectors (of date) into horizontal ones (x south, y west,
     * z zenith), viewProjection turns horizontal ones into screen ones (z towards the view centre,
     * y up); zoomScale is the stereographic scale that puts half the field across the shorter
     * screen side at its edge.
     */
    fun prepareFrame() {
        val position = drawer.state.jdPosition
        val theta = position.siderealTime
        val sinT = sin(theta).toFloat()
        val cosT = cos(theta).toFloat()
        val sinP = sin(position.latitudeRad).toFloat()
        val cosP = cos(position.latitudeRad).toFloat()
        // Rows: south, west, zenith of equatorial (x to RA 0, z to the pole) coordinates.
        setRows(drawer.viewMatrix,
            floatArrayOf(sinP * cosT, sinP * sinT, -cosP),
            floatArrayOf(sinT, -cosT, 0f),
            floatArrayOf(cosP * cosT, cosP * sinT, sinP))
        Matrix.transposeM(drawer.invViewMatrix, 0, drawer.viewMatrix, 0)

        // The view centre in horizontal coordinates.
        val ra = Math.toRadians(camera.rightAscensionDeg.toDouble())
        val dec = Math.toRadians(camera.declinationDeg.toDouble())
        drawer.viewCenter[0] = ra.toFloat()
        drawer.viewCenter[1] = dec.toFloat()
        val equatorial = floatArrayOf((cos(dec) * cos(ra)).toFloat(), (cos(dec) * sin(ra)).toFloat(), sin(dec).toFloat(), 0f)
        val centre = FloatArray(4)
        Matrix.multiplyMV(centre, 0, drawer.viewMatrix, 0, equatorial, 0)
        val altitude = asin(centre[2].coerceIn(-1f, 1f))
        val azimuthFromSouth = atan2(centre[1], centre[0])
        drawer.viewAngles[0] = (azimuthFromSouth + Math.PI).mod(2 * Math.PI).toFloat()
        drawer.viewAngles[1] = altitude

        // Screen axes: right = zenith x centre (west when facing south), up = centre x right.
        val right = if (abs(centre[2]) > 0.9999f) floatArrayOf(-sin(azimuthFromSouth), cos(azimuthFromSouth), 0f)
            else normalized(floatArrayOf(-centre[1], centre[0], 0f))
        val up = floatArrayOf(
            centre[1] * right[2] - centre[2] * right[1],
            centre[2] * right[0] - centre[0] * right[2],
            centre[0] * right[1] - centre[1] * right[0])
        setRows(drawer.viewProjection, right, up, floatArrayOf(centre[0], centre[1], centre[2]))

        val width = camera.width
        val height = camera.height
        val shortSide = minOf(width, height).toFloat()
        val acrossAxis = if (camera.fovAxis == CameraFovAxis.VERTICAL) height.toFloat() else width.toFloat()
        val fovRad = Math.toRadians(camera.fieldOfViewDeg.toDouble())
        // The field across the shorter side, the stereographic radius growing with tan(angle / 2).
        val halfShortFov = 2.0 * atan(tan(fovRad / 4.0) * shortSide / acrossAxis)
        drawer.zoomScale = (1.0 / tan(halfShortFov / 2.0)).toFloat()
        drawer.setViewportSize(width, height)
    }

    private val horizontalScratch = FloatArray(4)
    private val ndcScratch = FloatArray(2)

    /**
     * Where the shaders draw the direction ([raRad], [decRad]) in the current frame: pixels from the
     * top left in [out]. False for a direction they clip (behind the view).
     */
    fun screenPosition(raRad: Float, decRad: Float, out: FloatArray): Boolean {
        toHorizontal(raRad, decRad, horizontalScratch)
        if (!drawer.horizontalToNdc(horizontalScratch, ndcScratch)) return false
        out[0] = (ndcScratch[0] + 1f) * 0.5f * camera.width
        out[1] = (1f - ndcScratch[1]) * 0.5f * camera.height
        return true
    }

    /** The horizontal unit vector (the drawer's frame) of the direction ([raRad], [decRad]) of date. */
    private fun toHorizontal(raRad: Float, decRad: Float, out: FloatArray) {
        val equatorial = floatArrayOf(cos(decRad) * cos(raRad), cos(decRad) * sin(raRad), sin(decRad), 0f)
        Matrix.multiplyMV(out, 0, drawer.viewMatrix, 0, equatorial, 0)
    }

    private val registeredView = FloatArray(8)

    /**
     * The click manager takes the screen places of the catalogue's stars down to the frame's
     * magnitude limit and of the solar system's bodies, so that a tap finds the object under the finger. Only a changed view registers
     * again (clearing the manager cancels a tap's search).
     */
    fun registerTappableStars(stars: StarArray) {
        val manager = celestialObjectClickManager ?: return
        val faint = faintStars?.loadedStars.orEmpty()
        val view = floatArrayOf(camera.rightAscensionDeg, camera.declinationDeg, camera.fieldOfViewDeg,
            camera.width.toFloat(), camera.height.toFloat(), drawer.state.localSiderealTime, stars.size.toFloat(), faint.size.toFloat())
        if (view.contentEquals(registeredView)) return
        view.copyInto(registeredView)
        manager.clear()
        val limit = drawer.computeMagnitudeLimit(false)
        val out = FloatArray(2)
        for (i in 0 until stars.size) {
            val id = stars.objectId[i] ?: continue
            if (stars.raDecMag[i * 4 + 2] > limit || !screenPosition(stars.raDecMag[i * 4], stars.raDecMag[i * 4 + 1], out)) continue
            if (out[0] < 0f || out[1] < 0f || out[0] > camera.width || out[1] > camera.height) continue
            manager.addObject(id, out[0], out[1], 0f)
        }
        // ... and the Sun, the Moon and the planets, at the places the frame draws them
        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        for (i in 0 until bodies.size) {
            val id = bodies.objectId[i] ?: continue
            if (!screenPosition(bodies.getRightAscension(i), bodies.getDeclination(i), out)) continue
            if (out[0] < 0f || out[1] < 0f || out[0] > camera.width || out[1] > camera.height) continue
            manager.addObject(id, out[0], out[1], 0f)
        }
        // ... and the downloaded faint stars of the view (their ids carry the faint catalogue's offset)
        for (star in faint) {
            if (!screenPosition(star.ra, star.dec, out)) continue
            if (out[0] < 0f || out[1] < 0f || out[0] > camera.width || out[1] > camera.height) continue
            manager.addObject("ID40Star" + (10000000 + star.id), out[0], out[1], 0f)
        }
    }

    private fun setRows(m: FloatArray, r0: FloatArray, r1: FloatArray, r2: FloatArray) {
        Matrix.setIdentityM(m, 0)
        for (j in 0..2) {
            m[j * 4] = r0[j]
            m[j * 4 + 1] = r1[j]
            m[j * 4 + 2] = r2[j]
        }
    }

    private fun normalized(v: FloatArray): FloatArray {
        val length = kotlin.math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])
        return floatArrayOf(v[0] / length, v[1] / length, v[2] / length)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        onViewportSizeChanged(width, height)
    }

    /** Takes a new surface size: aspect ratio, drawer viewport and camera. */
    open fun onViewportSizeChanged(width: Int, height: Int) {
        aspectRatio = width / height.coerceAtLeast(1).toFloat()
        drawer.setViewportSize(width, height)
        celestialObjectClickManager?.setViewSize(width.toFloat(), height.toFloat())
        camera.set(camera.rightAscensionDeg, camera.declinationDeg, fovDegrees, width, height, camera.fovAxis)
        refreshFrame()
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val context = contextRef.get() ?: return
        drawEye(1f, context)
    }

    /** Draws the sky for one eye (sign 1 left or mono, -1 right) with the current camera. */
    open fun drawEye(eyeSign: Float, context: Context) {
        openGLLoader.processPendingUploads()
        syncPosition()
        if (liveModeEnabled) followDeviceOrientation() else applyTouch()
        drawer.setFieldOfView(camera.fieldOfViewDeg)
        prepareFrame()
        // The layers (and the uniform buffers they read) exist once the surface has been created.
        val stars = stars ?: return
        for (block in uniformBlocks()) block.upload(openGLLoader)
        loadLayerData(context)
        loadConstellationLayers(context)
        loadMilkyway(context)
        loadLandscape(context)
        loadZodiacalLightMesh()
        milkyway?.drawMilkyway(identity)
        zodiacalLight?.drawZodiacalLight()
        atmosphere?.drawAtmosphere(identity, false)
        constellationArt?.drawConstellationArt(drawer.viewMatrix, 255f, false, 0, drawer.showLandscape)
        constellationLines?.draw(drawer.viewMatrix, 255f, false, 0, drawer.showLandscape)
        constellationBoundaries?.draw()
        stars.draw(0)
        drawFaintStars()
        deepSkySymbols?.draw()
        meteorShowers?.draw()
        drawMeteorAnimation(context)
        drawGrids()
        skyPath?.draw()
        solarSystemObjects?.draw()
        if (drawer.showLabels) solarSystemObjects?.drawLabels()
        minorPlanets?.draw()
        artificialSatellites?.draw()
        comets?.draw()
        drawSunAndMoon()
        drawSelection(context)
        landscape?.drawLandscape(identity)
        topographicHorizon?.draw()
        constellationNames?.draw()
        if (drawer.showLabels) directions?.draw()
        telrad?.draw()
        drawFovFrame()
    }

    /**
     * While the animate switch is on, drives the meteor engine one frame (on the uptime clock) and
     * draws its meteors. The engine
     * sizes its schedules by the showers' catalogue, so it is made once that holds showers (again
     * when their number changes); the layer once there is an engine.
     */
    private fun drawMeteorAnimation(context: Context) {
        val showers = drawer.coordinatesManagerValue().meteorShowerArray
        if (showers.size == 0 || !drawer.animateMeteorShowers) return
        val engine = meteorEngine?.takeIf { it.nextShowerTimes.size == maxOf(1, showers.size) }
            ?: MeteorAnimationEngine(showers, drawer).also { meteorEngine = it }
        val layer = meteorAnimation ?: OpenGLMeteorAnimation(context, drawer, openGLLoader, engine).also { meteorAnimation = it }
        val now = android.os.SystemClock.uptimeMillis()
        engine.update(now)
        layer.updateMeteors(engine.activeMeteors, now)
        layer.drawMeteors(identity)
    }

    /** The FOV sheet's frame while it is on (with its equipment chosen), at its size, rotation and offset. */
    private fun drawFovFrame() {
        if (!drawer.fovFrameEnabled) return
        fovFrame?.drawFovFrame(drawer.fovFrameWidth, drawer.fovFrameHeight, drawer.fovFrameCircular, drawer.fovFrameRotation,
            drawer.fovFrameOffsetX, drawer.fovFrameOffsetY)
    }

    /**
     * The names of the name type the drawer holds (again after setConstellationNameType drops the
     * label cache) and, once the boundaries switch is on, the boundaries' vertices; once the art
     * switch is on, the art's patches and pictures.
     */
    private fun loadConstellationLayers(context: Context) {
        val names = constellationNames ?: return
        if (drawer.constellationLabelCache != drawer.constellationNameTypeId) {
            val position = DatePosition()
            position.setJDPosition(drawer.state.jdPosition)
            names.update(drawer.constellationNameTypeId, position)
            drawer.constellationLabelCache = drawer.constellationNameTypeId
        }
        if (!constellationBoundariesLoaded && drawer.showConstellationBoundaries) {
            openGLLoader.loadFromBinaryFile(context, "constellationboundaries",
                com.sollazo.mobileobservatory.R.raw.constellationboundaries, intArrayOf(2))
            constellationBoundariesLoaded = true
        }
        // The art's patches (88 constellations, 37 rows of a triangle strip each) and their picture atlas.
        if (!constellationArtLoaded && drawer.showConstellationArts) {
            openGLLoader.loadFromBinaryFile(context, "constellationartlocations",
                com.sollazo.mobileobservatory.R.raw.constellationartlocations, intArrayOf(3, 2, 1))
            openGLLoader.loadTextureMipmap(context, "constellationarttextures",
                com.sollazo.mobileobservatory.R.drawable.constellationarttextures)
            constellationArtLoaded = true
        }
    }

    /**
     * The Milky Way image chosen in its sheet (again after another is chosen) and its dither, once
     * the Milky Way switch is on: the optical image ships with the app, the others are the files
     * of the Milky Way download (MilkywayDownloadService); a file that can't be read gives the optical one.
     */
    private fun loadMilkyway(context: Context) {
        val item = milkyWayItem ?: com.sollazo.skyview.PreferenceItemMilkyWay.MilkyWayOptical
        if (!drawer.showMilkyWay || item == milkywayLoaded || item == com.sollazo.skyview.PreferenceItemMilkyWay.Download) return
        val optical = com.sollazo.mobileobservatory.R.drawable.milkyway_visible_huge3
        val file = when (item) {
            com.sollazo.skyview.PreferenceItemMilkyWay.MilkyWayNearIR -> "allsky_2mass_s.png"
            com.sollazo.skyview.PreferenceItemMilkyWay.MilkyWayIRWise -> "milky_way_wise.png"
            com.sollazo.skyview.PreferenceItemMilkyWay.CosmicBackground -> "microwave_background_planck_s.jpg"
            com.sollazo.skyview.PreferenceItemMilkyWay.MilkyWayHAlpha -> "milky_way_halpha_s.png"
            else -> null
        }
        if (milkywayLoaded == null) openGLLoader.loadTextureMipmap(context, "dither16", com.sollazo.mobileobservatory.R.drawable.dither16)
        if (file == null) {
            openGLLoader.loadTextureMipmap(context, "milkyway", optical, forceReload = milkywayLoaded != null)
        } else {
            openGLLoader.loadTextureMipmap(context, "milkyway", file) {
                openGLLoader.loadTextureMipmap(context, "milkyway", optical, forceReload = true)
            }
        }
        milkywayLoaded = item
    }

    /**
     * The chosen landscape's panorama while the landscape is on (again after another is chosen):
     * the two that ship with the app (the Drei Schwestern horizon, the black one) or the files of
     * the landscapes download (LandscapesDownloadService).
     */
    private fun loadLandscape(context: Context) {
        val item = landscapeItem ?: return
        val terrain = landscape ?: return
        if (!drawer.showLandscape || item == landscapeLoaded || item == com.sollazo.skyview.PreferenceItemLandscape.Download) return
        val file = when (item) {
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeFreiburg -> "freiburg_schlossbergturm.png"
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeLueneburg -> "lueneburg_s.png"
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeTuetsberg -> "tuetsberg_s.png"
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeSeppensen -> "seppensen_s.png"
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeCaussols -> "caussols_observatory_s.png"
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeConcordia -> "concordia_s.png"
            com.sollazo.skyview.PreferenceItemLandscape.LandscapeAltenwalderHeide -> "altenwalderheide_s.png"
            else -> null
        }
        val black = item == com.sollazo.skyview.PreferenceItemLandscape.LandscapeBlack ||
            item == com.sollazo.skyview.PreferenceItemLandscape.LandscapeAugumented
        val resId = if (black) com.sollazo.mobileobservatory.R.drawable.landscape_black else com.sollazo.mobileobservatory.R.drawable.landscape_horizon
        if (file != null) openGLLoader.loadLandscapeTexture(context, "landscape", file, terrain, 0f)
        else openGLLoader.loadLandscapeTexture(context, "landscape", resId, terrain, 0f)
        landscapeLoaded = item
    }

    /**
     * The zodiacal light's band, once its switch is on: rows of ecliptic latitude (-30..30 degrees)
     * of a triangle strip across the longitudes from the Sun (-180..180 degrees), 5 degrees apart.
     */
    private fun loadZodiacalLightMesh() {
        if (zodiacalLightLoaded || !drawer.showZodiacalLight) return
        val step = Math.toRadians(5.0).toFloat()
        val rows = 12
        val columns = 73
        val vertices = FloatArray(rows * (columns * 2 + 2) * 2)
        var n = 0
        for (row in 0 until rows) {
            val lat1 = (row - rows / 2) * step
            val lat2 = lat1 + step
            for (column in 0 until columns) {
                val lon = (column - columns / 2) * step
                vertices[n++] = lon; vertices[n++] = lat1
                vertices[n++] = lon; vertices[n++] = lat2
            }
            // Two repeated vertices join the rows of the strip.
            vertices[n] = vertices[n - 2]; vertices[n + 1] = vertices[n - 1]
            vertices[n + 2] = -(columns / 2) * step; vertices[n + 3] = lat2
            n += 4
        }
        val buffer = java.nio.ByteBuffer.allocateDirect(vertices.size * 4).order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(vertices).position(0)
        openGLLoader.loadToVAO("zodiacallight", buffer, vertices.size / 2, intArrayOf(2))
        zodiacalLightLoaded = true
    }

    /**
     * The Sun and the Moon as discs at their places of the frame (in night mode as flat tinted
     * circles), Jupiter and Saturn with their moons (and the moons' names).
     */
    private fun drawSunAndMoon() {
        val nightMode = drawer.isNightMode()
        for (body in drawer.state.sortedObjects) {
            body.updateFromDrawer()
            // Saturn reads the flag as "skip the rings": its rings are drawn in night mode too
            body.drawPlanet(identity, nightMode && body !is OpenGLSaturnNew)
            // Their moons' names while the labels are on
            if (drawer.showLabels) when (body) {
                is OpenGLJupiterNew -> body.drawMoonLabels()
                is OpenGLSaturnNew -> body.drawMoonLabels()
            }
        }
    }

    private val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    /** The downloaded faint stars of the view, down to the stars sheet's magnitude limit, while the stars are shown. */
    private fun drawFaintStars() {
        val layer = faintStars ?: return
        val database = faintStarDatabase ?: return
        if (!drawer.showStars || !database.isDatabaseReady) return
        layer.update(database, Math.toRadians(camera.rightAscensionDeg.toDouble()).toFloat(),
            Math.toRadians(camera.declinationDeg.toDouble()).toFloat(), Math.toRadians(camera.fieldOfViewDeg.toDouble()).toFloat(),
            drawer.starsMagnitudeLimit)
        layer.draw()
    }

    /**
     * The observation state's selected object gets its marker (fading in; out when it is
     * deselected) and, while it is off the screen, an arrow towards it; a selected asterism its figure; the objects tapped for the multi-selection their numbered rings.
     */
    private fun drawSelection(context: Context) {
        val selected = drawer.observationState?.selectedObject
        if (selected !== markedObject) {
            markedObject = selected
            if (selected != null && objectMarker == null) objectMarker = OpenGLObjectMarker(context, DatePosition(), radiusScale = 1f,
                isCardboard = false, skyViewDrawer = drawer, loader = openGLLoader)
            objectMarker?.setObject(selected)
            val figure = selected?.let { com.sollazo.mobileobservatorypro.astronomy.findGeometry(it) }
            if (figure != null && selectedAsterism == null) selectedAsterism = OpenGLSelectedAsterism(context, drawer, openGLLoader)
            selectedAsterism?.setGeometry(figure)
            if (selected != null && arrow == null) arrow = OpenGLArrow(context, radiusScale = 1f, isCardboard = false,
                skyViewDrawer = drawer, openGLLoader = openGLLoader)
            arrow?.setTarget(context, selected)
        }
        arrow?.updateArrow(false)
        arrow?.draw()
        objectMarker?.draw()
        selectedAsterism?.constellationLines?.let {
            it.lineColorOverride = drawer.asterismColor
            // Drawn as a marked figure, whatever the constellation-lines switch
            it.draw(drawer.viewMatrix, 255f, true, 0, drawer.showLandscape)
        }
        val list = drawer.selectedObjectList
        if (list !== selectionShown) {
            selectionShown = list
            if (list.isNotEmpty() && selection == null) selection = OpenGLSelection(context, DatePosition(), radiusScale = 1f,
                isCardboard = false, skyViewDrawer = drawer, openGLLoader = openGLLoader)
            selection?.init(ArrayList(list))
        }
        selection?.draw()
    }

    /**
     * The grids the settings switch on, at the spacing that suits the field, their opacity the
     * grid-transparency setting; their labels follow the labels switch and the view.
     */
    private fun drawGrids() {
        val grid = coordinateGrid ?: return
        if (!drawer.showEquatorialGrid && !drawer.showAzimuthGrid) return
        // The spacing rule takes the field in degrees.
        grid.updateGridSpacing(camera.fieldOfViewDeg)
        val fade = drawer.gridTransparency
        if (drawer.showEquatorialGrid) {
            grid.drawEquatorialGrid(identity, fade)
            if (drawer.showLabels) grid.drawEquatorialLabels(identity, fade, true)
        }
        if (drawer.showAzimuthGrid) {
            grid.drawHorizontalGrid(identity, fade)
            if (drawer.showLabels) grid.drawHorizontalLabels(identity, fade, true)
        }
    }

    /**
     * The drawer's time and place: the position manager's while there is one, else the one last
     * handed to the drawer (requestRefresh).
     */
    private fun syncPosition() {
        val position = drawer.state.jdPosition
        if (positionManager != null) {
            positionManager.jdPosition.copyTo(position)
        } else if (drawer.positionChanged) {
            drawer.jdPosition.copyTo(position)
            drawer.positionChanged = false
        }
        // The bodies of the solar system move to the frame's time and place.
        drawer.state.update(position, drawer)
        placeSunAndMoon()
    }

    private val bodyHorizontal = FloatArray(4)

    /**
     * The Sun's and the Moon's horizontal places of the frame, which the sky's light reads (the
     * drawer's frame: azimuth from south towards west).
     */
    private fun placeSunAndMoon() {
        prepareFrame()
        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        for (index in 0..1) {
            toHorizontal(bodies.getRightAscension(index), bodies.getDeclination(index), bodyHorizontal)
            val azimuth = atan2(bodyHorizontal[1], bodyHorizontal[0]).toDouble()
            val altitude = asin(bodyHorizontal[2].coerceIn(-1f, 1f)).toDouble()
            if (index == 0) {
                drawer.sunAzimuthRad = azimuth
                drawer.sunAltitudeRad = altitude
            } else {
                drawer.moonAzimuthRad = azimuth
                drawer.moonAltitudeRad = altitude
            }
        }
    }

    /** The layers take the catalogues once the object database has loaded them. */
    private fun loadLayerData(context: Context) {
        val manager = ObjectCoordinatesManager.getInstance(context)
        if (manager.initializationState != InitializationState.READY) return
        stars?.let { if (it.starCount == 0 && manager.starArray.size > 0) it.loadStars(manager.starArray) }
        registerTappableStars(manager.starArray)
        constellationLines?.let {
            if (!constellationLinesLoaded) {
                val position = DatePosition()
                position.setJDPosition(drawer.state.jdPosition)
                it.loadFromPosition(position)
                constellationLinesLoaded = true
            }
        }
        // The radiants once the meteor-shower switch is on; their active flags follow the frame's date.
        meteorShowers?.let {
            if (drawer.showMeteorShowers && it.objectBuffer == null && manager.meteorShowerArray.size > 0) it.rebuildLabels()
            it.updateVisibility()
        }
        // The comets (the layer loads them from the catalogue), once the solar-system sheet's comets switch is on
        if (comets == null && drawer.showComets) {
            comets = OpenGLCometNew(context, DatePosition(), radiusScale = 1f, deferCatalogLoad = true, isCardboard = false,
                skyViewDrawer = drawer, openGLLoader = openGLLoader)
        }
        // The minor planets the catalogue holds, once the solar-system sheet's switch is on
        minorPlanets?.let {
            if (drawer.showMinorPlanets && manager.minorPlanetArray.size > 0) {
                val position = DatePosition()
                position.setJDPosition(drawer.state.jdPosition)
                it.loadData(context, position)
            }
        }
    }

    /**
     * Points the camera at ([raDeg], [decDeg]) with a field of view of [fovDeg] across [axis] of a
     * [width] x [height] surface.
     */
    fun setCamera(raDeg: Float, decDeg: Float, fovDeg: Float, width: Int, height: Int, axis: CameraFovAxis) {
        if (fovChangeEnabled) fovDegrees = fovDeg
        aspectRatio = width / height.coerceAtLeast(1).toFloat()
        camera.set(raDeg, decDeg, fovDegrees, width, height, axis)
        drawer.setViewportSize(width, height)
        drawer.setFieldOfView(fovDegrees)
        prepareFrame()
        reportCameraState()
        refreshFrame()
    }

    /** The Milky Way image and landscape chosen in the settings (drawn by their GL layers). */
    var milkyWayItem: com.sollazo.skyview.PreferenceItemMilkyWay? = null
    var landscapeItem: com.sollazo.skyview.PreferenceItemLandscape? = null

    /** Satellites drawn with one magnitude, or their own plus [offset]. */
    fun updateSatelliteMagnitudes(uniform: Boolean, uniformMagnitude: Float, offset: Float) {
        drawer.showSatellitesUniformMagnitude = uniform
        drawer.satelliteUniformMagnitude = uniformMagnitude
        drawer.satelliteMagnitudeOffset = offset
        refreshFrame()
    }

    /** Satellite labels follow the labels switch and the satellite-labels switch. */
    fun setShowSatelliteLabels() {
        drawer.isDirty = true
        refreshFrame()
    }

    /** The object layers reload their data on the next frame. */
    fun reloadObjects(context: Context, force: Boolean) {
        drawer.dataReady = false
        drawer.forceRedraw = force
        refreshFrame()
    }

    fun setMilkyWay(item: com.sollazo.skyview.PreferenceItemMilkyWay, context: Context) {
        milkyWayItem = item
        refreshFrame()
    }

    fun setLandscape(item: com.sollazo.skyview.PreferenceItemLandscape, context: Context) {
        landscapeItem = item
        refreshFrame()
    }

    /** The sky colours follow the atmosphere settings again. */
    fun rebuildAtmosphere() {
        drawer.updateExtinction()
        refreshFrame()
    }

    /** Asks the view for a new frame; offscreen renderers draw when their buffer asks. */
    fun refreshFrame() {
        if (!offscreen) skyViewOpenGL?.requestRender()
    }

    companion object {
        /** The narrowest and widest fields a pinch gives, in degrees (the view model's zoom limits). */
        const val MIN_FOV = 0.0015f
        const val MAX_FOV = 110f
        /** The shape the Sun's disc is drawn on. */
        const val SUN_MESH = "sunquad"
        /** The shape OpenGLSun draws the corona on, and its reach in Sun radii. */
        const val CORONA_MESH = "spheresegmentcorona"
        const val CORONA_RADII = 3f
        /** Saturn's rings (the ring mesh), from the C ring's inner edge to the A ring's outer edge, in Saturn radii. */
        const val SATURN_RING_INNER = 1.24f
        const val SATURN_RING_OUTER = 2.27f
    }
}
