/*
 * Drives the Earth map screen: it loads the day and night bitmaps once, then rebuilds the sun,
 * moon, observer, terminator and optional satellite positions each time JDPositionManager emits a
 * new location text or formatted date. Every result is written into a single MutableStateFlow of
 * EarthMapUiState through update with copy, so one kind of change never wipes fields set by
 * another. All recomputation goes through recalculateMapDataAndTwilight, which cancels the
 * previous run so that, once it has started, only the newest job can write mapData. Zoom and
 * offset are kept in the same state but never trigger a recalculation.
 */
package com.sollazo.mobileobservatorypro.feature.earthmap.presentation

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.sollazo.common.extensions.detachForCompose
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.Sorting
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.CelestialPosition
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.EarthMapData
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.MapPosition
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.model.SatelliteTrackPoint
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateMoonPositionUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateObserverPositionUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSatelliteTrackUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateSunPositionUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateTerminatorUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.CalculateTwilightOverlayUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.ConvertToMapCoordinatesUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.domain.usecase.LoadEarthBitmapsUseCase
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.model.EarthMapUiState
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds one use case per map layer; calculateMapData calls them one after another inside a
 * coroutine of viewModelScope, whose default dispatcher is the main thread.
 */
@HiltViewModel
class EarthMapViewModel @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val jdPositionManager: JDPositionManager,
    private val calculateSunPosition: CalculateSunPositionUseCase,
    private val calculateMoonPosition: CalculateMoonPositionUseCase,
    private val calculateObserverPosition: CalculateObserverPositionUseCase,
    private val calculateTerminator: CalculateTerminatorUseCase,
    private val calculateTwilightOverlay: CalculateTwilightOverlayUseCase,
    private val calculateSatelliteTrack: CalculateSatelliteTrackUseCase,
    private val convertToMapCoords: ConvertToMapCoordinatesUseCase,
    private val loadEarthBitmaps: LoadEarthBitmapsUseCase
) : ViewModel() {

    /**
     * The only writable copy of the screen state; the UI sees it read-only through uiState.
     */
    private val _uiState = MutableStateFlow(EarthMapUiState())
    val uiState: StateFlow<EarthMapUiState> = _uiState.asStateFlow()

    private var pendingJob: Job? = null
    /**
     * Keeps the latest recalculation job so the next call can cancel it before writing new map
     * data.
     */
    private var recalculateJob: Job? = null
    /**
     * DatePosition used by the most recent recalculation that got past the null check.
     */
    private var datePosition: DatePosition? = null
    private var artificialSatellite: ArtificialSatelliteObject? = null
    /**
     * Twilight overlay from the last recalculation; it is handed to calculateMapData and stored in
     * the EarthMapData it returns.
     */
    private var cachedBitmap: ImageBitmap? = null
    private var dataReady = false

    /**
     * LazyThreadSafetyMode.NONE skips locking; the value is first read inside the init coroutine
     * when the satellite icon is put into the state.
     */
    private val lazyMoonPhase = lazy(LazyThreadSafetyMode.NONE) {
        BitmapFactory.decodeResource(appContext.resources, R.drawable.ic_satellite)?.asImageBitmap()
    }
    /**
     * Cache of decoded moon phase bitmaps keyed by resource id. Because getOrPut treats a stored
     * null as absent, a resource that failed to decode is tried again on the next call.
     */
    private val moonPhases = mutableMapOf<Int?, ImageBitmap?>()
    private var lastUpdateTime = System.currentTimeMillis()

    companion object {
        // Id 0 is never a valid Android resource, so loadMoonPhaseBitmap returns null for it
        // without decoding.
        private const val DEFAULT_RESOURCE_ID = 0
    }

    /**
     * The bitmap coroutine is launched before the two observers start, but the observers can still
     * trigger recalculations before the bitmaps reach the state; mapData does not depend on them.
     */
    init {
        Timber.tag("EarthMapViewModel").i("ViewModel initialized")

        // Load Earth bitmaps via use case
        viewModelScope.launch {
            try {
                jdPositionManager.getDatePositionCopy()

                // Load bitmaps via use case
                val bitmaps = loadEarthBitmaps.loadBitmaps()

                // isLoading stays true when the day bitmap is null, even though the night bitmap
                // may have loaded.
                _uiState.update { state ->
                    state.copy(
                        bitmapDay = bitmaps.first,
                        bitmapNight = bitmaps.second,
                        satelliteIconBitmap = lazyMoonPhase.value,
                        isLoading = bitmaps.first == null
                    )
                }

                Timber.tag("EarthMapViewModel").i("Bitmaps loaded successfully")

                // Start initial calculation
                recalculateMapDataAndTwilight()
            } catch (e: Exception) {
                // On failure only the error text is set; no recalculation is started here, though
                // the observers below still start one on each emission.
                Timber.tag("EarthMapViewModel").e(e, "Failed to load bitmaps")
                _uiState.update { state ->
                    state.copy(error = "Failed to load map images")
                }
            }
        }

        // Observe position changes
        observePositionChanges()
        observePositionChanges2()
    }

    private fun observePositionChanges() {
        viewModelScope.launch {
            // LiveData.asFlow delivers the current value as soon as collection starts when one is
            // already set, so this also causes a first recalculation.
            jdPositionManager.locationTextView.asFlow().collect { locationName ->
                updateLocation(locationName)
            }
        }
    }

    /**
     * Stores the new location name and then recomputes the map, because sub-points and the
     * terminator all depend on the observer's position.
     */
    private fun updateLocation(locationName: String) {
        _uiState.update { state ->
            state.copy(location = locationName)
        }
        recalculateMapDataAndTwilight()
    }

    private fun observePositionChanges2() {
        viewModelScope.launch {
            // Each new formatted date replaces dateTime and forces a full recalculation, so the
            // sun, moon and terminator follow the chosen time.
            jdPositionManager.formattedDateView.asFlow().collect { date ->
                _uiState.update { it.copy(dateTime = date) }
                recalculateMapDataAndTwilight()
            }
        }
    }

    /**
     * Builds one EarthMapData snapshot from a DatePosition. It calls updatePosition on the sun and
     * moon objects held by the use cases, so it changes their state as well as returning a value.
     */
    fun calculateMapData(
        datePos: DatePosition,
        twilightOverlayBitmap: ImageBitmap?
    ): EarthMapData {
        // === DEBUG: Logujemy cały proces ===
        Timber.tag("EarthMapViewModel").d("=== CALCULATE MAP DATA ===")
        Timber.tag("EarthMapViewModel").d("DatePosition: jd=${datePos.jd}")
        Timber.tag("EarthMapViewModel").d("DatePosition DateTime: ${datePos.dateTime}")
        Timber.tag("EarthMapViewModel").d("DatePosition TimeZone: ${datePos.dateTime.zone}")
        Timber.tag("EarthMapViewModel").d("DatePosition millis: ${datePos.dateTime.millis}")
        Timber.tag("EarthMapViewModel")
            .d("Observer Location: lon=${datePos.longitudeDeg}°, lat=${datePos.latitudeDeg}°")
        Timber.tag("EarthMapViewModel").d("GeoLocation: ${datePos.geoLocation.name}")

        // Subsolar point: latitude = declination, longitude from the hour angle
        Timber.tag("CalculateSunPosition").d("=== USE CASE CALLED ===")
        Timber.tag("CalculateSunPosition")
            .d("Input DatePosition: jd=${datePos.jd}, date=${datePos.dateTime}")
        // The SunObject belongs to the use case and is shared; updatePosition must run before
        // getCoordinates so the coordinates match datePos.
        val sunObject = calculateSunPosition.sunObject
        sunObject.updatePosition(datePos)
        val sunCoords = sunObject.getCoordinates(datePos)
        Timber.tag("CalculateSunPosition").d(
            "coordSun: RA=${Math.toDegrees(sunCoords.x)}°, Dec=${Math.toDegrees(sunCoords.y)}°, Dist=${sunCoords.z} AU"
        )
        Timber.tag("CalculateSunPosition").d("coordSun object: $sunCoords")
        // Subsolar longitude is the observer's longitude minus the sun's hour angle: an observer
        // at 20°E with an hour angle of 30° puts the subsolar point at 20 − 30 = −10, that is
        // 10°W. Declination, converted from radians, is the subsolar latitude.
        val sunHourAngle = Ephemeris.getHourAngle(datePos, sunCoords.x)
        val sunPos = CelestialPosition(
            0.0,
            0.0,
            Math.toDegrees(sunCoords.y),
            datePos.longitudeDeg - Math.toDegrees(sunHourAngle),
            sunCoords.z
        )

        // Sublunar point
        val moonObject = calculateMoonPosition.moonObject
        moonObject.updatePosition(datePos)
        // The sub-lunar point is where the Moon stands at the zenith: its geocentric place.
        val moonCoords = moonObject.equatorialCoordinates
        // Same rule as for the sun, using the Moon's right ascension; its phase resource id
        // travels with the position so the map can draw the right phase.
        val moonHourAngle = Ephemeris.getHourAngle(datePos, moonCoords.x)
        val moonPos = CelestialPosition(
            0.0,
            0.0,
            Math.toDegrees(moonCoords.y),
            datePos.longitudeDeg - Math.toDegrees(moonHourAngle),
            moonCoords.z,
            moonObject.getPhaseResourceId()
        )

        // Observer location, (0, 0) when unknown
        val (observerLat, observerLon) =
            calculateObserverPosition.getLatLon() ?: Pair(0.0, 0.0)
        // The observer already has geographic coordinates, so latitude and longitude go straight
        // into the position without any hour-angle step.
        val observerPos = CelestialPosition(0.0, 0.0, observerLat, observerLon, 0.0)

        Timber.tag("EarthMapViewModel").d("Solar Geocentric (subsolar point):")
        Timber.tag("EarthMapViewModel").d("  Latitude (declination): ${sunPos.latitude}°")
        Timber.tag("EarthMapViewModel").d("  Longitude: ${sunPos.longitude}°")
        Timber.tag("EarthMapViewModel").d("  Distance: ${sunPos.distance} AU")

        // === DODATKOWE DEBUGOWANIE ===
        val rawSunObject = SunObject()
        // A separate SunObject is computed here only for logging; its values never reach the
        // returned data.
        rawSunObject.updatePosition(datePos)
        val rawCoords = rawSunObject.getCoordinates(datePos)
        val rawHA = Ephemeris.getHourAngle(datePos, rawCoords.x)
        Timber.tag("EarthMapViewModel").d("Raw Sun Coordinates:")
        Timber.tag("EarthMapViewModel").d("  RA: ${Math.toDegrees(rawCoords.x)}°")
        Timber.tag("EarthMapViewModel").d("  Dec: ${Math.toDegrees(rawCoords.y)}°")
        Timber.tag("EarthMapViewModel").d("  Hour Angle: ${Math.toDegrees(rawHA)}°")

        // Convert geographic coordinates to map coordinates using use case
        val sunMapPos = convertToMapCoords(
            latitude = Math.toRadians(sunPos.latitude),
            longitude = Math.toRadians(sunPos.longitude),
            id = null,
        )
        Timber.tag("EarthMapViewModel")
            .d("Sun Map Position (normalized 0-1): x=${sunMapPos.x}, y=${sunMapPos.y}")
        Timber.tag("EarthMapViewModel").d("==========================")

        // The converter takes radians, so the degree values stored in CelestialPosition are
        // converted back; only the Moon passes an id.
        val moonMapPos = convertToMapCoords(
            latitude = Math.toRadians(moonPos.latitude),
            longitude = Math.toRadians(moonPos.longitude),
            id = moonPos.phaseResourceId,
        )

        Timber.tag("EarthMapViewModel")
            .d("Moon phaseResourceId from use case: ${moonPos.phaseResourceId}")
        // The observer marker carries no resource id, so null is passed as for the sun.
        val observerMapPos = convertToMapCoords(
            latitude = Math.toRadians(observerPos.latitude),
            longitude = Math.toRadians(observerPos.longitude),
            id = null,
        )

        // Terminator: rotate a great circle of 240 points by the sun's hour angle and declination
        val terminatorSun = SunObject()
        // A third SunObject, independent of the use case's instance, supplies the hour angle and
        // declination for the terminator.
        terminatorSun.updatePosition(datePos)
        val terminatorSunCoords = terminatorSun.getCoordinates(datePos)
        val terminatorHourAngle = Ephemeris.getHourAngle(datePos, terminatorSunCoords.x)
        val terminatorX = FloatArray(240)
        val terminatorY = FloatArray(240)
        val circlePoint = Coordinates3D()
        val rotatedPoint = Coordinates3D()
        for (i in 0 until 240) {
            // Dividing by 239 rather than 240 makes i = 0 give 0 and i = 239 give 2π, so the first
            // and last points coincide and the curve is closed.
            circlePoint.x = i * 6.283185307179586 / 239.0
            circlePoint.y = 0.0
            // Observer longitude is turned into radians (0.017453292 is π/180) before the sun's
            // hour angle is taken away.
            // The terminator is the horizon of the subsolar point: each point of the circle is
            // an azimuth at altitude 0 seen from there.
            Ephemeris.setEquatorialFromHorizontal(
                circlePoint,
                datePos.longitudeDeg * 0.017453292 - terminatorHourAngle,
                terminatorSunCoords.y,
                rotatedPoint
            )
            // Normalize longitude into the 0..1 map range
            var x = rotatedPoint.x.toFloat() / 6.2831855f + 0.5f
            // Wraps x back into 0..1; for example a rotated longitude of 4.0 rad gives 4.0 /
            // 6.2832 + 0.5 ≈ 1.137, which becomes 0.137. A single shift of 1 is enough only while
            // the longitude lies within one turn of zero.
            if (x > 1.0f) {
                x -= 1.0f
            } else if (x < 0.0f) {
                x += 1.0f
            }
            terminatorX[i] = x
            // Latitude +π/2 maps to y = 0 (top of the map) and −π/2 to y = 1 (bottom), so the
            // north pole is drawn at the top.
            terminatorY[i] = -rotatedPoint.y.toFloat() / 3.1415927f + 0.5f
        }
        Sorting.cocktailSortFloats(terminatorX, terminatorY)
        val terminatorPoints = ArrayList<MapPosition>()
        for (i in 0 until 240) {
            val y = terminatorY[i]
            val x = terminatorX[i]
            // Inverse of the y mapping above: y = 0.25 gives (0.5 − 0.25)·π = π/4, which is 45°N.
            val latitudeDeg = Math.toDegrees(((0.5f - y) * 3.1415927f).toDouble())
            // x = 0.25 gives (0.25 - 0.5)·2π = -π/2, which is 90°W: larger x is further east, as
            // ConvertToMapCoordinatesUseCase places the Sun and Moon.
            val longitudeDeg = Math.toDegrees(((x - 0.5f) * 6.2831855f).toDouble())
            terminatorPoints.add(MapPosition(x, y, latitudeDeg, longitudeDeg))
        }

        // Calculate satellite position and track using use case
        var satellitePosition: MapPosition? = null
        var satelliteTrackPoints: List<SatelliteTrackPoint> = emptyList()

        // The track is computed only while a satellite is set; otherwise the position stays null
        // and the track is empty.
        artificialSatellite?.let { satellite ->
            val (satPos, trackPts) = calculateSatelliteTrack.computeTrack(satellite, datePos)
            satellitePosition = satPos
            satelliteTrackPoints = trackPts
            Timber.tag("EarthMapViewModel")
                .i("Satellite track calculated: ${satelliteTrackPoints.size} points")
        }

        return EarthMapData(
            sunPosition = sunMapPos,
            moonPosition = moonMapPos,
            observerPosition = observerMapPos,
            terminatorPoints = terminatorPoints,
            satellitePosition = satellitePosition,
            satelliteTrackPoints = satelliteTrackPoints,
            twilightOverlayBitmap = twilightOverlayBitmap,
        )
    }

    /**
     * Returns a cached bitmap when one exists; decoding errors are logged and give null, so a
     * missing phase image hides the Moon's bitmap instead of failing the screen.
     */
    fun loadMoonPhaseBitmap(phaseResourceId: Int?): ImageBitmap? {
        if (phaseResourceId == null || phaseResourceId == DEFAULT_RESOURCE_ID) return null

        return moonPhases.getOrPut(phaseResourceId) {
            try {
                val moonPhase = BitmapFactory.decodeResource(
                    appContext.resources,
                    phaseResourceId
                )
                moonPhase?.detachForCompose()
                    ?.asImageBitmap()
            } catch (e: Exception) {
                Timber.tag("EarthMapViewModel").e(e, "Failed to load moon phase bitmap")
                null
            }
        }
    }

    /**
     * The old job is cancelled from inside the new coroutine, so calls made in quick succession
     * leave only the newest one to write mapData.
     */
    fun recalculateMapDataAndTwilight() {
        pendingJob?.cancel()
        val previousJob = recalculateJob
        recalculateJob = viewModelScope.launch {
            previousJob?.cancel()
            // When no DatePosition is available the job ends here and the previous mapData stays
            // on screen.
            val datePos = jdPositionManager.getDatePositionCopy() ?: return@launch
            datePosition = datePos
            // The overlay is computed first because calculateMapData stores it inside the
            // EarthMapData it builds.
            cachedBitmap = calculateTwilightOverlay.calculateOverlay(datePos)
            val mapData = calculateMapData(datePos, cachedBitmap)
            _uiState.update { state ->
                state.copy(mapData = mapData)
            }
        }
    }

    /**
     * Passing null removes the satellite; the next recalculation then leaves both its position and
     * its track empty.
     */
    fun setArtificialSatellite(sat: ArtificialSatelliteObject?) {
        artificialSatellite = sat
        // Clear old satellite track immediately
        val currentMapData = _uiState.value.mapData
        // The old track is dropped at once, stamped with the current time, so it is not shown
        // while the new one is still being calculated.
        if (currentMapData != null) {
            _uiState.update { state ->
                state.copy(
                    mapData = currentMapData.withTrackPoints(
                        emptyList(),
                        System.currentTimeMillis()
                    )
                )
            }
        }
        recalculateMapDataAndTwilight()
    }

    fun setOffset(offset: Offset) {
        _uiState.update { state ->
            state.copy(offset = offset)
        }
    }

    fun setZoom(zoom: Float) {
        // Keeps the zoom between 1 and 10: a pinch to 12 stores 10, and 0.5 stores 1.
        val clampedZoom = zoom.coerceIn(1f, 10f)
        _uiState.update { state ->
            state.copy(zoomFactor = clampedZoom)
        }
    }
}
