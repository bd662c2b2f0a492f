package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import com.sollazo.mobileobservatorypro.feature.favoritelists.data.repository.FavoriteListsRepository
import com.sollazo.mobileobservatorypro.feature.favorites.data.repository.PreviousObjectsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.designsystem.component.DoubleStarComponentData
import com.sollazo.designsystem.component.DoubleStarData
import com.sollazo.designsystem.component.VisibilityState
import com.sollazo.designsystem.component.variablestar.VariableStarData
import com.sollazo.mobileobservatorypro.astronomy.VariabilityTypeMap
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.events.CelestialObjectEventsCalculator
import com.sollazo.mobileobservatorypro.events.ISSEvent
import org.joda.time.DurationFieldType
import com.sollazo.mobileobservatorypro.data.repository.SatelliteDetailsRepository
import com.sollazo.mobileobservatorypro.data.service.CometObservedLightCurveService
import com.sollazo.mobileobservatorypro.data.service.VariableStarDetails
import com.sollazo.mobileobservatorypro.data.service.VariableStarObservedLightCurveService
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.astronomy.VisibilityReport
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.managers.EventCenteringManager
import android.net.Uri
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import com.sollazo.mobileobservatorypro.database.DataBaseDeepSkyHelper
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.ObjectEventsUiState
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import com.sollazo.mobileobservatorypro.presentation.events.loadEventsOfYear
import com.sollazo.mobileobservatorypro.core.navigation.MobileObservatoryNavigator
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.CalculateVisibilityBarDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import com.sollazo.preferences.MobileObservatoryPreferences
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * State holder of the object detail page (route object_detail/{id}/{type}, and the ISS page): builds
 * the object from its id at the current date and place of [JDPositionManager] and fills the data,
 * rise/transit/set and visibility the page shows. Its members are the ones ObjectDetailScreen reads.
 * The constructor takes the dependencies of ObjectDetailViewModel_Factory that these members use
 * (the factory names 30; it stays out until its other dependencies are in).
 */
@HiltViewModel
class ObjectDetailViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val jdPositionManager: JDPositionManager,
    val cometObservedLightCurveService: CometObservedLightCurveService,
    private val variableStarObservedLightCurveService: VariableStarObservedLightCurveService,
    private val satelliteDetailsRepository: SatelliteDetailsRepository,
    internal val dateFormats: DateFormats,
    private val previousObjectsRepository: PreviousObjectsRepository,
    val favoriteListsRepository: FavoriteListsRepository,
    val observingListsRepository: ObservingListsRepository,
    val preferences: MobileObservatoryPreferences,
    val calculateVisibilityBarDataUseCase: CalculateVisibilityBarDataUseCase,
    val eventCenteringManager: EventCenteringManager,
    val navigator: MobileObservatoryNavigator,
    private val eventsRepository: EventsRepository,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(ObjectDetailUiState())
    val uiState: StateFlow<ObjectDetailUiState> = _uiState.asStateFlow()

    private val _titleText = MutableLiveData("")
    val titleText: LiveData<String> = _titleText
    private val _subtitleText = MutableLiveData("")
    val subtitleText: LiveData<String> = _subtitleText

    // Weather of the observing site: the bottom bar shows the error / a spinner while it loads.
    private val _weatherErrorState = MutableStateFlow<String?>(null)
    val weatherErrorState: StateFlow<String?> = _weatherErrorState.asStateFlow()
    private val _isLoadingWeather = MutableLiveData(false)
    val isLoadingWeather: LiveData<Boolean> = _isLoadingWeather

    private val _visibilityReport = MutableStateFlow<String?>(null)
    val visibilityReport: StateFlow<String?> = _visibilityReport.asStateFlow()
    private val _observationNotes = MutableStateFlow<String?>(null)
    val observationNotes: StateFlow<String?> = _observationNotes.asStateFlow()
    private val _eventStatusText = MutableStateFlow<String?>(null)
    val eventStatusText: StateFlow<String?> = _eventStatusText.asStateFlow()
    private val _cometGuideInfo = MutableStateFlow<String?>(null)
    val cometGuideInfo: StateFlow<String?> = _cometGuideInfo.asStateFlow()

    private val _imageCopySnackbarEventStream = MutableStateFlow<String?>(null)
    val imageCopySnackbarEventStream: StateFlow<String?> = _imageCopySnackbarEventStream.asStateFlow()
    private val _showMicrosoftAccessDialog = MutableStateFlow(false)
    val showMicrosoftAccessDialog: StateFlow<Boolean> = _showMicrosoftAccessDialog.asStateFlow()
    private val _isMicrosoftLoginInProgress = MutableStateFlow(false)
    val isMicrosoftLoginInProgress: StateFlow<Boolean> = _isMicrosoftLoginInProgress.asStateFlow()

    // "Show in sky view": the choice of time (now, or the object's best observing time) the dialog offers.
    internal val _objectTimeSelectionData = MutableStateFlow<ObjectTimeSelectionData?>(null)
    val objectTimeSelectionData: StateFlow<ObjectTimeSelectionData?> = _objectTimeSelectionData.asStateFlow()

    data class ObjectTimeSelectionData(
        val currentFormatted: String,
        val currentJd: Double,
        val bestObservingFormatted: String?,
        val bestObservingJd: Double?,
        val objectId: String,
    )

    // The object's events of the coming year, grouped by day (the page's events card).
    private val _eventsState = MutableStateFlow(ObjectEventsUiState())
    val eventsState: StateFlow<ObjectEventsUiState> = _eventsState.asStateFlow()
    private var eventsJob: Job? = null

    private var loadJob: Job? = null
    private var savedScrollOffset = 0
    private var membershipJob: Job? = null

    init {
        // The double-star map's stored mirror flags.
        viewModelScope.launch {
            combine(preferences.doubleStarMapFlipHorizontal, preferences.doubleStarMapFlipVertical, ::Pair)
                .collect { (h, v) -> _uiState.update { it.copy(doubleStarMapFlipHorizontal = h, doubleStarMapFlipVertical = v) } }
        }
    }

    /** Mirrors the double-star map left-right: the UI state changes first so the map flips at once, then the preference is stored. */
    fun setDoubleStarMapFlipHorizontal(flipHorizontal: Boolean) {
        _uiState.update { it.copy(doubleStarMapFlipHorizontal = flipHorizontal) }
        viewModelScope.launch { preferences.setDoubleStarMapFlipHorizontal(flipHorizontal) }
    }

    /** Mirrors the double-star map top-bottom (as [setDoubleStarMapFlipHorizontal]). */
    fun setDoubleStarMapFlipVertical(flipVertical: Boolean) {
        _uiState.update { it.copy(doubleStarMapFlipVertical = flipVertical) }
        viewModelScope.launch { preferences.setDoubleStarMapFlipVertical(flipVertical) }
    }

    /** Takes this object out of one of the user's lists (the membership card's remove action). */
    fun removeObjectFromList(listId: Long, listType: ListMembershipType) {
        val objectId = _uiState.value.objectId
        viewModelScope.launch {
            when (listType) {
                ListMembershipType.FAVORITE_LIST -> favoriteListsRepository.removeObjectFromList(listId, objectId)
                ListMembershipType.OBSERVING_LIST -> observingListsRepository.removeObjectFromList(listId, objectId)
            }
        }
    }

    /**
     * Builds the object [objectId] at the current date and place and fills the page state. A new id
     * cancels the load still running for the previous one; the same id reloads (date or place may
     * have changed).
     */
    fun loadObject(objectId: String, objectType: String, selectedTabIndex: Int = 0) {
        loadJob?.cancel()
        _uiState.update {
            it.copy(objectId = objectId, objectType = objectType, isLoading = true, error = null, listMemberships = emptyList())
        }
        membershipJob?.cancel()
        membershipJob = viewModelScope.launch { loadListMemberships(objectId) }
        loadJob = viewModelScope.launch {
            val position = jdPositionManager.getDatePositionCopy()
            val loaded = withContext(Dispatchers.Default) {
                try {
                    position?.let { buildState(objectId, objectType, it) }
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Failed to load %s", objectId)
                    null
                }
            }
            if (loaded == null) {
                _uiState.update {
                    it.copy(isLoading = false, error = context.getString(R.string.no_description_available))
                }
                return@launch
            }
            // What other collectors put in the state meanwhile stays (the lists holding the object, the
            // stored map flips): a load finishing after them would otherwise blank them until they change.
            val current = _uiState.value
            _uiState.value = loaded.copy(
                savedScrollPosition = current.savedScrollPosition,
                hasRestoredScrollPosition = current.hasRestoredScrollPosition,
                listMemberships = current.listMemberships,
                doubleStarMapFlipHorizontal = current.doubleStarMapFlipHorizontal,
                doubleStarMapFlipVertical = current.doubleStarMapFlipVertical,
            )
            // A comet's page also gets its observed light curve and the curve its H/n elements predict.
            (loaded.celestialObject as? CometObject)?.let { comet ->
                launch { fetchObservedCometLightCurveForCurrentObject(loaded.objectName, objectType, objectId) }
                launch { generatePredictedCometCurve(comet, objectId) }
            }
            // A variable star's card also gets the star's observed light curve (by HD number or name).
            loaded.variableStarData?.let { data -> launch { fetchObservedVariableStarLightCurve(data, loaded.objectName, objectId) } }
            // A satellite's page also gets its catalogue facts (operator, purpose, orbit, launch).
            (loaded.celestialObject as? ArtificialSatelliteObject)?.let { satellite ->
                launch {
                    val content = runCatching { satelliteDetailsRepository.buildDetailContent(satellite) }
                        .onFailure { Timber.tag(TAG).e(it, "Satellite details failed for %s", objectId) }.getOrNull() ?: return@launch
                    _uiState.update { if (it.objectId == objectId) it.copy(satelliteDetailContent = content) else it }
                }
            }
            // The day's visibility bar (noon to noon) and the object's next key dates at the page's date and place.
            val at = position ?: return@launch
            launch {
                val bar = loaded.celestialObject?.let { calculateDayVisibility(it, at, null, false) }
                _uiState.update { if (it.objectId == objectId) it.copy(visibilityBarData = bar) else it }
            }
            launch {
                _uiState.update { it.copy(isLoadingNextKeyDates = true) }
                val dates = withContext(Dispatchers.Default) { calculateNextKeyDatesResults(this, objectId, at) }
                _uiState.update { if (it.objectId == objectId) it.copy(nextKeyDates = dates, isLoadingNextKeyDates = false) else it }
            }
            // A constellation's page lists its catalogued deep-sky objects.
            (loaded.celestialObject as? ConstellationObject)?.let { constellation ->
                launch {
                    _uiState.update { it.copy(isLoadingConstellationDeepSky = true) }
                    val items = withContext(Dispatchers.Default) {
                        runCatching { constellationDeepSky(constellation, at) }
                            .onFailure { Timber.tag(TAG).e(it, "Deep-sky objects of %s failed", objectId) }.getOrDefault(emptyList())
                    }
                    _uiState.update {
                        if (it.objectId == objectId) it.copy(constellationDeepSkyList = items, isLoadingConstellationDeepSky = false) else it
                    }
                }
            }
            // A satellite's events are its passes, listed on the page already.
            eventsJob?.cancel()
            _eventsState.value = ObjectEventsUiState(objectName = loaded.objectName, isLoading = loaded.celestialObject !is ArtificialSatelliteObject)
            if (loaded.celestialObject !is ArtificialSatelliteObject) {
                eventsJob = viewModelScope.launch {
                    loadEventsOfYear(objectId, at, eventsRepository, context, { _uiState.value.objectId != objectId }) { change ->
                        _eventsState.update(change)
                    }
                }
            }
            _titleText.value = loaded.objectName
            _subtitleText.value = loaded.objectTypeDisplayName
            _visibilityReport.value = loaded.visibilityReport
            // The opened object joins the previously viewed objects (objects_previous).
            previousObjectsRepository.savePreviousObject(objectId, loaded.objectName)
        }
    }

    /** The page's data for [objectId] at [position], or null when no object has that id. */
    internal fun buildState(objectId: String, objectType: String, position: DatePosition): ObjectDetailUiState? {
        val obj: CelestialObject =
            CelestialObjectFactory.createCelestialObjectAtDate(context, objectId, position) ?: return null
        obj.update(position)
        val equatorial = obj.getCoordinatesAt(position)
        val horizontal = Coordinates3D()
        Ephemeris.setHorizontalFromCoords(position, equatorial, horizontal, ObjectCoordinatesManager.altitudeCalculator)
        val sun = SunObject()
        sun.update(position)
        val sunHorizontal = Coordinates3D()
        Ephemeris.setHorizontalFromCoords(
            position, sun.equatorialCoordinates, sunHorizontal, ObjectCoordinatesManager.altitudeCalculator
        )
        // A body of the solar system also shows its geocentric place and distances; the Sun-based
        // ones (distance from the Sun, elongation, phase angle) only for a body that orbits the Sun.
        val solar = obj as? SolarSystemObject
        val orbiting = solar?.takeIf { it.heliocentricCoordinates.z > 0.0 }
        // A satellite rises and sets with its passes (the next three days'): the next one gives the times.
        val passes = CelestialObjectEventsCalculator.calculateSatellitePasses(context, obj, 0, position, 3.0, null)
            .orEmpty().filterIsInstance<ISSEvent>().map { it.passData }
        val pass = passes.firstOrNull()
        val now = position.dateTime.millisOfDay / 3_600_000.0
        // The next rise, transit and set: one already past today is taken from the next day.
        fun next(event: (DatePosition) -> RiseSetEvent) =
            event(position).takeUnless { it.isValid && it.time < now } ?: event(position.copy().add(DurationFieldType.days(), 1))
        val rise = pass?.riseEvent ?: next(obj::calculateRise)
        val transit = pass?.transitEvent ?: next(obj::calculateCulmination)
        val set = pass?.setEvent ?: next(obj::calculateSet)
        val report = VisibilityReport(context, obj)
        report.compute(position)
        // The rise/transit/set searches leave the body at other times (the next day's rise): back to [position]
        obj.update(position)
        val name = obj.getDisplayName(context) ?: objectId
        return ObjectDetailUiState(
            celestialObject = obj,
            objectId = objectId,
            objectType = objectType,
            calculationJd = position.getJD(),
            objectName = name,
            objectTypeDisplayName = obj.basis?.getTypeName(context)?.takeIf { it.isNotBlank() } ?: objectType,
            description = obj.getDescriptionText(context) ?: "",
            // The descriptions database keeps an object's fun facts one a line.
            funFacts = obj.getExtendedDescription(context)?.split("\n")?.map { it.trim() }?.filter { it.isNotBlank() }.orEmpty(),
            riseTime = eventTime(rise),
            riseAzimuth = eventAngle(rise, rise.azimuth),
            transitTime = eventTime(transit),
            transitAltitude = eventAngle(transit, transit.altitude),
            setTime = eventTime(set),
            setAzimuth = eventAngle(set, set.azimuth),
            satellitePasses = passes.map {
                "${DateFormats.formatDateTime(it.riseEvent.datePosition.dateTime)} – ${dateFormats.formatHours(it.setEvent.time)}, " +
                    formatDegrees(it.transitEvent.altitude)
            },
            rightAscension = formatRightAscension(equatorial.x),
            declination = formatDeclination(equatorial.y),
            rightAscensionGeo = solar?.let { formatRightAscension(it.equatorialCoordinates.x) },
            declinationGeo = solar?.let { formatDeclination(it.equatorialCoordinates.y) },
            hourAngle = formatHourAngle(Ephemeris.getHourAngle(position, equatorial.x)),
            distance = solar?.let { formatAu(it.geocentricEclipticCoordinates.z) },
            solarDistance = orbiting?.let { formatAu(it.heliocentricCoordinates.z) },
            elongation = orbiting?.let { formatDegrees(elongation(it)) },
            phaseAngle = orbiting?.let { formatDegrees(it.getPhaseAngle()) },
            raHoursRaw = Math.toDegrees(equatorial.x) / 15.0,
            decDegreesRaw = Math.toDegrees(equatorial.y),
            altitude = formatDegrees(horizontal.y),
            azimuth = formatDegrees(horizontal.x),
            magnitude = obj.magnitude.takeIf { it < 90f }?.let { String.format(Locale.getDefault(), "%.1f", it) },
            visibilityState = visibilityState(obj, horizontal.y, sunHorizontal.y),
            visibilityReport = report.visibilityText,
            doubleStarData = (obj as? StarObject)?.let { doubleStarData(it) },
            variableStarData = (obj as? StarObject)?.let { variableStarData(it) },
            currentTimeDecimal = position.dateTime.millisOfDay / 3_600_000.0,
            currentMonthIndex = position.dateTime.monthOfYear,
            currentDayOfYear = position.dateTime.dayOfYear,
            isLoading = false,
        )
    }

    /** Local clock time of a rise/transit/set; "Never" when the object stays below the horizon all day. */
    private fun eventTime(event: RiseSetEvent): String? = when {
        event.neverRises() -> context.getString(R.string.Never)
        event.isNone -> null
        else -> dateFormats.formatHours(event.time)
    }

    /**
     * The star's double/multiple system from the WDS table (every pair sharing its WDS id): pairs the
     * catalogue marks physical (bound) apart from the optical ones; null for a star with no pair.
     */
    private fun doubleStarData(star: StarObject): DoubleStarData? {
        val pairs = DataBaseStarsHelper.getInstance(context).getWdsEntries(star)
        if (pairs.isEmpty()) return null
        val components = pairs.map { pair ->
            val mag1 = pair.primaryMagnitude.takeIf { it != -99.999f }
            val mag2 = pair.secondaryMagnitude.takeIf { it != -99.999f }
            pair.valid to DoubleStarComponentData(
                componentName = pair.components,
                mag1 = mag1,
                mag2 = mag2,
                magDiff = if (mag1 != null && mag2 != null) mag2 - mag1 else null,
                separation = pair.separation.takeIf { it != -99.999f },
                positionAngle = pair.positionAngle.takeIf { it != -99.999f },
                // the reader keeps the row's SpecType column in discoverer
                spectralType = pair.discoverer?.takeIf { it.isNotBlank() },
            )
        }
        return DoubleStarData(
            physicalComponents = components.filter { it.first }.map { it.second },
            otherComponents = components.filterNot { it.first }.map { it.second },
        )
    }

    /**
     * The star's variability from the stars database (range, amplitude, period, epoch, catalogue type);
     * null for a star with no variability type. The reader names the limits by number (its larger
     * magnitude is the faint end); the card's magMin is the star at minimum light, the faint end.
     */
    private fun variableStarData(star: StarObject): VariableStarData? {
        val row = DataBaseStarsHelper.getInstance(context).queryVariableStarData(star)
        val code = row.type?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val typeName = context.getString(VariabilityTypeMap.parseType(code).nameResId)
        return VariableStarData(
            variableName = row.name,
            typeName = typeName,
            typeDescription = typeName,
            variabilityTypeCode = code,
            magMin = row.maxMagnitude,
            magMax = row.minMagnitude,
            amplitude = row.amplitude,
            period = row.period,
            epochJD = row.epoch,
            catalogHd = star.hdNumber.takeIf { it > 0 },
        )
    }

    /**
     * The observed magnitudes of the star on the page, matched by HD number, its variable-star name
     * or its display name, and only when they fit the catalogue's range; a failed fetch leaves the
     * card without them.
     */
    private suspend fun fetchObservedVariableStarLightCurve(data: VariableStarData, displayName: String, objectId: String) {
        val range = if (data.magMin != null && data.magMax != null) data.magMax..data.magMin else null
        val curve = try {
            variableStarObservedLightCurveService.getObservedLightCurve(
                VariableStarDetails(data.variableName, data.catalogHd), listOf(displayName), range,
            ) ?: return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Observed light curve fetch failed for %s", objectId)
            return
        }
        _uiState.update { state ->
            if (state.objectId == objectId) state.copy(variableStarData = state.variableStarData?.copy(observedLightCurve = curve)) else state
        }
    }

    private fun formatAu(au: Double): String =
        String.format(Locale.getDefault(), "%.3f %s", au, context.getString(R.string.AU))

    private fun eventAngle(event: RiseSetEvent, radians: Double): String? =
        if (event.isNone) null else formatDegrees(radians)

    fun markScrollPositionRestored() {
        _uiState.update { it.copy(hasRestoredScrollPosition = true) }
    }

    fun saveScrollPosition(index: Int, offset: Int) {
        savedScrollOffset = offset
        _uiState.update { it.copy(savedScrollPosition = index) }
    }

    /** The deep-sky objects of a Messier, Caldwell or NGC number in [constellation], brightest first. */
    private fun constellationDeepSky(constellation: ConstellationObject, position: DatePosition): List<ObjectListItem> =
        DataBaseDeepSkyHelper.getInstance(context)
            .queryByConstellation(position, constellation.constellation.enumName).objects
            .mapNotNull { obj ->
                val id = obj.basis?.designation ?: return@mapNotNull null
                ObjectListItem(
                    id = id,
                    cacheId = id,
                    name = obj.getDisplayName(context) ?: id,
                    subtitle = obj.basis?.getTypeName(context),
                    iconResId = obj.getCategory(),
                    objectType = "DeepSky",
                    needsDynamicIcon = false,
                    dateFormats = dateFormats,
                )
            }

    /** An object listed on the page (a constellation's deep-sky object): its own page opens. */
    fun openObject(item: ObjectListItem) {
        navigator.navigateToComposeRoute("object_detail/${Uri.encode(item.id)}/${Uri.encode(item.objectType)}")
    }

    /** The focus button: asks at what time the sky view shows the object. */
    fun onFocusClick() {
        viewModelScope.launch { showTimeSelectionDialog() }
    }

    /** The time picked in the dialog: the sky view opens on the object at that time. */
    fun onObjectTimeSelected(julianDay: Double) {
        val data = _objectTimeSelectionData.value ?: return
        viewModelScope.launch { navigateToSkyViewForObject(julianDay, data) }
    }

    fun dismissObjectTimeSelection() {
        _objectTimeSelectionData.value = null
    }

    internal suspend fun calculateBestObservingTime(position: DatePosition, objectName: String): DatePosition? =
        withContext(Dispatchers.Default) { CalculateBestObservingTimeAction(position, this@ObjectDetailViewModel, objectName)(this) }

    /** An event of the events card opens its detail (sky view, set time, share). */
    fun onEventClick(event: EventUiModel) {
        _uiState.update { it.copy(selectedEvent = event) }
    }

    fun onEventDetailDismissed() {
        _uiState.update { it.copy(selectedEvent = null) }
    }

    /** The event's detail asked for the sky view: it shows the event at its time. */
    fun onEventSkyViewClick(event: EventUiModel) {
        onEventDetailDismissed()
        viewModelScope.launch { navigateToSkyViewForEvent(event) }
    }

    /** The event's detail set the app's time to the event: the page is computed for it. */
    fun onEventSetTime(event: EventUiModel) {
        onEventDetailDismissed()
        jdPositionManager.setJD(event.jd)
        refreshData()
    }

    fun onEventHelp(topic: String) {
        onEventDetailDismissed()
        navigator.navigateToComposeRoute("help_center?query=${Uri.encode(topic)}")
    }

    /** Leaving the page stops the load still running. */
    fun cancelPendingOperations() {
        loadJob?.cancel()
        loadJob = null
    }

    fun onScreenPaused() {
        _imageCopySnackbarEventStream.value = null
    }

    /** Back on the page: the date or place may have changed meanwhile, so the loaded object is built again. */
    fun refreshData(selectedTabIndex: Int = 0) {
        val state = _uiState.value
        if (state.objectId.isNotEmpty() && (loadJob?.isActive != true || !state.isLoading)) {
            loadObject(state.objectId, state.objectType, selectedTabIndex)
        }
    }

    companion object {
        private const val TAG = "ObjectDetailViewModel"

        /** Planet numbers (Mars, Jupiter, Saturn, Uranus, Neptune, Pluto) whose moons the page lists. */
        val PLANETS_WITH_MOON_LIST = setOf(4, 5, 6, 7, 8, 9)

        /**
         * Below the horizon, or above it while the Sun is still higher than the object's darkness
         * threshold (the same test VisibilityReport makes, altitudes in radians), or visible.
         */
        @JvmStatic
        fun visibilityState(obj: CelestialObject, altitude: Double, sunAltitude: Double): VisibilityState = when {
            altitude <= 0.0 -> VisibilityState.BELOW_HORIZON
            sunAltitude < obj.altitudeThreshold -> VisibilityState.VISIBLE
            else -> VisibilityState.NOT_VISIBLE
        }

        /** Angle Sun-Earth-body (radians) from the triangle of the three distances (AU). */
        private fun elongation(body: SolarSystemObject): Double {
            val r = body.heliocentricCoordinates.z
            val delta = body.geocentricEclipticCoordinates.z
            val sunEarth = body.jdPosition.geoEclCoordSun.z
            val cos = (sunEarth * sunEarth + delta * delta - r * r) / (2.0 * sunEarth * delta)
            return kotlin.math.acos(cos.coerceIn(-1.0, 1.0))
        }

        /** Signed hours and minutes west of the meridian. */
        private fun formatHourAngle(radians: Double): String {
            val hours = Math.toDegrees(radians) / 15.0
            val h = kotlin.math.abs(hours).toInt()
            val m = ((kotlin.math.abs(hours) - h) * 60.0).toInt()
            return String.format(Locale.getDefault(), "%s%dh %02dm", if (hours < 0) "-" else "+", h, m)
        }

        private fun formatDegrees(radians: Double): String =
            String.format(Locale.getDefault(), "%.1f°", Math.toDegrees(radians))

        private fun formatRightAscension(radians: Double): String {
            val hours = ((Math.toDegrees(radians) / 15.0) % 24.0 + 24.0) % 24.0
            val h = hours.toInt()
            val m = ((hours - h) * 60.0).toInt()
            return String.format(Locale.getDefault(), "%02dh %02dm", h, m)
        }

        private fun formatDeclination(radians: Double): String {
            val deg = Math.toDegrees(radians)
            val d = kotlin.math.abs(deg).toInt()
            val m = ((kotlin.math.abs(deg) - d) * 60.0).toInt()
            return String.format(Locale.getDefault(), "%s%d° %02d'", if (deg >= 0) "+" else "-", d, m)
        }
    }
}
