/*
 * Holds the view, exposure and display settings of the OpenGL sky map and turns them into the
 * numbers its shaders and layers read. Gesture input arrives through updateView and through the
 * synchronized accumulators addPendingDrag and pendingZoom, which consumePendingDrag and
 * consumePendingZoom empty and reset. Exposure, field of view, sky darkness and light pollution
 * feed updateExtinction, and its extinctionScale with extinctionFactor gives the limiting
 * magnitudes of setFieldOfView, updateMagnitudeLimit and computeMagnitudeLimit. Because
 * setFieldOfView overwrites limitingMagnitude, any step that writes its own limit runs after it.
 * Four uniform blocks tie shader uniform names to getters over this drawer, and projection helpers
 * convert between RA/Dec, horizontal vectors, normalized device coordinates and pixels. Position
 * lookups for comets, minor planets, satellites and solar-system bodies read the shared
 * ObjectCoordinatesManager, and the last small-body orbit found is kept.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.PointF
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.TypedValue
import androidx.preference.PreferenceManager
import com.sollazo.designsystem.theme.RedNightColorMapper
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.satellites.SolarSystem3DSatelliteOrbit
import com.sollazo.mobileobservatorypro.sensor.representation.Quaternion
import com.sollazo.mobileobservatorypro.skyrenderer.Atmosphere
import com.sollazo.mobileobservatorypro.solarsystem3d.SolarSystem3DSmallBodyOrbit
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.SkyViewDrawer
import com.sollazo.skyview.SkyViewPreferenceValueItem
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import timber.log.Timber
import unnamed.DefaultValueProvider
import unnamed.FloatLerpHelpers
import unnamed.InterpolationHelpers
import unnamed.LerpHelpers
import unnamed.ProductHelpers
import unnamed.SkyViewDrawerGetter
import unnamed.SkyViewDrawerValueGetter
import unnamed.ThrowHelper

/**
 * Inherits maxExposureTime, exposureCompensation, fovRadius, radiusFactor, radiusExponent,
 * relativeStarSize, the comet radius fields, observationState and STEREOGRAPHIC from
 * SkyViewDrawer. The viewModel is kept here and also handed to SkyViewState, so both work on one
 * instance.
 */
class SkyViewOpenGLDrawer(private val context: Context, viewModel: JDPositionViewModel) : SkyViewDrawer() {
    
    var isFirstFrame = false
    var pendingRedraw = false
    var sideBySideIndex = 0
    var dataReady = false
    var cardboardIndex = 0
    var gridQuality = 0
    
    var rotationRate = 0f
    
    var topographicHorizon: TopographicHorizon? = null

    /** A horizon panorama was handed to the drawer, and its bitmap is decoded and ready to upload (HorizonCoordinator waits for both). */
    var hasPanoramaLoaded = false
    var isBitmapReady = false
    
    var hasSunData = false
    var hasCometData = false
    var hudVisible = false
    var isMoving = false
    
    var lastDragScale = 0f
    
    @Volatile
    var hudAlpha = 0f
    
    var pointerDown = false
    
    var constellationLinesAlpha = 0f
    
    var zoomScale = 0f
    
    var constellationArtAlpha = 0f
    
    @JvmField
    var fieldOfView = 0f
    
    var cometSize = 0f
    
    var constellationBoundariesAlpha = 0f
    
    /**
     * Raised by disableAtmosphere, refreshStarStyle, updatePresentationModeBrightness and
     * setConstellationNameType after a change that the next frame has to show.
     */
    @Volatile
    var isDirty = false
    
    /**
     * Written first by setFieldOfView from extinction alone, then by updateMagnitudeLimit with the
     * user and Sun limits folded in. The later write wins, which is why updateMagnitudeLimit calls
     * setFieldOfView before computing its own value.
     */
    var limitingMagnitude = 0f
    
    var artVisibility = 0f
    
    /**
     * The user's cap: computeMagnitudeLimit never returns more than it, and starsMagnitudeLimit
     * reads and writes this same field.
     */
    var userMagnitudeLimit = 0f
    
    var sunVisibilityAlpha = 0f
    
    /**
     * When non-null, computeMagnitudeLimit uses it instead of radiusLimit().
     */
    var altitudeOverride: Float? = null
    
    var magnitudeScale = 0f
    
    var useAugmentedPrefs = false
    
    var showSatellites = false
    /** Small bodies and the sky itself drawn at all; satellites only within 21 days of now (SkyViewState). */
    var minorPlanetsEnabled = true
    /** Sun, Moon and planets drawn at least 30 dp wide (OpenGLPlanetNew). */
    var enlargeSmallObjects = true
    var cometsEnabled = true
    var skyVisible = true
    var satellitesInRange = true
    var showPlanetLabels = false
    
    var showGridLabels = false
    
    var targetAzimuth: Float? = null
    
    var showBoundaries = false
    
    var targetAltitude: Float? = null
    
    var showAsterisms = false
    
    /**
     * Subtracted from the radius-based limit only when computeMagnitudeLimit is called with
     * includeDebounce true, as updateConstellationStyle does.
     */
    var sunOffset = 0f
    
    var targetFieldOfView: Float? = null
    
    var showTelescope = false
    
    var siderealTime = 0.0
    
    var showMoon = false
    
    /**
     * Set by updateExtinction with magnitudeFactor already applied. radiusLimit and the
     * log10(0.626 / extinctionScale) limits divide by it, and radiusLimit falls back to negative
     * infinity when it is not positive.
     */
    var extinctionScale = 0f
    
    /**
     * setLightPollution keeps this at 1e-6 whenever pollution is disabled or not positive.
     */
    @JvmField
    var lightPollution = 0.0
    
    var showRings = false
    
    var viewportHeightPx = 0
    
    /**
     * Either (1e-6 / lightPollution)^0.15 or 1. Only the useSunAltitude branch of updateExtinction
     * multiplies it in.
     */
    var lightPollutionExponent = 0.0
    
    var showDeepSkyLabels = false
    var showFps = false
    
    var viewportWidthPx = 0
    
    var showTimeControls = false
    var showStarTrails = false
    var showSatelliteLabels = false
    
    var moonSize = 0f
    
    var showSatelliteTrails = false
    var showFog = false
    
    var selectedObjectId: String? = null
    
    var excludeRa = false
    
    /**
     * Read by setLightPollution. Changing this flag alone leaves lightPollution and its exponent
     * as they were until that setter runs again.
     */
    var lightPollutionEnabled = false
    
    var selectedObjectName: String? = null

    /** The sky map fills the screen (the topographic horizon is drawn only then). */
    var isFullScreen = false

    /** The objects tapped for the multi-selection, marked on the next frame. */
    var selectedObjectList: List<CelestialObject> = emptyList()
        private set

    /**
     * Kotlin list equality compares elements, so an equal list leaves the selection as it is and
     * does not request a redraw.
     */
    fun setSelectedObjects(objects: List<CelestialObject>) {
        if (objects == selectedObjectList) return
        selectedObjectList = objects
        needsRedraw = true
    }
    
    var sunDiameter = 0f
    
    var onViewChanged: Function2<*, *, *>? = null
    
    var autoExposure = false
    
    /**
     * Written by setEyeSeparation, which also moves tiltAngle and refreshes the field of view, and
     * by setSkyDarkLevel, which leaves tiltAngle alone.
     */
    @JvmField
    var eyeSeparation = 0f

    /** Set by the Cardboard view's settings: the exposure's scale, simulated stellar distances, the timelapse's speed and each eye's draw scale. */
    var exposureScale = 1f
    var simulateStellarDistances = false
    var timelapseSpeed = 1f
    var eyeDrawScale = 0f
    
    var contrastFactor = 0f
    
    var labelTextSize: Int? = null
    
    var dustScale = 0f
    
    var labelOutlineWidth: Float? = null
    
    var latitudeRad = 0.0
    
    var positionChanged = false
    
    var labelMaxSize: Float? = null
    
    @Volatile
    var isLoading = false
    
    var cometScale = 0f
    
    var forceRedraw = false
    
    var dataLines: FloatArray? = null
    
    @Volatile
    var isReloading = false
    
    var labelShadowAlpha = 0f
    
    var planetSize = 0f
    
    @Volatile
    var frameTimeAccumulator = 0f
    
    var sunAzimuthRad = 0.0
    
    var minorPlanetSize = 0f
    
    var hasHorizon = false
    
    var sunAltitudeRad = 0.0

    /**
     * The Sun's elevation (altitude in radians) of the frame, which the renderer sets as
     * [sunAltitudeRad]: the Sun's corona (OpenGLSun) fades in as this rises from 0.9 to 1.0, or
     * shows faintly while [coronaEnabled] is off; it is drawn only once the texture "corona" is loaded.
     */
    val sunElevation: Double get() = sunAltitudeRad
    var coronaEnabled = true
    
    /**
     * One-entry cache for minorPlanetRenderedPosition: the normalized key of the last orbit found,
     * and that orbit. A lookup that finds nothing leaves both untouched.
     */
    var cachedMinorPlanetKey: String? = null
    
    var showMilkyWay = false
    
    var dustExposureFactor = 0.0
    
    var cachedMinorPlanetOrbit: SolarSystem3DSmallBodyOrbit? = null
    
    var horizonWidth = 0f
    
    var moonAltitudeRad = 0.0
    
    /**
     * The same one-entry cache for cometRenderedPosition, keyed through cometKey.
     */
    var cachedCometKey: String? = null
    
    var sunIconScale = 0f
    
    var moonAzimuthRad = 0.0
    
    var cachedCometOrbit: SolarSystem3DSmallBodyOrbit? = null
    
    var showEcliptic = false
    
    var moonIllumination = 0.0
    
    var showEquator = false
    
    var starSizeOverride: Float? = null
    
    var cometIconScale = 0f
    
    var frameCount = 0
    
    var minorPlanetIconScale = 0f
    var planetIconScale = 0f
    
    var showMeridian = false
    var showHorizonLine = false
    var showAzimuthGrid = false
    
    var lastPointerX = 0f
    
    var showEquatorialGrid = false
    var showGalacticGrid = false
    var showNebulae = false
    
    var lastPointerY = 0f
    
    var showClusters = false
    var showGalaxies = false
    
    var shadowScale = 0f
    
    var showMeteorShowers = false
    
    var angularVelocity = 0f
    
    var observerElevation = 0.0
    
    var glowScale = 0f
    
    /**
     * Turns on the field-of-view cap of angleMagnitudeLimit, and makes updateConstellationStyle
     * use its Sun-based cap instead of the computed limit.
     */
    var clampMagnitude = false
    
    var showVariableStars = false
    var showDoubleStars = false
    var showExoplanets = false
    var showCometTails = false
    var isCardboardMode = false
    // Compact sky views (small previews) show only the date line of the information overlay.
    var isCompactMode = false
    
    var lastInteractionMillis = 0L
    
    val viewModel: JDPositionViewModel = viewModel
    
    /**
     * Supplies the jdPosition (sidereal time, latitude, longitude) read by buildViewMatrices and
     * the rendered-position lookups, and the sortedObjects that planetScreenPosition searches. Its
     * jdPosition is a different object from the drawer's own jdPosition.
     */
    val state = SkyViewState(context, viewModel)
    
    val lock = ReentrantLock()
    
    val density = context.resources.displayMetrics.density
    
    /**
     * Filled by requestRefresh with a copy of the caller's position.
     */
    val jdPosition = JDPosition()
    
    /**
     * getInstance runs on first access, not during construction. Every object lookup below reads
     * its satellite, comet, minor-planet and solar-system arrays.
     */
    val coordinatesManager by lazy { ObjectCoordinatesManager.getInstance(context) }
    
    @JvmField
    @Volatile
    var objectList: List<Any> = emptyList()
    
    /**
     * After updateView this is the caller's own array, which updateView edits in place to wrap the
     * azimuth.
     */
    var viewAngles = FloatArray(2)
    
    var pointerPosition = FloatArray(2)

    /** Follows the auto popup's pause (its centre detector stops reporting while set). */
    @Volatile
    var autoPopupPaused = false
    
    val scratch = FloatArray(4)
    
    /**
     * Time of the previous updateView call. The drag-speed estimate divides pointer travel by the
     * time elapsed since then.
     */
    var lastFrameMillis = System.currentTimeMillis()
    
    val sunTint = floatArrayOf(1.0f, 0.96f, 0.95f)
    /** Sky colour without and with the scattered sunlight (rgba), filled by OpenGLSkyColorComputer. */
    val baseSkyColor = FloatArray(4)
    /** Start of the shaders' animation clock (the uniform 'time'). */
    val startTimeMillis = System.currentTimeMillis()
    val totalSkyColor = FloatArray(4)
    
    val displayScaleX = 1.0f
    val displayScaleY = 1.0f
    var horizonScale = 1.0f
    var sunScale = 1.0f
    /**
     * Never below 1. The second init block raises it to the shorter screen side divided by 1080
     * px.
     */
    var screenScale = 1.0f
    
    val clipBuffer = FloatArray(4)
    
    /**
     * updateCenterOffset replaces this with a new two-element array, and horizontalToNdc adds it
     * to both of its outputs.
     */
    var centerOffsetValues = FloatArray(2)
    
    /**
     * Replaced as a whole by setFieldLimits, which copies the first two values into fieldAngles
     * only when both are positive and finite.
     */
    @JvmField
    var fieldLimits = floatArrayOf(0f, 0f)
    /**
     * Angles in radians. setFieldOfView, angleMagnitudeLimit and updateLabelProfile convert them
     * to degrees.
     */
    val fieldAngles = floatArrayOf(0f, 0f)
    
    val angleBounds = floatArrayOf(0f, 0f)
    
    /**
     * Recomputed by setFieldOfView from the larger field angle, ranging from 0 for narrow fields
     * up to 3.
     */
    var pointSizeScale = 3.0f
    var planetScale = 1.0f
    
    val viewportSize = FloatArray(2)
    
    /**
     * setEyeSeparation sets this to -0.15 / (1 - separation / 1.5).
     */
    var tiltAngle = -0.2f
    
    /**
     * Computed by setRawExposure as 2^exposureCompensation times rawExposure, after rawExposure is
     * clamped to [0.05, maxExposureTime].
     */
    var exposure = 1.0
    
    var renderStars = true
    
    var presentationMode = SkyViewPresentationMode.STANDARD
    
    /**
     * The last factor updateExtinction applies to extinctionScale.
     */
    var magnitudeFactor = 1.0f
    
    var labelFontScale = 1.0f
    
    var labelOutline = 1.0f
    
    var labelSurface = SkyViewStarLabelProfile.Surface.SKY_VIEW

    // Settings SkyViewOpenGLPreferencesListener copies in from the stored sky-view preferences.
    var minorPlanetDatabase: com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager? = null
    var needsRedraw = false
    var markerLinesAlpha = 1f
    var gridTransparency = 0.2f
    var showZodiacalLight = false
    var showTopographicHorizon = false
    var fillTopographicHorizon = false
    var showMinorPlanets = false
    var showMinorPlanetMarkers = false
    var minorPlanetPopulationMode = MinorPlanetPopulationMode.DEFAULT
    var minorPlanetMagnitudeOffset = 0f
    var minorPlanetUniformMagnitude = 6f
    var cometPopulationMode = CometPopulationMode.DEFAULT
    var cometMagnitudeOffset = 0f
    var cometUniformMagnitude = 6f
    var showMeteorShowerLabels = false
    var animateMeteorShowers = false
    var meteorRateMode = 0
    var meteorCustomRate = 30
    var meteorShowTrails = true
    var labelsAlpha = 1f
    var labelSizeObjects = 1f
    var labelSizeConstellations = 1f
    var labelSizeDirections = 1f
    var faintDeepSkyFactor = 0f
    var deepSkyMagnitudeLimit = 0f
    var deepSkySymbolBrightness = 1f
    var showConstellationLines = true
    var showConstellationArts = true
    var showConstellationBoundaries = true
    /** The stars sheet's magnitude limit (the settings listeners set it): the user limit the frame's limit reads. */
    var starsMagnitudeLimit: Float
        get() = userMagnitudeLimit
        set(value) { userMagnitudeLimit = value }
    var showStarsLabels = true
    var hazeDensity = 0.0
    var dustDensity = 0f
    var ozoneConcentration = 0f
    var groundAlbedo = 0f
    var multiScatteringIntensity = 0f
    var showAtmosphere = true
    var showSunLensFlare = true
    var showMoonLensFlare = true
    var showStarsDuringDay = false
    var showTelradCircles = false
    var fovFrameEnabled = false
    var fovFrameWidth = 0f
    var fovFrameHeight = 0f
    var fovFrameCircular = false
    var fovFrameRotation = 0f
    var fovFrameOffsetX = 0f
    var fovFrameOffsetY = 0f
    var showTelescopePositionOverlay = false
    var showTelescopeFovOverlay = false
    var showOversizedSunMoon = false
    var moonAffectsBrightness = false
    var moonBrightnessActive = false
    var showSatellitesUniformMagnitude = false
    var satelliteUniformMagnitude = 0f
    var satelliteMagnitudeOffset = 0f
    var starLabelCache: Any? = null
    var objectLabelCache: Any? = null
    var constellationLabelCache: Any? = null
    var directionLabelCache: Any? = null
    var starLabelOffset = 0f
    var starLabelScale = 1f
    var objectLabelScale = 1f
    var constellationLabelScale = 1f
    var directionLabelScale = 1f
    var deepSkyLabelScale = 1f
    var labelFontOverride: android.graphics.Typeface? = null
    var labelsDimmed = false
    var constellationNameTypeId = 3
    /** AR view settings that AugmentedSkyViewPreferencesListener stores; no layer of the build reads them yet. */
    var showDirections = true
    var topographicHorizonEnabled = false
    var overlayBrightness = 1f
    var realisticSunMoonBrightness = false

    /** Realistic lighting is the natural presentation mode. */
    fun isRealisticLighting(): Boolean = isNaturalMode()

    /** Turns the atmosphere off: no scattering and no atmospheric magnitude limit. */
    fun disableAtmosphere() {
        // With both flags cleared, updateExtinction takes its no-atmosphere branch, which ignores
        // sky darkness and light pollution.
        showAtmosphere = false
        atmosphereEnabled = false
        updateExtinction()
        isDirty = true
    }

    /** The star point sizes are read at draw time; the next frame redraws with [pointSizeScale]. */
    fun refreshStarStyle() {
        isDirty = true
        needsRedraw = true
    }

    /** Recomputes the magnitude limit and constellation style for the current presentation mode. */
    fun updatePresentationModeBrightness() {
        // Copied before the style update because updateConstellationStyle reads atmosphereEnabled
        // to decide whether the Sun-based cap applies.
        atmosphereEnabled = showAtmosphere
        updateConstellationStyle()
        isDirty = true
    }

    /** Applies the settings copied in: extinction follows the atmosphere values, then a redraw. */
    fun refreshSettings() {
        updateExtinction()
        needsRedraw = true
    }

    fun setConstellationNameType(type: Int) {
        constellationNameTypeId = type
        // Drops the cached constellation labels, since they were built for the previous name type.
        constellationLabelCache = null
        isDirty = true
    }

    // The planisphere's view (PlanisphereSkyViewOpenGL, PlanisphereOpenGLContent) and settings
    // listener (SkyViewPlanisphereOpenGLPreferencesListener) keep these: the touch points, pinch
    // distance and drag scale of its gestures, a drag turns the chart through rotateBy (collected
    // with the drags, SkyViewPlanisphereOpenGLRenderer takes them on its next frame), and the
    // planisphere's fixed layout settings, which the shared layers do not read.
    val currentTouch = PointF()
    val previousTouch = PointF()
    var dragScaleX = 1f
    var dragScaleY = 1f
    var dragging = false
    var initialFingerDistance = 0f
    var redrawFlag = 0
    var updateFlag = 0
    /**
     * The planisphere reads the same pixel size that setViewportSize stores.
     */
    val viewWidth: Int get() = viewportWidthPx
    val viewHeight: Int get() = viewportHeightPx
    fun rotateBy(dx: Float, dy: Float) = addPendingDrag(dx, dy)
    val selection = ArrayList<CelestialObject>()
    val highlight = Highlight()
    class Highlight { @JvmField var active = false }
    fun resetSelection() = selection.clear()
    fun resetHighlight() { highlight.active = false }
    var planisphereFlag = false
    var requireLocationReady = false
    var markerLinesEnabled = false
    var naturalViewSupported = false
    var extendedSkyEffects = false
    var extendedGroundEffects = false
    var satelliteOverlayEnabled = false
    var showSatellitesAsSymbols = false
    var staticLayout = false
    var interactiveOverlay = true
    var renderBackground = true
    var renderForeground = true
    
    var labelRadius = 1.0f
    
    var starScale = 1.0f
    var labelScale = 1.0f
    
    var overlayRangeB = 1.0f
    var overlayRangeA = 1.0f
    var overlayRangeC = 1.0f
    
    var viewingMode: ViewingMode = ViewingMode.NormalSkyView
    
    var showDeepSky = true
    
    var showPlanets = true
    
    var cometRenderMode = CometRenderMode.DEFAULT
    
    var showComets = true
    
    var minorPlanetPopulation = MinorPlanetPopulationMode.DEFAULT
    
    var minorPlanetBrightnessMode = MinorPlanetBrightnessMode.DEFAULT
    
    var minorPlanetLimit = 6f
    
    var cometPopulation = CometPopulationMode.DEFAULT
    
    var cometBrightnessMode = CometBrightnessMode.DEFAULT
    
    var cometLimit = 6f
    
    var autoMagnitude = true
    
    @JvmField
    var rawExposure = 1.0
    
    var atmosphereExposureTime = 1.0
    
    var sunMoonScale = 1f
    
    var absoluteStarScale = 1f
    
    var starFactor = 1f
    
    
    /**
     * extinctionFactor multiplies this by starFactor and by the presentation mode's factor.
     */
    val baseExtinction = -0.16f
    
    /** Mirror factors of the view (1 or -1), read by the shaders and the face culling. */
    var flipX = 1f
    var flipY = 1f

    var projectionScaleX = 1f
    var projectionScaleY = 1f
    
    /**
     * Selects the exposure-and-light-pollution branch of updateExtinction and the Sun-altitude
     * limit in updateMagnitudeLimit and updateConstellationStyle.
     */
    var useSunAltitude = true
    
    var showSunMoon = true
    
    var showPlanetOrbits = true
    
    @Volatile
    var twinkleSpeed = 3.0f
    
    var showNightLayer = true
    
    var atmosphereSimulated = true
    
    var showConstellations = true
    
    var showGrid = true
    
    var twilightFactor = 0.2f
    
    var showLabels = true
    
    var showOrbits = true
    
    var showInfoOverlay = true
    
    var moonBrightness = 1.0f
    var planetBrightness = 1.0f
    var deepSkyBrightness = 1.0f
    var labelExtent = 1.0f
    var satelliteBrightness = 1.0f
    var milkyWayBrightness = 0.8f
    var gridAlpha = 1.0f
    var labelAlpha = 1.0f
    var horizonAlpha = 160.0f
    var markerAlpha = 1.0f
    
    /**
     * When false: updateExtinction ignores sky darkness and light pollution, skyToScreen and
     * projectToScreen skip refraction, updateMagnitudeLimit subtracts 2 magnitudes, and
     * updateViewingMode picks NoAtmosphere unless atmosphereSimulated is set.
     */
    var atmosphereEnabled = true
    
    var showSkyGlow = true
    
    val hazeCoefficient = 0.00016
    
    var starTrailLength = 25.0f
    var satelliteTrailLength = 25.0f
    
    var ozoneCoefficient = 2.1E-5
    
    var atmosphereDay = Atmosphere()
    
    var atmosphereNight = Atmosphere()
    
    var albedoFactor = 1.0
    
    /**
     * The matrix that horizontalToNdc and skyToScreen multiply by to reach clip space.
     */
    val viewProjection = FloatArray(16)
    
    /**
     * The last rotation in projectToScreen(x, y, f2), applied after refraction has been removed.
     */
    val alignMatrix = FloatArray(16)
    
    /**
     * Set up by configureProjection. It supplies unproject for the screen-to-sky paths, and the
     * rotation, scales, offset and longitude sine and cosine that skyToStereo applies.
     */
    val stereoProjection = StereographicProjection()
    
    val pointerOffset = floatArrayOf(0f, 0f)
    
    val cullDistance = 2000f
    
    var starZoomFactor = 1f
    
    var glowRadius = 1f
    
    val modelViewMatrix = FloatArray(16)
    
    val invProjectionMatrix = FloatArray(16)
    
    /**
     * buildViewMatrices writes the inverse of viewMatrix here when both fields are passed to it.
     * skyToStereo reads it.
     */
    val invViewMatrix = FloatArray(16)
    
    /**
     * Turns RA/Dec unit vectors into horizontal ones in projectToScreen(raDec, out), and turns
     * unprojected screen vectors back into sky directions in screenToSphere.
     */
    val viewMatrix = FloatArray(16)
    
    val eyeDirection = FloatArray(3)
    
    val eyeUp = FloatArray(3)
    
    val panOffset = FloatArray(2)
    
    val dragVelocity = FloatArray(2)
    
    /**
     * Overwritten by updateConstellationStyle from a packed RGB preference. The boundary and
     * asterism colours below are set the same way.
     */
    val constellationLineColor = floatArrayOf(0f, 1f, 1f)
    
    val constellationBoundaryColor = floatArrayOf(0.3f, 0.7f, 1.0f)
    
    val asterismColor = floatArrayOf(0.85490197f, 0.64705884f, 0.1254902f)
    
    /**
     * Clamped to 0..255 by updateConstellationStyle.
     */
    var asterismAlpha = 100f
    
    var drawOrbitTrails = true
    
    var drawMinorPlanets = true
    
    var maxScreenRadius = 100f
    
    var drawGrid = true
    
    var drawSunMoon = true
    
    var magnitudeDivisor = 1.0
    
    /**
     * setSkyDarkLevel keeps this within 1..9, and updateExtinction maps it to (level - 1) / 8.
     */
    @JvmField
    var skyDarkLevel = 1
    
    var bloomGain = 1f
    
    var showStars = true
    
    var drawPlanets = true
    
    var drawDeepSky = true
    
    var drawStarLabels = true
    
    var frameRateLimit: Int = 30
    
    var drawBrightStars = true
    
    var drawSatellites = true
    
    val dragStart = PointF()
    val dragEnd = PointF()
    
    /**
     * Drag deltas summed by addPendingDrag and taken by consumePendingDrag. Every access happens
     * in a method synchronized on this drawer.
     */
    val pendingDrag = FloatArray(2)
    /**
     * consumePendingZoom returns this value and puts it back to 1. resetPendingZoom also sets it
     * to 1.
     */
    var pendingZoom = 1f
    
    internal val dragMomentum = SkyViewDragMomentum(0.2f)
    internal val autoDragRad = AutoDrag(2.0E-10f)
    val zoomMomentum = ZoomMomentum(0.002f)
    internal val autoDragViewport = AutoDrag(50f)
    val enableTouch = true
    var enableZoomMomentum = true
    
    var labelFadeFactor = 1.0f
    
    var lastUpdateMillis = System.currentTimeMillis()
    val createdAtMillis = System.currentTimeMillis()
    
    /**
     * Set in the second init block from the OpenGLTouchFactor dimension, times 0.75.
     */
    val touchFactor: Float
    
    /**
     * Turns b into a fraction t of the span from b2 to b3, clamped to [0, 1], then takes
     * FloatLerpHelpers.lerp of d2 and c2 at t. Callers pass the larger bound as b2, so t grows as
     * b falls toward b3. Example: b 75 in the span 90..60 gives t = (90 - 75) / (90 - 60) = 0.5. A
     * b beyond either end clamps t to 0 or 1.
     */
    fun interpolate(b: Float, b2: Float, b3: Float, c2: Float, d2: Float): Float {
        val t = ((b2 - b) / (b2 - b3)).coerceIn(0f, 1f)
        return FloatLerpHelpers.lerp(d2, c2, t, c2)
    }
    
    /**
     * Property initializers and init blocks run in declaration order. This block therefore
     * replaces the 1.0 start values of rawExposure and exposure, declared above it, with
     * maxExposureTime, here 3000.
     */
    init {
        maxExposureTime = 3000.0
        // No brightness meter runs on this map: it is exposed as for a dark sky, and by day the
        // Sun's altitude bounds the limit (updateMagnitudeLimit)
        rawExposure = maxExposureTime
        exposure = maxExposureTime
    }

    /** Stars are drawn by the GL layers (OpenGLStars), not on a Canvas. */
    override fun drawStar(canvas: Canvas, star: BasisCelestialObject) {
    }

    /**
     * The star-radius power law with cometRadiusScale in place of radiusFactor, floored at 0 and
     * capped at cometRadiusLimit.
     */
    override fun getCometRadius(magnitude: Float): Float =
        min(cometRadiusLimit, max(0f, 10.0.pow((radiusExponent * magnitude * relativeStarSize).toDouble()).toFloat() * cometRadiusScale))

    /** The magnitude at which getStarRadius gives 0.28. */
    override fun getMagFromStarRadius(radius: Float): Float =
        (log10(0.28 / radiusFactor) / (radiusExponent * relativeStarSize)).toFloat()

    /**
     * Reported to the base class only. The Projection block takes PROJECTION_TYPE from its own
     * fixed DefaultValueProvider.
     */
    override fun getProjectionType(): Int = STEREOGRAPHIC

    /**
     * Computes 10^(radiusExponent × relativeStarSize × magnitude) × radiusFactor. Each added
     * magnitude multiplies the radius by 10^(radiusExponent × relativeStarSize).
     */
    override fun getStarRadius(magnitude: Float): Float =
        10.0.pow((radiusExponent * relativeStarSize * magnitude).toDouble()).toFloat() * radiusFactor

    /**
     * Only context and viewModel carry over; every other setting of the copy starts at its
     * declared value.
     */
    override fun copy(): SkyViewDrawer = SkyViewOpenGLDrawer(context, viewModel)

    /**
     * A point counts as visible when its angular separation from the projection centre is below
     * half of fovRadius. The centre is given as its azimuth plus the sine and cosine of its
     * altitude.
     */
    override fun isOnScreen(x: Double, y: Double): Boolean =
        SphericalMath.angularSeparationAtRadius(x, y, observationState.projectionAz,
            observationState.sinProjectionAlt, observationState.cosProjectionAlt) < fovRadius / 2.0f

    /**
     * Passes the star's distance and altitude fields as the two coordinates of the overload above.
     */
    override fun isOnScreen(star: BasisCelestialObject): Boolean = isOnScreen(star.distance.toDouble(), star.altitude.toDouble())

    /**
     * Assigns touchFactor, which has no initializer of its own, and screenScale.
     */
    init {
        val typedValue = TypedValue()
        context.resources.getValue(com.sollazo.mobileobservatory.R.dimen.OpenGLTouchFactor, typedValue, true)
        touchFactor = typedValue.getFloat() * 0.75f
        
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        // Example: a 1440 × 3200 screen gives 1440 / 1080 ≈ 1.33. Any screen whose shorter side is
        // 1080 px or less keeps 1.
        screenScale = Math.max(1.0f, Math.min(width.toFloat(), height.toFloat()) / 1080.0f)
    }
    
    /**
     * The default preference file name pattern (package name plus "_preferences"), opened in
     * private mode (0). isNightMode, applyNightTint and updateConstellationStyle read it.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", 0)
    
    /**
     * Each uniform block pairs a shader uniform name with a getter, picked by index, that holds a
     * reference to this drawer. The getters are created while construction is still under way. The
     * second constructor argument differs for each block (0 to 3).
     */
    val sunMoonBlock = UniformBlockHelper("SunMoon", 0, UniformBlockValues().apply {
        addUniform("sunIntensity", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 1))
        addUniform("moonIntensity", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 13))
        addUniform("azSun", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 25))
        addUniform("altSun", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 6))
        addUniform("azMoon", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 7))
        addUniform("altMoon", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 8))
        addUniform("sunIntensityForSkyColor", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 9))
    })
    
    /**
     * Uploaded by updateViewingMode through skyBlock.upload.
     */
    val skyBlock = UniformBlockHelper("Sky", 1, UniformBlockValues().apply {
        addUniform("integratedSkyColor", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 10))
        addUniform("intrinsicSunColor", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 11))
        addUniform("zetaZThetaRad", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 10))
        addUniform("siderealTimeLat", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 21))
        addUniform("extinctionCoefficient", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 1))
        addUniform("yearsSince2000", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 12))
        addUniform("radiusPower", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 13))
        addUniform("radiusFactor", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 14))
        addUniform("lightPollution", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 15))
        addUniform("hazeScattering", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 16))
        addUniform("observerElevationMeters", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 17))
        addUniform("exposureTime", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 0))
        addUniform("time", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 2))
        addUniform("flipX", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 3))
        addUniform("flipY", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 4))
        addUniform("showAtmosphere", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 5))
        addUniform("showLandscape", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 6))
        addUniform("showOversizedSunMoon", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 7))
        addUniform("dustDensity", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 8))
        addUniform("ozoneConcentration", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 9))
        addUniform("groundAlbedo", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 11))
        addUniform("multiScatteringIntensity", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 12))
        addUniform("hdrMode", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 14))
        addUniform("hdrStrength", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 15))
        addUniform("limitingMagnitude", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 16))
    })
    
    /**
     * updateCenterOffset rewrites only the centerOffset part of this block's buffer.
     * PROJECTION_TYPE is the one entry with a fixed provider instead of a drawer getter.
     */
    val projectionBlock = UniformBlockHelper("Projection", 2, UniformBlockValues().apply {
        addUniform("mModelMatrixEquatorialToHorizontal", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 17))
        addUniform("mModelMatrixEquatorialToHorizontalInverse", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 18))
        addUniform("mModelMatrixHorizontalToScreen", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 19))
        addUniform("aspectRatioXYSinCosRotation", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 20))
        addUniform("centerAzAltScaleFOV", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 22))
        addUniform("centerOffset", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 23))
        addUniform("viewPort", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 24))
        addUniform("isHorizontal", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 26))
        addUniform("PROJECTION_TYPE", DefaultValueProvider(6))
        addUniform("getPixelScaleCenter", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 27))
        addUniform("currentEyeShift", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 28))
        addUniform("correctionEyeShift", SkyViewDrawerGetter(this@SkyViewOpenGLDrawer, 29))
        addUniform("cardboardSizeFactor", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 0))
        addUniform("simulateStellarDistancesFactor", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 2))
    })
    
    /**
     * Holds the three label values, each read through a SkyViewDrawerValueGetter like the values
     * of the other blocks.
     */
    val labelsBlock = UniformBlockHelper("Labels", 3, UniformBlockValues().apply {
        addUniform("alphaLabels", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 3))
        addUniform("alphaMarkers", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 4))
        addUniform("labelOffsetScale", SkyViewDrawerValueGetter(this@SkyViewOpenGLDrawer, 5))
    })
    
    init {
        Quaternion()
    }
    
    val inverseRotation = FloatArray(16)
    val rotationMatrix = FloatArray(16)
    
    /**
     * Returns log10(2 / extinctionScale) / extinctionFactor(), or negative infinity when
     * extinctionScale is not positive, the factor is 0, or either value is not finite. Example:
     * extinctionScale 20 and factor -0.16 give log10(0.1) / -0.16 = 6.25.
     */
    fun radiusLimit(): Float {
        val exponent = extinctionFactor()
        return if (!(extinctionScale <= 0f) && exponent != 0f && abs(extinctionScale) <= Float.MAX_VALUE && abs(exponent) <= Float.MAX_VALUE) {
            (log10(2.0f / extinctionScale) / exponent)
        } else {
            Float.NEGATIVE_INFINITY
        }
    }
    
    fun isNaturalMode(): Boolean = presentationMode == SkyViewPresentationMode.NATURAL

    /** The Cardboard view shows the natural sky with its fixed settings. */
    fun isDefaultViewing(): Boolean = isNaturalMode()
    
    /**
     * Preference keys are tried newest first: v4_night_mode_enabled, then NIGHTLAYOUT_PREFERENCE,
     * then IsNightMode, which defaults to false.
     */
    fun isNightMode(): Boolean = when {
        prefs.contains("v4_night_mode_enabled") -> prefs.getBoolean("v4_night_mode_enabled", false)
        prefs.contains("NIGHTLAYOUT_PREFERENCE") -> prefs.getBoolean("NIGHTLAYOUT_PREFERENCE", false)
        else -> prefs.getBoolean("IsNightMode", false)
    }
    
    /**
     * Returns the same array when night mode is off, and a new array otherwise, so callers must
     * use the return value.
     */
    fun applyNightTint(rgba: FloatArray): FloatArray {
        if (!isNightMode()) return rgba
        // The red amount and the brightness each fall back from the v4 key to the older key, and
        // then to 0.7 and 0.4.
        val strength = when {
            prefs.contains("v4_night_mode_red_amount") -> prefs.getFloat("v4_night_mode_red_amount", 0.7f)
            prefs.contains("NightModeRedAmount") -> prefs.getFloat("NightModeRedAmount", 0.7f)
            else -> 0.7f
        }
        val brightness = when {
            prefs.contains("v4_night_mode_brightness") -> prefs.getFloat("v4_night_mode_brightness", 0.4f)
            prefs.contains("NightModeBrightness") -> prefs.getFloat("NightModeBrightness", 0.4f)
            else -> 0.4f
        }
        // Missing channels are passed as 1, so a three-element colour is filtered as fully opaque.
        val adjusted = RedNightColorMapper.computeFilteredRgba(
            true,
            rgba.getOrElse(0) { 1f }, rgba.getOrElse(1) { 1f },
            rgba.getOrElse(2) { 1f }, rgba.getOrElse(3) { 1f },
            strength, brightness
        )
        // The output keeps the input's channel count: four for rgba, three for anything shorter,
        // including an empty array.
        return if (rgba.size >= 4) floatArrayOf(adjusted[0], adjusted[1], adjusted[2], adjusted[3])
        else floatArrayOf(adjusted[0], adjusted[1], adjusted[2])
    }
    
    /**
     * Stores zoom, rotation, view angles and pointer position for the frame, and keeps a smoothed
     * pointer speed in angularVelocity.
     */
    fun updateView(zoom: Float, rot: Float, viewAngles: FloatArray, pointerPosition: FloatArray) {
        this.viewAngles = viewAngles
        // Wrap negative azimuths into [0, 2π)
        val az = viewAngles[0].let { if (it >= 0) it else it + 6.2831855f }
        // Only one 2π is added, so an azimuth below -2π stays negative.
        viewAngles[0] = az
        this.pointerPosition = pointerPosition
        zoomScale = zoom
        rotationRate = rot
        
        val posX = pointerPosition[0]
        val posY = pointerPosition[1]
        val now = System.currentTimeMillis()
        val dt = (now - lastFrameMillis) / 1000f
        
        // Calls within 16 ms of the previous one leave angularVelocity unchanged, so the speed is
        // never divided by a tiny dt.
        if (dt > 0.016f) {
            val dX = Math.abs(posX - lastPointerX)
            val dY = Math.abs(posY - lastPointerY)
            val delta = sqrt((dY * dY + dX * dX).toDouble()).toFloat()
            // Pointer travel divided by zoom, per second. It is 0 when zoom is not positive.
            val instantaneousVel = (if (zoom > 0.0f) delta / zoom else 0.0f) / dt
            // Exponential smoothing. Example: a move of (30, 40) px is 50 px; at zoom 2 over 0.05
            // s that gives 500. With a previous value of 100, the new value is 0.7 × 500 + 0.3 ×
            // 100 = 380.
            angularVelocity = 0.7f * instantaneousVel + 0.3f * angularVelocity
        }
        
        // Updated on every call, so movement made during a skipped short interval is not counted
        // in the next estimate.
        lastPointerX = posX
        lastPointerY = posY
        lastFrameMillis = now
    }
    
    /**
     * The resource factor times six times the given value. It reaches extinctionScale only at the
     * next updateExtinction.
     */
    fun updateAbsoluteStarScale(context: Context, value: Float) {
        val typedValue = TypedValue()
        context.resources.getValue(com.sollazo.mobileobservatory.R.dimen.AbsoluteStarSizeFactor, typedValue, true)
        absoluteStarScale = typedValue.getFloat() * (value * 6.0f)
    }
    
    /**
     * Clamps the level to 1..9, derives eyeSeparation from it, then refreshes extinction, which
     * reads skyDarkLevel again.
     */
    fun setSkyDarkLevel(level: Int) {
        skyDarkLevel = level.coerceIn(1, 9)
        // Example: level 5 gives normalized 0.5 and eyeSeparation 0.25 × 0.06 = 0.015. Level 1
        // gives 0 and level 9 gives 0.06.
        val normalized = (skyDarkLevel - 1) / 8.0f
        eyeSeparation = normalized * normalized * 0.06f
        updateExtinction()
    }
    
    private val ndcScratch = FloatArray(4)

    /**
     * Where the shaders draw the horizontal unit vector [horizontal] (x south, y west, z zenith;
     * w 0): normalized device coordinates in [out]. False for a direction they clip (behind the
     * view).
     */
    fun horizontalToNdc(horizontal: FloatArray, out: FloatArray): Boolean {
        // Writes into the private ndcScratch array, which every call reuses.
        Matrix.multiplyMV(ndcScratch, 0, viewProjection, 0, horizontal, 0)
        // Directions with clip z at or below -0.95 are rejected, which also keeps 1 + z well away
        // from 0.
        if (ndcScratch[2] <= -0.95f) return false
        val width = viewportWidthPx.toFloat()
        val height = viewportHeightPx.toFloat()
        // The scale is zoomScale / (1 + z), with the denominator floored at 1e-4. Example: z = 0
        // at zoom 2 gives k = 2.
        val k = zoomScale / maxOf(1.0e-4f, 1f + ndcScratch[2])
        // The aspect correction shrinks the longer axis. On a 1080 × 2400 portrait view, x keeps k
        // and y is multiplied by 1080 / 2400 = 0.45. flipX or flipY and the centre offset are then
        // applied.
        out[0] = ndcScratch[0] * flipX * k * (if (width < height) 1f else height / width) + centerOffsetValues[0]
        out[1] = ndcScratch[1] * flipY * k * (if (width < height) width / height else 1f) + centerOffsetValues[1]
        return true
    }

    /** The sky map's top inset in pixels (bars drawn over the map); the off-screen arrow keeps below it. */
    var topMargin = 0f
    /** RA/Dec (radians, of date) of the view centre, set with each frame's projection. */
    val viewCenter = FloatArray(2)

    private val raDecScratch = FloatArray(4)
    private val horizontalScratch = FloatArray(4)

    /**
     * Where the shaders draw the direction [raDec] (RA, Dec of date, radians): normalized device
     * coordinates in [out]; (2, 2), off the screen, for a direction behind the view.
     */
    fun projectToScreen(raDec: FloatArray, out: FloatArray) {
        // raDecScratch and horizontalScratch are reused on every call.
        SphericalMath.sphericalToVector(raDec, raDecScratch)
        // w is set to 0 so the matrix's translation column does not affect the direction.
        raDecScratch[3] = 0f
        Matrix.multiplyMV(horizontalScratch, 0, viewMatrix, 0, raDecScratch, 0)
        if (!horizontalToNdc(horizontalScratch, out)) { out[0] = 2f; out[1] = 2f }
    }

    /** RA/Dec (of date, radians) of the satellite [id] where the catalogue placed it for the frame. */
    fun satelliteRaDec(id: String): FloatArray? {
        // A linear indexOf over the satellite ids. Returns null when the array is not valid or the
        // id is absent.
        val satellites = coordinatesManager.satelliteArray
        val index = if (satellites.valid) satellites.objectId.indexOf(id) else -1
        return if (index < 0) null else floatArrayOf(satellites.getRightAscension(index), satellites.getDeclination(index))
    }

    /** The unit vector (of date) towards the solar-system body [id] (ID10SolarSystemN) at the frame's time. */
    fun getSolarSystemObjectTrueCoordinates(id: String): FloatArray? =
        solarSystemObjectPosition(id)?.let { FloatArray(4).also { out -> SphericalMath.sphericalToVector(it, out) } }

    /** A minor planet shown whatever the sheet's switch, and whether the view centres on the selected one (OpenGLMinorPlanets). */
    var minorPlanetOverride: String? = null
    var centerSelectedMinorPlanet = false
    /** The view centres on the selected satellite; only the selected object's layer is shown (OpenGLArtificialSatellites). */
    var centerOnSelectedObject = false
    var showOnlySelectedObject = false
    /** A comet shown whatever the sheet's switch, and whether the comets' names are drawn with the labels (OpenGLCometNew). */
    var focusedCometId: String? = null
    var showCometLabels = true

    /** Pixels per radian at the view centre: the stereographic scale (zoomScale / 2 per radian) across half the shorter side. */
    val pixelScale: Float get() = zoomScale * minOf(viewportWidthPx, viewportHeightPx) / 4f

    /**
     * Keeps the integer sizes and the float copy in viewportSize in step. pixelScale,
     * horizontalToNdc, screenDistance and configureProjection read the integers.
     */
    fun setViewportSize(width: Int, height: Int) {
        viewportHeightPx = height
        viewportWidthPx = width
        viewportSize[0] = width.toFloat()
        viewportSize[1] = height.toFloat()
    }
    
    /**
     * Stores the new centre offset, writes it into the CPU copy of the Projection block, then into
     * that block's GL uniform buffer. It has to run on the thread where the GL context is current,
     * and it throws if the loader holds no buffer handle under the block's name.
     */
    fun updateCenterOffset(x: Float, y: Float, loader: OpenGLLoader) {
        centerOffsetValues = floatArrayOf(x, y)
        val uniforms = projectionBlock.values
        val data = uniforms.data
        val layout = uniforms.layout
        val suppliers = uniforms.suppliers
        // The centerOffset supplier is called, and a Double, Float or FloatArray result is written
        // into the block's data starting at the layout pair's first value.
        val value = suppliers["centerOffset"]?.invoke()
        val bounds = layout["centerOffset"] as Pair<*, *>?
        if (value is Double) data[(bounds!!.first as Number).toInt()] = value.toFloat()
        else if (value is Float) data[(bounds!!.first as Number).toInt()] = value
        else if (value is FloatArray) value.forEachIndexed { i, f -> data[(bounds!!.first as Number).toInt() + i] = f }
        
        // A second pass calls the supplier again to build the upload list, padding a three-float
        // value to four. A FloatArray of any size other than 2, 3, 4 or 16 adds nothing.
        val name = projectionBlock.blockName
        val values = mutableListOf<Float>()
        val v = suppliers["centerOffset"]?.invoke()
        when (v) {
            is Double -> values.add(v.toFloat())
            is Float -> values.add(v)
            is FloatArray -> when (v.size) {
                16, 4 -> values.addAll(v.asList())
                3 -> { values.addAll(v.asList()); values.add(0f) }
                2 -> values.addAll(v.asList())
            }
        }
        val buffer = ShaderHelper.makeFloatBuffer(values)
        val bounds1 = layout["centerOffset"] as Pair<*, *>?
        val offset = if (bounds1 != null) (bounds1.first as Number).toInt() else -1
        val bounds2 = layout["centerOffset"] as Pair<*, *>?
        val size = if (bounds2 != null) (bounds2.second as Number).toInt() else -1
        // 35345 = GL_UNIFORM_BUFFER
        GLES20.glBindBuffer(35345, (loader.uniformBufferHandles[name]!! as Number).toInt())
        // Layout offset and size are counted in floats, so both are multiplied by
        // Float.SIZE_BYTES. Example: offset 40 and size 2 update bytes 160 to 167.
        GLES20.glBufferSubData(35345, offset * Float.SIZE_BYTES, size * Float.SIZE_BYTES, buffer)
        // Unbinding leaves no uniform buffer bound for later GL calls.
        GLES20.glBindBuffer(35345, 0)
    }
    
    /**
     * Reapplies rawExposure with the new compensation, copies the result into
     * atmosphereExposureTime, logs the values and refreshes extinction.
     */
    override fun setExposureCompensation(compensation: Double) {
        exposureCompensation = compensation
        setRawExposure(rawExposure)
        atmosphereExposureTime = exposure
        Timber.tag("BildfeldDebug")
        Timber.d("exposureCompensation=$compensation, rawExposure=$rawExposure, exposureTime=$exposure, atmosphereExposureTime=$atmosphereExposureTime")
        updateExtinction()
    }
    
    fun setRawExposure(raw: Double) {
        rawExposure = raw
        // Example: raw 5000 with compensation -1 is clamped to 3000 and gives exposure 0.5 × 3000
        // = 1500. Raw 0.01 becomes 0.05 before scaling.
        val clamped = Math.min(Math.max(0.05, raw), maxExposureTime)
        exposure = Math.pow(2.0, exposureCompensation) * clamped
        // Refreshes extinction, limitingMagnitude and pointSizeScale for the new exposure.
        setFieldOfView(fieldOfView)
    }
    
    fun setFieldLimits(limits: FloatArray) {
        fieldLimits = limits
        val v1 = limits.getOrElse(0) { 0f }
        val v2 = limits.getOrElse(1) { 0f }
        // Non-positive or non-finite limits are still stored in fieldLimits, but fieldAngles keeps
        // its previous values. In a shorter array, missing entries count as 0.
        if (v1 > 0f && abs(v1) <= Float.MAX_VALUE && v2 > 0f && abs(v2) <= Float.MAX_VALUE) {
            fieldAngles[0] = v1
            fieldAngles[1] = v2
        }
    }
    
    fun setEyeSeparation(separation: Float) {
        eyeSeparation = separation
        // Example: separation 0 gives -0.15, and separation 0.06 gives -0.15 / 0.96 = -0.15625.
        // The field of view is then reapplied so extinction and point sizes follow.
        tiltAngle = -(1f / (1f - separation / 1.5f)) * 0.15f
        updateExtinction()
        setFieldOfView(fieldOfView)
    }
    
    fun updateMagnitudeLimit(userLimit: Float, sunAltitude: Float, factor: Float) {
        userMagnitudeLimit = userLimit
        // With useSunAltitude, the altitude of entry 0 of the solar-system array goes through
        // sunAltitudeBrightness. If reading it throws, the passed sunAltitude is used as is.
        val alt = if (useSunAltitude) {
            try {
                sunAltitudeBrightness(coordinatesManager.solarSystemArray.getAltitude(0).toDouble(), fieldOfView).toFloat()
            } catch (e: Exception) {
                Timber.tag("SkyViewExposure")
                Timber.w("Failed to get sun altitude, using default: ${e.message}")
                sunAltitude
            }
        } else sunAltitude
        // Runs before limitingMagnitude is written below, because it overwrites that field.
        setFieldOfView(fieldOfView)
        // The same log10(0.626 / extinctionScale) / extinctionFactor() limit that setFieldOfView
        // computes.
        val radiusLimit = (log10(0.626 / extinctionScale) / extinctionFactor()).toFloat()
        val atmosPenalty = if (atmosphereEnabled) 0f else 2f
        // Example: user 6.5, Sun 4.0 and radius 7.0 give 4.0; with the atmosphere off, 2 is
        // subtracted, giving 2.0.
        limitingMagnitude = min(userLimit, min(alt, radiusLimit)) - atmosPenalty
        Timber.tag("MagnitudeLimit")
        Timber.d("magLimit=%.2f (user=%.2f, sun=%.2f, radius=%.2f, penalty=%.2f, atmos=%b)", limitingMagnitude, userLimit, alt, radiusLimit, atmosPenalty, atmosphereEnabled)
        magnitudeScale = factor
    }
    
    /**
     * Puts raw exposure back to maxExposureTime, scaled by the current compensation, and copies
     * the result into atmosphereExposureTime.
     */
    fun resetExposure() {
        setRawExposure(maxExposureTime)
        atmosphereExposureTime = exposure
        setFieldOfView(fieldOfView)
    }
    
    fun setLightPollution(pollution: Double) {
        if (lightPollutionEnabled) {
            lightPollution = pollution
            if (pollution > 0.0) {
                // Example: pollution 1e-4 gives 0.01^0.15 = 10^-0.3 ≈ 0.50. Pollution at the 1e-6
                // floor gives 1, and higher pollution gives smaller exponents.
                lightPollutionExponent = (1.0E-6 / pollution).pow(0.15)
            } else {
                lightPollution = 1.0E-6
                lightPollutionExponent = 1.0
            }
        } else {
            lightPollution = 1.0E-6
            lightPollutionExponent = 1.0
        }
        updateExtinction()
    }
    
    fun setDragVelocity(x: Float, y: Float) {
        dragVelocity[0] = x
        dragVelocity[1] = y
    }
    
    fun setNaturalMode(natural: Boolean) {
        presentationMode = if (natural) SkyViewPresentationMode.NATURAL else SkyViewPresentationMode.DETAILED
    }
    
    fun setObjectList(list: List<Any>) {
        objectList = list
    }
    
    /**
     * Non-finite deltas are dropped. Finite ones add to any drag not yet consumed, and every
     * access is under the drawer's monitor.
     */
    @Synchronized
    fun addPendingDrag(dx: Float, dy: Float) {
        if (abs(dx) <= Float.MAX_VALUE && abs(dy) <= Float.MAX_VALUE) {
            pendingDrag[0] += dx
            pendingDrag[1] += dy
        }
    }
    
    /**
     * Without atmosphere simulation the factor stays at 1, whatever value is passed.
     */
    fun setDustExposure(dust: Double) {
        if (atmosphereSimulated) dustExposureFactor = dust else dustExposureFactor = 1.0
    }
    
    fun setPanOffset(x: Float, y: Float) {
        panOffset[0] = x
        panOffset[1] = y
    }
    
    /**
     * Discards drags not yet consumed, under the same lock as addPendingDrag.
     */
    @Synchronized
    fun clearPendingDrag() {
        pendingDrag[0] = 0f
        pendingDrag[1] = 0f
    }
    
    /**
     * Stores the field of view, refreshes extinction, then derives limitingMagnitude and
     * pointSizeScale from the new values.
     */
    override fun setFieldOfView(fov: Float) {
        fieldOfView = fov
        updateExtinction()
        val factor = Math.pow(fieldOfView / 2.0, 0.5)
        // Example: extinctionScale 6.26 and factor -0.16 give log10(0.1) / -0.16 = 6.25.
        limitingMagnitude = (log10(0.626 / extinctionScale) / extinctionFactor()).toFloat()
        // The larger field angle in degrees. The fov argument itself does not enter
        // pointSizeScale.
        val ref = Math.max(fieldAngles[0], fieldAngles[1]) * 57.295776f
        // Piecewise ramps: above 60° the value is 2 plus up to 1 (90° gives 2.5, 120° and beyond
        // give 3). From 20° to 60° it runs 0.5 to 2 (40° gives 1.25). From 10° to 20° it runs 0 to
        // 0.5. At 10° or less it is 0.
        pointSizeScale = when {
            ref > 60.0f -> Math.min(1.0f, (ref - 60.0f) / 60.0f) + 2.0f
            ref > 20.0f -> (ref - 20.0f) / 40.0f * 1.5f + 0.5f
            ref > 10.0f -> (ref - 10.0f) / 10.0f * 0.5f + 0.0f
            else -> 0.0f
        }
    }
    
    /**
     * The exponent that radiusLimit and the 0.626 limits divide by: baseExtinction times
     * starFactor times a factor for the presentation mode.
     */
    fun extinctionFactor(): Float {
        val base = baseExtinction * starFactor
        val profile = SkyViewStylePreferences.standardStarProfile
        // Chosen by enum ordinal: 0 gives 1.3, 1 gives 1.08, 2 gives 1.0, and any other value
        // reaches ThrowHelper. Example: ordinal 0 with starFactor 1 gives -0.16 × 1.3 = -0.208.
        val presetFactor = when (presentationMode.ordinal) {
            0 -> 1.3f
            1 -> 1.08f
            2 -> 1.0f
            else -> {
                ThrowHelper.throwNoWhenBranchMatched()
                return 0.0f
            }
        }
        return base * presetFactor
    }
    
    /**
     * Converts a direction through viewProjection and back to longitude and latitude in f2. New
     * arrays are allocated on every call.
     */
    fun skyToScreen(fs: FloatArray, f2: FloatArray) {
        val skyVec = FloatArray(4)
        val outVec = FloatArray(4)
        
        SphericalMath.sphericalToVector(fs, outVec)
        Matrix.multiplyMV(skyVec, 0, viewProjection, 0, outVec, 0)
        
        // Perspective division by w comes before the conversion back to longitude and latitude.
        val w = skyVec[3]
        skyVec[0] /= w
        skyVec[1] /= w
        skyVec[2] /= w
        SphericalMath.cartesianToLonLat(skyVec, f2)
        
        // Apply refraction to altitude
        if (atmosphereEnabled) {
            // Adds Ephemeris.getRefraction of the altitude, the reverse of the subtraction in
            // projectToScreen(x, y, f2).
            val altitude = f2[1]
            f2[1] = Ephemeris.getRefraction(altitude.toDouble()) + altitude
        }
    }
    
    /**
     * Unprojects a screen point with stereoProjection, rotates it by viewMatrix, and writes
     * longitude and latitude into f2.
     */
    fun screenToSphere(x: Float, y: Float, f2: FloatArray) {
        val unprojected = FloatArray(4)
        val skyVec = FloatArray(4)
        val screen = floatArrayOf(x, y)
        
        stereoProjection.unproject(screen, unprojected)
        Matrix.multiplyMV(skyVec, 0, viewMatrix, 0, unprojected, 0)
        
        // A unit vector's components lie in [-1, 1]. Clamping z keeps rounding error from pushing
        // it outside that range before the conversion.
        skyVec[2] = skyVec[2].coerceIn(-1f, 1f)
        SphericalMath.cartesianToLonLat(skyVec, f2)
    }
    
    /**
     * Returns the smallest of the radius-or-override limit (less sunOffset when asked), the user
     * limit, the field-of-view cap of angleMagnitudeLimit, and, in STANDARD mode only, a cap from
     * the widest field angle.
     */
    fun computeMagnitudeLimit(includeDebounce: Boolean): Float {
        val debounce = if (includeDebounce) sunOffset else 0f
        val radiusMag = altitudeOverride ?: radiusLimit()
        val magLimit = min(radiusMag - debounce, userMagnitudeLimit)
        
        val angleCap = angleMagnitudeLimit()
        
        var standardCap: Float? = null
        if (presentationMode == SkyViewPresentationMode.STANDARD) {
            // Collects the largest positive, finite value among fieldAngles, angleBounds and
            // fieldLimits. If none qualifies, it stays 0.
            val maxRad = Ref.FloatRef()
            maxFloatIntoRef(maxRad, fieldAngles)
            maxFloatIntoRef(maxRad, angleBounds)
            maxFloatIntoRef(maxRad, fieldLimits)
            // Example: a widest angle of 0.5 rad is 28.6°, which falls in the 20..35 band.
            // interpolate(28.6, 35, 20, 6.5, 7.2) uses t = (35 - 28.6) / 15 ≈ 0.43.
            val maxDeg = maxRad.element * 57.295776f
            // A widest angle of 0 gives no STANDARD cap. Angles below 0.75° get none either.
            if (!(maxDeg <= 0f) && abs(maxDeg) <= Float.MAX_VALUE) {
                standardCap = when {
                    maxDeg >= 90f -> 4.6f
                    maxDeg >= 60f -> interpolate(maxDeg, 90f, 60f, 4.6f, 5.4f)
                    maxDeg >= 35f -> interpolate(maxDeg, 60f, 35f, 5.4f, 6.5f)
                    maxDeg >= 20f -> interpolate(maxDeg, 35f, 20f, 6.5f, 7.2f)
                    maxDeg >= 12f -> interpolate(maxDeg, 20f, 12f, 7.2f, 8.6f)
                    maxDeg >= 8f -> interpolate(maxDeg, 12f, 8f, 8.6f, 10f)
                    maxDeg >= 5f -> interpolate(maxDeg, 8f, 5f, 10f, 11.5f)
                    maxDeg >= 3f -> interpolate(maxDeg, 5f, 3f, 11.5f, 13f)
                    maxDeg >= 1.5f -> interpolate(maxDeg, 3f, 1.5f, 13f, 14.8f)
                    maxDeg >= 0.75f -> interpolate(maxDeg, 1.5f, 0.75f, 14.8f, 15.9f)
                    else -> null
                }
            }
        }
        
        // Example: a limit of 7.0 with caps of 6.1 and 5.4 gives 5.4. An absent cap is simply
        // skipped.
        var result = magLimit
        if (angleCap != null) result = min(result, angleCap)
        if (standardCap != null) result = min(result, standardCap)
        return result
    }
    
    fun angleMagnitudeLimit(): Float? {
        // Without clampMagnitude there is no field-of-view cap. There is none either when either
        // field angle is not positive.
        if (!clampMagnitude) return null
        val fov0Deg = fieldAngles[0] * 57.295776f
        val fov1Deg = fieldAngles[1] * 57.295776f
        if (fov0Deg <= 0f || fov1Deg <= 0f) return null
        // The narrower of the two field angles decides the cap. Example: 1.0 rad (57.3°) falls in
        // the 55..80 band, with t = (80 - 57.3) / 25 ≈ 0.91. Fields narrower than 35° get no cap.
        val fovDeg = minOf(fov0Deg, fov1Deg)
        return when {
            fovDeg >= 180f -> 4f
            fovDeg >= 140f -> interpolate(fovDeg, 180f, 140f, 4f, 5f)
            fovDeg >= 110f -> interpolate(fovDeg, 140f, 110f, 5f, 6f)
            fovDeg >= 80f -> interpolate(fovDeg, 110f, 80f, 6f, 7f)
            fovDeg >= 55f -> interpolate(fovDeg, 80f, 55f, 7f, 8f)
            fovDeg >= 35f -> interpolate(fovDeg, 55f, 35f, 8f, 9.5f)
            else -> null
        }
    }
    
    /**
     * Example: (0.5, 0.3) gives 0.5 × 57.2958 ≈ 28.6°. A non-positive or non-finite maximum gives
     * 0, which updateLabelProfile treats as absent.
     */
    fun maxAngleDegrees(arr: FloatArray): Float {
        val a = if (arr.size > 0) arr[0] else 0f
        val b = if (arr.size > 1) arr[1] else 0f
        val v = max(a, b)
        return if (v > 0f && abs(v) <= Float.MAX_VALUE) v * 57.295776f else 0f
    }
    
    /**
     * Raises ref.element to the larger of the array's first two entries, but only when that value
     * is positive and finite. Missing entries count as 0.
     */
    fun maxFloatIntoRef(ref: Ref.FloatRef, arr: FloatArray) {
        val v = max(arr.getOrElse(0) { 0f }, arr.getOrElse(1) { 0f })
        if (v > 0f && abs(v) <= Float.MAX_VALUE) ref.element = max(ref.element, v)
    }
    
    /**
     * Despite its name, this maps a screen point to sky coordinates. It unprojects the point,
     * rotates it into horizontal coordinates with viewMatrix, removes refraction, rotates the
     * result by alignMatrix, and writes longitude and latitude into f2.
     */
    fun projectToScreen(x: Float, y: Float, f2: FloatArray) {
        val skyVec = FloatArray(4)
        val eye = FloatArray(4)
        val screen = floatArrayOf(x, y)
        stereoProjection.unproject(screen, skyVec)
        Matrix.multiplyMV(eye, 0, viewMatrix, 0, skyVec, 0)
        val sphStep1 = FloatArray(2)
        SphericalMath.cartesianToLonLat(eye, sphStep1)
        val out = FloatArray(4)
        val aligned = FloatArray(4)
        // Remove refraction from the horizontal altitude
        if (atmosphereEnabled) {
            // Subtracting refraction undoes what skyToScreen adds, so the two paths match in this
            // step.
            val altitude = sphStep1[1]
            sphStep1[1] = altitude - Ephemeris.getRefraction(altitude.toDouble())
        }
        SphericalMath.sphericalToVector(sphStep1, out)
        // The result is divided by its w before conversion, in the same way as in skyToScreen.
        Matrix.multiplyMV(aligned, 0, alignMatrix, 0, out, 0)
        val wwT = aligned[3]
        aligned[0] /= wwT; aligned[1] /= wwT; aligned[2] /= wwT
        SphericalMath.cartesianToLonLat(aligned, f2)
    }
    
    /**
     * Runs skyToScreen, turns the result back into a vector through invViewMatrix, then projects
     * it stereographically about the x axis and applies stereoProjection's on-screen rotation,
     * scales and offset.
     */
    fun skyToStereo(fs: FloatArray, f2: FloatArray) {
        val tmpScreen = FloatArray(2)
        val tmpCart = FloatArray(4)
        val rotatedCart = FloatArray(4)
        
        skyToScreen(fs, tmpScreen)
        
        SphericalMath.sphericalToVector(tmpScreen, tmpCart)
        Matrix.multiplyMV(rotatedCart, 0, invViewMatrix, 0, tmpCart, 0)
        
        // Stereographic projection of the rotated unit vector, then rotation and scaling on screen
        val sp = stereoProjection
        // The stereographic divisor 1 - x. It approaches 0 for directions near the +x pole.
        val denom = 1.0 - rotatedCart[0]
        val pxR = rotatedCart[1] * sp.rotation / denom * sp.scaleX
        val pyG = sp.rotation * rotatedCart[2] / denom * sp.scaleY

        val ox = sp.offset[0].toDouble()
        val oy = sp.offset[1].toDouble()
        val cos = sp.cosLon.toDouble()
        val sin = sp.sinLon.toDouble()
        // The projected pair is rotated by the stored longitude angle, then scaled by scaleX2 and
        // scaleY2 and shifted by the offset.
        f2[0] = ((pyG * sin + pxR * cos) * sp.scaleX2 + ox).toFloat()
        f2[1] = ((pyG * cos + -pxR * sin) * sp.scaleY2 + oy).toFloat()
    }
    
    /**
     * Converts a difference in normalized device coordinates to pixels, since the span from -1 to
     * 1 covers the viewport. Returns 0 until a viewport size is set.
     */
    fun screenDistance(a: FloatArray, b: FloatArray): Float {
        if (viewportWidthPx <= 0 || viewportHeightPx <= 0) return 0f
        // Example: a = (0, 0) and b = (0.5, 0) on a 1080 px wide view give 0.5 × 1080 × 0.5 = 270
        // px.
        val dx = (b[0] - a[0]) * viewportWidthPx * 0.5f
        val dy = (b[1] - a[1]) * viewportHeightPx * 0.5f
        return sqrt((dy * dy + dx * dx).toDouble()).toFloat()
    }
    
    /**
     * The altitude is passed negated and the centre offset as zero. Field of view, viewport size
     * and projection scales are taken from the fields as they are now, so setFieldOfView and
     * setViewportSize must already have run.
     */
    fun configureProjection(rotX: Float, rotY: Float, alt: Float) {
        stereoProjection.configure(
            floatArrayOf(rotX, rotY, -alt),
            floatArrayOf(0f, 0f),
            fieldOfView,
            viewportWidthPx.toFloat(),
            viewportHeightPx.toFloat(),
            projectionScaleX,
            projectionScaleY
        )
    }
    
    /**
     * Sets extinctionScale from the field of view, the exposure, absoluteStarScale and, with the
     * atmosphere on, sky darkness and possibly light pollution. magnitudeFactor is applied at the
     * end in every branch.
     */
    fun updateExtinction() {
        // The full-darkness exposure at the current compensation. The no-atmosphere branch and the
        // non-Sun branch use it; the useSunAltitude branch uses the clamped exposure instead.
        val exp = Math.pow(2.0, exposureCompensation) * maxExposureTime
        val scale: Float
        // Without atmosphere the factor is absoluteStarScale × 0.06. Example: field of view 1, exp
        // 3000 and absoluteStarScale 1 give sqrt(1500) × 0.06 ≈ 2.32.
        if (!atmosphereEnabled) {
            val baseMagnitude = absoluteStarScale * 0.1 * 0.6
            scale = (sqrt(fieldOfView.toDouble().pow(1.2) * exp / 2.0) * baseMagnitude).toFloat()
            extinctionScale = scale
        } else {
            // Darkness runs from 0 at level 1 to 1 at level 9. Its square halves the factor at
            // most: level 9 gives 1 - 0.5 = 0.5.
            val darkness = (skyDarkLevel - 1) / 8.0
            val darkInv = darkness * darkness
            if (useSunAltitude) {
                // The product of absoluteStarScale × 0.6, the light-pollution exponent, the
                // darkness term and 0.1, passed to ProductHelpers.multiply. The non-Sun branch
                // below leaves out the light-pollution exponent.
                val atmosphereFactor = ProductHelpers.multiply(absoluteStarScale * 0.6, lightPollutionExponent, 1.0 - darkInv * 0.5, 0.1)
                scale = (sqrt(fieldOfView.toDouble().pow(1.2) * exposure / 2.0) * atmosphereFactor).toFloat()
            } else {
                val atmosphereFactor = ProductHelpers.multiply(absoluteStarScale.toDouble(), 0.6, 1.0 - darkInv * 0.5, 0.1)
                scale = (sqrt(fieldOfView.toDouble().pow(1.2) * exp / 2.0) * atmosphereFactor).toFloat()
            }
            extinctionScale = scale
        }
        // This final assignment decides the stored value: the branch's scale times
        // magnitudeFactor.
        extinctionScale = scale * magnitudeFactor
    }
    
    /**
     * Derives the constellation art, line and boundary alphas, the Sun-visibility fade, and the
     * line, boundary and asterism colours from the magnitude limit, the field of view and the
     * preferences.
     */
    fun updateConstellationStyle() {
        val mag = computeMagnitudeLimit(true)
        // With useSunAltitude and the atmosphere on, the Sun-based brightness limit for
        // sunAltitudeRad is used, capped at the user limit. Otherwise the user limit alone is
        // used.
        val cap = min(
            if (useSunAltitude && atmosphereEnabled) sunAltitudeBrightness(sunAltitudeRad, fieldOfView).toFloat()
            else userMagnitudeLimit, userMagnitudeLimit
        )
        // A non-finite limit becomes negative infinity, and a non-finite cap falls back to that
        // limit, so the fade below always gets a usable number or 0.
        val safeMag = if (abs(mag) <= Float.MAX_VALUE) mag else Float.NEGATIVE_INFINITY
        val safeCap = if (abs(cap) <= Float.MAX_VALUE) cap else safeMag
        val effectiveMag = if (clampMagnitude) safeCap else safeMag
        val sunVisibility = if (abs(effectiveMag) <= Float.MAX_VALUE) {
            // Limits from 2.5 to 3.0 bound the range passed to normalizeClamped, and the clamped
            // value is then smoothed by cubicBlend. Limits at or below 2.5 sit at one end and
            // limits at or above 3.0 at the other.
            val normalized = InterpolationHelpers.normalizeClamped(effectiveMag, 2.5f, 3.0f, 0.0f, 1.0f)
            InterpolationHelpers.cubicBlend(normalized.toDouble(), 2.0, 3.0, (normalized * normalized).toDouble())
        } else 0.0
        sunVisibilityAlpha = sunVisibility.toFloat()
        
        // A falloff of the field of view against 20, shared by all three alphas.
        val falloff = falloffSquared(fieldOfView, 20f)
        val isAugmented = useAugmentedPrefs
        // The augmented view reads its own keys directly, with defaults 50, 180 and 100. The
        // normal view reads the preference items through the wrapped preferences.
        val styleSource = if (isAugmented) prefs else SkyViewStylePreferences.wrapPreferences(prefs)
        
        val artRaw = if (isAugmented) prefs.getFloat("ConstellationArtBrightnessAugmented", 50f) else SkyViewPreferenceValueItem.ConstellationArtsBrightness.getCurrentValue(styleSource)
        val linesRaw = if (isAugmented) prefs.getFloat("ConstellationLinesAlphaAugmented", 180f) else SkyViewPreferenceValueItem.ConstellationLinesAlpha.getCurrentValue(styleSource)
        val boundariesRaw = if (isAugmented) prefs.getFloat("ConstellationBoundariesAlphaAugmented", 100f) else SkyViewPreferenceValueItem.ConstellationBoundariesAlpha.getCurrentValue(styleSource)
        
        // artVisibility is the same fade, clamped to [0, 1].
        artVisibility = sunVisibilityAlpha.coerceIn(0f, 1f)
        constellationArtAlpha = computeAlpha(artRaw, sunVisibility, falloff, overlayRangeA, 16)
        constellationLinesAlpha = computeAlpha(linesRaw, sunVisibility, falloff, overlayRangeB, 32)
        constellationBoundariesAlpha = computeAlpha(boundariesRaw, sunVisibility, falloff, overlayRangeC, 32)
        
        val lineColorInt = styleSource.getInt("ConstellationLineColor", 65535)
        // Unpacks the red, green and blue bytes of a packed int and divides each by 255. Example:
        // bytes 0x33, 0x66, 0x99 give 0.2, 0.4, 0.6.
        constellationLineColor[0] = ((lineColorInt shr 16) and 0xFF) / 255f
        constellationLineColor[1] = ((lineColorInt shr 8) and 0xFF) / 255f
        constellationLineColor[2] = (lineColorInt and 0xFF) / 255f
        
        val boundaryColorInt = styleSource.getInt("ConstellationBoundaryColor", 5092351)
        constellationBoundaryColor[0] = ((boundaryColorInt shr 16) and 0xFF) / 255f
        constellationBoundaryColor[1] = ((boundaryColorInt shr 8) and 0xFF) / 255f
        constellationBoundaryColor[2] = (boundaryColorInt and 0xFF) / 255f
        
        asterismAlpha = prefs.getFloat("AsterismLinesAlpha", 100f).coerceIn(0f, 255f)
        // The asterism colour passes through sanitizeColor before it is unpacked the same way.
        val asterismColorInt = AsterismStylePreferences.sanitizeColor(prefs.getInt("AsterismLineColor", 14329120))
        asterismColor[0] = ((asterismColorInt shr 16) and 0xFF) / 255f
        asterismColor[1] = ((asterismColorInt shr 8) and 0xFF) / 255f
        asterismColor[2] = (asterismColorInt and 0xFF) / 255f
    }
    
    /**
     * Hands out the summed drag in out and zeroes the accumulator under the lock. Example: adding
     * (3, -1) and then (2, 4) gives (5, 3) and true. A sum that overflowed to infinity comes back
     * as (0, 0) and false.
     */
    @Synchronized
    fun consumePendingDrag(out: FloatArray): Boolean {
        out[0] = pendingDrag[0]
        out[1] = pendingDrag[1]
        pendingDrag[0] = 0f
        pendingDrag[1] = 0f
        if (abs(out[0]) <= Float.MAX_VALUE && abs(out[1]) <= Float.MAX_VALUE) {
            return out[0] != 0f || out[1] != 0f
        } else {
            out[0] = 0f
            out[1] = 0f
            return false
        }
    }
    
    /**
     * Returns the zoom multiplier and restores 1, so each multiplier is used only once.
     */
    @Synchronized
    fun consumePendingZoom(): Float {
        val result = pendingZoom
        pendingZoom = 1f
        return result
    }
    
    @Synchronized
    fun resetPendingZoom() {
        pendingZoom = 1.0f
    }
    
    /**
     * Copies the caller's time and place into jdPosition and marks it changed. forceRedraw only
     * accumulates: a later call with false does not clear an earlier true.
     */
    @Synchronized
    fun requestRefresh(position: JDPosition, z: Boolean) {
        position.copyTo(jdPosition)
        positionChanged = true
        forceRedraw = forceRedraw || z
    }
    
    /**
     * Builds the rotation from state.jdPosition into the given viewMatrix, starting from identity,
     * and writes its inverse into invViewMatrix.
     */
    fun buildViewMatrices(viewMatrix: FloatArray, invViewMatrix: FloatArray) {
        Matrix.setIdentityM(viewMatrix, 0)
        // Both angles are in degrees. Example: sidereal time π/2 gives 180 - 90 = 90, and latitude
        // 48° gives 90 - 48 = 42.
        val xAngle = (180.0 - state.jdPosition.siderealTime * 57.2957763671875).toFloat()
        val yAngle = (90.0 - state.jdPosition.latitudeRad * 57.29577951308232).toFloat()
        val viewRotation = quaternionFromAngles(xAngle, yAngle)
        applyQuaternion(viewRotation, viewMatrix)
        // invertM returns false for a singular matrix, and that result is not checked here.
        Matrix.invertM(invViewMatrix, 0, viewMatrix, 0)
    }
    
    fun updateViewingMode(loader: OpenGLLoader) {
        // With the atmosphere on or simulated, NATURAL presentation mode picks NaturalView and any
        // other mode picks NormalSkyView. Without either, the mode is NoAtmosphere. The Sky block
        // is then uploaded.
        viewingMode = if (atmosphereEnabled || atmosphereSimulated) {
            if (isNaturalMode()) ViewingMode.NaturalView else ViewingMode.NormalSkyView
        } else {
            ViewingMode.NoAtmosphere
        }
        skyBlock.upload(loader)
    }
    
    /**
     * Maps the Sun's altitude to a limiting magnitude with smoothStep bands, then adds 2.5 ×
     * log10(fov / 4) for fields wider than 4 rad.
     */
    fun sunAltitudeBrightness(altitude: Double, fovRad: Float): Double {
        val degrees = Math.toDegrees(altitude)
        val base = when {
            // With the Sun up, the band uses -4 and -6 with t = altitude / 30°, which is clamped
            // to 1 from 30° up. Example: at -9° the third band uses 3.5 and 5.5 with t = (9 - 6) /
            // 6 = 0.5.
            degrees >= 0.0 -> smoothStep(-4.0, -6.0, degrees / 30.0)
            degrees >= -6.0 -> smoothStep(-4.0, 3.5, -degrees / 6.0)
            degrees >= -12.0 -> smoothStep(3.5, 5.5, (-degrees - 6.0) / 6.0)
            // Below -18° the value is a flat 6.5.
            degrees >= -18.0 -> smoothStep(5.5, 6.5, (-degrees - 12.0) / 6.0)
            else -> 6.5
        }
        // Example: fovRad 8 adds 2.5 × log10(2) ≈ 0.75. At 4 rad or less nothing is added.
        return base + if (fovRad > 4.0f) log10((fovRad / 4.0)) * 2.5 else 0.0
    }
    
    fun coordinatesManagerValue(): ObjectCoordinatesManager = coordinatesManager
    
    /**
     * Returns the comet's apparent direction at the frame's time, or null when the comet array is
     * not valid or no orbit is found. The orbit comes from the one-entry cache, the render
     * catalogue, the orbit list, or the comet's own elements, tried in that order.
     */
    fun cometRenderedPosition(id: String): FloatArray? {
        if (coordinatesManager.cometArray.valid) {
            val comets = coordinatesManager.cometArray
            // Bare and prefixed ids give the same key, so each form hits the same cache entry.
            val key = cometKey(id)
            var orbit: SolarSystem3DSmallBodyOrbit?
            if (cachedCometKey == key) {
                orbit = cachedCometOrbit
            } else {
                orbit = comets.renderCatalog?.orbits?.firstOrNull { cometKey(it.id) == key }
                if (orbit == null) {
                    orbit = comets.orbits.firstOrNull { cometKey(it.id) == key }
                }
                if (orbit == null) {
                    // Build the orbit from the first matching comet's elements
                    for (index in 0 until comets.count) {
                        // Entries whose id does not match the key are skipped.
                        val name = comets.objectId.getOrNull(index)
                        if (name == null || cometKey(name) != key) continue
                        // A missing object at the matching index ends the search with no orbit.
                        val cometObject = comets.cometObjects.getOrNull(index) ?: break
                        val comet = cometObject.comet
                        val parameters = comet?.motion?.parameters
                        if (comet != null && parameters != null) {
                            // A blank or missing name falls back to the designation without its
                            // ID30Comet prefix.
                            val label = comet.name?.takeUnless { it.isBlank() }
                                ?: comet.designation.removePrefix("ID30Comet")
                            // Days counted from 2451545.0, split into whole days and a fraction so
                            // the fraction keeps its precision when both are stored as Float.
                            // Example: 2460000.75 gives 8455.75, stored as 8455 and 0.75.
                            val epochDays = parameters.meanAnomalyEpoch - 2451545.0
                            val epochDay = floor(epochDays)
                            val eccentricity = parameters.eccentricity
                            // A nonzero type with eccentricity of at least 0.999 is hyperbolic
                            // above 1.01 and near-parabolic otherwise. Everything else is
                            // elliptic. Example: e = 0.9995 with a nonzero type is near-parabolic.
                            val mode = if (parameters.type.toInt() != 0 && !(eccentricity < 0.999f)) {
                                if (eccentricity > 1.01f) SolarSystem3DSmallBodyOrbit.OrbitMode.HYPERBOLIC
                                else SolarSystem3DSmallBodyOrbit.OrbitMode.NEAR_PARABOLIC
                            } else SolarSystem3DSmallBodyOrbit.OrbitMode.ELLIPTIC
                            // At exactly e = 1 the stored perihelion distance is used, because (1
                            // - e) × a would be 0. Otherwise the perihelion is |(1 - e) × a|; for
                            // example, e = 0.5 and a = 3 give 1.5.
                            val perihelion = if (eccentricity == 1.0f) parameters.perihelionDistance.toFloat()
                            else abs((1.0f - eccentricity) * parameters.semiMajorAxis)
                            orbit = SolarSystem3DSmallBodyOrbit(
                                comet.designation, SolarSystem3DSmallBodyOrbit.BodyType.COMET, mode,
                                parameters.semiMajorAxis, perihelion, eccentricity,
                                parameters.inclination, parameters.argumentOfPerihelion, parameters.longitudeOfNode,
                                parameters.meanMotion.toFloat(), parameters.meanAnomaly,
                                epochDay.toFloat(), (epochDays - epochDay).toFloat(),
                                comet.absoluteMagnitude.toFloat(), comet.slopeParameter.toFloat(),
                                1.0f, 1.0f, 1.0f, 1.0f, 3.0f, label
                            )
                        }
                        // The search stops at the first id match even when its elements are
                        // missing, so later entries with the same key are not tried.
                        break
                    }
                }
                // Only an orbit that was found replaces the cache entry.
                if (orbit != null) {
                    cachedCometKey = key
                    cachedCometOrbit = orbit
                }
            }
            if (orbit != null) {
                val sunCoordinates = Coordinates3D()
                val position = JDPosition()
                // The Sun's position is computed from a copy, so state.jdPosition itself is not
                // passed to SunSingleton.
                state.jdPosition.copyTo(position)
                SunSingleton.getPositionInto(position, sunCoordinates)
                return SkyViewSmallBodyRenderedPosition.computeApparentDirection(orbit, state.jdPosition, sunCoordinates)
            }
        }
        return null
    }
    
    /**
     * Works like cometRenderedPosition, but for minor planets, with the ID20MinorPlanet key and
     * its own one-entry cache.
     */
    fun minorPlanetRenderedPosition(id: String): FloatArray? {
        if (coordinatesManager.minorPlanetArray.valid) {
            val minorPlanets = coordinatesManager.minorPlanetArray
            val key = minorPlanetKey(id)
            var orbit: SolarSystem3DSmallBodyOrbit?
            if (cachedMinorPlanetKey == key) {
                orbit = cachedMinorPlanetOrbit
            } else {
                orbit = minorPlanets.renderCatalog?.orbits?.firstOrNull { minorPlanetKey(it.id) == key }
                if (orbit == null) {
                    orbit = minorPlanets.orbits.firstOrNull { minorPlanetKey(it.id) == key }
                }
                if (orbit == null) {
                    // Build the orbit from the first matching minor planet's elements
                    for (index in 0 until minorPlanets.count) {
                        val name = minorPlanets.objectId.getOrNull(index)
                        if (name == null || minorPlanetKey(name) != key) continue
                        // An object that is not a MinorPlanetObject ends the search, just like a
                        // missing one.
                        val minorPlanetObject = minorPlanets.minorPlanetObject.getOrNull(index) as? MinorPlanetObject ?: break
                        val minorPlanet = minorPlanetObject.minorPlanet
                        val parameters = minorPlanet?.ellipticMotion?.parameters
                        if (minorPlanet != null && parameters != null) {
                            val epochDays = parameters.meanAnomalyEpoch - 2451545.0
                            val epochDay = floor(epochDays)
                            val eccentricity = parameters.eccentricity
                            val mode = if (parameters.type.toInt() != 0 && !(eccentricity < 0.999f)) {
                                if (eccentricity > 1.01f) SolarSystem3DSmallBodyOrbit.OrbitMode.HYPERBOLIC
                                else SolarSystem3DSmallBodyOrbit.OrbitMode.NEAR_PARABOLIC
                            } else SolarSystem3DSmallBodyOrbit.OrbitMode.ELLIPTIC
                            val perihelion = if (eccentricity == 1.0f) parameters.perihelionDistance.toFloat()
                            else abs((1.0f - eccentricity) * parameters.semiMajorAxis)
                            // Falls back to the designation without its prefix only when
                            // displayName is null. A blank display name is kept, unlike the comet
                            // label.
                            val label = minorPlanet.displayName ?: minorPlanet.designation.removePrefix("ID20MinorPlanet")
                            orbit = SolarSystem3DSmallBodyOrbit(
                                minorPlanet.designation, SolarSystem3DSmallBodyOrbit.BodyType.MINOR_PLANET, mode,
                                parameters.semiMajorAxis, perihelion, eccentricity,
                                parameters.inclination, parameters.argumentOfPerihelion, parameters.longitudeOfNode,
                                parameters.meanMotion.toFloat(), parameters.meanAnomaly,
                                epochDay.toFloat(), (epochDays - epochDay).toFloat(),
                                minorPlanet.absoluteMagnitude, minorPlanet.slopeParameter,
                                1.0f, 1.0f, 1.0f, 1.0f, 3.0f, label
                            )
                        }
                        break
                    }
                }
                if (orbit != null) {
                    cachedMinorPlanetKey = key
                    cachedMinorPlanetOrbit = orbit
                }
            }
            if (orbit != null) {
                val sunCoordinates = Coordinates3D()
                val position = JDPosition()
                state.jdPosition.copyTo(position)
                SunSingleton.getPositionInto(position, sunCoordinates)
                return SkyViewSmallBodyRenderedPosition.computeApparentDirection(orbit, state.jdPosition, sunCoordinates)
            }
        }
        return null
    }
    
    /**
     * Returns the satellite's azimuth and altitude at the frame's time from its orbit, or null
     * when the array is not valid or no orbit matches.
     */
    fun satelliteRenderedPosition(id: String): FloatArray? {
        val satellites = coordinatesManager.satelliteArray
        if (satellites.valid) {
            val orbit = synchronized(satellites) {
                // The trailing digits of the id form the map key; for example, "SAT-25544" gives
                // 25544. An id with no trailing digits gives a null key. The map is read while
                // synchronized on the satellite array.
                satellites.orbitsById[id.takeLastWhile(Char::isDigit).toIntOrNull()]
            }
            if (orbit != null) {
                // The observer longitude comes from state.jdPosition, in radians.
                return SkyViewSatelliteRenderedPosition.computeAzAlt(orbit, state.jdPosition, state.jdPosition.longitudeRad.toFloat())
            }
        }
        return null
    }
    
    fun solarSystemObjectPosition(id: String): FloatArray? {
        // "ID10SolarSystem3" gives index 3. An id without that prefix parses only if it is all
        // digits, so "3" also gives 3.
        val index = id.removePrefix("ID10SolarSystem").toIntOrNull()
        if (index != null) {
            val objects = coordinatesManager.solarSystemArray
            // Indexes outside the object list give null instead of an exception.
            if (index >= 0 && index < objects.objects.size) {
                return floatArrayOf(objects.getRightAscension(index), objects.getDeclination(index))
            }
        }
        return null
    }
    
    fun planetScreenPosition(id: String): FloatArray? {
        val index = id.removePrefix("ID10SolarSystem").toIntOrNull()
        if (index != null) {
            // Requires an entry in state.sortedObjects whose solar object has this index. The
            // entry itself is not read further; the position comes from solarSystemArray at the
            // same index.
            val planet = state.sortedObjects.firstOrNull { planet ->
                val solarSystemObject = planet.solarObject
                solarSystemObject != null && solarSystemObject.getIndex() == index
            }
            val position = planet?.let { floatArrayOf(coordinatesManager.solarSystemArray.getScreenX(index), coordinatesManager.solarSystemArray.getScreenY(index)) }
            if (position != null) {
                // Returns a separate copy of the two screen coordinates.
                return position.copyOf()
            }
            return null
        }
        return null
    }
    
    companion object {
        const val ZERO = 0
        
        /**
         * Adding the prefix is idempotent: "X1" becomes "ID30CometX1" and an already prefixed id
         * is unchanged, so catalogue ids and bare ids compare equal.
         */
        fun cometKey(id: String): String = if (id.startsWith("ID30Comet")) id else "ID30Comet$id"

        /**
         * The same idempotent prefixing, for minor planets.
         */
        fun minorPlanetKey(id: String): String =
            if (id.startsWith("ID20MinorPlanet")) id else "ID20MinorPlanet$id"

        /**
         * Turns a unit quaternion into an axis-angle rotation and applies it to m with
         * Matrix.rotateM. A zero axis or a zero angle leaves m unchanged.
         */
        fun applyQuaternion(q: Quaternion, m: FloatArray) {
            val comp = q.components
            val x = comp[0]
            val y = comp[1]
            val z = comp[2]
            // The rotation angle is 2 × acos(w), in degrees. Example: w = 0.7071 gives acos = 45°,
            // so the angle is 90°.
            val angle = (acos(comp[3].toDouble()) * 2.0 * 57.2957763671875).toFloat()
            if (x != 0.0f || y != 0.0f || z != 0.0f) {
                if (angle != 0.0f) {
                    Matrix.rotateM(m, 0, angle, x, y, z)
                }
            }
        }
        
        /**
         * Returns max(0, 2 × hypot(a, b) / c - 1)². Example: a = 3, b = 4, c = 5 gives 2 × 5 / 5 -
         * 1 = 1, which squares to 1. With c = 20 the base is -0.5, which becomes 0.
         */
        fun pow2Ratio(a: Float, b: Float, c: Float): Float {
            val ratio = max(0.0f, sqrt((b * b + a * a).toDouble()).toFloat() * 2.0f / c + -1.0f)
            return ratio.pow(2)
        }
        
        /**
         * Clamps value to [0, 1], then takes LerpHelpers.lerp of the two edges at cubicBlend of t.
         */
        fun smoothStep(edge0: Double, edge1: Double, value: Double): Double {
            val t = value.coerceIn(0.0, 1.0)
            return LerpHelpers.lerp(edge1, edge0, InterpolationHelpers.cubicBlend(t, 2.0, 3.0, t * t), edge0)
        }
        
        /**
         * Builds a rotation about the first Euler axis by x and one about the second by y, and
         * returns their product.
         */
        fun quaternionFromAngles(x: Float, y: Float): Quaternion {
            val qx = Quaternion()
            val qy = Quaternion()
            val qz = Quaternion()
            qx.setEulerAngles(x, 0f, 0f)
            qy.setEulerAngles(0f, y, 0f)
            qz.setEulerAngles(0f, 0f, 0f)
            // qy is multiplied by qz, then by qx. qz is built from zero angles. The order matters
            // because quaternion products do not commute.
            qy.multiplyBy(qz)
            qy.multiplyBy(qx)
            return qy
        }
        
        /**
         * Resolves the label text size, outline, shadow alpha and font scale for the drawer's
         * surface, mode, field and viewport, then writes them back into the drawer.
         */
        fun updateLabelProfile(drawer: SkyViewOpenGLDrawer) {
            // The reference angle in degrees falls back from fieldAngles to angleBounds to
            // fieldLimits, and to 120° when none of them is positive.
            var reference = drawer.maxAngleDegrees(drawer.fieldAngles)
            if (!(reference > 0)) {
                reference = drawer.maxAngleDegrees(drawer.angleBounds)
                if (!(reference > 0)) {
                    reference = drawer.maxAngleDegrees(drawer.fieldLimits)
                    if (!(reference > 0)) reference = 120f
                }
            }
            val values = SkyViewStarLabelProfile.resolve(
                drawer.labelSurface, drawer.presentationMode, reference,
                drawer.viewportWidthPx, drawer.viewportHeightPx,
                drawer.labelExtent, drawer.labelRadius
            )
            drawer.labelTextSize = values.textSize
            drawer.labelOutlineWidth = values.outlineWidth
            drawer.labelShadowAlpha = values.shadowAlpha
            drawer.labelFontScale = values.fontScale
            drawer.labelOutline = values.outline
        }
    }
}
