/*
 * Renders off-screen sky-view bitmaps for a field-of-view preview, either centred on a celestial
 * object, on RA/Dec coordinates, or as a stacked star-trail exposure. Each public render call
 * computes the camera direction on the caller's coroutine, then takes the mutex and switches to
 * the single service thread to build or reuse an OpenGL renderer, apply the stored preferences,
 * take a snapshot into a pixel buffer and return a bitmap. The renderer and pixel buffer are
 * cached and keyed only on the output width and height, so both object and RA/Dec previews reuse
 * whichever renderer was built last at that size. Low-memory callbacks from the system queue a
 * cache clear through the same mutex and thread, so it never runs during a render. Star trails use
 * a separate renderer and per-frame buffers and leave the cache untouched.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.preference.PreferenceManager
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import com.sollazo.mobileobservatorypro.opengl3.PixelBufferGL3
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.LandscapeIlluminationHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyQualityRendererPreferenceResolver
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.createObserver
import com.sollazo.mobileobservatorypro.skyviewopengl.createOffscreenActivity
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.PreferenceItemLandscape
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.MathHelper
import unnamed.ServiceThreadFactory
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * Service for rendering FOV preview sky views with the OpenGL sky view renderer.
 */
@Suppress("NAME_SHADOWING")
class FovPreviewRenderService @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val horizonCoordinator: HorizonCoordinator
) {
    // Rendering state
    private val executor = Executors.newSingleThreadExecutor(ServiceThreadFactory(1))
    /**
     * Wraps the single-thread executor so that code inside withContext(dispatcher) always runs on
     * that one service thread, which is where the cached renderer and pixel buffer are created,
     * used and destroyed.
     */
    private val dispatcher = executor.asCoroutineDispatcher()
    /**
     * Runs only the queued cache clears; the SupervisorJob keeps one failed clear from cancelling
     * later ones.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Taken before switching to the dispatcher by every render and every cache clear, so at most
     * one of them touches the cached fields at a time, in the order the lock is granted.
     */
    private val mutex = Mutex()

    // Caching
    private var pixelBuffer: PixelBufferGL3? = null
    /**
     * Built by whichever creation variant ran when the size last changed, then kept for later
     * calls of either render path at that size.
     */
    private var cachedRenderer: SkyViewOpenGLRenderer? = null // Recreated if size changes
    /**
     * Width and height of the cached renderer and pixel buffer; 0 together with a null renderer
     * means nothing is cached.
     */
    private var cachedWidth = 0
    private var cachedHeight = 0
    /**
     * Set to true after each successful cached snapshot and back to false by invalidateCache.
     */
    private var cacheValid = false

    /**
     * Registers the callback on the application context so it follows the process lifetime rather
     * than any one screen.
     */
    init {
        // Clears the render cache when the system runs low on memory
        val memoryCallback = object : ComponentCallbacks2 {
            // Configuration changes do not affect the cached render, so nothing is done here.
            override fun onConfigurationChanged(newConfig: Configuration) {}

            override fun onLowMemory() {
                scheduleCacheClear("lowMemory")
            }

            // The threshold is TRIM_MEMORY_RUNNING_LOW; RUNNING_MODERATE is ignored, while
            // RUNNING_CRITICAL, UI_HIDDEN and the background levels all have larger constants and
            // also clear the cache.
            override fun onTrimMemory(level: Int) {
                if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    scheduleCacheClear("trimMemory($level)")
                }
            }
        }
        context.applicationContext.registerComponentCallbacks(memoryCallback)
    }

    /**
     * Runs the clear asynchronously so the system callback returns at once, while still following
     * the lock-then-thread order used by the render paths.
     */
    private fun scheduleCacheClear(reason: String) {
        scope.launch {
            // Waiting for the mutex means a clear requested during a render takes effect only
            // after that render has returned its bitmap.
            mutex.withLock {
                withContext(dispatcher) {
                    invalidateCache(reason)
                }
            }
        }
    }

    /**
     * Turns the field of view into the star gamma used by the object previews.
     */
    private fun computeEaseFactor(fovDegrees: Float): Float {
        // The field of view is passed to MathHelper.mapRange with the range 2 to 6 degrees and the
        // target range 0 to 1.
        val zoomLevel = MathHelper.mapRange(fovDegrees, 2f, 6f, 0f, 1f)
        // Smoothstep curve z*z*(3-2z), scaled to 0.55 and offset by 0.3: z = 0 gives 0.3, z = 0.5
        // gives 0.3 + 0.5 * 0.55 = 0.575, and z = 1 gives 0.85.
        return 0.3f + (zoomLevel * zoomLevel * (3f - 2f * zoomLevel)) * 0.55f
    }

    /**
     * Configure SkyViewOpenGLDrawer (and optionally the renderer) from the stored preferences.
     */
    private fun applyPreferences(drawer: SkyViewOpenGLDrawer, renderer: SkyViewOpenGLRenderer?) {
        // Reads the default shared preferences on each call, so preference changes show up in the
        // next render without rebuilding the renderer. Most flags are fixed values for the
        // preview; only atmosphere, landscape type, flips and field rotation come from the user.
        val preferences = context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context), 
            Context.MODE_PRIVATE
        )
        val showAtmosphere = preferences.getBoolean("astro_calc_show_landscape_atmosphere", false)
        // A missing or null landscape type is treated as TOPOGRAPHIC.
        val fovLandscapeType = preferences.getString("astro_calc_fov_landscape_type", "TOPOGRAPHIC")
            ?: "TOPOGRAPHIC"
        val flipH = preferences.getBoolean("astro_calc_flip_horizontal", false)
        val flipV = preferences.getBoolean("astro_calc_flip_vertical", false)
        val fieldRotation = preferences.getFloat("astro_calc_field_rotation", 0f)

        // The quality renderer mode depends on both the stored preferences and whether the
        // atmosphere is shown.
        val qualityRendererMode = SkyQualityRendererPreferenceResolver.resolve(preferences, showAtmosphere)

        val isTopographicMode = fovLandscapeType == "TOPOGRAPHIC"

        // Get topographic horizon data if in topographic mode
        val topographicHorizon: TopographicHorizon? = if (showAtmosphere && isTopographicMode) {
            // The horizon is read only when the atmosphere is on and the landscape type is
            // TOPOGRAPHIC; in every other case the drawer receives null.
            horizonCoordinator.topographicHorizon.value
        } else {
            null
        }
        // An empty horizon counts as no data: with the atmosphere on, TOPOGRAPHIC selected and an
        // empty horizon, both topographic flags become false while the empty object is still
        // handed to the drawer.
        val hasTopographicData = topographicHorizon != null && !topographicHorizon.isEmpty
        
        // Set landscape visibility flags
        drawer.showLandscape = showAtmosphere
        // Landscape and atmosphere are switched together by the single atmosphere preference.
        drawer.showAtmosphere = showAtmosphere
        drawer.useTopographicHorizon = showAtmosphere && isTopographicMode && hasTopographicData
        drawer.drawTopographicHorizon = showAtmosphere && isTopographicMode && hasTopographicData
        drawer.topographicHorizon = topographicHorizon
        
        // Disable overlays in preview
        drawer.showFovIndicator = false
        // Every guide overlay is switched off, so the preview shows only sky, objects, grid and
        // landscape.
        drawer.showCompass = false
        drawer.showCrosshair = false
        drawer.showTelrad = false
        drawer.showHorizonLine = false
        drawer.showEquatorialGrid = false
        drawer.showMeridian = false
        drawer.showZenith = false
        drawer.showConstellationLines = false
        drawer.showConstellationBoundaries = false
        drawer.showConstellationArt = false
        
        // Sets the drawer's atmosphereNightColor flag to true for every preview.
        drawer.atmosphereNightColor = true 
        
        drawer.setAtmosphereEnabled(showAtmosphere)
        drawer.setSkyQualityRenderer(qualityRendererMode)

        drawer.showCelestialObjects = true
        drawer.constellationLabelSize = 50.0f
        drawer.realStarColors = false
        
        drawer.classicSun = false
        drawer.moonAsCrescent = false
        drawer.showGrid = true
        drawer.showEclipse = false

        // Minor planets
        drawer.minorPlanetsAvailable = MinorPlanetDatabaseManager.isAvailable(context)
        // Minor planets and their names are requested even when the database is not available;
        // availability is passed separately above.
        drawer.showMinorPlanets = true
        drawer.showMinorPlanetNames = true
        
        drawer.setSymbolSize(context, 1.0f)
        drawer.symbolStrength = 1.0f

        // Star limit magnitude and texture size are fixed here rather than read from the
        // preferences.
        drawer.starLimitMagnitude = 0.0f
        drawer.starTextureSize = 1.0f
        drawer.planetLabelSize = 15.0f
        drawer.starLabelSize = 18.0f
        
        drawer.starTexturesEnabled = true
        drawer.starBrightness = 1.0f
        // Default gamma. Creation and each object render replace it with the zoom-dependent ease
        // factor after this call.
        drawer.starGamma = 0.7f

        // Deep sky objects
        drawer.showObjectSymbols = true
        drawer.showObjectLabels = true
        drawer.intelligentLabels = true
        
        // Celestial lines
        drawer.showEcliptic = false
        // The ecliptic and galactic equator stay off in the preview.
        drawer.showGalacticEquator = false

        drawer.showCardinalLabels = false

        drawer.setSaturation(1.0)

        // Atmosphere quality
        drawer.setAtmosphereQuality(drawer.atmosphereQuality)
        // Passes the drawer's own current atmosphere quality back through its setter and copies
        // skyColorRatio into appliedSkyColorRatio, so both are applied as currently stored on the
        // drawer.
        drawer.appliedSkyColorRatio = drawer.skyColorRatio

        // Symbol extinction is used only when the atmosphere is hidden; with the atmosphere on it
        // is false.
        drawer.symbolExtinction = !showAtmosphere
        drawer.transparentExtinction = 1.0
        drawer.symbolLimitMagnitude = -3.0

        // View rotation (can be overridden later by the renderer)
        drawer.viewRotation = 0f
        // Resets the view rotation and tilt to neutral on every call; the render paths then set
        // their own camera angles on the renderer.
        drawer.tiltX = 0f
        drawer.tiltY = 0f

        // Mirror flips
        drawer.mirrorX = if (flipH) -1f else 1f
        // A flip maps to a factor of -1 on that axis and no flip to 1, so both flips together give
        // (-1, -1).
        drawer.mirrorY = if (flipV) -1f else 1f

        // Apply field rotation and landscape bitmap to renderer
        if (renderer != null) {
            // Only done when a renderer is passed; the creation variants pass null here and set
            // the field rotation themselves after constructing the renderer, so the landscape
            // bitmap is first applied on a render call.
            renderer.fieldRotation = fieldRotation
            renderer.setLandscapeBitmap(horizonCoordinator.landscapeBitmap.value)
            // Sets the landscape renderer colour to 0.5 in all four channels on every render.
            renderer.getLandscapeRenderer().color = floatArrayOf(0.5f, 0.5f, 0.5f, 0.5f)
        }
    }

    /**
     * Initialize the off-screen renderer for FOV preview.
     * Sets up all dependencies and configuration.
     */
    suspend fun createOffscreenRendererForFovPreview(
        jdPosition: JDPosition,
        direction: Float,
        elevation: Float,
        fovDegrees: Float,
        width: Int,
        height: Int
    ): SkyViewOpenGLRenderer? {
        // Builds a fully configured renderer for the object preview and star trails; any exception
        // is logged and turned into a null result, which callers treat as a failed render.
        return try {
            Timber.tag("FovPreviewRenderService").d("Creating off-screen renderer for FOV preview")
            // Each renderer gets its own off-screen activity, view model, drawer, loader and
            // render scope; none of them are shared with other renderers.
            val activity = context.createOffscreenActivity()
            // The view model is constructed on the main dispatcher, so this call suspends until
            // the main thread has run the block.
            val jdPositionViewModel = withContext(Dispatchers.Main) {
                JDPositionViewModel(jdPosition)
            }

            // Owns the loader's background work; the SupervisorJob keeps one failing child from
            // cancelling the others.
            val rendererJob = SupervisorJob()
            val renderScope = CoroutineScope(Dispatchers.Default + rendererJob)

            val skyViewOpenGLDrawer = SkyViewOpenGLDrawer(context, jdPositionViewModel)
            skyViewOpenGLDrawer.observer = context.createObserver(jdPosition)
            // The JD position is copied into the drawer state so the state holds its own values
            // after this call.
            jdPosition.copyTo(skyViewOpenGLDrawer.state.jdPosition)

            val landscape = LandscapeIlluminationHelper()
            // Attaches the landscape illumination helper to the drawer before it is given to the
            // loader.
            landscape.attach(skyViewOpenGLDrawer)

            val openGLLoader = OpenGLLoader(
                DirectExecutor(),
                renderScope,
                landscape
            )

            // Null renderer: only the drawer is configured here, because the renderer does not
            // exist yet.
            applyPreferences(skyViewOpenGLDrawer, null)

            // Must come after applyPreferences, which resets starGamma to its default.
            val easeFactor = computeEaseFactor(fovDegrees)
            // The ease factor is applied here at creation and again on every object render; this
            // variant uses it and the RA/Dec variant does not.
            skyViewOpenGLDrawer.starGamma = easeFactor

            // The view size is set before the renderer is built from this drawer.
            skyViewOpenGLDrawer.setViewSize(width, height)
            Timber.tag("FovPreviewRenderService").d("Configured SkyViewOpenGLDrawer for FOV preview")

            val renderer = SkyViewOpenGLRenderer(activity, openGLLoader, skyViewOpenGLDrawer, true)

            // The field rotation preference is read again here because applyPreferences skipped
            // the renderer part.
            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            val fieldRotation = preferences.getFloat("astro_calc_field_rotation", 0f)

            // rotateX takes the horizontal direction and setRotateY the vertical angle, both as
            // passed in by the caller.
            renderer.rotateX = direction
            renderer.setRotateY(elevation)
            renderer.fov = fovDegrees
            renderer.fieldRotation = fieldRotation

            Timber.tag("FovPreviewRenderService").d("Created SkyViewOpenGLRenderer for FOV preview - Camera: rotateX=${direction}°, rotateY=${elevation}°, FOV=${fovDegrees}°")
            renderer
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error creating off-screen renderer for FOV preview")
            null
        }
    }

    /**
     * Same construction as createOffscreenRendererForFovPreview except that starGamma keeps the
     * default set by applyPreferences and the log messages differ.
     */
    suspend fun createOffscreenRendererForFovPreviewByCoords(
        jdPosition: JDPosition,
        direction: Float,
        elevation: Float,
        fovDegrees: Float,
        width: Int,
        height: Int
    ): SkyViewOpenGLRenderer? {
        // Returns null on any exception, which makes renderFovSkyViewBitmapByRaDec return null as
        // well.
        return try {
            Timber.tag("FovPreviewRenderService").d("Creating off-screen renderer for FOV preview (coords)")
            val activity = context.createOffscreenActivity()
            val jdPositionViewModel = withContext(Dispatchers.Main) {
                JDPositionViewModel(jdPosition)
            }

            val rendererJob = SupervisorJob()
            val renderScope = CoroutineScope(Dispatchers.Default + rendererJob)

            val skyViewOpenGLDrawer = SkyViewOpenGLDrawer(context, jdPositionViewModel)
            skyViewOpenGLDrawer.observer = context.createObserver(jdPosition)
            jdPosition.copyTo(skyViewOpenGLDrawer.state.jdPosition)

            val landscape = LandscapeIlluminationHelper()
            landscape.attach(skyViewOpenGLDrawer)

            val openGLLoader = OpenGLLoader(
                DirectExecutor(),
                renderScope,
                landscape
            )

            applyPreferences(skyViewOpenGLDrawer, null)

            skyViewOpenGLDrawer.setViewSize(width, height)
            Timber.tag("FovPreviewRenderService").d("Configured SkyViewOpenGLDrawer for FOV preview (coords)")

            val renderer = SkyViewOpenGLRenderer(activity, openGLLoader, skyViewOpenGLDrawer, true)

            val preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
            val fieldRotation = preferences.getFloat("astro_calc_field_rotation", 0f)

            renderer.rotateX = direction
            renderer.setRotateY(elevation)
            renderer.fov = fovDegrees
            renderer.fieldRotation = fieldRotation

            Timber.tag("FovPreviewRenderService").d(
                "Renderer created for FOV preview (coords): rotateX=%.2f, rotateY=%.2f, fov=%.2f",
                direction, elevation, fovDegrees
            )
            renderer
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Failed to create renderer for FOV preview (coords)")
            null
        }
    }

    /**
     * Get the currently selected PreferenceItemLandscape from shared preferences
     */
    private fun getSelectedLandscape(): PreferenceItemLandscape {
        // Maps the stored landscape type to a landscape item using the same preference key as
        // applyPreferences.
        val preferences = context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context),
            Context.MODE_PRIVATE
        )
        val fovLandscapeType = preferences.getString("astro_calc_fov_landscape_type", "TOPOGRAPHIC")
            ?: "TOPOGRAPHIC"
        
        // Unknown strings and the default TOPOGRAPHIC value both fall through to LandscapeBlack,
        // the same result as an explicit BLACK.
        return when (fovLandscapeType) {
            "TUETSBERG" -> PreferenceItemLandscape.LandscapeTuetsberg
            "ALTENWALDE_HEIDE" -> PreferenceItemLandscape.LandscapeAltenwalderHeide
            "DREI_SCHWESTERN" -> PreferenceItemLandscape.LandscapeDreiSchwestern
            "FREIBURG" -> PreferenceItemLandscape.LandscapeFreiburg
            "LUENEBURG" -> PreferenceItemLandscape.LandscapeLueneburg
            "SEPPENSEN" -> PreferenceItemLandscape.LandscapeSeppensen
            "CAUSSOLS" -> PreferenceItemLandscape.LandscapeCaussols
            "CONCORDIA" -> PreferenceItemLandscape.LandscapeConcordia
            "BLACK" -> PreferenceItemLandscape.LandscapeBlack
            else -> PreferenceItemLandscape.LandscapeBlack
        }
    }

    /**
     * Invalidates the render cache and releases pixel buffer resources.
     *
     * @param reason Human-readable reason for invalidation (for debugging)
     */
    private fun invalidateCache(reason: String) {
        // Must run on the service thread under the mutex, like every other access to the cached
        // fields; scheduleCacheClear ensures that.
        Timber.tag("FovPreviewRenderService").v("Invalidating FOV preview cache: $reason")
        // The pixel buffer is destroyed before its reference is dropped.
        pixelBuffer?.destroy()
        pixelBuffer = null
        // Dropping the renderer and zeroing the size forces the next render to build a new
        // renderer and buffer whatever size it asks for.
        cachedRenderer = null
        cachedWidth = 0
        cachedHeight = 0
        cacheValid = false
    }
    
    /**
     * Loads the cached sun image from the files directory into the renderer as sun texture.
     */
    private fun loadCachedSunTexture(renderer: SkyViewOpenGLRenderer) {
        // Every failure path returns quietly, leaving the renderer's current sun texture
        // unchanged, so a missing or broken image never stops a render.
        try {
            // The file name comes from SunSource.SDOVisible and is looked up in the app's files
            // directory.
            val path = SunSource.SDOVisible.fileName
            val file = File(context.filesDir, path)
            
            if (!file.exists()) {
                Timber.tag("FovPreviewRenderService").d("No cached sun image found")
                return
            }
            
            // Ignore images older than two hours
            val age = System.currentTimeMillis() - file.lastModified()
            // 2 * 60 * 60 * 1000 = 7,200,000 ms; a file modified three hours ago has an age of
            // 10,800,000 ms and is skipped, logged as 3.0 hours.
            if (age > 2 * 60 * 60 * 1000) {
                Timber.tag("FovPreviewRenderService").d("Cached sun image too old (%.1f hours)", age / (1000.0 * 60 * 60))
                return
            }
            
            // Load bitmap
            val bitmapImage = BitmapFactory.decodeFile(file.absolutePath)
            if (bitmapImage == null) {
                Timber.tag("FovPreviewRenderService").w("Failed to decode cached sun image")
                return
            }
            
            // Scale the image, then apply the alpha mask
            val resizedBitmap = DrawingTools.scaleBitmap(bitmapImage, 394f)
            // The image is scaled with DrawingTools.scaleBitmap using 394f, then masked with
            // DrawingTools.applyAlphaMask using 20f, in that order.
            val processedBitmap = DrawingTools.applyAlphaMask(resizedBitmap, 20f)
            
            // A null result from the mask step skips the texture update without logging.
            if (processedBitmap != null) {
                renderer.textures.setSunTexture(processedBitmap, true)
                Timber.tag("FovPreviewRenderService").d("Loaded cached hi-res sun texture (${processedBitmap.width}x${processedBitmap.height})")
            }
            
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error loading cached sun texture")
        }
    }

    /**
     * Render a FOV sky view of a celestial object using OpenGL.
     *
     * @param celestialObject The object to render
     * @param jdPosition The current time/location position
     * @param fovHorizontal Horizontal FOV in degrees
     * @param fovVertical Vertical FOV in degrees
     * @param width Bitmap width
     * @param height Bitmap height
     * @return Bitmap of the rendered sky view
     */
    suspend fun renderFovSkyView(
        celestialObject: CelestialObject,
        jdPosition: JDPosition,
        fovHorizontal: Double,
        fovVertical: Double,
        width: Int,
        height: Int,
        sunSize: Double
    ): Bitmap? {
        // Computes the object's horizontal position and camera angles outside the lock, then
        // renders under the mutex on the service thread. Failures inside renderFovSkyViewBitmap
        // are caught there, so this catch mainly sees errors from the position step, the lock or
        // the dispatch.
        return try {
            Timber.tag("FovPreviewRenderService").d("Rendering FOV sky view for: ${celestialObject.getName(context)}, FOV: ${fovHorizontal}° × ${fovVertical}°, size: ${width}x${height}")
            
            val preferences = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            // The atmosphere preference is passed to the position computation along with the
            // object and time.
            val showAtmosphere = preferences.getBoolean("astro_calc_show_landscape_atmosphere", false)

            // Compute object position
            val objectPosition = computeObjectHorizontalPosition(context, celestialObject, jdPosition, showAtmosphere)
            // No position means no camera direction, so the call gives up before taking the lock.
            if (objectPosition == null) {
                Timber.tag("FovPreviewRenderService").w("Failed to compute object position")
                return null
            }
            
            // The pair holds azimuth first and elevation second, in radians, as the log converts
            // both with Math.toDegrees.
            val azimuth = objectPosition.first
            val elevation = objectPosition.second
            
            Timber.tag("FovPreviewRenderService").d("Object position: Az=${Math.toDegrees(azimuth)}°, Alt=${Math.toDegrees(elevation)}°")
            
            // Calculate camera angles
            val rotateXY = computeCameraRotation(azimuth, elevation)
            // The first value becomes the renderer's rotateX and the second its rotateY.
            val direction = rotateXY.first
            val lookUpAngle = rotateXY.second
            
            // Use horizontal FOV for rendering
            val renderFov = fovHorizontal.toFloat()
            
            // Lock first, then switch thread: the same order as scheduleCacheClear, so a queued
            // clear and a render never interleave.
            mutex.withLock {
                withContext(dispatcher) {
                    renderFovSkyViewBitmap(
                        width,
                        height,
                        jdPosition,
                        celestialObject,
                        direction,
                        lookUpAngle,
                        renderFov,
                        azimuth,
                        elevation,
                        sunSize
                    )
                }
            }
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error rendering FOV sky view")
            null
        }
    }
    
    /**
     * Renders the FOV sky view bitmap on the render thread, reusing the cached renderer while the size is unchanged.
     */
    private suspend fun renderFovSkyViewBitmap(
        width: Int,
        height: Int,
        jdPosition: JDPosition,
        celestialObject: CelestialObject,
        direction: Float,
        lookUpAngle: Float,
        fovDegrees: Float,
        objectAzimuth: Double,
        objectElevation: Double,
        sunSize: Double
    ): Bitmap? {
        try {
            // Reuses the cached renderer only when both dimensions match; e.g. a cache at 800x600
            // and a request for 800x601 rebuilds both the renderer and the buffer.
            var renderer = cachedRenderer
            if (renderer == null || cachedWidth != width || cachedHeight != height) {
                // The old buffer is destroyed before a new renderer is built because its
                // dimensions belong to the previous size.
                pixelBuffer?.destroy()
                pixelBuffer = null
                // A failed creation returns null with the old cache already partly cleared: the
                // buffer is gone, but the previous renderer and size stay cached until the next
                // attempt.
                renderer = createOffscreenRendererForFovPreview(jdPosition, direction, lookUpAngle, fovDegrees, width, height)
                    ?: return null
                cachedRenderer = renderer
                cachedWidth = width
                cachedHeight = height
            }

            // Preferences are applied on every render, including the landscape bitmap and field
            // rotation on the renderer, so changes since the renderer was built take effect.
            applyPreferences(renderer.drawer, renderer)
            // Replaces the default gamma from applyPreferences with the zoom-dependent value for
            // this render's field of view.
            renderer.drawer.starGamma = computeEaseFactor(fovDegrees)
            // A fresh observer and a copied JD position update a reused renderer to the requested
            // time and place.
            renderer.drawer.observer = context.createObserver(jdPosition)
            jdPosition.copyTo(renderer.drawer.state.jdPosition)
            // The sun texture is checked for reuse on every render, so a newer cached image
            // replaces the old texture.
            loadCachedSunTexture(renderer)

            // The camera is set on every call because a reused renderer still points where the
            // previous preview left it.
            renderer.rotateX = direction
            renderer.setRotateY(lookUpAngle)
            renderer.fov = fovDegrees

            // The buffer is created lazily at the current size and kept for later renders of the
            // same size.
            val buffer = pixelBuffer ?: PixelBufferGL3(width, height).also { pixelBuffer = it }
            renderer.snapshot(buffer)
            cacheValid = true

            // The bitmap is produced from the buffer after the snapshot and returned while the
            // buffer stays cached.
            return buffer.toBitmap()
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error in renderFovSkyViewBitmap")
            return null
        }
    }

    /**
     * Render a FOV simulation for RA/Dec coordinates.
     * 
     * @param rightAscensionHours Right Ascension in hours
     * @param declinationDegrees Declination in degrees
     * @param jdPosition Current position (includes time and location)
     * @param fovHorizontal Horizontal FOV in degrees
     * @param fovVertical Vertical FOV in degrees
     * @param width Target bitmap width
     * @param height Target bitmap height
     * @param epochOfDate Whether the coordinates are already given for the epoch of date
     */
    suspend fun renderFovSkyViewByRaDec(
        rightAscensionHours: Double,
        declinationDegrees: Double,
        jdPosition: JDPosition,
        fovHorizontal: Double,
        fovVertical: Double,
        width: Int,
        height: Int,
        sunSize: Double,
        epochOfDate: Boolean
    ): Bitmap? {
        // Converts RA/Dec to azimuth and altitude for the current time and place, then renders
        // under the mutex like the object path. Any exception here also queues a cache clear so
        // the next call starts from a new renderer.
        return try {
            // Hours are converted to degrees by multiplying by 15, so 6 h becomes 90° and 23.5 h
            // becomes 352.5°.
            Timber.tag("FovPreviewRenderService").d("Rendering FOV sky view for RA/Dec: RA=%sh, Dec=%s°, FOV: %s° × %s°, size: %sx%s, epochOfDate=%s", 
                rightAscensionHours, declinationDegrees, 
                fovHorizontal, fovVertical, width, height, epochOfDate)
            
            // Convert RA/Dec to degrees first
            val raDegrees = rightAscensionHours * 15.0
            
            // The trigonometry below works in radians.
            val raRadians = Math.toRadians(raDegrees)
            val decRadians = Math.toRadians(declinationDegrees)

            // Precess J2000 input to the epoch of date unless it is already given for the epoch of date
            val (usedRaRadians, usedDecRadians) = (raRadians to decRadians).let { (ra, dec) ->
                if (epochOfDate) { ra to dec } else {
                    // Input treated as J2000 is precessed to the date of jdPosition; values
                    // already for the epoch of date pass through unchanged.
                    val precession = PrecessionSingleton.instance.getPrecession(jdPosition)
                    val result = Coordinates3D()
                    // Precession works on Float values, so the input angles are narrowed from
                    // Double before the call.
                    Ephemeris.precess(precession.x, precession.y, precession.z, ra.toFloat(), dec.toFloat(), result)
                    
                    // Normalize Ra to 0..2PI
                    val newRa = if (result.x % (2*kotlin.math.PI) < 0) result.x % (2*kotlin.math.PI) + (2*kotlin.math.PI) else result.x % (2*kotlin.math.PI)
                    // Kotlin's % keeps the sign of the dividend, so a negative remainder gets 2π
                    // added: an RA of -0.1 rad becomes about 6.183 rad, while 7.0 rad becomes
                    // about 0.717 rad.
                    newRa to result.y
                }
            }
            
            // Logs both the input and the used coordinates in hours and degrees.
            Timber.tag("FOVSimDebug").d(
                "Coordinates (epochOfDate=%s): INPUT RA=%sh Dec=%s°, USED RA=%sh Dec=%s°",
                epochOfDate, rightAscensionHours, declinationDegrees,
                Math.toDegrees(usedRaRadians) / 15.0, Math.toDegrees(usedDecRadians)
            )

            // Calculate Hour Angle
            val siderealTime = jdPosition.getSiderealTime()
            // Sidereal time and latitude go straight into the trigonometric functions, so they are
            // used as radians, as the debug log's toDegrees conversions also show.
            val latitude = jdPosition.latitude
            // The hour angle is not wrapped; sine and cosine give the same result for any multiple
            // of 2π.
            val hourAngle = siderealTime - usedRaRadians
            
            // Logs sidereal time, RA and hour angle in degrees.
            Timber.tag("FOVSimDebug").d(
                "Hour angle calculation: siderealTime=${Math.toDegrees(siderealTime)}°, raRadians=${Math.toDegrees(usedRaRadians)}°, hourAngle=${Math.toDegrees(hourAngle)}°"
            )
            
            // Convert to Alt/Az coordinates
            val sinDec = sin(usedDecRadians)
            // Each sine and cosine is computed once and reused by both the altitude and azimuth
            // formulas.
            val cosDec = cos(usedDecRadians)
            val sinLat = sin(latitude)
            val cosLat = cos(latitude)
            val cosHa = cos(hourAngle)
            val sinHa = sin(hourAngle)
            
            // Calculate altitude
            val sinAlt = sinDec * sinLat + cosDec * cosLat * cosHa
            // Clamping guards against rounding just outside [-1, 1], where asin would return NaN.
            var altitudeRadians = asin(sinAlt.coerceIn(-1.0, 1.0))
            
            // Azimuth measured from north
            val y = sinHa
            // With this x, atan2 measures azimuth from the south; the added π turns it into an
            // angle measured from the north.
            val x = cosHa * sinLat - tan(usedDecRadians) * cosLat
            // Example: hour angle 0, declination 0, latitude 50°: y = 0, x = sin 50° ≈ 0.766,
            // atan2 gives 0, plus π gives 180°, due south. The result lies in (0, 2π].
            val azimuthRadians = atan2(y, x) + kotlin.math.PI
            
            val currentPreferences = context.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE
            )
            // The atmosphere preference is read here as well, because refraction depends on it.
            val showAtmosphere = currentPreferences.getBoolean("astro_calc_show_landscape_atmosphere", false)
            
            // Apply refraction only if the atmosphere is shown
            if (showAtmosphere) {
                // Refraction is added only with the atmosphere shown, so the camera aims where the
                // atmosphere renderer would draw the object; without it the true altitude is used.
                altitudeRadians += Ephemeris.refraction(altitudeRadians)
            }
            
            // The true altitude is recomputed here only for the log, next to the apparent one.
            Timber.tag("FOVSimDebug").d(
                "Converted RA/Dec to Az/Alt: Az=%s°, trueAlt=%s°, apparentAlt=%s°, showAtmosphere=%s, lat=%s°",
                Math.toDegrees(azimuthRadians), 
                Math.toDegrees(asin(sinAlt.coerceIn(-1.0, 1.0))),
                Math.toDegrees(altitudeRadians),
                showAtmosphere,
                Math.toDegrees(latitude)
            )
            
            // Calculate camera angles (same logic as renderFovSkyView)
            val rotateXY = computeCameraRotation(azimuthRadians, altitudeRadians)
            // The first value of computeCameraRotation becomes rotateX and the second rotateY, as
            // in the object path.
            val direction = rotateXY.first
            val lookUpAngle = rotateXY.second
            
            Timber.tag("FOVSimDebug").d("Camera rotation: rotateX=$direction, rotateY=$lookUpAngle")
            
            // Use horizontal FOV for rendering
            val renderFov = fovHorizontal.toFloat()
            
            // Lock first, then switch thread, the same order as renderFovSkyView and
            // scheduleCacheClear.
            mutex.withLock {
                withContext(dispatcher) {
                    renderFovSkyViewBitmapByRaDec(
                        width,
                        height,
                        jdPosition,
                        direction,
                        lookUpAngle,
                        renderFov,
                        azimuthRadians,
                        altitudeRadians,
                        sunSize
                    )
                }
            }
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error rendering FOV sky view by RA/Dec")
            // The clear is queued and waits for the mutex, so it runs after any render that
            // currently holds the lock.
            scheduleCacheClear("renderFovSkyViewByRaDec exception")
            null
        }
    }
    
    /**
     * Renders the FOV sky view bitmap for RA/Dec coordinates on the render thread,
     * reusing the cached renderer while the size is unchanged.
     */
    private suspend fun renderFovSkyViewBitmapByRaDec(
        width: Int,
        height: Int,
        jdPosition: JDPosition,
        direction: Float,
        lookUpAngle: Float,
        fovDegrees: Float,
        objectAzimuth: Double,
        objectElevation: Double,
        sunSize: Double
    ): Bitmap? {
        // Same caching as renderFovSkyViewBitmap, but a rebuild uses the coordinate creation
        // variant, and starGamma is not replaced after applyPreferences.
        try {
            var renderer = cachedRenderer
            // A renderer built earlier by the object path at the same size is reused here as is,
            // and the reverse also holds.
            if (renderer == null || cachedWidth != width || cachedHeight != height) {
                pixelBuffer?.destroy()
                pixelBuffer = null
                renderer = createOffscreenRendererForFovPreviewByCoords(jdPosition, direction, lookUpAngle, fovDegrees, width, height)
                    ?: return null
                cachedRenderer = renderer
                cachedWidth = width
                cachedHeight = height
            }

            // Preferences, observer, time and sun texture are applied again so a reused renderer
            // matches this request.
            applyPreferences(renderer.drawer, renderer)
            renderer.drawer.observer = context.createObserver(jdPosition)
            jdPosition.copyTo(renderer.drawer.state.jdPosition)
            loadCachedSunTexture(renderer)

            renderer.rotateX = direction
            renderer.setRotateY(lookUpAngle)
            renderer.fov = fovDegrees

            // The buffer is created only when none exists at the current size and is kept for
            // later renders.
            val buffer = pixelBuffer ?: PixelBufferGL3(width, height).also { pixelBuffer = it }
            renderer.snapshot(buffer)
            cacheValid = true

            return buffer.toBitmap()
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error in renderFovSkyViewBitmapByRaDec")
            return null
        }
    }
    
    /**
     * Renders star trails by capturing multiple frames over the exposure time and stacking them.
     * 
     * @param horizontalAngle Horizontal angle (azimuth)
     * @param verticalAngle Vertical angle (altitude)
     * @param jdPosition The JD position for the render
     * @param exposureSeconds Length of the star trail exposure in seconds
     * @param fovDegrees Field of view in degrees
     * @param width Bitmap width
     * @param height Bitmap height
     * @param progressCallback Optional callback for progress updates (0.0 to 1.0)
     * @return Stacked star trail image
     */
    suspend fun renderStarTrails(
        horizontalAngle: Float,
        verticalAngle: Float,
        jdPosition: JDPosition,
        exposureSeconds: Float,
        fovDegrees: Float,
        width: Int,
        height: Int,
        progressCallback: ((Float) -> Unit)? = null
    ): Bitmap? {
        // Chooses a frame count from the exposure length, spreads the frames evenly over it and
        // renders them under the mutex on the service thread.
        return try {
            Timber.tag("FovPreviewRenderService").d("Rendering star trails: Az=%.1f°, Alt=%.1f°, exposure=%.0fs, FOV=%.1f°", 
                horizontalAngle, verticalAngle, exposureSeconds, fovDegrees)
            
            // More frames for longer exposures
            val numFrames = when {
                // Thresholds are inclusive: 10 s gives 20 frames, 45 s gives 60 and 200 s gives
                // 120.
                exposureSeconds <= 10f -> 20
                exposureSeconds <= 30f -> 40
                exposureSeconds <= 60f -> 60
                exposureSeconds <= 120f -> 90
                else -> 120
            }
            
            // Time step between frames
            val timeStepSeconds = exposureSeconds / numFrames
            
            // E.g. 45 s over 60 frames gives a step of 0.75 s.
            Timber.tag("FovPreviewRenderService").d("Star trails: %d frames, %.2fs per step", numFrames, timeStepSeconds)
            
            // Holding the mutex blocks other previews and cache clears until all frames are done,
            // even though this path does not use the cache.
            mutex.withLock {
                withContext(dispatcher) {
                    renderStarTrailFrames(
                        width,
                        height,
                        jdPosition,
                        horizontalAngle,
                        verticalAngle,
                        fovDegrees,
                        numFrames,
                        timeStepSeconds,
                        progressCallback
                    )
                }
            }
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error rendering star trails")
            null
        }
    }
    
    /**
     * Renders multiple frames for star trails and stacks them.
     */
    private suspend fun renderStarTrailFrames(
        width: Int,
        height: Int,
        initialJdPosition: JDPosition,
        horizontalAngle: Float,
        verticalAngle: Float,
        fovDegrees: Float,
        numFrames: Int,
        timeStepSeconds: Float,
        progressCallback: ((Float) -> Unit)?
    ): Bitmap? {
        // Uses a dedicated renderer rather than the cached one, so the cache is neither read nor
        // changed by star trails.
        try {
            // The horizontal and vertical angles go straight into the renderer's rotateX and
            // rotateY, and the field of view is used as given.
            val starTrailRenderer = createOffscreenRendererForFovPreview(
                initialJdPosition, horizontalAngle, verticalAngle, fovDegrees, width, height
            ) ?: return null
            
            // Render each frame and collect bitmaps
            val frameBitmaps = mutableListOf<Bitmap>()
            
            // Frame i is rendered at i steps after the start, so the last frame lies one step
            // before the full exposure: 60 frames of 0.75 s cover 0 to 44.25 s.
            for (i in 0 until numFrames) {
                // Time offset for this frame (in days)
                val timeOffsetDays = (i * timeStepSeconds) / 86400.0f
                
                // The offset is in days: at a 0.75 s step, frame 59 is 44.25 / 86400 ≈ 0.000512
                // days after the start.
                val offsetJdPosition = JDPosition(initialJdPosition, timeOffsetDays)
                // Only the drawer's time moves; the observer and camera stay as they were set when
                // the renderer was created.
                offsetJdPosition.copyTo(starTrailRenderer.drawer.state.jdPosition)
                
                // Each frame gets its own buffer, released in the finally block whether the
                // snapshot succeeds or fails.
                val pixelBuffer = PixelBufferGL3(width, height)
                try {
                    starTrailRenderer.snapshot(pixelBuffer)
                    frameBitmaps.add(pixelBuffer.toBitmap())
                } catch (_: IllegalStateException) {
                    // A frame whose snapshot throws IllegalStateException is skipped; other
                    // exceptions end the whole render through the outer catch.
                    Timber.tag("FovPreviewRenderService").w("Star trail frame %d: renderer not ready", i)
                } finally {
                    // The bitmap is produced before this runs, since the finally block follows the
                    // add call.
                    pixelBuffer.destroy()
                }
                
                // Progress advances for skipped frames too, so it always reaches 1.0 on the last
                // frame.
                progressCallback?.invoke((i + 1).toFloat() / numFrames.toFloat())
            }
            
            // Stack all frames keeping the brightest pixels
            return if (frameBitmaps.isNotEmpty()) {
                // The stack starts as a new ARGB_8888 bitmap at the requested size.
                val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                // LIGHTEN keeps the brighter value of each pixel, so a star moving across frames
                // leaves a continuous trail instead of being averaged away.
                val paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN) }
                frameBitmaps.forEach { canvas.drawBitmap(it, 0f, 0f, paint) }
                
                // The frame bitmaps are recycled once drawn into the result, which is the only
                // bitmap returned.
                frameBitmaps.forEach { it.recycle() }
                
                // The log reports the requested frame count, even when fewer frames were captured.
                Timber.tag("FovPreviewRenderService").d("Star trail created with %d frames", numFrames)
                result
            } else {
                // Returns null only when every frame was skipped; even one captured frame produces
                // a result.
                Timber.tag("FovPreviewRenderService").w("No star trail frames captured")
                null
            }
            
        } catch (e: Exception) {
            Timber.tag("FovPreviewRenderService").e(e, "Error in renderStarTrailFrames")
            return null
        }
    }

    companion object {
        const val initialValue = 0
    }
}
