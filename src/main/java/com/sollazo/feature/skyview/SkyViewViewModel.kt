/*
 * Holds the sky view screen's state and turns user and sensor events into updates of it. At
 * construction it restores the saved camera state and selection, writes the premium horizon
 * preferences if they are missing, and takes any pending live-mode request from the shared
 * activation manager. All zoom paths change the field of view through updateCameraState, which
 * rejects non-finite values, wraps the azimuth and caches the result. Live mode checks the
 * sensors, starts them, publishes a first reading and then runs a collector job that feeds
 * sensorOrientation until stopLiveMode cancels it. Each long-running action is kept in a Job
 * field, so starting a new one cancels the older one in the same slot.
 */
package com.sollazo.feature.skyview

import android.content.SharedPreferences
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.asFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.common.managers.LiveModeActivationManager
import com.sollazo.common.skyview.CameraState
import com.sollazo.designsystem.component.GuidedTourState
import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.feature.skyview.presentation.SkyViewUiState
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.preferences.MobileObservatoryPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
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
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class SkyViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cameraStateManager: CameraStateManager,
    private val startLiveModeUseCase: StartLiveModeUseCase,
    private val stopLiveModeUseCase: StopLiveModeUseCase,
    private val checkSensorPermissionUseCase: CheckSensorPermissionUseCase,
    private val observeSensorDataUseCase: ObserveSensorDataUseCase,
    preferences: MobileObservatoryPreferences,
    private val liveModeActivationManager: LiveModeActivationManager,
    private val premiumStatusManager: PremiumStatusManager,
    val sharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Only the presentation mode is read from sharedPreferences here; the other fields keep their
     * SkyViewUiState defaults until init writes the camera state and clears isLoading.
     */
    val mutableUiState =
        MutableStateFlow(
            SkyViewUiState(
                presentationMode = SkyViewPresentationMode.fromPreferences(sharedPreferences)
            )
        )
    val uiState: StateFlow<SkyViewUiState> = mutableUiState.asStateFlow()

    // Separate flow for sensor data
    private val _sensorOrientation = MutableSharedFlow<CameraOrientation>()
    /**
     * The flow has no replay and no buffer, so emit waits until every current subscriber has taken
     * the value, and a subscriber that arrives later never sees earlier readings.
     */
    val sensorOrientation: SharedFlow<CameraOrientation> = _sensorOrientation.asSharedFlow()

    // Selected objects state
    private val _selection = MutableStateFlow<List<String>>(emptyList())
    val selection: StateFlow<List<String>> = _selection.asStateFlow()

    // Custom searched object
    val mutableCustomObject = MutableStateFlow<String?>(null)
    val customObject: StateFlow<String?> = mutableCustomObject.asStateFlow()

    // Onboarding tour state
    val mutableTourState = MutableStateFlow(GuidedTourState())
    val tourState: StateFlow<GuidedTourState> = mutableTourState
    val mutableTourKind = MutableStateFlow<SkyViewTourKind?>(null)
    val tourKind: StateFlow<SkyViewTourKind?> = mutableTourKind.asStateFlow()

    // Renderer blocking state
    private val _rendererBlocked = MutableStateFlow(false)
    val rendererBlocked: StateFlow<Boolean> = _rendererBlocked.asStateFlow()

    /**
     * requestManualTimeChangeCommit raises this counter by one each time; observers react to the
     * change of value, not to the number itself.
     */
    private val _timeChangeVersion = MutableStateFlow(0L)
    val timeChangeVersion: StateFlow<Long> = _timeChangeVersion.asStateFlow()

    // Coroutine jobs
    private var rendererBlockJob: Job? = null
    private var manualTimeChangeJob: Job? = null
    private var sensorObservationJob: Job? = null
    private var continuousZoomJob: Job? = null
    private var zoomAnimationJob: Job? = null

    // Last values passed when enabling live mode
    private var lastKnownAz = 0.0
    private var lastKnownAlt = 0.0

    // Auto-activation flag consumed from LiveModeActivationManager
    private var shouldAutoActivateLiveMode = false

    /**
     * init reads mutableUiState, _selection and mutableCustomObject, so those properties must stay
     * declared above this block or they will not be initialized yet when it runs.
     */
    init {
        Timber.tag("SkyViewViewModel").d("Initializing SkyViewViewModel")
        seedTopographicHorizonDefaults()

        // Restore camera state and selection - if restoration fails, continue with defaults
        try {
            // A null result means there is no saved state, and the fixed default CameraState is
            // used instead. Only a restored state goes through azimuth normalization.
            val restoredState = cameraStateManager.restoreState()
            val cameraState =
                restoredState?.normalizeCenterAz() ?: CameraState(0.0f, -30.0f, 20.0f, 180.0f, 30.0f)
            // Always update camera state, even with defaults
            mutableUiState.update { it.copy(cameraState = cameraState, isLoading = false) }
            Timber.tag("SkyViewViewModel").d("Restored camera state: $cameraState")

            // Restore selection state
            val (selection, customObject) = cameraStateManager.restoreSelection()
            if (selection.isNotEmpty()) {
                _selection.value = selection
                Timber.tag("SkyViewViewModel").d("Restored selection list: ${selection.size} objects")
            }
            if (customObject != null) {
                mutableCustomObject.value = customObject
                Timber.tag("SkyViewViewModel").d("Restored custom object: $customObject")
            }
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to restore state, using defaults")
            mutableUiState.update { it.copy(isLoading = false) }
        }

        // This collector runs for the ViewModel's whole lifetime. Seeding again on every premium
        // emission is harmless, because seedTopographicHorizonDefaults returns early once both
        // keys exist.
        viewModelScope.launch {
            premiumStatusManager.premiumStatusFlow.collect { status ->
                if (status.isPremium) {
                    seedTopographicHorizonDefaults()
                }
            }
        }

        // The read and the reset happen under the manager's lock, so one pending request is taken
        // only once by code that locks the same object.
        synchronized(liveModeActivationManager) {
            shouldAutoActivateLiveMode = liveModeActivationManager.liveModeRequested
            if (shouldAutoActivateLiveMode) {
                Timber.tag("LiveModeActivationManager").d("Consuming live mode activation request")
                liveModeActivationManager.liveModeRequested = false
            }
        }

        if (shouldAutoActivateLiveMode) {
            Timber.tag("SkyViewViewModel").d("Live mode auto-activation requested")
        }
    }

    companion object {
        /**
         * FOV limits in degrees. Every zoom path clamps to them, and they are also the values at
         * which the continuous zoom loops stop.
         */
        private const val MIN_FOV = 0.0015f
        private const val MAX_FOV = 110.0f
        /**
         * At one step per 60 ms tick, 1.05 gives about 16.7 ticks per second, so the view zooms
         * about 2.25 times per second, and a little less when a tick runs long.
         */
        private const val ZOOM_STEP = 1.05f
        private const val ZOOM_SPEED = 1.2f
        /**
         * This is a fraction, not a percentage: for the 20° target of startZoomToTarget the snap
         * tolerance is 20 × 0.01 = 0.2°.
         */
        private const val ZOOM_TOLERANCE_PERCENT = 0.01f
        private const val ZOOM_UPDATE_INTERVAL_MS = 60L
        /**
         * 250 ms of 16 ms frames gives about 15 animation steps.
         */
        private const val ZOOM_ANIMATION_FRAME_MS = 16L
        private const val ZOOM_DURATION_MS = 250L
    }

    /**
     * Runs only for premium users and writes only the keys that are missing, so a value the user
     * set to false is never overwritten. apply writes to disk asynchronously.
     */
    private fun seedTopographicHorizonDefaults() {
        try {
            if (!premiumStatusManager.isPremium()) return

            val showTopographicHorizonExists =
                sharedPreferences.contains("PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON")
            val fillTopographicHorizonExists =
                sharedPreferences.contains("PREFERENCE_FILL_TOPOGRAPHIC_HORIZON")

            if (showTopographicHorizonExists && fillTopographicHorizonExists) return

            val commitSelection = sharedPreferences.edit()
            if (!showTopographicHorizonExists) {
                commitSelection.putBoolean(
                    "PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON",
                    true
                )
            }
            if (!fillTopographicHorizonExists) {
                commitSelection.putBoolean(
                    "PREFERENCE_FILL_TOPOGRAPHIC_HORIZON",
                    true
                )
            }
            commitSelection.apply()

            Timber.tag("SkyViewViewModel").d(
                "Seeded topographic horizon defaults: show=%s, fill=%s",
                !showTopographicHorizonExists,
                !fillTopographicHorizonExists
            )
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to seed topographic horizon defaults")
        }
    }

    /**
     * Executes an operation while the renderer is blocked
     */
    fun executeWithRendererBlocked(block: () -> Unit) {
        // If an earlier call is cancelled during its first delay, its block never runs. Only the
        // newest call's block is executed, and the renderer stays blocked from about 50 ms before
        // that block to 100 ms after it.
        rendererBlockJob?.cancel()
        rendererBlockJob = viewModelScope.launch {
            _rendererBlocked.value = true
            Timber.tag("SkyViewViewModel").d("executeWithRendererBlocked: blocking renderer")

            // Short delay before running the operation
            delay(50)
            block()
            // Keep blocked for a moment after operation
            delay(100)

            _rendererBlocked.value = false
            Timber.tag("SkyViewViewModel").d("executeWithRendererBlocked: released renderer")
        }
    }

    /**
     * Acts as a debounce. For example, calls at 0 ms and 100 ms with delayMillis 300 produce one
     * version bump at about 400 ms, because the first job is cancelled. A delay of zero or less
     * bumps the version on the next dispatch.
     */
    fun requestManualTimeChangeCommit(delayMillis: Long) {
        manualTimeChangeJob?.cancel()
        manualTimeChangeJob = viewModelScope.launch {
            if (delayMillis > 0) {
                delay(delayMillis)
            }
            _timeChangeVersion.update { it + 1 }
            Timber.tag("SkyViewViewModel").d(
                "requestManualTimeChangeCommit: emitted version=%d after %dms",
                _timeChangeVersion.value,
                delayMillis
            )
        }
    }

    // Updates the camera state and caches it; states with non-finite values are ignored.
    fun updateCameraState(state: CameraState) {
        try {
            if (!state.hasFiniteTransform()) {
                Timber.tag("SkyViewViewModel").w("Ignoring invalid camera state: $state")
                return
            }
            val normalizedState = state.normalizeCenterAz()
            if (!normalizedState.hasFiniteTransform()) {
                Timber.tag("SkyViewViewModel").w("Ignoring normalized invalid camera state: $normalizedState")
                return
            }

            mutableUiState.update { it.copy(cameraState = normalizedState) }

            try {
                cameraStateManager.cacheState(normalizedState)
            } catch (e: Exception) {
                Timber.tag("SkyViewViewModel").e(e, "Failed to save camera state")
                // Continue - state is still updated in UI even if persistence fails
            }
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to update camera state")
        }
    }

    /**
     * Duplicates are not added again, and the list keeps the order of first insertion. The
     * selection is saved on every call, even when nothing changed.
     */
    fun addToSelection(name: String) {
        _selection.update { current ->
            if (name !in current) current + name else current
        }
        saveSelectionState()
    }

    /** Ids of the tapped objects whose snackbar the sky map shows; each change redraws the map. */
    val celestialObjectsToShowSnackBar = MutableStateFlow<List<String>>(emptyList())
    val snackBarObjects: StateFlow<List<String>> = celestialObjectsToShowSnackBar.asStateFlow()

    /**
     * Repeated taps on the same id leave the list unchanged, and update applies the change
     * atomically.
     */
    fun showObjectSnackBar(objectId: String) {
        celestialObjectsToShowSnackBar.update { current ->
            if (objectId !in current) current + objectId else current
        }
    }

    fun clearSnackBar() {
        celestialObjectsToShowSnackBar.value = emptyList()
    }

    /**
     * Keeps the sky map's observation state on the time and place of the app's position manager
     * until the calling coroutine ends.
     */
    suspend fun bindObservationState(model: ObservationStateModel, positionManager: JDPositionManager, context: Context) {
        // asFlow observes the LiveData on the main thread. The collection never completes by
        // itself, so this call returns only when the caller's coroutine is cancelled.
        positionManager.jdPositionView.asFlow().collect { jdPosition ->
            model.applyJDPosition(context, jdPosition, true)
        }
    }

    /**
     * Copies the current camera state with only the FOV changed and sends it through
     * updateCameraState, so a non-finite fov is dropped and a valid one is cached.
     */
    fun updateFieldOfView(fov: Float) {
        try {
            val newState =
                mutableUiState.value.cameraState.copy(
                    fieldOfView = fov,
                )
            updateCameraState(newState)
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to update field of view")
        }
    }

    /**
     * Cancels both zoom jobs, then moves the FOV toward 20° by a factor of 1.2 every 60 ms. For
     * example, from 60° the steps are 50, 41.67, 34.72, 28.94, 24.11 and 20.09; 20.09 is within
     * 0.2°, so the FOV snaps to exactly 20.
     */
    fun startZoomToTarget() {
        continuousZoomJob?.cancel()
        continuousZoomJob = null
        Timber.tag("SkyViewViewModel").d("Stopped continuous zoom")

        zoomAnimationJob?.cancel()

        val targetFov = 20f
        val clampedTarget = targetFov.coerceIn(MIN_FOV, MAX_FOV)
        Timber.tag("SkyViewViewModel").d("Starting zoom to target: $clampedTarget°")

        continuousZoomJob = viewModelScope.launch {
            while (isActive) {
                val currentFov = mutableUiState.value.cameraState.fieldOfView
                val fovDiff = abs(currentFov - clampedTarget)

                if (fovDiff < clampedTarget * ZOOM_TOLERANCE_PERCENT) {
                    updateFieldOfView(clampedTarget)
                    break
                }

                val newFov: Float
                // The clamp stops the step from passing the target. For example, from 17.28 the
                // next value, 20.74, is cut to 20, and the following loop pass ends inside the
                // tolerance.
                if (currentFov > clampedTarget) {
                    newFov = (currentFov / ZOOM_SPEED).coerceIn(clampedTarget, MAX_FOV)
                } else {
                    newFov = (currentFov * ZOOM_SPEED).coerceIn(MIN_FOV, clampedTarget)
                }

                // Ends the loop once a step no longer changes the value, which keeps it from
                // spinning at a clamp limit.
                if (newFov == currentFov) break

                updateFieldOfView(newFov)
                delay(ZOOM_UPDATE_INTERVAL_MS)
            }
        }
    }

    /**
     * The custom object and the selection list are always saved together, so each save writes both
     * current values.
     */
    fun saveSelectionState() {
        try {
            cameraStateManager.saveSelection(mutableCustomObject.value, _selection.value)
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to save selection state")
        }
    }

    /**
     * All live-mode messages go into the sensorError field. They are cleared when live mode starts
     * successfully or stops.
     */
    fun setStatusMessage(message: String) {
        mutableUiState.update { it.copy(sensorError = message) }
    }

    fun toggleMenu() {
        try {
            mutableUiState.update { it.copy(menuExpanded = !it.menuExpanded) }
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to toggle menu")
        }
    }

    /**
     * Divides the FOV by 1.05 every 60 ms until the caller cancels it or MIN_FOV is reached. At
     * 0.0015 the division result is clamped back to 0.0015, which equals the current value, so the
     * loop breaks.
     */
    fun startContinuousZoomIn() {
        zoomAnimationJob?.cancel()
        continuousZoomJob?.cancel()
        continuousZoomJob = viewModelScope.launch {
            Timber.tag("SkyViewViewModel").d("Starting continuous zoom in")
            while (isActive) {
                val currentFov = mutableUiState.value.cameraState.fieldOfView
                val newFov = (currentFov / ZOOM_STEP).coerceIn(MIN_FOV, MAX_FOV)
                if (newFov == currentFov) break // Reached limit
                
                updateFieldOfView(newFov)
                
                delay(ZOOM_UPDATE_INTERVAL_MS)
            }
        }
    }

    /**
     * Works like zoom in but multiplies by 1.05 each tick. At 110° the product is clamped back to
     * 110, and the loop ends.
     */
    fun startContinuousZoomOut() {
        zoomAnimationJob?.cancel()
        continuousZoomJob?.cancel()
        continuousZoomJob = viewModelScope.launch {
            Timber.tag("SkyViewViewModel").d("Starting continuous zoom out")
            while (isActive) {
                val currentFov = mutableUiState.value.cameraState.fieldOfView
                val newFov = (currentFov * ZOOM_STEP).coerceIn(MIN_FOV, MAX_FOV)
                if (newFov == currentFov) break // Reached limit
                
                updateFieldOfView(newFov)
                
                delay(ZOOM_UPDATE_INTERVAL_MS)
            }
        }
    }

    /**
     * Interpolates in log space, so equal time slices change the FOV by similar ratios, with cubic
     * ease-out. From 80° to 20°, halfway through (t = 0.5) the factor is 0.875, and the FOV is 80
     * × 0.25^0.875 ≈ 23.8°. Both FOVs must be positive: ln of zero or a negative number is not
     * finite, and updateFieldOfView then drops the frame.
     */
    fun animateZoom(startFov: Float, targetFov: Float) {
        continuousZoomJob?.cancel()
        zoomAnimationJob?.cancel()
        zoomAnimationJob = viewModelScope.launch {
            val startTime = System.currentTimeMillis()

            val duration = ZOOM_DURATION_MS

            var normalizedTime = 0f
            val logStartFov = ln(startFov)
            val logTargetFov = ln(targetFov)

            while (normalizedTime < 1f && isActive) {
                val elapsed = System.currentTimeMillis() - startTime
                normalizedTime = (elapsed / duration.toFloat()).coerceIn(0f, 1f)

                // Ease-out cubic interpolation in logarithmic FOV space
                val remaining = 1f - normalizedTime
                val interpolationFactor = 1f - remaining * remaining * remaining
                val logCurrentFov = (logTargetFov - logStartFov) * interpolationFactor + logStartFov
                val currentFov = exp(logCurrentFov)

                updateFieldOfView(currentFov)

                delay(ZOOM_ANIMATION_FRAME_MS)
            }

            // Sets the exact target after the loop, because exp(ln(x)) in Float can differ
            // slightly from x. This is skipped when the animation was cancelled.
            if (isActive) {
                updateFieldOfView(targetFov)
            }
        }
    }

    /**
     * The branch is chosen from the current isLiveMode. When enabling, every check and start step
     * runs in a launched coroutine, and each failure leaves a message instead of throwing.
     */
    fun toggleLiveMode(displayRotation: Int, az: Double, alt: Double) {
        try {
            if (mutableUiState.value.isLiveMode) {
                Timber.tag("SkyViewViewModel").d("Disabling live mode")
                viewModelScope.launch {
                    stopLiveMode()
                }
            } else {
                Timber.tag("SkyViewViewModel").d("Enabling live mode directly")
                mutableUiState.update { it.copy(showARSafetyWarning = false) }
                
                lastKnownAz = az
                lastKnownAlt = alt
                
                viewModelScope.launch {
                    try {
                        // Check sensor permissions first
                        val permissionResult = checkSensorPermissionUseCase.checkSensorAvailability()
                        if (permissionResult.isFailure) {
                            val exception = permissionResult.exceptionOrNull() as? SensorException
                            if (exception is SensorException.SensorsUnavailable) {
                                setStatusMessage("Required sensors not available on this device")
                                return@launch
                            } else {
                                setStatusMessage("Sensor error: ${exception?.message}")
                                return@launch
                            }
                        }

                        // Start live mode use case
                        val startResult = startLiveModeUseCase.startLiveMode(az, alt, displayRotation)
                        if (startResult.isFailure) {
                            val exception = startResult.exceptionOrNull()
                            setStatusMessage("Failed to start sensors: ${(exception as? SensorException)?.message}")
                            return@launch
                        }

                        // Get first orientation reading
                        val firstOrientation = observeSensorDataUseCase.observeOrientation(
                            displayRotation,
                            az,
                            alt
                        ).first()
                        _sensorOrientation.emit(firstOrientation)
                        Timber.tag("SkyViewViewModel").d("First sensor reading: az=${firstOrientation.azimuth}°, alt=${firstOrientation.altitude}°, roll=${firstOrientation.roll}°")

                        // Mark live mode as enabled
                        mutableUiState.update {
                            it.copy(
                                isLiveMode = true,
                                showARSafetyWarning = false,
                                sensorError = null,
                            )
                        }

                        // Start observing sensor orientation changes
                        observeSensorOrientationChanges(displayRotation, az, alt)

                        Timber.tag("SkyViewViewModel").d("Live mode started successfully")

                    } catch (e: Exception) {
                        Timber.tag("SkyViewViewModel").e(e, "Error starting live mode")
                        setStatusMessage("Unexpected error: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Failed to toggle live mode")
            setStatusMessage("Failed to toggle live mode: ${e.message}")
        }
    }

    /**
     * Observes sensor orientation changes using Flow and emits them to a separate flow
     */
    private fun observeSensorOrientationChanges(displayRotation: Int, az: Double, alt: Double) {
        // Cancelling the old collector first keeps a single pipeline emitting into
        // _sensorOrientation.
        sensorObservationJob?.cancel()
        sensorObservationJob = viewModelScope.launch {
            try {
                observeSensorDataUseCase.observeOrientation(displayRotation, az, alt)
                    .collect { orientation ->
                        // Emit directly to sensor flow - no state update
                        _sensorOrientation.emit(orientation)
                    }
            } catch (e: CancellationException) {
                // Don't log cancellation as an error - it's expected during rotation or cleanup
                Timber.tag("SkyViewViewModel").d("Sensor observation cancelled (expected during rotation change)")
                // The CancellationException branch must come before the Exception branch, because
                // the cancellation would otherwise be caught below. Rethrowing lets the coroutine
                // end as cancelled.
                throw e // Re-throw to cancel coroutine properly
            } catch (e: Exception) {
                Timber.tag("SkyViewViewModel").e(e, "Error observing sensor data")
                // Stop Live Mode on sensor error
                viewModelScope.launch {
                    stopLiveMode()
                    setStatusMessage("Sensor error: ${e.message}")
                }
            }
        }
    }

    /**
     * The collector is cancelled and the UI turned off before the stop use case runs, so if the
     * use case throws, the UI already shows live mode as off.
     */
    private suspend fun stopLiveMode() {
        try {
            // Stop sensor observation first
            sensorObservationJob?.cancel()
            sensorObservationJob = null

            // Set Live Mode to false
            mutableUiState.update {
                it.copy(
                    isLiveMode = false,
                    sensorError = null,
                )
            }

            // Stop sensor use case
            stopLiveModeUseCase.stopLiveMode()

            Timber.tag("SkyViewViewModel").d("Live mode stopped successfully")
        } catch (e: Exception) {
            Timber.tag("SkyViewViewModel").e(e, "Error stopping live mode")
            // Continue - UI state is already cleared
        }
    }

    /**
     * A null tour kind is treated like TIME_CONTROLS. For SKY_MODES the completion flag is written
     * and the pending-update flag is removed, as two separate edits.
     */
    fun completeTour() {
        when (mutableTourKind.value) {
            SkyViewTourKind.SKY_MODES -> {
                sharedPreferences.edit { putBoolean("v4_skyview_sky_mode_tour_completed", true) }
                sharedPreferences.edit { remove("v4_skyview_sky_mode_update_tour_pending") }
            }
            SkyViewTourKind.TIME_CONTROLS, null -> {
                sharedPreferences.edit { putBoolean("v4_skyview_time_tour_completed", true) }
            }
        }
        mutableTourKind.value = null
        mutableTourState.update { GuidedTourState(false) }
    }
}

/**
 * Returns false if any of the five fields is NaN or infinite.
 */
private fun CameraState.hasFiniteTransform(): Boolean {
    return rotateX.isFinite() &&
        rotateY.isFinite() &&
        fieldOfView.isFinite() &&
        centerAz.isFinite() &&
        centerAlt.isFinite()
}

// Wraps the center azimuth into the range [0, 360)
private fun CameraState.normalizeCenterAz(): CameraState {
    // Kotlin's Float % keeps the sign of the dividend, so 360 is added before the second %. For
    // example, -30 gives (-30 + 360) % 360 = 330, and 725 gives (5 + 360) % 360 = 5.
    val normalizedAz = ((centerAz % 360f) + 360f) % 360f
    return copy(centerAz = normalizedAz)
}
