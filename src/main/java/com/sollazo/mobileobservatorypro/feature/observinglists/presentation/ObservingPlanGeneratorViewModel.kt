/*
 * Drives a step-by-step screen that builds an observing plan, either generated automatically
 * (AUTO) or an empty custom plan (CUSTOM), chosen once from the saved-state "mode" argument. Every
 * screen input is held in one ObservingPlanGeneratorUiState inside a MutableStateFlow. Setters
 * copy that state, and changes to location, date or session preset then relaunch the session-time
 * computation. One-shot messages go out on a separate SharedFlow. Generation and location search
 * each keep their own Job, so a new request cancels the previous one, and generation is timed with
 * the monotonic clock for analytics. On save the state becomes plan metadata, including a Gson
 * snapshot of the inputs that applyGenerationSnapshot can read back into the state.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import com.sollazo.feature.location.domain.model.TimeZoneMode
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.feature.location.domain.repository.LocationRepository
import com.sollazo.feature.location.domain.usecase.GetRecentLocationsUseCase
import com.sollazo.feature.location.domain.usecase.SearchCitiesByNameUseCase
import com.sollazo.feature.location.domain.usecase.SetCurrentLocationUseCase
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager
import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingEquipmentMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingHorizonMode
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanGenerationCriteria
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanGenerationSnapshot
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanLocation
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingPlanMetadata
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.usecase.GenerateObservingPlanUseCase
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.random.Random
import timber.log.Timber

/**
 * Holds the generator's state and running jobs. Its dependencies are injected by Hilt, and the
 * application context is used here only to look up string resources.
 */
@HiltViewModel
class ObservingPlanGeneratorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val generatePlanUseCase: GenerateObservingPlanUseCase,
    internal val observingListsRepository: ObservingListsRepository,
    internal val equipmentRepository: EquipmentRepository,
    internal val recentLocationsUseCase: GetRecentLocationsUseCase,
    internal val searchCitiesUseCase: SearchCitiesByNameUseCase,
    private val setCurrentLocationUseCase: SetCurrentLocationUseCase,
    internal val locationRepository: LocationRepository,
    internal val jdPositionManager: JDPositionManager,
    internal val preferences: MobileObservatoryPreferences,
    private val analyticsManager: AnalyticsManager,
    @ApplicationContext internal val context: Context,
) : ViewModel() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * One Gson instance both writes the snapshot in buildMetadata and reads it back in
     * applyGenerationSnapshot, so both directions use the same field mapping.
     */
    private val gson = Gson()
    /**
     * Resolved once from [SavedStateHandle] before any view-specific state is seeded.
     */
    private val mode: ObservingPlanGeneratorMode =
        if (savedStateHandle.get<String>("mode").equals("custom", ignoreCase = true)) {
            ObservingPlanGeneratorMode.CUSTOM
        } else {
            ObservingPlanGeneratorMode.AUTO
        }

    /**
     * Zero or negative ids count as absent, so only a positive id triggers the prefill in init and
     * appears in analytics events.
     */
    private val sourceListId: Long? = savedStateHandle.get<Long>("sourceListId")?.takeIf { it > 0L }

    /**
     * The single source of screen state. Every change goes through update with copy, which applies
     * atomically, so concurrent updates from coroutines are not lost.
     */
    internal val _uiState = MutableStateFlow(ObservingPlanGeneratorUiState())
    val uiState: StateFlow<ObservingPlanGeneratorUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped.
     * It suits one-shot messages, not state.
     */
    internal val _events = MutableSharedFlow<ObservingPlanGeneratorEvent>()
    val events: SharedFlow<ObservingPlanGeneratorEvent> = _events.asSharedFlow()

    /**
     * Job of the running location search. setLocationSearchQuery cancels it before starting a new
     * one, so only the latest query can finish.
     */
    internal var loadJob: Job? = null
    /**
     * Job of the running generation. It is replaced by startGeneration and cancelled by
     * cancelGeneration and onCleared.
     */
    internal var generateJob: Job? = null
    /**
     * Start time in milliseconds from SystemClock.elapsedRealtime, or null when no generation is
     * being timed. cancelGeneration resets it after measuring.
     */
    internal var generateStartTime: Long? = null


    /**
     * Seeds the mode-dependent defaults first. CUSTOM starts with every include flag off and a
     * default title and description; AUTO starts with all flags on and keeps the state's own draft
     * texts.
     */
    init {
        val isCustom = mode == ObservingPlanGeneratorMode.CUSTOM
        _uiState.update { state ->
            state.copy(
                mode = mode,
                sourceListId = sourceListId,
                includeLocationInPlan = !isCustom,
                includeDateInPlan = !isCustom,
                includeTimeRangeInPlan = !isCustom,
                includeEquipmentInPlan = !isCustom,
                draftTitle = if (isCustom) context.getString(R.string.observing_plan_custom_default_title) else state.draftTitle,
                draftDescription = if (isCustom) context.getString(R.string.observing_plan_custom_default_description) else state.draftDescription,
            )
        }
        // Each loader runs in its own coroutine, so their results may land in any order relative
        // to each other and to the synchronous updates below.
        viewModelScope.launch { loadInitialLocation() }

        viewModelScope.launch { observeRecentLocations() }
        // The plan date starts from the date held by jdPositionManager, taking only its year,
        // month and day. Without a position copy it falls back to today's date.
        val selectedPlanDate = jdPositionManager.getDatePositionCopy()?.dateTime?.let {
            LocalDate.of(it.year, it.monthOfYear, it.dayOfMonth)
        } ?: LocalDate.now()
        _uiState.update { state ->
            state.copy(selectedDate = selectedPlanDate)
        }
        viewModelScope.launch { loadEquipment() }
        // Only a positive sourceListId launches prefillFromExistingPlan.
        sourceListId?.let { id ->
            viewModelScope.launch { prefillFromExistingPlan(id) }
        }
        // Launched after selectedDate is set, so the first session window is computed for that
        // date.
        recomputeSessionTimeRange()

        viewModelScope.launch { observeTimeFormatPreference() }

        // Logged last, so the event carries the seeded mode and the default step.
        trackAction(action = "open")
    }

    /**
     * Uses the location's adjusted Bortle class only when its sky quality is automatic and an
     * adjusted value exists; otherwise it uses the manual class. The result is clamped to 1..9, so
     * 12 becomes 9 and 0 becomes 1. Null means the caller keeps its current class.
     */
    internal fun resolveBortleClass(location: UserLocation): Int? {
        val selection = location.skyQualitySelection
        val resolved = if (selection.mode == SkyQualityMode.AUTOMATIC_LOCATION && selection.adjustedBortleClass != null) {
            selection.adjustedBortleClass
        } else {
            selection.manualBortleClass
        }
        return resolved?.coerceIn(1, 9)
    }

    /**
     * Maps a stored enum name back to TimeZoneMode. A null or unknown name falls back to AUTOMATIC
     * instead of throwing.
     */
    internal fun parseTimeZoneMode(value: String?): TimeZoneMode {
        return value?.let { runCatching { TimeZoneMode.valueOf(it) }.getOrNull() } ?: TimeZoneMode.AUTOMATIC
    }

    /**
     * Restores the generator inputs stored in a plan's serialized [ObservingPlanGenerationSnapshot].
     * Values that cannot be parsed are skipped.
     */
    internal fun applyGenerationSnapshot(json: String) {
        // Malformed JSON, or JSON that parses to null, returns here and leaves the state
        // untouched.
        val snapshot = runCatching {
            gson.fromJson(json, ObservingPlanGenerationSnapshot::class.java)
        }.getOrNull() ?: return
        // All restored fields land in one update. The local state variable restarts from current
        // on each attempt, so a retried update lambda does not stack changes.
        _uiState.update { current ->
            var state = current
            val latitude = snapshot.locationLatitude
            val longitude = snapshot.locationLongitude
            // A location is rebuilt only when both coordinates exist. A missing name uses the
            // current-location string, and a missing timezone uses UTC.
            val restoredLocation = if (latitude != null && longitude != null) {
                // Restored locations get a negative id derived from the source list.
                UserLocation(
                    state.sourceListId?.let { -it.toInt() } ?: -1,
                    snapshot.locationName ?: context.getString(R.string.CurrentLocation),
                    latitude,
                    longitude,
                    0.0,
                    null,
                    null,
                    snapshot.locationTimezoneId ?: "UTC",
                    parseTimeZoneMode(snapshot.locationTimeZoneMode),
                    false,
                )
            } else {
                null
            }
            // Each restored part that is present also turns on its include flag, so a reopened
            // plan keeps showing it.
            if (restoredLocation != null) {
                state = state.copy(selectedLocation = restoredLocation, includeLocationInPlan = true)
            }
            // Every field below is parsed on its own. An unknown enum name or bad ISO text yields
            // null and leaves only that one field as it was.
            snapshot.selectedDateIso?.let { iso ->
                runCatching { LocalDate.parse(iso) }.getOrNull()?.let { date ->
                    state = state.copy(selectedDate = date, includeDateInPlan = true)
                }
            }
            snapshot.sessionPreset?.let { value ->
                runCatching { ObservingSessionPreset.valueOf(value) }.getOrNull()?.let { preset ->
                    state = state.copy(includeTimeRangeInPlan = true, sessionPreset = preset)
                }
            }
            snapshot.horizonMode?.let { value ->
                runCatching { ObservingHorizonMode.valueOf(value) }.getOrNull()?.let { horizon ->
                    state = state.copy(horizonMode = horizon)
                }
            }
            snapshot.customStartTime?.let { value ->
                runCatching { LocalTime.parse(value) }.getOrNull()?.let { time ->
                    state = state.copy(customStartTime = time)
                }
            }
            snapshot.customEndTime?.let { value ->
                runCatching { LocalTime.parse(value) }.getOrNull()?.let { time ->
                    state = state.copy(customEndTime = time)
                }
            }
            snapshot.objectTypePreset?.let { value ->
                runCatching { ObservingPlanObjectTypePreset.valueOf(value) }.getOrNull()?.let { preset ->
                    state = state.copy(objectTypePreset = preset)
                }
            }
            // Unknown family names are dropped. An empty result keeps the current custom families.
            val customFamilies = snapshot.customFamilies.mapNotNull {
                runCatching { ObservingObjectFamily.valueOf(it) }.getOrNull()
            }.toSet()
            if (customFamilies.isNotEmpty()) {
                state = state.copy(customFamilies = customFamilies)
            }
            val selectedFamilies = snapshot.selectedFamilies.mapNotNull {
                runCatching { ObservingObjectFamily.valueOf(it) }.getOrNull()
            }.toSet()
            // Resolved families from the snapshot override a non-CUSTOM preset: the preset becomes
            // CUSTOM with those families, so the selection equals the families resolved when the
            // snapshot was written.
            if (selectedFamilies.isNotEmpty() && state.objectTypePreset != ObservingPlanObjectTypePreset.CUSTOM) {
                state = state.copy(
                    objectTypePreset = ObservingPlanObjectTypePreset.CUSTOM,
                    customFamilies = selectedFamilies,
                )
            }
            snapshot.equipmentMode?.let { value ->
                runCatching { ObservingEquipmentMode.valueOf(value) }.getOrNull()?.let { equipment ->
                    state = state.copy(includeEquipmentInPlan = true, equipmentMode = equipment)
                }
            }
            // Equipment ids are restored as stored, without checking them against the loaded
            // equipment lists.
            snapshot.selectedTelescopeId?.let { state = state.copy(selectedTelescopeId = it) }
            snapshot.selectedBinocularsId?.let { state = state.copy(selectedBinocularsId = it) }
            // Numbers are clamped to the same ranges the setters use. For example, a stored count
            // of 100 becomes 60, and a minimum altitude of 2 becomes 5.
            snapshot.bortleClass?.let { state = state.copy(bortleClass = it.coerceIn(1, 9)) }
            snapshot.minAltitudeDeg?.let { state = state.copy(minAltitudeDeg = it.coerceIn(5, 50)) }
            snapshot.moonlightPreference?.let { value ->
                runCatching { MoonlightPreference.valueOf(value) }.getOrNull()?.let { preference ->
                    state = state.copy(moonlightPreference = preference)
                }
            }
            snapshot.targetObjectCount?.let { state = state.copy(targetObjectCount = it.coerceIn(5, 60)) }
            state
        }
    }

    /**
     * Builds the generator input from the full state and ignores the include flags.
     * resolveFamilies expands the chosen preset into concrete families.
     */
    internal fun toGenerationCriteria(state: ObservingPlanGeneratorUiState): ObservingPlanGenerationCriteria =
        ObservingPlanGenerationCriteria(
            selectedDate = state.selectedDate,
            selectedLocation = state.selectedLocation?.let {
                ObservingPlanLocation(
                    name = it.name,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    timezoneId = it.timezone,
                    timeZoneMode = it.timeZoneMode.name,
                )
            },
            sessionPreset = state.sessionPreset,
            // Only feed the user's freeform times into the criteria when the preset is
            // explicitly CUSTOM.
            customStartTime = if (state.sessionPreset == ObservingSessionPreset.CUSTOM) state.customStartTime else null,
            customEndTime = if (state.sessionPreset == ObservingSessionPreset.CUSTOM) state.customEndTime else null,
            horizonMode = state.horizonMode,
            selectedFamilies = state.resolveFamilies(),
            equipmentMode = state.equipmentMode,
            selectedTelescopeId = state.selectedTelescopeId,
            selectedBinocularsId = state.selectedBinocularsId,
            bortleClass = state.bortleClass,
            minAltitudeDeg = state.minAltitudeDeg,
            moonlightPreference = state.moonlightPreference,
            targetObjectCount = state.targetObjectCount,
        )

    /**
     * The default step is read at call time, so it is whichever step is current then. Status and
     * step are added only when non-null, and null values from extra are dropped before logging.
     */
    internal fun trackAction(
        action: String,
        status: String? = null,
        step: ObservingPlanGeneratorStep? = _uiState.value.currentStep,
        extra: Map<String, Any?> = emptyMap(),
    ) {
        val parameters = buildMap<String, Any?> {
            put("action", action)
            put("mode", _uiState.value.mode.name.lowercase(Locale.US))
            step?.let { put("step", it.name.lowercase(Locale.US)) }
            status?.let { put("status", it) }
            sourceListId?.let { put("source_list_id", it) }
            putAll(extra)
        }
        // The non-null assertion in mapValues cannot fail, because filterValues has just removed
        // every null value.
        analyticsManager.logEvent("obs_plan_action", parameters.filterValues { it != null }.mapValues { it.value!! })
    }

    /**
     * Turns the state into what is stored with a saved plan. In AUTO mode every include flag
     * counts as on, so only CUSTOM plans can leave out location, date, time or equipment.
     */
    internal fun buildMetadata(
        state: ObservingPlanGeneratorUiState,
        includeCriteria: Boolean,
    ): ObservingPlanMetadata {
        val includeLocation = state.includeLocationInPlan || state.mode == ObservingPlanGeneratorMode.AUTO
        val includeDate = state.includeDateInPlan || state.mode == ObservingPlanGeneratorMode.AUTO
        val includeTime = state.includeTimeRangeInPlan || state.mode == ObservingPlanGeneratorMode.AUTO
        val includeEquipment = state.includeEquipmentInPlan || state.mode == ObservingPlanGeneratorMode.AUTO
        val location = state.selectedLocation.takeIf { includeLocation }
        val isCustomSession = state.sessionPreset == ObservingSessionPreset.CUSTOM
        // The label names the chosen item as brand and name joined by a space; brand A and name B
        // give "A B". Binoculars also get their size in parentheses. An id not found in the loaded
        // lists gives no label.
        val equipmentLabel = when {
            !includeEquipment -> null
            state.equipmentMode == ObservingEquipmentMode.TELESCOPE -> state.availableTelescopes.firstOrNull {
                it.id == state.selectedTelescopeId
            }?.let { telescope ->
                listOfNotNull(telescope.brand, telescope.name).joinToString(" ").ifBlank { telescope.name }
            }
            state.equipmentMode == ObservingEquipmentMode.BINOCULARS -> state.availableBinoculars.firstOrNull {
                it.id == state.selectedBinocularsId
            }?.let { binoculars ->
                "${listOfNotNull(binoculars.brand, binoculars.name).joinToString(" ").ifBlank { binoculars.name }} (${binoculars.describeSize()})"
            }
            else -> null
        }
        // The serialized criteria always capture the full generator state, regardless of the include flags.
        val criteriaJson = if (includeCriteria) {
            val selected = state.selectedLocation
            // Custom start and end times are written only for a CUSTOM session, the same rule
            // toGenerationCriteria applies.
            val snapshot = ObservingPlanGenerationSnapshot(
                selectedDateIso = state.selectedDate.toString(),
                locationName = selected?.name,
                locationLatitude = selected?.latitude,
                locationLongitude = selected?.longitude,
                locationTimezoneId = selected?.timezone,
                locationTimeZoneMode = selected?.timeZoneMode?.name,
                sessionPreset = state.sessionPreset.name,
                customStartTime = if (isCustomSession) state.customStartTime.toString() else null,
                customEndTime = if (isCustomSession) state.customEndTime.toString() else null,
                horizonMode = state.horizonMode.name,
                objectTypePreset = state.objectTypePreset.name,
                customFamilies = state.customFamilies.map { it.name },
                selectedFamilies = state.resolveFamilies().map { it.name },
                equipmentMode = state.equipmentMode.name,
                selectedTelescopeId = state.selectedTelescopeId,
                selectedBinocularsId = state.selectedBinocularsId,
                bortleClass = state.bortleClass,
                minAltitudeDeg = state.minAltitudeDeg,
                moonlightPreference = state.moonlightPreference.name,
                targetObjectCount = state.targetObjectCount,
            )
            gson.toJson(snapshot)
        } else {
            null
        }
        // The preset is stored only when time is included, and start and end only when the preset
        // is also CUSTOM. Each equipment id is kept only when it matches the equipment mode.
        return ObservingPlanMetadata(
            locationName = location?.name,
            locationLatitude = location?.latitude,
            locationLongitude = location?.longitude,
            locationTimezoneId = location?.timezone,
            locationTimeZoneMode = location?.timeZoneMode?.name,
            dateIso = if (includeDate) state.selectedDate.toString() else null,
            sessionPreset = if (includeTime) state.sessionPreset else null,
            timeRangeStart = if (includeTime && isCustomSession) state.customStartTime.toString() else null,
            timeRangeEnd = if (includeTime && isCustomSession) state.customEndTime.toString() else null,
            equipmentMode = if (includeEquipment) state.equipmentMode else null,
            equipmentName = equipmentLabel,
            selectedTelescopeId = if (includeEquipment && state.equipmentMode == ObservingEquipmentMode.TELESCOPE) state.selectedTelescopeId else null,
            selectedBinocularsId = if (includeEquipment && state.equipmentMode == ObservingEquipmentMode.BINOCULARS) state.selectedBinocularsId else null,
            generationCriteriaJson = criteriaJson,
        )
    }

    /**
     * Each call launches a new coroutine without keeping its job, so a call does not cancel
     * earlier runs. Callers update the state first, so each run reads the latest inputs.
     */
    internal fun recomputeSessionTimeRange() {
        viewModelScope.launch { computeSessionTimeRange() }
    }

    /**
     * Milliseconds since startGeneration, or null when no start time is set. The coercion keeps
     * the result from going negative.
     */
    internal fun elapsedSinceGenerateStart(): Long? {
        val startedAt = generateStartTime ?: return null
        return (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)
    }

    /**
     * Ignored in CUSTOM mode and while a generation is already running. The start time and the
     * started event are recorded before any previous job is cancelled and generateDraft is
     * launched.
     */
    fun startGeneration() {
        val state = _uiState.value
        if (state.mode == ObservingPlanGeneratorMode.CUSTOM || state.isGenerating) return
        generateStartTime = SystemClock.elapsedRealtime()
        trackAction(action = "generate", status = "started", extra = mapOf("item_count" to state.targetObjectCount))
        generateJob?.cancel()
        generateJob = viewModelScope.launch { generateDraft() }
    }

    /**
     * Logs about one call in four: Random.nextDouble returns a value in [0, 1), and values above
     * 0.25 return early. A null duration logs nothing. Each event carries sample_rate 0.25, so 10
     * logged samples correspond to about 40 runs.
     */
    internal fun trackPerformanceSample(status: String, durationMs: Long?, itemCount: Int?) {
        val duration = durationMs ?: return
        if (Random.nextDouble() > 0.25) return
        analyticsManager.logEvent(
            "performance_sample",
            buildMap {
                put("operation", "observing_plan_generation")
                put("status", status)
                put("duration_ms", duration)
                put("sample_rate", 0.25)
                if (itemCount != null) put("item_count", itemCount)
            },
        )
    }

    /**
     * Resolves the restored location through locationRepository.unwrapLocation, shows it, then
     * writes the resolved name, coordinates and timezone back to the plan with id planId. Does
     * nothing when no location is selected.
     */
    internal suspend fun normalizeRestoredPlanLocation(planId: Long) {
        val selected = _uiState.value.selectedLocation ?: return
        try {
            val resolved = locationRepository.unwrapLocation(selected)
            _uiState.update { it.copy(selectedLocation = resolved, errorMessage = null) }
            observingListsRepository.listDao.updatePlanLocation(
                listId = planId,
                locationName = resolved.name,
                latitude = resolved.latitude,
                longitude = resolved.longitude,
                timezoneId = resolved.timezone,
                timeZoneMode = resolved.timeZoneMode.name,
                updatedAt = System.currentTimeMillis(),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("ObservingPlanGeneratorVM").e(e, "Failed to normalize observing-plan timezone")
            _uiState.update { state ->
                state.copy(
                    selectedLocation = null,
                    errorMessage = context.getString(R.string.timezone_resolution_error),
                )
            }
        }
    }

    /**
     * Converts fractional hours to a clock time. For example, 20.75 gives 20:45 and 25.5 gives
     * 01:30. Minutes are truncated, so 20.999 gives 20:59.
     */
    internal fun formatHourAsTime(hour: Double, formatter: DateTimeFormatter): String {
        // Hours past midnight are folded back into the day; negative hours clamp to 00:00.
        val days = floor(hour / 24.0).toInt()
        val normalized = hour - days.coerceAtLeast(0) * 24.0
        val hh = floor(normalized).toInt().coerceIn(0, 23)
        val mm = ((normalized - hh) * 60.0).toInt().coerceIn(0, 59)
        return LocalTime.of(hh, mm).format(formatter)
    }

    fun setHorizonMode(mode: ObservingHorizonMode) {
        _uiState.update { it.copy(horizonMode = mode) }
    }

    /**
     * Clamped to 1..9, the same range used for restored and location-derived values.
     */
    fun setBortleClass(value: Int) {
        _uiState.update { it.copy(bortleClass = value.coerceIn(1, 9)) }
    }

    /**
     * Clamped to 5..50 degrees, so 60 becomes 50.
     */
    fun setMinAltitudeDeg(value: Int) {
        _uiState.update { it.copy(minAltitudeDeg = value.coerceIn(5, 50)) }
    }

    fun setMoonlightPreference(preference: MoonlightPreference) {
        _uiState.update { it.copy(moonlightPreference = preference) }
    }

    /**
     * Clamped to 5..60, so 3 becomes 5.
     */
    fun setTargetObjectCount(value: Int) {
        _uiState.update { it.copy(targetObjectCount = value.coerceIn(5, 60)) }
    }

    /**
     * Switching mode keeps only the id that matches the new mode; choosing BINOCULARS clears the
     * telescope id. Choosing any mode also turns equipment inclusion on.
     */
    fun setEquipmentMode(mode: ObservingEquipmentMode) {
        _uiState.update {
            it.copy(
                includeEquipmentInPlan = true,
                equipmentMode = mode,
                selectedTelescopeId = if (mode == ObservingEquipmentMode.TELESCOPE) it.selectedTelescopeId else null,
                selectedBinocularsId = if (mode == ObservingEquipmentMode.BINOCULARS) it.selectedBinocularsId else null,
            )
        }
    }

    /**
     * Picking a telescope turns equipment inclusion on. A null id clears the choice but leaves
     * inclusion on.
     */
    fun setSelectedTelescopeId(id: Long?) {
        _uiState.update { it.copy(includeEquipmentInPlan = true, selectedTelescopeId = id) }
    }

    fun setSelectedBinocularsId(id: Long?) {
        _uiState.update { it.copy(includeEquipmentInPlan = true, selectedBinocularsId = id) }
    }


    /**
     * Cancels generateJob without the analytics events that cancelGeneration logs.
     */
    override fun onCleared() {
        generateJob?.cancel()
    }

    /**
     * The only setter here that can turn equipment inclusion off. The selected mode and ids stay
     * in the state.
     */
    fun setEquipmentEnabled(enabled: Boolean) {
        _uiState.update { it.copy(includeEquipmentInPlan = enabled) }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Step-flow actions
    // ──────────────────────────────────────────────────────────────────────────

    fun goToNextStep() {
        // In AUTO mode the location step cannot be left without a location. The error is stored in
        // the state and also emitted as a one-shot message.
        val current = _uiState.value
        if (current.mode == ObservingPlanGeneratorMode.AUTO && current.currentStep == ObservingPlanGeneratorStep.LOCATION && current.selectedLocation == null) {
            val message = context.getString(R.string.observing_plan_generator_select_location_required)
            _uiState.update {
                it.copy(errorMessage = message)
            }
            viewModelScope.launch { _events.emit(ObservingPlanGeneratorEvent.ShowMessage(message)) }
            return
        }
        // AUTO walks LOCATION, SESSION, OBJECT_TYPES, CONDITIONS and REVIEW; CUSTOM goes from
        // SESSION straight to CONDITIONS. REVIEW maps to itself, so extra calls stay there.
        val nextStep = when (current.currentStep) {
            ObservingPlanGeneratorStep.LOCATION -> ObservingPlanGeneratorStep.SESSION
            ObservingPlanGeneratorStep.SESSION -> if (current.mode == ObservingPlanGeneratorMode.AUTO) {
                ObservingPlanGeneratorStep.OBJECT_TYPES
            } else {
                ObservingPlanGeneratorStep.CONDITIONS
            }
            ObservingPlanGeneratorStep.OBJECT_TYPES -> ObservingPlanGeneratorStep.CONDITIONS
            ObservingPlanGeneratorStep.CONDITIONS -> ObservingPlanGeneratorStep.REVIEW
            ObservingPlanGeneratorStep.REVIEW -> ObservingPlanGeneratorStep.REVIEW
        }
        _uiState.update { it.copy(currentStep = nextStep) }
        trackAction(action = "step_next", step = nextStep)
    }


    fun goToPreviousStep() {
        val current = _uiState.value
        // The reverse of goToNextStep: CUSTOM mode skips the object-type step on the way back too.
        val previousStep = when (current.currentStep) {
            // LOCATION maps to itself, so going back from the first step changes nothing but still
            // logs an event.
            ObservingPlanGeneratorStep.LOCATION -> ObservingPlanGeneratorStep.LOCATION
            ObservingPlanGeneratorStep.SESSION -> ObservingPlanGeneratorStep.LOCATION
            ObservingPlanGeneratorStep.OBJECT_TYPES -> ObservingPlanGeneratorStep.SESSION
            ObservingPlanGeneratorStep.CONDITIONS -> if (current.mode == ObservingPlanGeneratorMode.AUTO) {
                ObservingPlanGeneratorStep.OBJECT_TYPES
            } else {
                ObservingPlanGeneratorStep.SESSION
            }
            ObservingPlanGeneratorStep.REVIEW -> ObservingPlanGeneratorStep.CONDITIONS
        }
        // Going back clears any error, including the missing-location error from goToNextStep.
        _uiState.update { it.copy(currentStep = previousStep, errorMessage = null) }
        trackAction(action = "step_back", step = previousStep)
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Inputs of the steps
    // ──────────────────────────────────────────────────────────────────────────

    fun setLocationSearchQuery(query: String) {
        // A blank query clears the results and marks no search as running. A non-blank query keeps
        // the old results visible until the new search replaces them.
        _uiState.update {
            it.copy(
                locationSearchQuery = query,
                isLocationSearchRunning = query.isNotBlank(),
                locationSearchResults = if (query.isBlank()) emptyList() else it.locationSearchResults,
            )
        }
        // Cancelled before the blank check, so clearing the query also stops a search already in
        // flight.
        loadJob?.cancel()
        if (query.isBlank()) return
        loadJob = viewModelScope.launch { searchLocations(query) }
    }

    fun selectLocation(location: UserLocation) {
        // One atomic update clears the old query, results and error together with the new
        // location; the location's sky quality gives the Bortle class when it has one.
        _uiState.update {
            it.copy(
                selectedLocation = location,
                includeLocationInPlan = true,
                isLocationSearchRunning = false,
                locationSearchQuery = "",
                locationSearchResults = emptyList(),
                bortleClass = resolveBortleClass(location) ?: it.bortleClass,
                errorMessage = null,
            )
        }
        // Called after the update, so the session window is computed for the new place.
        recomputeSessionTimeRange()
    }

    /**
     * Choosing a date marks it as part of the plan and recomputes the session window for that
     * date.
     */
    fun setSelectedDate(date: LocalDate) {
        _uiState.update { it.copy(selectedDate = date, includeDateInPlan = true) }
        recomputeSessionTimeRange()
    }

    fun setSessionPreset(preset: ObservingSessionPreset) {
        _uiState.update { state -> state.copy(sessionPreset = preset, includeTimeRangeInPlan = true) }
        // Runs after the update so the recompute sees the new preset.
        recomputeSessionTimeRange()
    }

    /**
     * Fills customFamilies with the defaults only when it is empty. A later switch to CUSTOM then
     * starts from a non-empty set, and earlier custom picks are kept.
     */
    fun setObjectTypePreset(preset: ObservingPlanObjectTypePreset) {
        _uiState.update { current ->
            current.copy(
                objectTypePreset = preset,
                customFamilies = current.customFamilies.ifEmpty { ObservingPlanGeneratorDefaults.defaultFamilies },
            )
        }
    }

    /**
     * Example: if the current preset resolves to {A, B}, toggling B leaves {A}. Toggling A on {A}
     * empties the set, which falls back to {A}. When the preset resolves to nothing, toggling
     * starts from all families.
     */
    fun toggleFamily(family: ObservingObjectFamily) {
        _uiState.update { current ->
            // Toggling starts from the families the current preset stands for.
            val updatedFamilies = current.resolveFamilies().ifEmpty { ObservingObjectFamily.entries.toSet() }.toMutableSet().apply {
                if (!add(family)) remove(family)
            }
            // Any manual toggle switches the preset to CUSTOM; the last family cannot be removed.
            current.copy(
                objectTypePreset = ObservingPlanObjectTypePreset.CUSTOM,
                customFamilies = updatedFamilies.ifEmpty { setOf(family) },
            )
        }
    }

    fun setDraftTitle(title: String) {
        _uiState.update { it.copy(draftTitle = title) }
    }

    fun setDraftDescription(description: String) {
        _uiState.update { it.copy(draftDescription = description) }
    }

    /**
     * Removes every item with that objectId. Without a draft the state is returned unchanged.
     */
    fun removeDraftItem(objectId: String) {
        _uiState.update { state ->
            val draft = state.generatedDraft ?: return@update state
            state.copy(generatedDraft = draft.copy(items = draft.items.filterNot { item -> item.objectId == objectId }))
        }
    }

    /**
     * The duration is read before anything is reset. The analytics event reports 0 when no start
     * was recorded, while the performance sample is skipped in that case.
     */
    fun cancelGeneration() {
        val duration = elapsedSinceGenerateStart()
        generateJob?.cancel()
        generateJob = null
        _uiState.update { it.copy(isGenerating = false, generatingProgressPercent = 0) }
        trackAction(action = "generate", status = "cancelled", extra = mapOf("duration_ms" to (duration ?: 0L)))
        trackPerformanceSample(status = "cancelled", durationMs = duration, itemCount = null)
        generateStartTime = null
    }

    /**
     * Saves the plan as an observing list under its title: the generated objects (AUTO) or an
     * empty plan (CUSTOM). A blank title, a missing draft or a draft without objects only tell the
     * user so.
     */
    fun savePlan() {
        // The state is read once, so the save uses the inputs as they were at the call even if
        // they change while the coroutine runs. Only isSaving guards against repeated taps here.
        val state = _uiState.value
        if (state.isSaving) return
        val name = state.draftTitle.trim()
        viewModelScope.launch {
            if (name.isEmpty()) {
                emitShowMessage(context.getString(R.string.observing_plan_generator_title_required))
                return@launch
            }
            // CUSTOM plans skip the draft checks and save with only the name and the state.
            if (state.mode == ObservingPlanGeneratorMode.CUSTOM) {
                saveCustomPlan(name, state)
                return@launch
            }
            val draft = state.generatedDraft
            // AUTO needs a generated draft with at least one item. Otherwise only a message is
            // shown and nothing is saved.
            when {
                draft == null -> emitGenerateFirstMessage()
                draft.items.isEmpty() -> emitNoTargetsMessage()
                else -> saveGeneratedPlan(state, draft, name)
            }
        }
    }

}
