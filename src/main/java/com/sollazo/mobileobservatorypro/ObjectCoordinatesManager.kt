/*
 * Builds the coordinate arrays an OpenGL sky view draws, for stars, constellations, deep-sky
 * objects, minor planets, comets, meteor showers and satellites, and computes reference lines,
 * point grids and tinted glow sprites once in the constructor. startReadDatabases fills the
 * arrays, either synchronously from getOrInitialize or on the IO dispatcher from
 * startInitializationAsync, whose state, deferred and flow let callers wait for it. Comets sit in
 * cometObjects, which is replaced whole on each load or sort, and the brightest are copied into
 * cometArray under cometLock. Satellite reloads are keyed by a preference fingerprint: equal
 * requests merge, a changed one queues a single rerun, and callbacks run when the job ends.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.opengl.GLES20
import android.os.Looper
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADec
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADecRefraction
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.BasisCelestialObjectOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.Comet
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.CometOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.ConstellationHelper
import com.sollazo.mobileobservatorypro.astronomy.ConstellationLinesArray
import com.sollazo.mobileobservatorypro.astronomy.ConstellationNamesArray
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyArray
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyImageArray
import com.sollazo.mobileobservatorypro.astronomy.EarthUmbraObject
import com.sollazo.mobileobservatorypro.astronomy.Ecliptic
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.JupiterObject
import com.sollazo.mobileobservatorypro.astronomy.MarsObject
import com.sollazo.mobileobservatorypro.astronomy.MercuryObject
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerArray
import com.sollazo.mobileobservatorypro.astronomy.MinorPlanetOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.NeptuneObject
import com.sollazo.mobileobservatorypro.astronomy.ObjectDescriptionsEntryPoint
import com.sollazo.mobileobservatorypro.astronomy.PlutoObject
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject
import com.sollazo.mobileobservatorypro.astronomy.SkyPathArray
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemOnlyArray
import com.sollazo.mobileobservatorypro.astronomy.StarArray
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.UranusObject
import com.sollazo.mobileobservatorypro.astronomy.VenusObject
import com.sollazo.mobileobservatorypro.data.local.MinorPlanetDatabaseManager
import com.sollazo.mobileobservatorypro.data.local.SatelliteDatabaseManager
import com.sollazo.mobileobservatorypro.database.DataBaseArtificialSatellitesHelper
import com.sollazo.mobileobservatorypro.database.DataBaseCometHelper
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.database.DataBaseMeteorShowerHelper
import com.sollazo.mobileobservatorypro.database.DataBaseMinorPlanetHelper
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import com.sollazo.mobileobservatorypro.rendercatalog.GpuOrbitCatalogRepository
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSatelliteRenderCatalog
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import com.sollazo.mobileobservatorypro.tools.CelestialObjectMagnitudeComparator
import com.sollazo.mobileobservatorypro.tools.TextureQualityManager
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.Stopwatch
import dagger.hilt.android.EntryPointAccessors
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the sky object arrays for the OpenGL sky view and loads them from the databases.
 *
 * Singleton with explicit initialization control.
 */
class ObjectCoordinatesManager constructor(appContext: Context) : CoroutineScope {
    /**
     * MainScope pairs a SupervisorJob with Dispatchers.Main, so a launch without a dispatcher
     * would run on the main thread. Both launches in this class pass Dispatchers.IO, and a failing
     * child does not cancel the other.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @Volatile
    var initializationState = InitializationState.NOT_STARTED
    /**
     * True only while the initialization job runs; initializingState is the read-only view that
     * collectors use.
     */
    val mutableInitializingState = MutableStateFlow(false)
    val initializingState: StateFlow<Boolean> = mutableInitializingState.asStateFlow()
    /**
     * Created fresh each time initialization starts and completed in the job's finally block
     * whatever the outcome, so awaitInitialization never waits forever on a failed load. The
     * result is read from initializationState afterwards, not from the deferred.
     */
    var initializationDeferred: CompletableDeferred<Unit>? = null
    var initializationJob: Job? = null

    @JvmField
    val starArray = StarArray()
    val deepSkyArray = DeepSkyArray()
    val deepSkyImageArray = DeepSkyImageArray()
    /**
     * Filled by the deep-sky helper in the same call that fills deepSkyArray.
     */
    val basisCelestialObjects = BasisCelestialObjectCollection()
    val cometArray = CometOnlyArray()
    val minorPlanetArray = MinorPlanetOnlyArray()
    val satelliteArray = ArtificialSatelliteOnlyArray()
    /**
     * Holds the default minor planet subset after loadMinorPlanets. getMinorPlanetAt indexes into
     * it, and getMinorPlanetSubset copies it on the main thread when the full default id list is
     * requested.
     */
    @JvmField
    val minorPlanetObjects = CelestialObjectCollection()
    val minorPlanetSnapshots = CelestialObjectCollection()
    /**
     * Keys are the requested ids joined with commas, so ids 1, 2 and 3 give the key "1,2,3".
     * Values are stored through copy() and handed out through copy().
     */
    val subsetCache = LinkedHashMap<String, CelestialObjectCollection>()
    /**
     * Monitor for cometArray in clearCometArray, forceCometIntoArray and
     * loadBrightestCometsSublist, and for subsetCache reads in getMinorPlanetSubset. The other
     * methods that touch comet state lock the instance instead.
     */
    val cometLock = Any()
    /**
     * A sort or load assigns a new collection here instead of editing the old one in place, so
     * readers take one local reference first and work on that. The shown code never sets it to
     * null.
     */
    var cometObjects: CelestialObjectCollection? = CelestialObjectCollection()

    val meteorShowerArray = MeteorShowerArray()
    /**
     * The constructor fills A–E with 181 points each. B, C and D are stored as right ascension and
     * declination: B on the ecliptic, C at declination 0, and D from the galactic conversion at
     * latitude 0. A and E are stored as azimuth and altitude: A at altitude 0 for every azimuth,
     * and E at azimuth π with the altitude sweeping 0 to 2π.
     */
    val gridLinesA = BasisCelestialObjectOnlyArray()
    val gridLinesB = BasisCelestialObjectOnlyArray()
    val gridLinesC = BasisCelestialObjectOnlyArray()
    val gridLinesD = BasisCelestialObjectOnlyArray()
    /**
     * Point grids at 1° spacing. A runs in right ascension and declination from about +90° to
     * −89°. B runs in azimuth and altitude from about +90° down to just below 0°.
     */
    val gridPointsA = BasisCelestialObjectOnlyArray()
    val gridPointsB = BasisCelestialObjectOnlyArray()
    val gridLinesE = BasisCelestialObjectOnlyArray()
    private val equator_ecliptic = SkyPathArray()
    val constellationLinesA = ConstellationLinesArray()
    val constellationLinesB = ConstellationLinesArray()
    private val auxiliaryGridLines = BasisCelestialObjectOnlyArray()
    /**
     * Read first in startReadDatabases; if reading fails, the stars database is replaced and the
     * read is tried once more.
     */
    @JvmField
    val constellationNames = ConstellationNamesArray()

    val solarSystemArray = SolarSystemOnlyArray()
    /**
     * Ids of the brightest comets as picked for brightestCometNamesPosition. getCometsForDisplay
     * caches them so the full sort runs again only when more names are asked for or the date moves
     * more than 30 days.
     */
    var brightestCometNames: List<String> = emptyList()
    /**
     * Date of the last full comet sort. getCometsForDisplay sorts again when the requested date
     * falls outside 30 days of it. It is null after a failed load or after invalidateArrays.
     */
    var lastCometSortPosition: DatePosition? = null
    var brightestCometNamesPosition: DatePosition? = null
    var cometArrayChanged = false
    /**
     * Set false at the start of loadComets and true at its end, even when the read fails.
     * getCometsForDisplay sorts again on a date change only while it is true.
     */
    var cometsLoaded = false

    private val defaultBitmapHelper = LoadBitmapHelper()
    val bitmapLoaderA = LoadBitmapHelper()
    val bitmapLoaderB = LoadBitmapHelper()
    private val extraBitmapHelper = LoadBitmapHelper()

    /**
     * Seven copies of one glow sprite, each tinted with the colour at the same index in
     * glowColors, running from bluish to orange.
     */
    val glowSprites = arrayOfNulls<Bitmap>(7)
    val glowColors = IntArray(7)
    private val bitmapTextureIds = WeakHashMap<Bitmap, Int>()
    private val textureBitmaps = HashMap<Int, Bitmap>()
    /**
     * Derived from the comet sprite: [0] is 95% of its width and [1] is half its height, so a
     * 200×100 bitmap gives 190 and 50.
     */
    val spriteSize = FloatArray(2)

    /**
     * Keyed only by the caller's key, not by resource id, so two resources loaded under one key
     * share whichever bitmap was cached first.
     */
    val bitmapCache = HashMap<String, Bitmap>()
    /**
     * The constructor replaces this with GL_MAX_TEXTURE_SIZE when that query returns a positive
     * value. loadCachedBitmap downsamples until neither side of a bitmap exceeds it.
     */
    var maxTextureSize: Int = MAX_TEXTURE_SIZE_DEFAULT

    val refractionCalculator = AltitudeFromRADecRefraction()

    val loadStopwatch = Stopwatch()
    /**
     * Guards the satellite reload fields below and the decisions made in requestSatelliteReload,
     * launchSatelliteReload, loadSatellitesFromCatalog and runSatelliteReload. Position updates
     * use satelliteArray's own monitor instead.
     */
    val satelliteLock = Any()
    var satelliteReloadJob: Job? = null

    /**
     * Set when a request with a different fingerprint arrives during a running reload. It makes
     * that run discard its result, and makes runSatelliteReload start one more reload with the
     * latest stored arguments.
     */
    @Volatile
    var satelliteReloadQueued = false
    /**
     * activeSatelliteFingerprint belongs to the running job and is null when no job runs.
     * loadedSatelliteFingerprint is the last fingerprint whose set was fully loaded; it is used to
     * skip needless reloads.
     */
    var activeSatelliteFingerprint: SatelliteReloadFingerprint? = null
    var loadedSatelliteFingerprint: SatelliteReloadFingerprint? = null
    /**
     * Callbacks to run once the current reload finishes. A request with a changed fingerprint
     * replaces them, so earlier callbacks in the list are dropped.
     */
    val pendingSatelliteCallbacks = ArrayList<() -> Unit>()
    /**
     * Arguments of the most recent request, including requests that only queued a rerun.
     * runSatelliteReload reads them to start that rerun.
     */
    var satelliteReloadContext: Context? = null
    var satelliteReloadPreferences: SharedPreferences? = null
    var satelliteReloadPosition: JDPosition? = null
    var satelliteReloadForceAll = false
    /**
     * True from launch until a reload ends with no rerun queued, or until a request finds its set
     * already loaded.
     */
    val mutableSatelliteLoading = MutableStateFlow(false)
    val satelliteLoading: StateFlow<Boolean> = mutableSatelliteLoading.asStateFlow()

    init {
        Timber.Forest.d("ObjectCoordinatesManager: constructor")
        // Paired with the stop at the end of the constructor, so it times all the work below.
        loadStopwatch.start("ObjectCoordinatesManager")

        // The obliquity is computed once for a fixed Julian day, so the ecliptic line does not
        // follow the viewing date.
        val obliquity = Ecliptic.getObliquity(2455954.0)

        val tempCoord1 = Coordinates3D()
        val tempCoord2 = Coordinates3D()
        val tempCoord3 = Coordinates3D()
        // 181 points at 2° steps cover 0° through 360°, so the first and last points coincide and
        // each line closes on itself.
        gridLinesA.setSize(181)
        gridLinesE.setSize(181)
        gridLinesB.setSize(181)
        gridLinesC.setSize(181)
        gridLinesD.setSize(181)
        for (i in 0 until 181) {
            // i times 2 degrees, in radians: i = 45 gives 90°, or π/2.
            val angle = i * 0.017453292519943295 * 2.0
            tempCoord1.x = angle
            tempCoord1.y = 0.0
            val geoLocation = Ephemeris.defaultLocation

            // Ecliptic converted to equatorial coordinates
            var ra = atan2(cos(obliquity) * sin(angle) - sin(obliquity) * tan(0.0), cos(angle))
            // atan2 returns values in −π..π; adding 2π keeps right ascension in 0..2π. For
            // example, longitude 270° gives −π/2, which is stored as 3π/2.
            if (ra < 0.0) {
                ra += 6.283185307179586
            }
            // With latitude 0 the tan term and the second sin term are zero, leaving asin(sin λ ·
            // sin ε). At λ = 90° the declination therefore equals the obliquity.
            val dec = asin(sin(angle) * (sin(obliquity) * cos(0.0)) + cos(obliquity) * sin(0.0))
            // Rounded through Float to match the precision of the arrays these values are stored
            // in.
            tempCoord2.assign(ra.toFloat().toDouble(), dec.toFloat().toDouble(), tempCoord1.z)

            // Galactic equator converted to equatorial coordinates
            val longitude = tempCoord1.x
            // Always 0, so tan(latitude) and sin(latitude) below vanish and only the longitude
            // terms count.
            val latitude = tempCoord1.y
            var galacticRa = atan2(sin(longitude) * 0.4555449068 - tan(latitude) * 0.8902128046, cos(longitude)) + 4.9366637
            // Only a negative sum is wrapped, by the same rule as the ecliptic right ascension
            // above.
            if (galacticRa < 0.0) {
                galacticRa += 6.283185307179586
            }
            val galacticDec = asin(sin(longitude) * (cos(latitude) * 0.8902128046) + 0.4555449068 * sin(latitude))
            tempCoord3.assign(galacticRa, galacticDec, tempCoord1.z)

            // B and D get the converted equatorial positions. A, E and C take the raw angle: A as
            // azimuth at altitude 0, E as altitude at azimuth π, and C as right ascension at
            // declination 0.
            gridLinesB.setRaDec(tempCoord2.x.toFloat(), tempCoord2.y.toFloat(), i)
            gridLinesD.setRaDec(tempCoord3.x.toFloat(), tempCoord3.y.toFloat(), i)
            val angleFloat = angle.toFloat()
            gridLinesA.setAzAlt(angleFloat, 0.0f, i)
            gridLinesE.setAzAlt(3.1415927f, angleFloat, i)
            gridLinesC.setRaDec(angleFloat, 0.0f, i)
        }

        // Counts the points first because setSize must run before any setRaDec; the counting and
        // filling loops must stay identical, or the count and the indexes no longer match.
        // Starting at 89.9999 and stepping by −1 gives 180 rows down to about −89.0001. Times 360
        // longitudes, that makes 64,800 points.
        var size = 0
        var gridLatitude = 89.9999f
        while (gridLatitude > -90.0f) {
            var gridLongitude = 0.0f
            while (gridLongitude < 360.0f) {
                size++
                gridLongitude += 1.0f
            }
            gridLatitude += -1.0f
        }
        gridPointsA.setSize(size)
        size = 0
        gridLatitude = 89.9999f
        while (gridLatitude > -90.0f) {
            var gridLongitude = 0.0f
            while (gridLongitude < 360.0f) {
                // Degrees to radians. Because the first row starts at 89.9999, the top row sits
                // just below 90°.
                gridPointsA.setRaDec(gridLongitude * 0.017453292f, gridLatitude * 0.017453292f, size)
                size++
                gridLongitude += 1.0f
            }
            gridLatitude += -1.0f
        }
        // The same counting for the altitude grid, but stopping above −1. That gives 91 rows from
        // 89.9999 down to about −0.0001, times 360, or 32,760 points.
        size = 0
        gridLatitude = 89.9999f
        while (gridLatitude > -1.0f) {
            var gridLongitude = 0.0f
            while (gridLongitude < 360.0f) {
                size++
                gridLongitude += 1.0f
            }
            gridLatitude += -1.0f
        }
        gridPointsB.setSize(size)
        size = 0
        gridLatitude = 89.9999f
        while (gridLatitude > -1.0f) {
            var gridLongitude = 0.0f
            while (gridLongitude < 360.0f) {
                // Azimuth first, then altitude, both in radians.
                gridPointsB.setAzAlt(gridLongitude * 0.017453292f, gridLatitude * 0.017453292f, size)
                size++
                gridLongitude += 1.0f
            }
            gridLatitude += -1.0f
        }

        // Only this bitmap's dimensions are used, to size the comet sprite.
        val bitmap = BitmapLoader.decodeResource(appContext.resources, R.drawable.small_image_comet_3)
        spriteSize[0] = bitmap.width * 0.95f
        spriteSize[1] = bitmap.height / 2.0f
        BitmapLoader.decodeResource(appContext.resources, R.drawable.image_gaspra_top)
        BitmapLoader.decodeResource(appContext.resources, R.drawable.corona_s)

        // Without a current GL context, the query may throw or leave the value at 0. Only a
        // positive result replaces the 4096 default.
        try {
            val texSize = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, texSize, 0)
            if (texSize[0] > 0) {
                maxTextureSize = texSize[0]
            }
        } catch (e: Exception) {
            // Keep default
        }

        // The same airy-disc bitmap is tinted seven times. Each colour is first lightened by
        // toDisplayColor, so the tints stay close to white.
        val bitmap3 = BitmapLoader.decodeResource(appContext.resources, R.drawable.airy_disc_2)
        val blueishWhite = toDisplayColor(165, 185, 255)
        glowSprites[0] = tintBitmap(bitmap3, blueishWhite)
        glowSprites[1] = tintBitmap(bitmap3, toDisplayColor(170, 191, 255))
        glowSprites[2] = tintBitmap(bitmap3, toDisplayColor(202, 216, 255))
        glowSprites[3] = tintBitmap(bitmap3, toDisplayColor(251, 248, 255))
        glowSprites[4] = tintBitmap(bitmap3, toDisplayColor(255, 244, 232))
        glowSprites[5] = tintBitmap(bitmap3, toDisplayColor(255, 215, 174))
        glowSprites[6] = tintBitmap(bitmap3, toDisplayColor(255, 187, 123))

        // The same seven colours, in the same order, as the sprite tints above.
        glowColors[0] = toDisplayColor(165, 185, 255)
        glowColors[1] = toDisplayColor(170, 191, 255)
        glowColors[2] = toDisplayColor(202, 216, 255)
        glowColors[3] = toDisplayColor(251, 248, 255)
        glowColors[4] = toDisplayColor(255, 244, 232)
        glowColors[5] = toDisplayColor(255, 215, 174)
        glowColors[6] = toDisplayColor(255, 187, 123)

        val starFlareTexture = BitmapLoader.decodeResource(appContext.resources, R.drawable.star_sparkle_a)
        val glowSpriteWidth = glowSprites[0]!!.width
        val starFlareWidth = starFlareTexture.width
        loadStopwatch.stop("ObjectCoordinatesManager")
        val umbraObject: EarthUmbraObject = solarSystemArray.umbraObject
    }

    /**
     * Locks the instance, like the loadMinorPlanets and loadComets calls it makes; the monitor is
     * reentrant, so it can hold the lock through both. Does nothing when the minor planet database
     * is absent. Any exception is logged, and the arrays keep whatever state the failing step
     * left.
     */
    @Synchronized
    fun refreshMinorPlanetData(context: Context, jdPosition: DatePosition) {
        Timber.Forest.d("🔄 Refreshing minor planet and comet data from updated database")
        try {
            if (MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
                loadMinorPlanets(context)
                loadComets(context, jdPosition)
                DataBaseMeteorShowerHelper.getInstance(context).meteorShowerDatabaseManager.getMeteorShowerObjects(meteorShowerArray)
                Timber.Forest.d("✅ Successfully refreshed minor planet, comet, and meteor shower data")
            }
        } catch (e: Exception) {
            Timber.Forest.e(e, "❌ Failed to refresh minor planet and comet data")
        }
    }

    /**
     * Updates every comet to jdPosition on a copy, sorts the copy by magnitude, and only then
     * assigns it to cometObjects. An exception therefore leaves cometObjects pointing at the
     * previous collection. A null or empty collection is left alone.
     */
    @Synchronized
    fun sortComets(jdPosition: DatePosition) {
        val currentComets = cometObjects
        if (currentComets != null && currentComets.objects.size != 0) {

            val sortedComets = currentComets.copy()

            try {
                // Loops over a separate ArrayList built from the list, rather than over the list
                // that is sorted next.
                for (celestialObject in ArrayList(sortedComets.objects)) {
                    celestialObject?.update(jdPosition)
                }
                sortedComets.objects.sortWith(CelestialObjectMagnitudeComparator(1))
                cometObjects = sortedComets
            } catch (e: Exception) {
                Timber.Forest.e(e, "Failed to sort comets")
                CrashReporter.recordFeatureError(e, "astronomy_engine", "calculation_error", "Failed to sort comets by magnitude")
            }
        }
    }

    /**
     * Starts asynchronous database initialization on the IO dispatcher.
     */
    fun startInitializationAsync(context: Context, jdPosition: JDPosition) {
        // Unlocked fast path. The check is repeated inside the lock so two concurrent callers
        // cannot both move the state to INITIALIZING. Any state other than NOT_STARTED, including
        // READY, makes the call a no-op.
        if (initializationState != InitializationState.NOT_STARTED) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.d("🔄 startInitializationAsync called but state is $initializationState - skipping")
            return
        }

        synchronized(this) {
            if (initializationState != InitializationState.NOT_STARTED) {
                return
            }
            // Both fields are set under the lock before the job launches; a deferred left over
            // from an earlier failed attempt is replaced.
            initializationState = InitializationState.INITIALIZING
            initializationDeferred = CompletableDeferred()
        }

        Timber.Forest.tag("ObjectCoordinatesManager")
        Timber.Forest.i("🚀 Starting async database initialization on IO dispatcher")

        // The job runs startReadDatabases on the IO dispatcher. Cancellation is rethrown so the
        // coroutine ends as cancelled, but finally still runs. The state then drops back to
        // NOT_STARTED and the deferred completes, releasing any waiter with false.
        initializationJob = launch(Dispatchers.IO) {
            var success = false
            try {
                mutableInitializingState.value = true
                startReadDatabases(context, jdPosition)
                success = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                success = false
            } finally {
                // Success only means startReadDatabases returned; errors it catches itself still
                // count as success.
                initializationState = if (success) InitializationState.READY else InitializationState.NOT_STARTED
                initializationDeferred?.complete(Unit)
                mutableInitializingState.value = false
            }
        }
    }

    /**
     * Reads all databases synchronously into the object arrays.
     */
    @Synchronized
    fun startReadDatabases(context: Context, jdPosition: JDPosition?) {
        // Locks the instance for the whole load, so concurrent callers run one after another.
        // Every read happens on the calling thread, and the 1000 ms check at the end reports slow
        // runs.
        val startTime = System.currentTimeMillis()
        Timber.Forest.tag("ObjectCoordinatesManager")
        Timber.Forest.i("🔄 Starting database initialization (force=false, starArray.size=${starArray.size})")

        // Returns before reading anything when jdPosition is null, leaving all arrays as they
        // were.
        if (jdPosition == null) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.w("⚠️ startReadDatabases called with null jdPosition")
            return
        }
        // The VSOP series the Sun and the planets are computed from: the app's start reads them in the
        // background, and a view's first frame follows this load, so it must not find them empty.
        VSOPReader.initialize(context)

        // A failure to copy the satellite database is only logged; the satellite step at the end
        // checks isDownloaded on its own.
        try {
            val databaseStartTime = System.currentTimeMillis()
            DataBaseArtificialSatellitesHelper.copyDatabaseIfMissing(context)
            val databaseDuration = System.currentTimeMillis() - databaseStartTime
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.d("✅ Artificial satellites database initialized in ${databaseDuration}ms")
        } catch (e: Exception) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.e(e, "❌ Failed to initialize artificial satellites database")
        }

        loadStopwatch.start("getConstellations")
        val starsHelper = DataBaseStarsHelper.getInstance(context)
        // On failure, the stars database is copied over again (force true), and the helper
        // singleton is dropped so a new one opens the fresh file. The read is then retried once. A
        // second failure is not caught here; it leaves startReadDatabases and makes the async job
        // report failure.
        try {
            starsHelper.loadConstellationNames(constellationNames)
        } catch (e: Exception) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.e(e, "❌ Failed to load constellations, attempting database recovery")
            DataBaseStarsHelper.ensureDatabaseCopied(context, true)
            DataBaseStarsHelper.resetInstance()
            DataBaseStarsHelper.getInstance(context).loadConstellationNames(constellationNames)
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.d("✅ Successfully recovered after database replacement")
        }
        loadStopwatch.stop("getConstellations")

        val constellationHelper = ConstellationHelper(constellationNames)

        loadStopwatch.start("readStarDatabase")
        loadStars(context)
        loadStopwatch.stop("readStarDatabase")

        // Creates the reader singleton if it is missing before each load. The two loads fill
        // constellationLinesB with the flag false and constellationLinesA with the flag true.
        synchronized(ConstellationLinesReader.Companion) {
            if (ConstellationLinesReader.instance == null) {
                ConstellationLinesReader.instance = ConstellationLinesReader()
            }
        }
        ConstellationLinesReader.loadConstellationLines(context, jdPosition, false, constellationLinesB)

        synchronized(ConstellationLinesReader.Companion) {
            if (ConstellationLinesReader.instance == null) {
                ConstellationLinesReader.instance = ConstellationLinesReader()
            }
        }
        ConstellationLinesReader.loadConstellationLines(context, jdPosition, true, constellationLinesA)

        // Deep-sky objects load before their images. The image load asks only for the names in
        // DeepSkyDrawObject.drawImagesByName.
        loadDeepSkyObjects(context, jdPosition)

        val deepSkyHelper = DataBaseDeepSkyHelper.getInstance(context)
        loadStopwatch.start("dataBaseDeepSkyHelper")
        deepSkyHelper.loadImageArray(DeepSkyDrawObject.drawImagesByName.keys, deepSkyImageArray, jdPosition)
        loadStopwatch.stop("dataBaseDeepSkyHelper")

        // Minor planets, comets and meteor showers load only when the minor planet database
        // exists. Comets are sorted here against a default DatePosition, not jdPosition;
        // getCometsForDisplay can sort them again once a date more than 30 days away is requested.
        try {
            if (MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
                loadMinorPlanets(context)
                loadComets(context, DatePosition())
                DataBaseMeteorShowerHelper.getInstance(context).meteorShowerDatabaseManager.getMeteorShowerObjects(meteorShowerArray)
            }
        } catch (e: Exception) {
            // Reset the minor planet download dates so the data is fetched again
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = prefs.edit()
            editor.putLong("Date2MinorPlanets3", 0L)
            editor.putLong("DateMinorPlanets3", 0L)
            editor.apply()
        }

        // Satellites are only requested here, not loaded: requestSatelliteReload starts a
        // background job and returns at once, so startReadDatabases can finish before satellites
        // are ready. When the preference is off, the array is marked invalid instead.
        if (SatelliteDatabaseManager.isDownloaded(context, true)) {
            val satPrefs = PreferenceManager.getDefaultSharedPreferences(context)

            val showSatellites = satPrefs.getBoolean(
                PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString(),
                true
            )

            if (showSatellites) {
                Timber.Forest.d("🚀 Satellite database available - loading satellites asynchronously")
                requestSatelliteReload(context, null, jdPosition, false) { }
            } else {
                Timber.Forest.d("🚀 Satellite database available but showing satellites is disabled")
                satelliteArray.valid = false
            }
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        // Only logs and records a breadcrumb; the threshold does not change what the method does.
        if (elapsedTime > 1000L) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.w("⚠️ Database initialization took ${elapsedTime}ms (>1000ms threshold). This may cause ANR if called on main/GL thread. Consider pre-loading.")
            CrashReporter.logBreadcrumb("Database initialization: ${elapsedTime}ms (slow - potential ANR risk)")
        } else {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.i("✅ Database initialization completed in ${elapsedTime}ms")
            CrashReporter.logBreadcrumb("Database initialization: ${elapsedTime}ms")
        }
    }

    /**
     * Waits until no satellite reload is running.
     */
    suspend fun awaitArtificialSatelliteReload() {
        // Returns at once when no job is recorded. After each join it checks again, because a
        // finishing reload can start a chained rerun under a new job. It loops until the recorded
        // job is the one just joined, is null, or is no longer active.
        var activeJob: Job = satelliteReloadJob ?: return
        activeJob.join()

        while (true) {
            synchronized(satelliteLock) {
                val currentJob = satelliteReloadJob
                if (currentJob === activeJob || currentJob == null || !currentJob.isActive) {
                    return
                }
            }
            activeJob = satelliteReloadJob ?: return
            activeJob.join()
        }
    }

    /**
     * READY returns true and NOT_STARTED returns false without waiting. So calling this before
     * startInitializationAsync, or after a failed attempt has reset the state, yields false. While
     * INITIALIZING, it waits on the deferred and then reports whether the state ended at READY.
     */
    suspend fun awaitInitialization(): Boolean {
        if (initializationState == InitializationState.READY) {
            return true
        }

        if (initializationState == InitializationState.NOT_STARTED) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.w("⚠️ awaitInitialization called but initialization was never started")
            return false
        }

        return try {
            // If the deferred is null, the await is skipped and the current state decides the
            // result.
            initializationDeferred?.await()
            initializationState == InitializationState.READY
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.e(e, "❌ Error while awaiting initialization")
            false
        }
    }

    /**
     * Leaves cometArray empty but valid, so it reads as ready with no entries.
     */
    fun clearCometArray() {
        synchronized(cometLock) {
            cometArray.setSize(0)
            cometArray.valid = true
            cometArrayChanged = false
        }
    }

    /**
     * Puts one comet into cometArray by overwriting its last slot; with 10 entries, the forced
     * comet replaces index 9. Does nothing in these cases: the array is invalid or empty, the id
     * is already present, cometObjects is null, the id is missing, the match is not a CometObject,
     * or context is null. Positions are then recomputed for the whole array at jdPosition, or at a
     * default DatePosition.
     */
    fun forceCometIntoArray(context: Context?, cometId: String, jdPosition: DatePosition?) {
        synchronized(cometLock) {
            if (!cometArray.valid || cometArray.size == 0) {
                return
            }

            // Check if already present
            for (i in 0 until cometArray.size) {
                if (cometArray.objectId[i] == cometId) {
                    Timber.Forest.tag("ObjectCoordinatesManager")
                    Timber.Forest.d("Forced comet $cometId already in array at index $i")
                    return
                }
            }

            val cometCollection = cometObjects ?: return

            // Find the comet in collection
            var forcedComet: CometObject? = null
            // Searches a copy of the collection; the first entry with a matching id wins.
            for (obj in cometCollection.copy().objects) {
                if (obj?.id == cometId) {
                    forcedComet = obj as? CometObject
                    break
                }
            }

            if (forcedComet == null) {
                Timber.Forest.tag("ObjectCoordinatesManager")
                Timber.Forest.w("Forced comet $cometId not found in comet collection")
                return
            }

            // Replace the last array entry with the forced comet
            val index = cometArray.size - 1
            val forcedId = forcedComet.id
            val safeContext = context ?: return
            val localName = forcedComet.getDisplayName(safeContext)

            cometArray.setComet(
                index,
                forcedId,
                localName ?: "",
                forcedComet
            )

            val posToUse = jdPosition ?: DatePosition()
            cometArray.updatePositions(posToUse)

            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.d("Forced comet $cometId into array at index $index")
        }
    }

    /**
     * Takes the first number entries in cometObjects' current order, which is magnitude order only
     * as of the last sortComets call. Asking for 10 of 4 comets returns 4. A null or empty
     * collection gives a new empty one.
     */
    fun getBrightestComets(number: Int): CelestialObjectCollection {
        val currentComets = cometObjects
        if (currentComets != null && currentComets.objects.isNotEmpty()) {
            return currentComets.subCollection(0, min(number, currentComets.objects.size))
        } else {
            return CelestialObjectCollection()
        }
    }

    /**
     * Returns up to number comets sorted by magnitude at jdPosition, loading comets on demand when
     * none are held. When fewer than all comets are wanted and a date is given, it caches the ids
     * of the brightest with the date they were picked for. The full sort reruns only when more
     * names are needed or the date moves past 30 days. The cached ids are then looked up in the
     * current collection and sorted again for the exact date.
     */
    fun getCometsForDisplay(context: Context, number: Int, jdPosition: DatePosition?): CelestialObjectCollection {
        val currentComets = cometObjects

        if (currentComets != null && currentComets.objects.size != 0) {
            // Re-sort when the date has moved more than 30 days from the last sort
            if (jdPosition != null &&
                MinorPlanetDatabaseManager.isDatabaseAvailable(context) &&
                cometsLoaded &&
                !jdPosition.isWithinDayRange(lastCometSortPosition, 30)
            ) {
                // Clearing the cached names and their date forces the name cache below to be
                // rebuilt from the new order.
                lastCometSortPosition = jdPosition.copy()
                brightestCometNamesPosition = null
                brightestCometNames = emptyList()
                cometArrayChanged = false
                sortComets(jdPosition)
            }
        } else {
            // Lazy load comets if not available
            if (context != null && MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
                // Runs the whole comet load on the calling thread. An empty result leaves
                // cometObjects empty, so the next call takes this branch again and reads the
                // database again.
                Timber.Forest.d("Comets not loaded, attempting to read from database")
                loadComets(context, jdPosition ?: DatePosition())
            } else if (context != null) {
                Timber.Forest.w("Minor planet database not downloaded, cannot load comets")
            } else {
                Timber.Forest.w("Context is null, cannot load comets")
            }
        }

        val updatedComets = cometObjects
        if (updatedComets != null && updatedComets.objects.size != 0) {
            // When number covers every comet, or no date is given, getSortedComets simply sorts
            // the first number comets.
            if (jdPosition != null && number < updatedComets.objects.size) {
                val snapshotComets = cometObjects
                // A number of 0 or less yields an empty collection here; for example, number 0
                // with 50 comets returns nothing.
                if (snapshotComets != null && snapshotComets.objects.size != 0 && number > 0) {
                    // Example: after 20 names were cached, a request for 25 rebuilds the list. A
                    // request for 10 reuses the first 10 cached names as long as isWithinDayRange
                    // accepts the date.
                    if (brightestCometNames.size < number || !jdPosition.isWithinDayRange(brightestCometNamesPosition, 30)) {
                        // Int.MAX_VALUE takes every comet, so the whole set is ordered at
                        // jdPosition before the top number ids are kept.
                        val sortedComets = getSortedComets(Int.MAX_VALUE, jdPosition)
                        val subList = sortedComets.subCollection(0, min(number, sortedComets.objects.size)).objects
                        brightestCometNames = subList.mapNotNull { it?.id }
                        brightestCometNamesPosition = jdPosition.copy()
                    }

                    // Indexes the current collection by id; for a duplicated id, the last object
                    // wins. Ids no longer present are skipped, so fewer than number comets can
                    // come back.
                    val cometsByName = snapshotComets.objects.filterNotNull().associateBy { it.id }
                    val latestSnapshot = CelestialObjectCollection()
                    for (name in brightestCometNames.take(number)) {
                        cometsByName[name]?.let { latestSnapshot.add(it) }
                    }

                    return sortByMagnitude(latestSnapshot, jdPosition)
                }
                return CelestialObjectCollection()
            } else {
                return getSortedComets(number, jdPosition)
            }
        } else {
            return CelestialObjectCollection()
        }
    }

    /**
     * Rebuilds cometArray under cometLock from the first number comets of cometObjects, where 0
     * means 10. The array is invalid while it is rebuilt and is valid again on every exit. It ends
     * up filled, empty when there are no comets, or emptied when any step throws, such as an entry
     * that is not a CometObject. Positions are then computed at jdPosition, or at a default
     * DatePosition.
     */
    fun loadBrightestCometsSublist(context: Context, number: Int, jdPosition: DatePosition?) {
        synchronized(cometLock) {
            val validNumber = if (number == 0) 10 else number
            Timber.Forest.tag("ObjectCoordinatesManager")
            Timber.Forest.d("getBrightestCometsSublist called with number=$validNumber")

            cometArray.valid = false

            try {
                val brightestComets = getBrightestComets(validNumber)

                if (brightestComets.objects.size == 0) {
                    Timber.Forest.tag("ObjectCoordinatesManager")
                    Timber.Forest.d("No comet snapshot available yet - initializing empty array")
                    cometArray.setSize(0)
                    cometArray.valid = true
                    cometArrayChanged = false
                    return
                }

                val actualNumber = min(validNumber, brightestComets.objects.size)
                Timber.Forest.tag("ObjectCoordinatesManager")
                Timber.Forest.d("Initializing comet array with $actualNumber comets")
                cometArray.setSize(actualNumber)

                var count = 0
                val iter = brightestComets.objects.iterator()
                while (iter.hasNext() && count < actualNumber) {
                    val celestialObject = iter.next()
                    // Null entries are skipped and do not use up a slot.
                    if (celestialObject != null) {
                        cometArray.setComet(
                            count,
                            celestialObject.id,
                            celestialObject.getDisplayName(context),
                            celestialObject as CometObject
                        )
                        count++
                    }
                }

                cometArray.valid = true
                cometArrayChanged = false

                val positionToUse = jdPosition ?: DatePosition()
                cometArray.updatePositions(positionToUse)

                Timber.Forest.tag("ObjectCoordinatesManager")
                Timber.Forest.d("Successfully initialized $count comets with coordinates, isReady=true")
            } catch (e: Exception) {
                Timber.Forest.tag("ObjectCoordinatesManager")
                Timber.Forest.e(e, "Failed to get brightest comets sublist")
                cometArray.setSize(0)
                cometArray.valid = true
                cometArrayChanged = false
            }
        }
    }

    /**
     * Indexes cometObjects in its current order. An out-of-range index or a null collection gives
     * null, and exceptions are logged and also give null, whereas getMinorPlanetAt throws in these
     * cases.
     */
    fun getCometAt(index: Int): CelestialObject? {
        return try {
            if (cometObjects != null && index >= 0 && index < cometObjects!!.objects.size) {
                cometObjects!!.get(index)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.Forest.e(e, "Failed to get comet at index $index")
            null
        }
    }

    /**
     * Picks the first number comets in the stored order, then sorts only those at jdPosition. For
     * example, if the stored order comes from a sort months ago, number 5 keeps those five comets
     * even if a sixth is now brighter. getCometsForDisplay avoids this by passing Int.MAX_VALUE.
     */
    fun getSortedComets(number: Int, jdPosition: DatePosition?): CelestialObjectCollection {
        val currentComets = cometObjects
        return if (currentComets != null && currentComets.objects.size != 0) {
            val collection = currentComets.subCollection(0, min(number, currentComets.objects.size))
            sortByMagnitude(collection, jdPosition)
        } else {
            CelestialObjectCollection()
        }
    }

    /**
     * Returns the minor planets for the first number ids, or null when the database is absent. The
     * cache key joins the ids with commas, so number 3 of ["1","2","3","4"] uses "1,2,3", and a
     * negative number makes copyOfRange throw. On the main thread the database is never read. The
     * default list falls back to minorPlanetObjects; anything else returns an empty collection
     * that is not cached, so a later background call still queries the database.
     */
    fun getMinorPlanetSubset(
        context: Context,
        number: Int,
        orderedIds: Array<String>
    ): CelestialObjectCollection? {
        synchronized(cometLock) {
            if (MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
                val normalizedIds = orderedIds.copyOfRange(0, min(number, orderedIds.size))
                var subset = subsetCache[normalizedIds.joinToString(",")]?.copy()
                if (subset == null) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // Matches only when all 60 default ids were requested, in order.
                        if (normalizedIds.contentEquals(defaultMinorPlanetIds) && minorPlanetObjects.objects.isNotEmpty()) {
                            subset = minorPlanetObjects.copy()
                        } else {
                            Timber.Forest.tag("ObjectCoordinatesManager")
                            Timber.Forest.w("Minor planet subset %s requested on main thread before cache was ready; returning empty snapshot", normalizedIds.joinToString(","))
                            subset = CelestialObjectCollection()
                        }
                    } else {
                        val helper = DataBaseMinorPlanetHelper.getInstance(context)
                        subset = CelestialObjectCollection()
                        helper.minorPlanetDatabaseManager.getMinorPlanetFromIDs(normalizedIds, subset, context)
                        subsetCache[normalizedIds.joinToString(",")] = subset.copy()
                    }
                }
                return subset
            } else {
                return null
            }
        }
    }

    /**
     * Throws instead of returning null: IndexOutOfBoundsException outside 0 until size, and
     * IllegalStateException for a null entry.
     */
    fun getMinorPlanetAt(index: Int): CelestialObject? {
        val collection = minorPlanetObjects
        if (index >= 0 && index < collection.objects.size) {
            return collection.get(index)
                ?: throw IllegalStateException("MinorPlanet at index $index is null - database might not be properly initialized")
        } else {
            throw IndexOutOfBoundsException("Index $index is out of bounds for minorPlanetObjects size ${collection.objects.size}")
        }
    }

    /**
     * Returns the cached bitmap for key unless it was recycled; in that case the resource is
     * decoded again and replaces the cache entry.
     */
    fun loadCachedBitmap(context: Context, resourceId: Int, key: String): Bitmap {
        val cachedBitmap = bitmapCache[key]
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            return cachedBitmap
        }

        val qualityFactor = TextureQualityManager.getTextureQuality(context)
        var inSampleSize = 1

        // Decodes only the bounds, then doubles the sample size until both sides fit within
        // maxTextureSize; 8192×4096 with a 4096 limit gives 2. The larger of that and the quality
        // factor wins, so a quality factor of 4 still gives 4.
        if (maxTextureSize > 0) {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(context.resources, resourceId, options)

            while (options.outWidth / inSampleSize > maxTextureSize ||
                options.outHeight / inSampleSize > maxTextureSize) {
                inSampleSize *= 2
            }
            inSampleSize = maxOf(qualityFactor, inSampleSize)
        } else {
            inSampleSize = qualityFactor
        }

        val bitmap = BitmapLoader.decodeResourceWithSampleSize(context.resources, resourceId, null, inSampleSize)
        bitmapCache[key] = bitmap
        return bitmap
    }

    /**
     * Drops all minor planet, comet and meteor shower data and caches, and marks those arrays
     * invalid. The empty cometObjects makes getCometsForDisplay reload comets on its next call
     * when the database is available. Locks the instance, not cometLock.
     */
    @Synchronized
    fun invalidateArrays() {
        Timber.Forest.d("🔄 Invalidating minor planet and comet arrays after database update")

        try {
            cometObjects = CelestialObjectCollection()
            cometArray.valid = false
            cometsLoaded = false
            lastCometSortPosition = null
            brightestCometNamesPosition = null
            brightestCometNames = emptyList()
            cometArrayChanged = false
            minorPlanetObjects.clear()
            minorPlanetSnapshots.clear()
            subsetCache.clear()
            minorPlanetArray.setSize(0)
            minorPlanetArray.valid = false
            meteorShowerArray.setSize(0)
            meteorShowerArray.valid = false

            Timber.Forest.d("✅ Successfully invalidated minor planet and comet arrays")
        } catch (e: Exception) {
            Timber.Forest.e(e, "❌ Failed to invalidate arrays")
        }
    }

    /**
     * Builds the filtered catalog outside any lock. If another request changed the fingerprint or
     * queued a rerun in the meantime, it drops the result and returns false, leaving
     * satelliteArray untouched. Otherwise it marks the array invalid, swaps in the new orbits and
     * labels, and marks it valid again. Returns true only when that swap finished. On an exception
     * the array is left valid: emptied after the staleness check, or unchanged if building the
     * catalog itself failed.
     */
    suspend fun loadSatellitesFromCatalog(
        context: Context,
        prefs: SharedPreferences,
        forceReloadAll: Boolean,
        fingerprint: SatelliteReloadFingerprint
    ): Boolean {
        var loaded = false
        try {
            val catalog =
                GpuOrbitCatalogRepository.loadSkyViewSatelliteCatalog(context, prefs, forceReloadAll)
            val totalCount = catalog.packedCatalog.count
            synchronized(satelliteLock) {
                if (activeSatelliteFingerprint != fingerprint || satelliteReloadQueued) {
                    Timber.Forest.d("🛰️ Skipping stale satellite reload result; newer filter state is queued")
                    return false
                }
            }

            Timber.Forest.d("🎯 Loading $totalCount filtered satellites into artificialSatelliteArray")
            satelliteArray.valid = false
            // Set before loading, so a failure part-way through empties the array instead of
            // leaving it half filled. In that case the method returns false.
            loaded = true
            val packedCatalog: PackedSatelliteRenderCatalog = catalog.packedCatalog
            satelliteArray.setSatellites(packedCatalog.orbits, catalog.labelSatellites, packedCatalog)

            Timber.Forest.d("✅ Successfully loaded $totalCount satellite shader orbits")
            Timber.Forest.d("🎯 ${satelliteArray.selectedObjects.size} CPU satellite labels ready for skyview")

            satelliteArray.valid = true

        } catch (e: Exception) {
            Timber.Forest.e(e, "❌ Failed to load satellites into artificialSatelliteArray")

            if (loaded) {
                satelliteArray.setSize(0)
                loaded = false
            }
            satelliteArray.valid = true
        }
        return loaded
    }

    /**
     * Entry point for satellite reloads. Without a downloaded satellite database it does nothing,
     * and alwaysRun is not called. If a job is running, an equal fingerprint only adds the
     * callback, while a different one queues a rerun and replaces the pending callbacks. With no
     * job running, an array already valid for the same fingerprint is not reloaded: positions are
     * recomputed at jdPosition and alwaysRun runs at once on the calling thread. Otherwise a job
     * is launched and alwaysRun waits for it to finish.
     */
    fun requestSatelliteReload(
        context: Context,
        preferences: SharedPreferences?,
        jdPosition: JDPosition?,
        forceReloadAll: Boolean,
        alwaysRun: (() -> Unit)?
    ) {
        if (!SatelliteDatabaseManager.isDownloaded(context, true)) {
            return
        }

        val appContext = context.applicationContext
        val prefs = preferences ?: PreferenceManager.getDefaultSharedPreferences(appContext)
        // forceReloadAll is part of the fingerprint, so a forced request never merges with a
        // normal one, even when the preferences match.
        val fingerprint = createSatelliteFingerprint(prefs, forceReloadAll)
        var runNow = true

        synchronized(satelliteLock) {

            // Store latest call info
            satelliteReloadContext = appContext
            satelliteReloadPreferences = prefs
            // Stored even when the request is merged or only queues a rerun, so a queued rerun
            // uses the newest arguments.
            satelliteReloadPosition = jdPosition?.copy()
            satelliteReloadForceAll = forceReloadAll

            if (satelliteReloadJob?.isActive == true) {
                if (activeSatelliteFingerprint == fingerprint) {
                    if (alwaysRun != null) {
                        pendingSatelliteCallbacks.add(alwaysRun)
                    }
                    Timber.Forest.d("🛰️ Coalescing duplicate satellite reload request")
                    return
                }

                Timber.Forest.d("🛰️ Satellite reload already running; queued latest filter state")
                satelliteReloadQueued = true
                pendingSatelliteCallbacks.clear()
                if (alwaysRun != null) {
                    pendingSatelliteCallbacks.add(alwaysRun)
                }
                return
            }

            // Skip if already valid and unchanged
            if (satelliteArray.valid && loadedSatelliteFingerprint == fingerprint) {
                Timber.Forest.d("🛰️ Satellite reload skipped; current filtered set is already loaded")
                // Clears the loading flag that a chained rerun left true, for the case where its
                // new fingerprint turned out to be loaded already.
                mutableSatelliteLoading.value = false
            } else {
                pendingSatelliteCallbacks.clear()
                if (alwaysRun != null) {
                    pendingSatelliteCallbacks.add(alwaysRun)
                }
                launchSatelliteReload(appContext, prefs, fingerprint, jdPosition?.copy(), forceReloadAll)
                runNow = false
            }
        }

        // Reached only when no job was launched. Positions are recomputed under the array's own
        // monitor, with the same per-entry rules as updateArtificialSatellitePositions.
        if (runNow) {
            if (jdPosition != null) {
                synchronized(satelliteArray) {
                    if (satelliteArray.valid) {
                        val tempCoord = Coordinates3D()
                        try {
                            satelliteArray.selectedObjects.toList().forEachIndexed { i, celestialObject ->
                                try {
                                    val satellite = celestialObject as ArtificialSatelliteObject
                                    if (satellite.satellite == null) {
                                        satelliteArray.setRaDecMag(0f, 0f, celestialObject.getMagnitude(), i)
                                    } else {
                                        satellite.calculatePosition(jdPosition, tempCoord, null)
                                        satelliteArray.setRaDecMag(
                                            tempCoord.x.toFloat(),
                                            tempCoord.y.toFloat(),
                                            celestialObject.getMagnitude(),
                                            i
                                        )
                                    }
                                } catch (e: Exception) {
                                    satelliteArray.setRaDecMag(0f, 0f, celestialObject.magnitude, i)
                                }
                            }
                            satelliteArray.lastSignature = null
                        } catch (e: Exception) {
                            Timber.Forest.e(e, "❌ Failed to update satellite array (JD)")
                        }
                    }
                }
            }

            alwaysRun?.invoke()
        }
    }

    /**
     * Returns the input itself when jdPosition is null or the collection is empty. Otherwise it
     * returns a copy in which every entry is updated to jdPosition and then sorted by magnitude.
     * On an exception the copy is still returned, updated and sorted only as far as it got, and
     * the error is reported.
     */
    fun sortByMagnitude(
        collection: CelestialObjectCollection,
        jdPosition: DatePosition?
    ): CelestialObjectCollection {
        if (jdPosition != null && collection.objects.size != 0) {
            val sortedCollection = collection.copy()
            try {
                val objectsList = sortedCollection.objects
                for (celestialObject in ArrayList(objectsList)) {
                    celestialObject?.update(jdPosition)
                }
                objectsList.sortWith(CelestialObjectMagnitudeComparator(1))
                return sortedCollection
            } catch (e: Exception) {
                Timber.Forest.e(e, "Failed to sort comet collection for display")
                CrashReporter.recordFeatureError(e, "astronomy_engine", "calculation_error", "Failed to sort comet collection for display")
                return sortedCollection
            }
        }
        return collection
    }

    /**
     * Replaces cometObjects with one CometObject per database comet, skipping any whose
     * construction throws, and sorts them at jdPosition. An empty result and a read failure both
     * leave an empty collection with cometsLoaded true; only a failure also clears
     * lastCometSortPosition. Every branch clears the brightest-name cache, so it is rebuilt from
     * the new data.
     */
    @Synchronized
    fun loadComets(context: Context, jdPosition: DatePosition) {
        if (!MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
            Timber.Forest.d("🚫 Comet database not downloaded, skipping comet loading")
            return
        }

        Timber.Forest.d("🔍 Starting comet loading from database")
        cometsLoaded = false

        try {
            val cometsFromDb =
                DataBaseCometHelper.getInstance(context).cometDatabaseManager.getAllComets()
            Timber.Forest.d("📊 Retrieved ${cometsFromDb.size} comets from database helper")

            if (cometsFromDb.isNotEmpty()) {
                val newCometObjects = CelestialObjectCollection()
                var successCount = 0

                for (cometItem in cometsFromDb) {
                    try {
                        newCometObjects.add(
                            CometObject(
                                context,
                                Objects.requireNonNull<Comet>(cometItem)
                            )
                        )
                        successCount++
                    } catch (e: Exception) {
                        Timber.Forest.e(e, "❌ Failed to create CometObject for comet: ${cometItem.name}")
                        CrashReporter.recordException("Failed to create CometObject for comet: ${cometItem.name}", e)
                    }
                }

                // Assigned before sorting. sortComets then replaces it with its sorted copy, or
                // leaves this unsorted collection in place if sorting fails.
                cometObjects = newCometObjects

                sortComets(jdPosition)

                lastCometSortPosition = jdPosition.copy()
                brightestCometNamesPosition = null
                brightestCometNames = emptyList()
                cometArrayChanged = false
                cometsLoaded = true

                Timber.Forest.d("✅ Successfully loaded $successCount/${cometsFromDb.size} comets into memory")

            } else {
                Timber.Forest.w("⚠️ No comets found in database - initializing empty collection")
                cometObjects = CelestialObjectCollection()
                lastCometSortPosition = jdPosition.copy()
                brightestCometNamesPosition = null
                brightestCometNames = emptyList()
                cometArrayChanged = false
                cometsLoaded = true
            }

        } catch (e: Exception) {
            Timber.Forest.e(e, "❌ Failed to read comets from database")
            CrashReporter.recordDatabaseError(e, "read_comets", "comets")

            cometObjects = CelestialObjectCollection()
            lastCometSortPosition = null
            brightestCometNamesPosition = null
            brightestCometNames = emptyList()
            cometArrayChanged = false
            cometsLoaded = true
        }
    }

    /**
     * Marks deepSkyArray invalid while the helper fills it and basisCelestialObjects for
     * jdPosition. If the helper throws, the array stays invalid and the exception propagates.
     */
    @Synchronized
    fun loadDeepSkyObjects(context: Context, jdPosition: JDPosition) {
        deepSkyArray.valid = false
        val dbHelper = DataBaseDeepSkyHelper.getInstance(context)
        dbHelper.loadDeepSkyArray(jdPosition, basisCelestialObjects, deepSkyArray)
        deepSkyArray.valid = true
    }

    /**
     * Loads the default ids into both minorPlanetArray and minorPlanetObjects, and caches them
     * under the key of all 60 ids. Off the main thread it also caches the asteroid and main planet
     * subsets. When called on the main thread it leaves those two uncached, so main-thread
     * getMinorPlanetSubset requests for them return empty collections. The array is invalid while
     * loading and stays invalid if a read throws.
     */
    @Synchronized
    fun loadMinorPlanets(context: Context) {
        if (MinorPlanetDatabaseManager.isDatabaseAvailable(context)) {
            minorPlanetArray.valid = false
            val minorPlanetHelper = DataBaseMinorPlanetHelper.getInstance(context)

            // Load the default subset used by the main sky view and cache it under the same
            // composite key used by getMinorPlanetSubset() so later lookups hit a valid snapshot.
            val defaultIds = defaultMinorPlanetIds
            val targetArray = minorPlanetArray
            val defaultSubset = CelestialObjectCollection()
            if (targetArray != null) {
                minorPlanetHelper.loadMinorPlanets(
                    defaultIds,
                    defaultSubset,
                    targetArray,
                    context
                )
            } else {
                minorPlanetHelper.minorPlanetDatabaseManager.getMinorPlanetFromIDs(defaultIds, defaultSubset, context)
            }
            subsetCache[defaultIds.joinToString(",")] = defaultSubset.copy()
            // Cleared and refilled in place, since the field is a val and cannot be reassigned.
            minorPlanetObjects.clear()
            minorPlanetObjects.objects.addAll(defaultSubset.objects)

            // Only do this on background threads
            val isMainThread = Looper.myLooper() == Looper.getMainLooper()
            if (!isMainThread) {
                // Load asteroid-specific list
                val asteroidIds = ObjectCoordinatesManager.asteroidIdsSubset
                val asteroidSubset = CelestialObjectCollection()
                minorPlanetHelper.minorPlanetDatabaseManager.getMinorPlanetFromIDs(asteroidIds, asteroidSubset, context)
                subsetCache[asteroidIds.joinToString(",")] = asteroidSubset.copy()

                // Load main planet list
                val mainPlanetIds = ObjectCoordinatesManager.mainPlanetIds
                val mainPlanetSubset = CelestialObjectCollection()
                minorPlanetHelper.minorPlanetDatabaseManager.getMinorPlanetFromIDs(mainPlanetIds, mainPlanetSubset, context)
                subsetCache[mainPlanetIds.joinToString(",")] = mainPlanetSubset.copy()
            }

            minorPlanetArray.valid = true
        }
    }

    /**
     * Reads all stars into starArray, after a database adjustment whose failure is only logged. If
     * the read throws, the database file is copied over again, the helper is recreated, and the
     * read is retried once; a second failure propagates. The first exception is still sent to
     * Crashlytics, together with the resulting star count.
     */
    @Synchronized
    fun loadStars(context: Context) {
        val dbHelper = DataBaseStarsHelper.getInstance(context)

        try {
            // A failing modifyDatabase is only logged
            try {
                dbHelper.updateHd39801Values()
            } catch (e: Exception) {
                Timber.Forest.tag("ObjectCoordManager")
                Timber.Forest.w(e, "modifyDatabase failed (non-critical)")
            }

            dbHelper.loadAllStars(starArray)

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("readStarDatabase")

            // Replace the star database and read it again
            DataBaseStarsHelper.ensureDatabaseCopied(context, true)
            DataBaseStarsHelper.resetInstance()
            DataBaseStarsHelper.getInstance(context).loadAllStars(starArray)

            FirebaseCrashlytics.getInstance().log("starArray size ${starArray.size}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Marks the fingerprint active, raises the loading flag and launches the job, all while
     * holding satelliteLock. The job's own bookkeeping takes the same lock, so it cannot clear
     * satelliteReloadJob before the assignment here has happened.
     */
    fun launchSatelliteReload(
        context: Context,
        prefs: SharedPreferences,
        fingerprint: SatelliteReloadFingerprint,
        jdPosition: JDPosition?,
        forceReloadAll: Boolean
    ) {
        synchronized(satelliteLock) {
            activeSatelliteFingerprint = fingerprint
            mutableSatelliteLoading.value = true
            satelliteReloadJob = launch(Dispatchers.IO) {
                runSatelliteReload(context, prefs, forceReloadAll, fingerprint, jdPosition)
            }
        }
    }

    /**
     * Loads the set, and updates positions when loading succeeded and a date was given. Then,
     * under the lock, it takes the pending callbacks and clears the job state. If a different
     * fingerprint was queued meanwhile, it requests a new reload with the latest stored arguments
     * and passes the collected callbacks to it as one wrapper; the loading flag stays raised.
     * Otherwise it lowers the flag and runs the callbacks on the main dispatcher.
     */
    private suspend fun runSatelliteReload(
        context: Context,
        prefs: SharedPreferences,
        forceReloadAll: Boolean,
        fingerprint: SatelliteReloadFingerprint,
        jdPosition: JDPosition?
    ) {
        val success = loadSatellitesFromCatalog(context, prefs, forceReloadAll, fingerprint)
        if (success && jdPosition != null) {
            updateArtificialSatellitePositions(jdPosition)
        }

        val callbacks = ArrayList<() -> Unit>()
        var reloadContext: Context? = null
        val shouldReloadAgain = synchronized(satelliteLock) {
            callbacks.addAll(pendingSatelliteCallbacks)
            pendingSatelliteCallbacks.clear()
            satelliteReloadJob = null
            activeSatelliteFingerprint = null
            reloadContext = satelliteReloadContext
            // A rerun happens only if a request with a different fingerprint arrived while this
            // job ran. During a chained run the loading flag stays true, and
            // loadedSatelliteFingerprint is written by every run that loaded its set.
            val shouldReload = satelliteReloadQueued && reloadContext != null
            satelliteReloadQueued = false
            if (success) {
                loadedSatelliteFingerprint = fingerprint
            }
            if (!shouldReload) {
                mutableSatelliteLoading.value = false
            }
            shouldReload
        }

        // The wrapper runs wherever requestSatelliteReload runs it: on this IO thread when the
        // queued fingerprint turns out to be loaded already, and otherwise on the main dispatcher
        // after the next job ends.
        val nextContext = reloadContext
        if (shouldReloadAgain && nextContext != null) {
            requestSatelliteReload(
                nextContext,
                satelliteReloadPreferences,
                satelliteReloadPosition,
                satelliteReloadForceAll
            ) {
                callbacks.forEach { callback -> callback.invoke() }
            }
            return
        }

        if (callbacks.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                callbacks.forEach { callback -> callback.invoke() }
            }
        }
    }

    /**
     * Recomputes right ascension, declination and magnitude for each label satellite at
     * jdPosition, holding the array's monitor and skipping an invalid array. An entry whose
     * satellite field is null, or whose cast or calculation throws, is written at 0, 0 with its
     * magnitude, so indexes stay aligned. Iterates over a list copy of selectedObjects and resets
     * lastSignature after the pass.
     */
    private fun updateArtificialSatellitePositions(jdPosition: JDPosition) =
        synchronized(satelliteArray) {
            if (!satelliteArray.valid) {
                return@synchronized
            }

            val temp = Coordinates3D()
            try {
                satelliteArray.selectedObjects.toList().forEachIndexed { index, celestialObject ->
                    try {
                        val sat = celestialObject as ArtificialSatelliteObject
                        if (sat.satellite != null) {
                            sat.calculatePosition(jdPosition, temp, null)
                            satelliteArray.setRaDecMag(
                                temp.x.toFloat(),
                                temp.y.toFloat(),
                                celestialObject.getMagnitude(),
                                index
                            )
                        } else {
                            satelliteArray.setRaDecMag(
                                0f,
                                0f,
                                celestialObject.getMagnitude(),
                                index
                            )
                        }
                    } catch (e: Exception) {
                        satelliteArray.setRaDecMag(
                            0f,
                            0f,
                            celestialObject.magnitude,
                            index
                        )
                    }
                }
                satelliteArray.lastSignature = null
            } catch (e: Exception) {
                Timber.Forest.e(e, "❌ Failed to update satellite array (JD)")
            }
        }

    /**
     * Data-class equality compares all three fields, and compares the group list element by
     * element, so two requests match only when every flag agrees. requestSatelliteReload relies on
     * this equality to merge and skip requests.
     */
    data class SatelliteReloadFingerprint(
        val showArtificialSatellites: Boolean,
        val enabledGroups: List<Boolean>,
        val forceAllSatelliteGroups: Boolean
    )

    /**
     * Unset preferences count as true. With forceAllSatelliteGroups, every flag is true. Otherwise
     * enabledGroups follows the order of SatelliteDisplayGroup.allGroups; for example, three
     * groups with the second switched off give [true, false, true].
     */
    fun createSatelliteFingerprint(
        prefs: SharedPreferences,
        forceAllSatelliteGroups: Boolean
    ) = SatelliteReloadFingerprint(
        showArtificialSatellites = forceAllSatelliteGroups ||
            prefs.getBoolean(
                PreferenceItemCheckBox.ShowArtificialSatellites.getPreferenceString(),
                true
            ),
        enabledGroups = SatelliteDisplayGroup.allGroups.map { group ->
            forceAllSatelliteGroups || prefs.getBoolean(group.key, true)
        },
        forceAllSatelliteGroups = forceAllSatelliteGroups
    )

    companion object {
        // Written once under instanceLock and read without a lock in getInstance; @Volatile makes
        // that unlocked read see a fully built object.
        @Volatile private var instance: ObjectCoordinatesManager? = null
        private val instanceLock = Any()

        // The 60 ids that loadMinorPlanets loads for the main sky view. getMinorPlanetSubset
        // compares a request against the whole array, in order, to decide whether
        // minorPlanetObjects can answer a main-thread request.
        @JvmField
        val defaultMinorPlanetIds = arrayOf(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "31", "32", "33", "34", "35", "36", "37", "38", "39", "40",
            "192", "349", "532", "704", "1036",
            "194", "444", "471", "679", "354",
            "230", "79", "747", "51", "68",
            "52", "386", "194", "250", "266"
        )

        @JvmField
        val cometIdsSubset = arrayOf(
            "433",
            "719",
            "887",
            "1036",
            "1221",
            "1566",
            "1580",
            "1620",
            "1627",
            "1685",
            "1862",
            "1863",
            "1864",
            "1865",
            "1866",
            "1915",
            "1916",
            "1917",
            "1943",
            "1980",
            "1981",
            "2059",
            "2061",
            "2062",
            "2063",
            "2100",
            "2101",
            "2102",
            "99942"
        )

        // Read and cached only by loadMinorPlanets, and only off the main thread.
        @JvmField
        val asteroidIdsSubset = arrayOf(
            "136199",
            "136472",
            "136108",
            "90377",
            "90482",
            "50000",
            "28978",
            "20000",
            "944",
            "2060",
            "5145",
            "5335",
            "7066",
            "8405",
            "10199",
            "10370",
            "19521",
            "20461",
            "31824",
            "32532",
            "37117",
            "38083",
            "38628",
            "42355",
            "49036",
            "52872",
            "52975",
            "53311",
            "54598",
            "55576",
            "58534",
            "60558",
            "65489",
            "66652",
            "79360",
            "83982",
            "88611",
            "120347",
            "148780"
        )

        @JvmField
        val starIndexes = intArrayOf(
            183912,
            4614,
            12534,
            17506,
            37022,
            45725,
            60178,
            74739,
            89484,
            112413,
            116842,
            131156,
            173582,
            201091,
            197964,
            206267,
            213306,
            128620
        )

        // Read and cached only by loadMinorPlanets, and only off the main thread.
        @JvmField
        val mainPlanetIds = arrayOf(
            "1",
            "134340",
            "136108",
            "136199",
            "136472"
        )

        @JvmField val altitudeCalculator = AltitudeFromRADec()
        @JvmField val altitudeRefractionCalculator = AltitudeFromRADecRefraction()

        // Used until the constructor's GL query reports a positive limit.
        private const val MAX_TEXTURE_SIZE_DEFAULT = 4096

        // Lightens a colour by keeping 75% of each channel's distance from 255. For example, 165
        // becomes 255 − 90 × 0.75 = 187.5, truncated to 187, while 255 stays 255. Every channel
        // ends up between 63 and 255.
        fun toDisplayColor(i1: Int, i2: Int, i3: Int): Int {
            return Color.rgb(
                (255f - ((255 - i1) * 0.75f)).toInt(),
                (255f - ((255 - i2) * 0.75f)).toInt(),
                (255f - ((255 - i3) * 0.75f)).toInt()
            )
        }

        // Draws the bitmap through a LightingColorFilter that multiplies each channel by the tint
        // channel over 255 and adds nothing. White parts take on the tint and black stays black. A
        // source with no config gets ARGB_8888, and the source bitmap itself is not drawn on.
        fun tintBitmap(bitmap: Bitmap, tintColor: Int): Bitmap {
            val resultBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                bitmap.config ?: Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(resultBitmap)
            val paint = Paint().apply {
                colorFilter = LightingColorFilter(tintColor, 0)
            }
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            return resultBitmap
        }

        // Builds a new collection on each call, in a fixed order: Sun, Moon, then Mercury through
        // Pluto, so index 0 is the Sun.
        @JvmStatic
        fun createSolarSystemCollection(): CelestialObjectCollection {
            return CelestialObjectCollection().apply {
                add(SunObject())
                add(MoonObject())
                add(MercuryObject())
                add(VenusObject())
                add(MarsObject())
                add(JupiterObject())
                add(SaturnObject())
                add(UranusObject())
                add(NeptuneObject())
                add(PlutoObject())
            }
        }

        // Double-checked creation: the unlocked read serves the common case, and the locked
        // re-check stops two threads from building two instances. It keeps the application
        // context, so the singleton does not hold an Activity.
        fun getInstance(context: Context): ObjectCoordinatesManager {
            val current = instance
            if (current != null) return current

            synchronized(instanceLock) {
                val current = instance
                if (current != null) return current
                val newInstance = ObjectCoordinatesManager(context.applicationContext)
                instance = newInstance
                return newInstance
            }
        }

        // When no stars are loaded yet and a date is given, loads every database synchronously on
        // the calling thread, converting the date to a JDPosition. With a null date it returns the
        // instance without loading anything.
        @Synchronized
        fun getOrInitialize(
            context: Context,
            jdPosition: DatePosition?
        ): ObjectCoordinatesManager {
            val instance = getInstance(context)

            if (instance.starArray.size == 0 && jdPosition != null) {
                instance.startReadDatabases(context, JDPosition(jdPosition))
            }
            return instance
        }

        // Same as getOrInitialize, but takes a JDPosition directly with no conversion.
        @Synchronized
        fun getOrInitializeJd(
            context: Context,
            jdPosition: JDPosition?
        ): ObjectCoordinatesManager {
            val instance = getInstance(context)

            if (instance.starArray.size == 0 && jdPosition != null) {
                instance.startReadDatabases(context, jdPosition)
            }
            return instance
        }

        // Static entry point for Java that only delegates to getOrInitialize.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, jdPosition: DatePosition?): ObjectCoordinatesManager {
            synchronized(ObjectCoordinatesManager) {
                return getOrInitialize(context, jdPosition)
            }
        }

        /**
         * Invalidates the cached object descriptions by forcing the
         * ObjectDescriptions database to be recreated.
         */
        fun invalidateDescriptionsCache(context: Context) {
            Timber.Forest.d("🔄 Invalidating object descriptions cache")
            try {
                val appContext = context.applicationContext
                // Gets the download service through the Hilt entry point on the application; any
                // exception along the way is only logged.
                val entryPoint =
                    EntryPointAccessors.fromApplication(
                        appContext,
                        ObjectDescriptionsEntryPoint::class.java,
                    )

                val downloadService = entryPoint.objectDescriptionsDownloadService
                downloadService.databaseManager.forceRecreateDatabase()
                Timber.Forest.d("🎯 Forced ObjectDescriptions database recreation")

            } catch (e: Exception) {
                Timber.Forest.e(e, "⚠️ Failed to force recreate ObjectDescriptions database")
            }
        }
    }
}
