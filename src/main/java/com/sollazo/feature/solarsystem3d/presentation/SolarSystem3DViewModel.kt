/*
 * Holds the UI state of the 3D solar system screen and turns user actions, sensor readings and
 * stored settings into updates of one MutableStateFlow. At construction it restores the camera
 * from SolarSystem3DCameraSessionManager, loads display settings from preferences and takes any
 * pending centering request from SolarSystem3DCenteringManager. Settings are read from the
 * screen's own preferences file and copied over from the default preferences the first time a key
 * is missing. Live mode chains a sensor check, sensor start and an orientation stream into the
 * orientations flow, and stopLiveMode undoes it. Camera moves go both into the state and back to
 * the session manager, so a later instance starts where this one left off.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built by injection; every public method changes state through mutableUiState, and those that
 * change a setting also write it to preferences so loadSettings finds it next time.
 */
class SolarSystem3DViewModel
    @Inject
    constructor(
        @param:ApplicationContext val context: Context,
        private val startLiveModeUseCase: StartLiveModeUseCase,
        private val stopLiveModeUseCase: StopLiveModeUseCase,
        private val checkSensorPermissionUseCase: CheckSensorPermissionUseCase,
        private val observeSensorDataUseCase: ObserveSensorDataUseCase,
        preferences: MobileObservatoryPreferences,
        private val cameraSessionManager: SolarSystem3DCameraSessionManager,
        private val centeringManager: SolarSystem3DCenteringManager,
    ) : ViewModel() {
        // Public and mutable, so code holding this ViewModel can also write the state directly;
        // uiState is the read-only view of the same flow.
        val mutableUiState = MutableStateFlow(SolarSystem3DUiState())
        val uiState: StateFlow<SolarSystem3DUiState> = mutableUiState.asStateFlow()

        // Sensor data flow - emits orientation updates
        private val _orientationFlow = MutableSharedFlow<CameraOrientation>()
        // The backing MutableSharedFlow has no replay and no buffer, so a reading emitted while
        // nothing collects is dropped, and emit suspends until every current collector has taken
        // the value.
        val orientations: SharedFlow<CameraOrientation> = _orientationFlow.asSharedFlow()

        // Live mode state
        private var liveModeJob: Job? = null
        // Set only once startLiveMode has got its first reading; onDisplayRotationChanged reuses
        // them to restart the observation, and they stay 0.0 until then.
        private var latitude: Double = 0.0
        private var longitude: Double = 0.0

        // Opened on first access, which is the first read in loadSettings or the first write of a
        // setting.
        val preferences: SharedPreferences by
            lazy {
                context.getSharedPreferences(
                    MobileObservatoryPreferences.SOLAR_SYSTEM_3D_PREFERENCES,
                    Context.MODE_PRIVATE,
                )
            }
        // Last value and delay job per key for persistFloatPreferenceDebounced; a key is in both
        // maps only while its write is still waiting, and onCleared writes out whatever is left.
        private val pendingFloats = mutableMapOf<String, Float>()
        private val pendingJobs = mutableMapOf<String, Job>()
        // Only read as a migration source: the read*Preference helpers copy a key from here into
        // preferences when preferences lacks it.
        private val legacyPreferences by
            lazy { PreferenceManager.getDefaultSharedPreferences(context) }

        // loadSettings hands the state it built from preferences to scenePreset.applyTo, so the
        // preset's result, not the raw stored values, is what reaches uiState.
        var scenePreset = SolarSystem3DScenePreset.Default

        // Filled in init from the centering manager's pending details; nothing in this class
        // clears it again.
        var pendingCenteringObject: String? = null

        // Order in init: camera state first, then the settings load, then the centering request,
        // each independent of the others.
        init {
            Timber.tag("SolarSystem3DViewModel").d("Initializing $TAG")

            // Restore camera state from the session manager, falling back to defaults
            // Thread-safe read - synchronized with manager updates
            try {
                // Locking on the manager object means a storeSession made under the same lock
                // elsewhere can't interleave with this read.
                val savedCameraState =
                    synchronized(cameraSessionManager) {
                        cameraSessionManager.getCameraState()
                    }

                // With no saved session the camera starts at rotateX 0, rotateY 90, distance 2000
                // and a 45 degree field of view, aimed at the origin.
                val finalCameraState =
                    savedCameraState?.let {
                        // Defensive copy - prevent external mutation
                        CameraState(
                            rotateX = it.rotateX,
                            rotateY = it.rotateY,
                            r = it.r,
                            centerX = it.centerX,
                            centerY = it.centerY,
                            centerZ = it.centerZ,
                            fieldOfView = it.fieldOfView,
                        )
                    } ?: CameraState(
                        rotateX = 0f,
                        rotateY = 90f,
                        r = 2000f,
                        centerX = 0f,
                        centerY = 0f,
                        centerZ = 0f,
                        fieldOfView = 45f,
                    )

                Timber.tag("SolarSystem3DViewModel").d("Restored camera state: $finalCameraState")

                // Thread-safe StateFlow update (StateFlow has built-in thread safety)
                mutableUiState.update { it.copy(cameraState = finalCameraState) }
            } catch (e: Exception) {
                // If the read or copy throws, uiState keeps the cameraState that
                // SolarSystem3DUiState() starts with.
                Timber.tag("SolarSystem3DViewModel").e(e, "Failed to restore camera state, using defaults")
                // Keep the default camera state on error
            }

            // Load settings from SharedPreferences
            viewModelScope.launch {
                loadSettings()
            }

            // Reading and clearing pendingDetails under one lock makes the request one-shot: a
            // second ViewModel built later finds null and centers nothing.
            val pending =
                synchronized(centeringManager) {
                    val pendingCentering = centeringManager.pendingDetails
                    if (pendingCentering != null) {
                        Timber.tag("SolarSystem3DCenteringManager").d("Consuming pending centering: object=${pendingCentering.objectId}")
                        centeringManager.pendingDetails = null
                    }
                    pendingCentering
                }

            // Only the object id is kept; other fields of the pending details aren't used here.
            if (pending != null) {
                Timber.tag("SolarSystem3DViewModel").d("Pending centering found for object: ${pending.objectId}")
                pendingCenteringObject = pending.objectId
            }
        }

        /** An object picked in the scene (or selected by id) becomes the shown selection. */
        fun selectObject(selectedObject: SelectedSolarSystemObject) {
            // Replaces any earlier selection; nothing here checks that the object exists in the
            // scene.
            mutableUiState.update { it.copy(selectedObject = selectedObject) }
        }

        // Sets the selection to null; isPopupCollapsed is left as it is, so the next selection
        // opens in the same collapsed state.
        fun clearSelectedObject() {
            try {
                mutableUiState.update { it.copy(selectedObject = null) }
            } catch (e: Exception) {
                Timber.tag("SolarSystem3DViewModel").e(e, "Failed to clear selected object")
            }
        }

        /**
         * The object card's collapse/expand button (the card's host calls it): isPopupCollapsed flips,
         * as its lambda (unnamed.SolarSystem3DPopupAction case 0) does.
         */
        fun closeSelectedSolarSystemObjectPopup() {
            // Each call flips the flag, so two calls in a row give back the starting state.
            mutableUiState.update { it.copy(isPopupCollapsed = !it.isPopupCollapsed) }
        }

        /**
         * Turns every satellite group on, or all of them off when all are on already, and saves
         * the choice where SolarSystem3DSatelliteSettings reads it.
         */
        fun toggleAllSatelliteGroups() {
            // Reads from value and not inside update, so the decision is made on the state at the
            // moment of the call.
            val current = mutableUiState.value.satelliteSettings
            // Example: if five groups are on and Starlink is off, allOn is false and all six
            // groups end up on; a second call then finds allOn true and turns all six off.
            val allOn =
                current.showIss && current.showHst && current.showBrightVisual &&
                    current.showGeostationary && current.showOther && current.showStarlink
            val next =
                current.copy(
                    showIss = !allOn,
                    showHst = !allOn,
                    showBrightVisual = !allOn,
                    showGeostationary = !allOn,
                    showOther = !allOn,
                    showStarlink = !allOn,
                )
            mutableUiState.update { it.copy(satelliteSettings = next) }
            // The state is updated before the write; edit uses apply by default, so the disk write
            // finishes in the background.
            preferences.edit { SolarSystem3DSatelliteSettings.saveToPreferences(this, next) }
        }

        /** The satellite legend's group: shown or hidden, saved where SolarSystem3DSatelliteSettings reads it. */
        fun toggleSatelliteGroup(group: SolarSystem3DSatelliteGroup) {
            // Flips exactly one of the six flags; the when has no else branch, so a new group
            // value makes this fail to compile until it is handled.
            val current = mutableUiState.value.satelliteSettings
            val next =
                when (group) {
                    SolarSystem3DSatelliteGroup.ISS -> current.copy(showIss = !current.showIss)
                    SolarSystem3DSatelliteGroup.HST -> current.copy(showHst = !current.showHst)
                    SolarSystem3DSatelliteGroup.BRIGHT_VISUAL -> current.copy(showBrightVisual = !current.showBrightVisual)
                    SolarSystem3DSatelliteGroup.GEOSTATIONARY -> current.copy(showGeostationary = !current.showGeostationary)
                    SolarSystem3DSatelliteGroup.STARLINK -> current.copy(showStarlink = !current.showStarlink)
                    SolarSystem3DSatelliteGroup.OTHER -> current.copy(showOther = !current.showOther)
                }
            mutableUiState.update { it.copy(satelliteSettings = next) }
            preferences.edit { SolarSystem3DSatelliteSettings.saveToPreferences(this, next) }
        }

        // TAG is the same string the init block passes to Timber.tag directly.
        companion object {
            /** Log tag */
            private const val TAG = "SolarSystem3DViewModel"
        }

        // Reads from the current preferences, migrating the value from the legacy preferences if needed
        private fun readBooleanPreference(
            key: String,
            defaultValue: Boolean,
        ): Boolean {
            // A key present in preferences always wins, even if the legacy file has a different
            // value for it.
            if (preferences.contains(key)) return preferences.getBoolean(key, defaultValue)

            // Example: key absent in both files gives defaultValue and writes nothing; absent here
            // but false in the legacy file returns false and stores false here, so the next read
            // takes the first branch.
            var migratedValue = defaultValue
            if (legacyPreferences.contains(key)) {
                migratedValue = legacyPreferences.getBoolean(key, migratedValue)
                preferences.edit { putBoolean(key, migratedValue) }
            }
            return migratedValue
        }

        private fun readFloatPreference(
            key: String,
            defaultValue: Float,
        ): Float {
            // Same migration rule as readBooleanPreference; getFloat throws ClassCastException if
            // the key holds another type, and loadSettings catches that.
            if (preferences.contains(key)) return preferences.getFloat(key, defaultValue)

            var migratedValue = defaultValue
            if (legacyPreferences.contains(key)) {
                migratedValue = legacyPreferences.getFloat(key, migratedValue)
                preferences.edit { putFloat(key, migratedValue) }
            }
            return migratedValue
        }

        // Has no default parameter: a key missing in both files gives 0, and nothing is written in
        // that case.
        private fun readIntPreference(key: String): Int {
            if (preferences.contains(key)) return preferences.getInt(key, 0)
            if (legacyPreferences.contains(key)) {
                val migratedValue = legacyPreferences.getInt(key, 0)
                preferences.edit { putInt(key, migratedValue) }
                return migratedValue
            }
            return 0
        }

        // Public and not suspending, so it can be called again to reload settings; init runs it
        // once inside viewModelScope.
        fun loadSettings() {
            try {
                // All reads run inside the update lambda, which MutableStateFlow.update may run
                // again if the state changes meanwhile; the migration writes repeat the same
                // values, so a rerun changes nothing. The two warning flags are stored as hide
                // keys and negated here: a stored true means the notice stays off.
                mutableUiState.update { state ->
                    scenePreset
                        .applyTo(
                            state.copy(
                                // Orbit and label display settings
                                showOrbits = readBooleanPreference("ShowOrbitsNewSolarSystemOpenGLView", true),
                                showLabels = readBooleanPreference("ShowLabelsNewSolarSystemOpenGLView", true),
                                showSatelliteLabels =
                                    readBooleanPreference(
                                        "ShowEarthSatelliteLabelsNewSolarSystemOpenGLView",
                                        true,
                                    ),
                                satelliteSettings = SolarSystem3DSatelliteSettings.fromPreferences(preferences),

                                // Sky rendering settings
                                showMilkyWay = readBooleanPreference("ShowMilkyWayNewSolarSystemOpenGLView", true),
                                showStars = readBooleanPreference("ShowStarsNewSolarSystemOpenGLView", true),
                                showConstellationArts =
                                    readBooleanPreference(
                                        "ShowConstellationArtsNewSolarSystemOpenGLView",
                                        false,
                                    ),

                                // Solar system settings
                                showAllPlanets = readBooleanPreference("v4_show_all_planets_solarsystem3d", true),
                                showRealisticView =
                                    readBooleanPreference(
                                        "RealisticViewNewSolarSystemOpenGLView",
                                        false,
                                    ),
                                showSunFlare = readBooleanPreference("ShowSolarFlareNewSolarSystemOpenGLView", true),
                                showPlanetNames =
                                    readBooleanPreference(
                                        "v4_show_planet_names_solarsystem3d",
                                        true,
                                    ),
                                labelsSize =
                                    readFloatPreference(
                                        "v4_labels_size_solarsystem3d",
                                        1f,
                                    ),
                                soundScape = readBooleanPreference("preferenceSoundScapeNewSolarSystemOpenGLView", false),

                                // Minor planet and comet settings
                                showMinorPlanets = readBooleanPreference("ShowMinorPlanetsNewSolarSystemOpenGLView", true),
                                minorPlanetPopulationModeValue =
                                    readIntPreference(
                                        "v4_preferenceMinorPlanetPopulationMode",
                                    ),
                                minorPlanetBrightnessModeValue =
                                    readIntPreference(
                                        "v4_preferenceMinorPlanetBrightnessMode",
                                    ),
                                minorPlanetMagnitudeOffset =
                                    readFloatPreference(
                                        "v4_preferenceMinorPlanetMagnitudeOffset",
                                        0f,
                                    ),
                                minorPlanetUniformMagnitude =
                                    readFloatPreference(
                                        "v4_preferenceMinorPlanetUniformMagnitude",
                                        10f,
                                    ),
                                showComets = readBooleanPreference("ShowCometsNewSolarSystemOpenGLView", true),
                            cometPopulationModeValue =
                                readIntPreference(
                                    "v4_preferenceCometPopulationMode",
                                ),
                            showMoons =
                                readBooleanPreference(
                                    "v4_show_moons_solarsystem3d",
                                    true,
                                ),
                            showSatelliteSunlightBrightness =
                                readBooleanPreference(
                                    "SatelliteSunlightBrightnessNewSolarSystemOpenGLView",
                                    true,
                                ),
                                showSatelliteTimeWarningNotice =
                                    !readBooleanPreference(
                                        "v4_hide_solarsystem3d_satellite_time_warning_notice",
                                        false,
                                    ),
                                showSatelliteScaleWarningNotice =
                                    !readBooleanPreference(
                                        "v4_hide_solarsystem3d_satellite_scale_warning_notice",
                                        false,
                                    ),
                                // Gesture control settings
                                isLockTopView =
                                    readBooleanPreference(
                                        "LockTopDownViewNewSolarSystemOpenGLView",
                                        false,
                                    ),
                            ),
                        )
                }

                // Reached only when every read succeeded; one failing key leaves the whole state
                // as it was.
                Timber.tag(TAG).d("Loaded settings from SharedPreferences")
            } catch (e: Exception) {
                // Any exception in a read or in applyTo is logged here and the earlier settings
                // stay in uiState.
                Timber.tag(TAG).e(e, "Failed to load settings from SharedPreferences")
            }
        }

        // Example: calls at 0 ms with 1.0 and at 150 ms with 1.5 for one key cancel the first job,
        // and only 1.5 is written, at about 350 ms.
        private fun persistFloatPreferenceDebounced(
            key: String,
            value: Float,
        ) {
            pendingFloats[key] = value
            // Cancelling the previous job makes the last value win and restarts the 200 ms wait.
            pendingJobs.remove(key)?.cancel()
            pendingJobs[key] =
                viewModelScope.launch {
                    delay(200L)
                    // remove gives null if onCleared already took the value, so it is never
                    // written twice.
                    pendingFloats.remove(key)?.let {
                        pendingJobs.remove(key)
                        preferences.edit { putFloat(key, it) }
                    }
                }
        }

        // Only sets sensorError; startLiveMode and stopLiveMode clear it again on success.
        private fun setErrorMessage(message: String) {
            mutableUiState.update { it.copy(sensorError = message) }
        }

        // Steps run in order inside one coroutine: sensor check, sensor start, first reading,
        // state update, then the long-running observation; a failed step sets an error and stops
        // the chain before live mode is marked on.
        fun startLiveMode(
            sensorType: Int,
            latitude: Double,
            longitude: Double,
        ) {
            viewModelScope.launch {
                try {
                    // Check sensor availability
                    val permissionResult = checkSensorPermissionUseCase.checkSensorAvailability()
                    // A failed result sets the message and ends here; the sensors are not started.
                    if (permissionResult.isFailure) {
                        setErrorMessage("Required sensors not available on this device")
                        return@launch
                    }

                    // Start sensor registration
                    val registerResult = startLiveModeUseCase.startLiveMode(latitude, longitude, sensorType)
                    // After this failure isLiveMode stays false and no observation job exists.
                    if (registerResult.isFailure) {
                        setErrorMessage("Failed to start sensors")
                        return@launch
                    }

                    // Wait for and emit the first sensor reading
                    val firstOrientation = observeSensorDataUseCase.observeOrientation(sensorType, latitude, longitude).first()
                    // The first reading is emitted before isLiveMode turns true, so the view can
                    // orient itself before drag is disabled.
                    _orientationFlow.emit(firstOrientation)
                    Timber
                        .tag(TAG)
                        .d("First sensor reading: az=${firstOrientation.azimuth}°, alt=${firstOrientation.altitude}°, roll=${firstOrientation.roll}°")

                    // Update UI state
                    mutableUiState.update {
                        // Drag is turned off while live and both offsets are reset to 0, so a new
                        // session starts from the raw sensor orientation.
                        it.copy(
                            isLiveMode = true,
                            sensorError = null,
                            isDragEnabled = false,
                            liveModeAzimuthOffset = 0f,
                            liveModeAltitudeOffset = 0f,
                        )
                    }

                    // Stored only after a successful start, so a failed attempt keeps the previous
                    // coordinates for onDisplayRotationChanged.
                    this@SolarSystem3DViewModel.latitude = latitude
                    this@SolarSystem3DViewModel.longitude = longitude

                    // Cancel any existing observation job before starting a new one
                    liveModeJob?.cancel()

                    // Start observing sensor data
                    liveModeJob =
                        viewModelScope.launch {
                            // A second observeOrientation call with the same arguments; the first
                            // reading above came from its own collection.
                            try {
                                // Runs until the flow ends, fails or the job is cancelled by
                                // stopLiveMode, onDisplayRotationChanged or a new startLiveMode.
                                observeSensorDataUseCase.observeOrientation(sensorType, latitude, longitude).collect { orientation ->
                                    _orientationFlow.emit(orientation)
                                    Timber
                                        .tag(TAG)
                                        .i(
                                            "Sensor: az=${orientation.azimuth}°, alt=${orientation.altitude}°, roll=${orientation.roll}°",
                                        )
                                }
                            } catch (e: kotlinx.coroutines.CancellationException) {
                                // Expected when configuration changes - re-throw to propagate cancellation properly
                                Timber.tag(TAG).d("Sensor observation cancelled (expected during rotation change)")
                                // Rethrowing keeps the job cancelled; without it the generic catch
                                // below would treat a cancel as a sensor error and stop live mode.
                                throw e
                            } catch (e: Exception) {
                                Timber.tag(TAG).e(e, "Error observing sensor data")
                                // stopLiveMode resets sensorError to null in its own coroutine, so
                                // the message is set in a coroutine launched after it.
                                stopLiveMode()
                                viewModelScope.launch { setErrorMessage("Sensor error: ${e.message}") }
                            }
                        }

                    // Logged once the observation job is launched, before it has delivered
                    // anything.
                    Timber.tag(TAG).d("Live mode started successfully")
                } catch (e: Exception) {
                    // Covers exceptions from the use cases and the first reading; isLiveMode is
                    // left as it was.
                    Timber.tag(TAG).e(e, "Error starting live mode")
                    setErrorMessage("Unexpected error: ${e.message}")
                }
            }
        }

        /** A new display rotation: while live, the sensor observation restarts with it. */
        fun onDisplayRotationChanged(rotation: Int) {
            // Only acts while live; the new job uses the latitude and longitude saved by
            // startLiveMode.
            if (!mutableUiState.value.isLiveMode) return
            liveModeJob?.cancel()
            liveModeJob =
                viewModelScope.launch {
                    observeSensorDataUseCase.observeOrientation(rotation, latitude, longitude).collect { _orientationFlow.emit(it) }
                }
        }

        /** Leaving the screen ends live mode, so the sensors stop with it. */
        fun onScreenDisposed() {
            // Does nothing when live mode is off, so it is harmless to call on every dispose.
            if (mutableUiState.value.isLiveMode) stopLiveMode()
        }

        // Sets the value given, unlike toggleMenu which flips it.
        fun setMenuExpanded(expanded: Boolean) {
            mutableUiState.update { it.copy(menuExpanded = expanded) }
        }

        /** "Don't show again" of the satellite time warning: stored where loadSettings reads it. */
        fun hideSatelliteTimeWarningNoticePermanently() {
            // The notice goes away at once, and the stored true is negated by loadSettings, so it
            // stays hidden in later sessions.
            mutableUiState.update { it.copy(showSatelliteTimeWarningNotice = false) }
            preferences.edit { putBoolean("v4_hide_solarsystem3d_satellite_time_warning_notice", true) }
        }

        /** "Don't show again" of the true-scale warning: stored where loadSettings reads it. */
        fun hideSatelliteScaleWarningNoticePermanently() {
            // Same pattern as the time notice, with its own key.
            mutableUiState.update { it.copy(showSatelliteScaleWarningNotice = false) }
            preferences.edit { putBoolean("v4_hide_solarsystem3d_satellite_scale_warning_notice", true) }
        }

        /**
         * A drag or pinch on the view: the camera turns by a quarter degree per pixel dragged and
         * its distance is divided by the pinch factor (kept within 10..20000).
         */
        fun onTransform(
            panX: Float,
            panY: Float,
            zoom: Float,
        ) {
            // Example: r 2000 with zoom 2 gives 1000; zoom 0.05 gives 40000, clamped to 20000; a
            // zoom of 0 or below keeps r. A pan of 40 pixels in x adds 10 degrees to rotateY.
            val camera = mutableUiState.value.cameraState
            val distance = if (zoom > 0f) (camera.r / zoom).coerceIn(10f, 20000f) else camera.r
            updateCameraState(
                camera.copy(rotateX = camera.rotateX + panY * 0.25f, rotateY = camera.rotateY + panX * 0.25f, r = distance),
                false,
            )
        }

        // Everything runs in a new coroutine, so the state change is not yet visible when this
        // returns; the state is reset before the sensors are stopped.
        fun stopLiveMode() {
            viewModelScope.launch {
                try {
                    // Cancel observation job
                    liveModeJob?.cancel()
                    liveModeJob = null

                    // Update UI state
                    mutableUiState.update {
                        it.copy(
                            isLiveMode = false,
                            sensorError = null,
                            isDragEnabled = true,
                            liveModeAzimuthOffset = 0f,
                            liveModeAltitudeOffset = 0f,
                        )
                    }

                    // Stop sensors
                    stopLiveModeUseCase.stopLiveMode()
                    Timber.tag(TAG).d("Live mode stopped successfully")
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e, "Error stopping live mode")
                }
            }
        }

        // Flips the flag; nothing here persists it.
        fun toggleFullScreen() {
            try {
                mutableUiState.update { it.copy(isFullScreen = !it.isFullScreen) }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to toggle full screen")
            }
        }

        fun toggleMenu() {
            try {
                // The new value is taken from value first so the same value is both stored and
                // logged.
                val newExpanded = !mutableUiState.value.menuExpanded
                mutableUiState.update { it.copy(menuExpanded = newExpanded) }
                Timber.tag(TAG).d("Menu expanded: $newExpanded")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to toggle menu")
            }
        }

        // Written under the same key loadSettings reads for showRealisticView.
        fun toggleRealisticView() {
            try {
                val newValue = !mutableUiState.value.showRealisticView
                mutableUiState.update { it.copy(showRealisticView = newValue) }
                // Persist to SharedPreferences
                preferences.edit {
                    putBoolean(
                        "RealisticViewNewSolarSystemOpenGLView",
                        newValue,
                    )
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to toggle show realistic view")
            }
        }

        // isTap true raises cameraCommandId by one, e.g. 3 to 4, so a consumer can tell a
        // commanded move from a gesture; onTransform passes false.
        fun updateCameraState(
            cameraState: CameraState,
            isTap: Boolean,
        ) {
            try {
                // Skip update if the camera hasn't moved
                if (mutableUiState.value.cameraState == cameraState) {
                    // An unchanged camera skips both the state update and storeSession.
                    return
                }

                mutableUiState.update {
                    // Compared again inside the lambda because the state may have changed since
                    // the check above.
                    if (it.cameraState == cameraState) {
                        it
                    } else {
                        it.copy(
                            cameraState = cameraState,
                            cameraCommandId = if (isTap) it.cameraCommandId + 1 else it.cameraCommandId,
                        )
                    }
                }
                // Saved after every real change, which is what init reads back when the screen is
                // created again.
                cameraSessionManager.storeSession(cameraState)
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update camera state")
            }
        }

        // The argument is stored as isSatelliteTimeOutsideReliableRange; returning the same state
        // when it already matches leaves the flow unchanged.
        fun setPreviewEnabled(enabled: Boolean) {
            // Only update if the value actually changed
            mutableUiState.update { state ->
                if (state.isSatelliteTimeOutsideReliableRange != enabled) {
                    state.copy(isSatelliteTimeOutsideReliableRange = enabled)
                } else {
                    state
                }
            }
        }

        // Only affects the selected object and only when its id matches; a result for an object
        // already deselected is ignored.
        fun updateObjectImageLoading(
            objectId: String,
            isLoading: Boolean,
        ) {
            try {
                mutableUiState.update { state ->
                    state.selectedObject?.let { obj ->
                        if (obj.objectId == objectId) {
                            // Loading shows only while no image is present: isLoading true with an
                            // image already set still gives false.
                            val nextIsLoading = isLoading && obj.image == null
                            state.copy(selectedObject = obj.copy(isImageLoading = nextIsLoading))
                        } else {
                            state
                        }
                    } ?: state
                }
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Failed to update selected object image loading state")
            }
        }

        // Flushes float writes still waiting in persistFloatPreferenceDebounced so they aren't
        // lost with the ViewModel.
        override fun onCleared() {
            // Copied first because the maps are cleared before the writes below.
            val pendingValues = pendingFloats.toMap()
            // Cancelling the jobs stops them writing too; the values are then written here one key
            // at a time.
            pendingJobs.values.forEach { it.cancel() }
            pendingJobs.clear()
            pendingFloats.clear()
            pendingValues.forEach { (key, value) ->
                preferences.edit { putFloat(key, value) }
            }
            // Note: liveModeJob cleanup is handled by cancellation through viewModelScope
        }
    }
