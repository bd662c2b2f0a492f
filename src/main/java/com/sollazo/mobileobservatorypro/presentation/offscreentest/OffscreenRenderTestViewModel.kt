/*
 * Keeps the test screen's state in one state flow and turns each screen action into a
 * copy-and-replace update of it. The setters change the view direction and field of view. The time
 * actions move the position manager's time and copy its formatted date back into the state.
 * renderSkyView reads the state, asks the render service for an 800x450 bitmap, and stores either
 * the bitmap or an error message. It clears the busy flag on success, on a null result and on an
 * exception.
 */
package com.sollazo.mobileobservatorypro.presentation.offscreentest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.managers.JDPositionManager

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * ViewModel for testing off-screen rendering functionality.
 */
class OffscreenRenderTestViewModel @Inject constructor(
    private val renderService: EventSkyViewRenderService,
    private val positionManager: JDPositionManager
) : ViewModel() {

    /**
     * Only this class writes the state; the UI gets the read-only view below.
     */
    private val _uiState = MutableStateFlow(OffscreenRenderTestUiState())
    val uiState: StateFlow<OffscreenRenderTestUiState> = _uiState.asStateFlow()

    /**
     * Seeds the time label at construction, using an empty string while the manager has no
     * formatted date.
     */
    init {
        // Initialize with current date/time
        _uiState.update { currentState ->
            currentState.copy(
                currentDateTime = positionManager.formattedDateView.value ?: ""
            )
        }
    }

    /**
     * Triggers off-screen rendering with current parameters at 800x450.
     */
    fun renderSkyView() {
        viewModelScope.launch {
            try {
                // Sets the busy flag and drops any earlier error before work starts, so an old
                // error does not stay beside a new image.
                _uiState.update { it.copy(isRendering = true, error = null) }

                // Parameters are read once here, so setter calls made during the render do not
                // change this frame.
                val currentState = _uiState.value
                Timber.tag("OffscreenRenderTestVM").d(
                    "Starting off-screen render: Az=${currentState.azimuth}°, Alt=${currentState.altitude}°, vertical FOV=${currentState.fieldOfView}°"
                )

                // Time comes from the position manager at call time, so addHours or resetToNow
                // before rendering change the sky drawn.
                val jdPosition = positionManager.getJDPosition()

                // 800x450 is 16:9, and because the axis is VERTICAL the given degrees span the
                // 450-pixel height; the horizon is hidden.
                val bitmap = renderService.renderToBitmap(
                    jdPosition = jdPosition,
                    azimuth = currentState.azimuth,
                    altitude = currentState.altitude,
                    hideHorizon = true,
                    width = 800,
                    height = 450,
                    fovDegrees = currentState.fieldOfView, // This is the VERTICAL FOV
                    fovAxis = com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis.VERTICAL
                )

                if (bitmap != null) {
                    // Sample the center and a corner pixel for logging
                    val centerPixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
                    val cornerPixel = bitmap.getPixel(10, 10)

                    Timber.tag("OffscreenRenderTestVM").d(
                        "Render successful: ${bitmap.width}x${bitmap.height}"
                    )
                    // Channels come from the packed ARGB int: 0xFF336699 logs R=51 G=102 B=153,
                    // and alpha is not logged.
                    Timber.tag("OffscreenRenderTestVM").d(
                        "Bitmap pixel sample - Center: R=${(centerPixel shr 16) and 0xFF} G=${(centerPixel shr 8) and 0xFF} B=${centerPixel and 0xFF}, Corner: R=${(cornerPixel shr 16) and 0xFF} G=${(cornerPixel shr 8) and 0xFF} B=${cornerPixel and 0xFF}"
                    )

                    // The bitmap is stored only here; error is already null from the earlier
                    // reset.
                    _uiState.update {
                        it.copy(
                            renderedBitmap = bitmap,
                            isRendering = false
                        )
                    }
                } else {
                    // A null bitmap becomes a generic error, and any earlier bitmap stays in the
                    // state.
                    Timber.tag("OffscreenRenderTestVM").w("Render failed: bitmap is null")
                    _uiState.update {
                        it.copy(
                            isRendering = false,
                            error = "Rendering failed - check logs"
                        )
                    }
                }

            } catch (e: Exception) {
                // Failures from the position manager, the service or pixel sampling end here; a
                // null message shows as "Error: null".
                Timber.tag("OffscreenRenderTestVM").e(e, "Error during rendering")
                _uiState.update {
                    it.copy(
                        isRendering = false,
                        error = "Error: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Setters store the value as given, with no range check, for use on the next render.
     */
    fun setAzimuth(azimuth: Float) = _uiState.update { it.copy(azimuth = azimuth) }

    fun setAltitude(altitude: Float) = _uiState.update { it.copy(altitude = altitude) }

    fun setFieldOfView(fieldOfView: Float) = _uiState.update { it.copy(fieldOfView = fieldOfView) }

    /** Moves the app's time by [hours] (negative: back). */
    fun addHours(hours: Int) {
        // Hours become days for addJD: 6 gives 0.25 and -24 gives -1.0. Dividing by 24.0 keeps 1
        // hour from truncating to 0.
        positionManager.addJD(hours / 24.0)
        // The label is read again after the move so the screen shows the new time.
        _uiState.update { it.copy(currentDateTime = positionManager.formattedDateView.value ?: "") }
    }

    fun resetToNow() {
        positionManager.goToNow()
        _uiState.update { it.copy(currentDateTime = positionManager.formattedDateView.value ?: "") }
    }

    /**
     * Clears the image and the error but keeps the parameters and the time.
     */
    fun clearImage() = _uiState.update { it.copy(renderedBitmap = null, error = null) }

    companion object
}
