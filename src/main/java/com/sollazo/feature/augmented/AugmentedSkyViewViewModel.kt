package com.sollazo.feature.augmented

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.common.skyview.CameraState
import com.sollazo.feature.augmented.presentation.AugmentedSkyViewUiState
import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.feature.skyview.domain.model.SensorException
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.preferences.MobileObservatoryPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Augmented Sky View ViewModel.
 * 
 * Manages AR mode state and sensor data streaming for camera overlay.
 */
@Suppress("TooManyFunctions")
class AugmentedSkyViewViewModel @Inject constructor(
    private val preferences: MobileObservatoryPreferences,
    private val startLiveModeUseCase: StartLiveModeUseCase,
    private val stopLiveModeUseCase: StopLiveModeUseCase,
    private val checkSensorPermissionUseCase: CheckSensorPermissionUseCase,
    val observeSensorDataUseCase: ObserveSensorDataUseCase
) : ViewModel() {

    // UI state - the core states needed for AR mode
    internal val mutableUiState = MutableStateFlow(AugmentedSkyViewUiState())
    val uiState = mutableUiState.asStateFlow()

    // Orientation data stream - emits every sensor reading
    private val mutableOrientationEvents = MutableSharedFlow<CameraOrientation>()
    val orientationEvents = mutableOrientationEvents.asSharedFlow()

    // Celestial objects
    private val mutableObjects = MutableStateFlow<List<CelestialObject>>(emptyList())
    val objects = mutableObjects.asStateFlow()

    // Selected object
    private val mutableSelectedObject = MutableStateFlow<CelestialObject?>(null)
    val selectedObject = mutableSelectedObject.asStateFlow()

    // Names of the objects picked on the AR sky view (taps and the selection sheet)
    val selectedObjectNames = MutableStateFlow<List<String>>(emptyList())

    // Loading states
    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading = mutableIsLoading.asStateFlow()

    // Sensor observation job
    private var sensorJob: kotlinx.coroutines.Job? = null

    // Job that starts the sensors and waits for the first reading
    private var startJob: kotlinx.coroutines.Job? = null

    // Current device rotation
    private var currentRotation: Int = 0

    // The observer's place in degrees, for the magnetic declination
    var latitude = 0.0
    var longitude = 0.0

    init {
        Timber.tag("AugmentedSkyViewVM").d("Initializing AugmentedSkyViewViewModel")

        // Initialize with default camera state
        val defaultCameraState = CameraState(
            rotateX = 0f,
            rotateY = -30f,
            fieldOfView = DEFAULT_ZOOM,
            centerAz = DEFAULT_AZIMUTH,
            centerAlt = DEFAULT_ALTITUDE
        )
        // Replaces only cameraState and keeps the other defaults of AugmentedSkyViewUiState.
        mutableUiState.update { it.copy(cameraState = defaultCameraState) }
        Timber.tag("AugmentedSkyViewVM").d("Initialized camera state: $defaultCameraState")
    }

    companion object {
        private const val DEFAULT_ZOOM = 20.0f // Field of view in degrees
        private const val DEFAULT_AZIMUTH = 180.0f // South facing
        private const val DEFAULT_ALTITUDE = 30.0f // 30 degrees above horizon

        /**
         * Returns true when the angles and the zoom of the camera state are all finite.
         */
        fun isValidCameraState(cameraState: CameraState): Boolean =
            cameraState.rotateX.isFinite() && cameraState.rotateY.isFinite() &&
                cameraState.fieldOfView.isFinite() && cameraState.centerAz.isFinite() &&
                cameraState.centerAlt.isFinite()
    }

    /**
     * Initialize AR mode when preview becomes visible.
     * Enables the camera if permission is granted, otherwise requests it, and starts sensor streaming.
     */
    fun initializeARMode(
        rotation: Int,
        hasCameraPermission: Boolean
    ) {
        Timber.tag("AugmentedSkyViewVM").d(
            "initializeARMode called: hasCameraPermission=$hasCameraPermission, " +
                "lat=$latitude, lon=$longitude, rotation=$rotation"
        )
        // Stored so ensureLiveModeActive can restart sensors with the same display rotation.
        currentRotation = rotation

        // Enable camera if permission is granted, otherwise show permission dialog
        if (hasCameraPermission) {
            Timber.tag("AugmentedSkyViewVM").d("Camera permission granted, enabling camera immediately")
            enableCamera(true)
        } else {
            Timber.tag("AugmentedSkyViewVM").d("Camera permission NOT granted, requesting permission immediately")
            requestCameraPermission()
        }

        // Start sensors (async)
        startJob?.cancel()
        startJob = viewModelScope.launch {
            Timber.tag("AugmentedSkyViewVM").d("Starting sensors for AR mode")
            startSensors(rotation)
            Timber.tag("AugmentedSkyViewVM").d("Sensors started successfully")
        }
    }

    /**
     * Starts AR mode for the screen: the camera permission is read from [context].
     */
    fun startSensors(context: Context, rotation: Int) {
        initializeARMode(
            rotation,
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }

    /**
     * Stops the sensor stream and live mode while the screen is away.
     */
    fun stopSensors() {
        startJob?.cancel()
        startJob = null
        sensorJob?.cancel()
        sensorJob = null
        viewModelScope.launch { stopLiveModeUseCase.stopLiveMode() }
    }

    /**
     * A new display rotation: a running sensor stream restarts with it and the live offset is reset.
     */
    fun onDisplayRotationChanged(rotation: Int) {
        currentRotation = rotation
        if (sensorJob != null) {
            observeSensorOrientationChanges(rotation)
        }
        resetLiveModeOffset()
    }

    /** The snackbar showed the error; it is cleared. */
    fun onSnackbarShown() {
        mutableUiState.update { it.copy(sensorError = null) }
    }

    fun toggleInformationOverlay() {
        mutableUiState.update { it.copy(informationData = it.informationData.copy(isVisible = !it.informationData.isVisible)) }
    }

    fun dismissCameraPermissionDialog() {
        Timber.tag("AugmentedSkyViewVM").d("Camera permission dialog dismissed")
        mutableUiState.update { it.copy(showCameraPermissionDialog = false) }
    }

    /**
     * Toggle the menu expansion state.
     */
    fun toggleOverlay() {
        // update makes the read and the flip one atomic step, so two quick toggles do not
        // overwrite each other.
        mutableUiState.update { state ->
            state.copy(
                menuExpanded = !state.menuExpanded
            )
        }
    }

    /**
     * Request camera permission if not granted.
     */
    fun requestCameraPermission() {
        Timber.tag("AugmentedSkyViewVM").d("requestCameraPermission: Setting showCameraPermissionDialog=true")
        mutableUiState.update { it.copy(showCameraPermissionDialog = true) }
        Timber.tag("AugmentedSkyViewVM").d(
            "requestCameraPermission: State updated. " +
                "showCameraPermissionDialog=${mutableUiState.value.showCameraPermissionDialog}"
        )
    }

    /**
     * Enable or disable camera.
     */
    private fun enableCamera(enable: Boolean) {
        Timber.tag("AugmentedSkyViewVM").d("enableCamera: Setting isCameraEnabled=$enable, cameraPermissionGranted=true")
        // Marks permission as granted whatever enable is. The only caller passes true after the
        // caller reports that permission is held.
        mutableUiState.update {
            it.copy(
                isCameraEnabled = enable,
                cameraPermissionGranted = true
            )
        }
        Timber.tag("AugmentedSkyViewVM").d(
            "enableCamera: State updated. Current isCameraEnabled=${mutableUiState.value.isCameraEnabled}"
        )
    }

    /**
     * Update camera FOV to match the actual field of view of the camera used for AR rendering.
     * This ensures object positioning matches the camera preview.
     * 
     * @param horizontal Horizontal FOV in degrees (only logged)
     * @param vertical Vertical FOV in degrees (used as the renderer's FOV)
     */
    fun setCameraFov(horizontal: Float, vertical: Float) {
        Timber.tag("AugmentedSkyViewVM").d(
            "Setting camera display FOV: horizontal=%.1f°, vertical=%.1f° (using vertical=%.1f° for renderer)",
            horizontal,
            vertical,
            vertical
        )
        // Store the vertical FOV from camera to use as the renderer's FOV
        mutableUiState.update { it.copy(cameraDisplayFov = vertical) }
    }

    /**
     * Handle camera permission result.
     */
    fun onCameraPermissionResult(granted: Boolean) {
        Timber.tag("AugmentedSkyViewVM").d("Camera permission result: granted=$granted")
        // The dialog is closed in both outcomes, and the camera state follows the grant.
        mutableUiState.update {
            it.copy(
                isCameraEnabled = granted,
                showCameraPermissionDialog = false,
                cameraPermissionGranted = granted
            )
        }
        if (!granted) {
            // Denial is reported through sensorError, the same field that sensor failures use.
            showError("Camera permission denied. Camera preview is disabled.")
        }
    }

    /**
     * Show error message.
     */
    fun showError(message: String) {
        mutableUiState.update { it.copy(sensorError = message) }
    }

    /**
     * Reset live mode offset to zero.
     * This re-centers the tracking to the current sensor orientation.
     */
    fun resetLiveModeOffset() {
        // Zero offsets make tracking follow the raw sensor orientation again.
        mutableUiState.update {
            it.copy(liveModeAzimuthOffset = 0f, liveModeAltitudeOffset = 0f)
        }
        Timber.tag("AugmentedSkyViewVM").d("Live mode offset reset")
    }

    /**
     * Check sensor permissions and start sensors.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun startSensors(rotation: Int) {
        try {
            Timber.tag("AugmentedSkyViewVM").d("Starting sensors for AR mode")

            // Check sensor permissions first (async)
            val sensorCheck = checkSensorPermissionUseCase.checkSensorAvailability()
            // Availability is checked before live mode is started. On failure nothing is started
            // and no collection job is created.
            if (sensorCheck.isFailure) {
                val error = (sensorCheck.exceptionOrNull() as? SensorException)
                Timber.tag("AugmentedSkyViewVM").w("Sensor check failed: ${error?.message}")
                showError("Sensor error: ${error?.message}")
                return
            }

            // Start live mode
            val result = startLiveModeUseCase.startLiveMode(latitude, longitude, rotation)
            // Live mode is started before any collection, so the flows below read from a running
            // source.
            if (result.isFailure) {
                val error = (result.exceptionOrNull() as? SensorException)
                Timber.tag("AugmentedSkyViewVM").w("Failed to start sensors: ${error?.message}")
                showError("Failed to start sensors: ${error?.message}")
                return
            }

            // Observe sensor data and wait for the first reading
            val flow = observeSensorDataUseCase.observeOrientation(rotation, latitude, longitude)
            // Suspends until the sensor flow yields one reading, then stops that collection. The
            // continuous stream below opens a second, separate collection.
            val firstOrientation = flow.first()

            // orientationEvents has no replay or buffer, so this suspends until every current
            // subscriber takes the reading, and the reading is lost if nobody is collecting yet.
            mutableOrientationEvents.emit(firstOrientation)
            Timber.tag("AugmentedSkyViewVM").d(
                "First sensor reading: az=${firstOrientation.azimuth}°, " +
                    "alt=${firstOrientation.altitude}°, roll=${firstOrientation.roll}°"
            )

            // Continue observing sensor data
            observeSensorOrientationChanges(rotation)

            Timber.tag("AugmentedSkyViewVM").d("Sensors started successfully for AR mode")
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("AugmentedSkyViewVM").e(e, "Error starting sensors")
            showError("Sensor error: ${e.message}")
        }
    }

    /**
     * Observe sensor orientation changes continuously.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun observeSensorOrientationChanges(rotation: Int) {
        // Cancels any earlier collector so only one stream emits into orientationEvents, even when
        // sensors are started again.
        sensorJob?.cancel()
        sensorJob = viewModelScope.launch {
            try {
                observeSensorDataUseCase.observeOrientation(rotation, latitude, longitude).collect { orientation ->
                    mutableOrientationEvents.emit(orientation)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                Timber.tag("AugmentedSkyViewVM").d("Sensor observation cancelled")
                // Rethrown so cancellation reaches the coroutine machinery and is not reported to
                // the user as a sensor error.
                throw e
            } catch (e: Exception) {
                Timber.tag("AugmentedSkyViewVM").e(e, "Error observing sensor data")
                showError("Sensor error: ${e.message}")
            }
        }
    }

    /**
     * Ensure live mode (device tracking) is active.
     */
    fun ensureLiveModeActive() {
        // Offsets and the error are cleared only when live mode is off. isLiveMode itself is never
        // changed here.
        if (!mutableUiState.value.isLiveMode) {
            mutableUiState.update {
                it.copy(
                    sensorError = null,
                    liveModeAzimuthOffset = 0f,
                    liveModeAltitudeOffset = 0f
                )
            }
        }

        // Restart sensors if they are stopped or job is null
        // Check if job is inactive (null or not alive)
        if (sensorJob?.isActive != true) {
            startJob?.cancel()
            startJob = viewModelScope.launch {
                startSensors(currentRotation)
            }
        }
    }

    /**
     * Check and show compass drag hint if it hasn't been shown before.
     */
    fun checkAndShowCompassDragHint() {
        viewModelScope.launch {
            // Reads one value of the stored flag. If the hint was shown before, the UI state is
            // left unchanged.
            val hasShown = preferences.getARCompassDragHintShown().first()
            if (!hasShown) {
                mutableUiState.update {
                    it.copy(showCompassDragHint = true)
                }
                Timber.tag("AugmentedSkyViewVM").d("Showing compass drag hint")
            }
        }
    }

    /**
     * Dismiss the compass drag hint and mark it as shown in preferences.
     */
    fun dismissCompassDragHint() {
        viewModelScope.launch {
            // The flag is saved before the hint is hidden, so the hint disappears only once the
            // write has returned.
            preferences.setARCompassDragHintShown()
            mutableUiState.update {
                it.copy(showCompassDragHint = false)
            }
            Timber.tag("AugmentedSkyViewVM").d("Compass drag hint dismissed and preference saved")
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onCleared() {
        // Stops collection before stopping live mode, so no reading is emitted from a source being
        // torn down.
        sensorJob?.cancel()
        sensorJob = null
        kotlinx.coroutines.MainScope().launch {
            try {
                stopLiveModeUseCase.stopLiveMode()
                Timber.tag("AugmentedSkyViewVM").d("Sensors stopped")
            } catch (e: Exception) {
                Timber.tag("AugmentedSkyViewVM").e(e, "Error stopping sensors")
            }
        }
        // Runs at once, without waiting for the stop coroutine launched above.
        resetLiveModeOffset()
    }
}
