/*
 * Builds AugmentedSkyViewViewModel directly from MobileObservatoryPreferences over the app's
 * DataStore. Its four sensor use cases all wrap one SensorRepository, which defaults to
 * NoSensorsRepository. Each test calls initializeARMode with a display rotation and a
 * camera-permission flag. It then reads uiState, or collects orientationEvents, after running the
 * main looper.
 */
package com.sollazo.feature.augmented

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.feature.skyview.domain.model.SensorData
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import kotlin.math.PI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.sollazo.feature.skyview.NoSensorsRepository
import org.robolectric.annotation.Config

/** AR camera sky view: the camera-permission and sensor paths of the AR view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AugmentedSkyViewViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Because start, stop, permission check and data stream share one repository, replacing it
     * changes all four paths together.
     */
    private fun viewModel(sensors: SensorRepository = NoSensorsRepository()): AugmentedSkyViewViewModel {
        return AugmentedSkyViewViewModel(
            MobileObservatoryPreferences(PreferencesModule.provideDataStore(context)),
            StartLiveModeUseCase(sensors),
            StopLiveModeUseCase(sensors),
            CheckSensorPermissionUseCase(sensors),
            ObserveSensorDataUseCase(sensors),
        )
    }

    @Test
    fun withoutCameraPermissionTheUserIsAskedAndADenialKeepsTheCameraOffAndSaysSo() {
        val vm = viewModel()
        // Asserted without idling, so initializeARMode sets the dialog flag and leaves the camera
        // off without waiting on the looper.
        vm.initializeARMode(rotation = 0, hasCameraPermission = false)
        assertTrue(vm.uiState.value.showCameraPermissionDialog)
        assertFalse(vm.uiState.value.isCameraEnabled)

        vm.onCameraPermissionResult(granted = false)
        val state = vm.uiState.value
        assertFalse(state.showCameraPermissionDialog)
        assertFalse(state.isCameraEnabled)
        // The !! makes the test fail with an exception if the denial left no error message.
        assertTrue(state.sensorError!!.contains("Camera permission denied"))
    }

    @Test
    fun aGrantedCameraIsTurnedOnAndADeviceWithoutSensorsReportsIt() {
        val vm = viewModel()
        vm.initializeARMode(rotation = 0, hasCameraPermission = true)
        // Runs the coroutines started on the main looper, letting the sensor start fail against
        // NoSensorsRepository and reach uiState.
        idle()
        val state = vm.uiState.value
        assertTrue(state.isCameraEnabled && state.cameraPermissionGranted)
        // The camera stays enabled even though the sensors failed; the two are reported
        // separately.
        assertTrue(state.sensorError!!.startsWith("Sensor error"))
    }

    /**
     * The sensors' reading (radians) becomes the view direction in degrees: azimuth turned half a
     * turn (and mirrored in portrait), altitude from the pitch (its sign flipped in portrait, where
     * the sensors give the pitch of the camera's axis downwards).
     */
    @Test
    fun theDeviceOrientationBecomesTheViewDirectionForTheDisplayRotation() {
        fun firstDirection(rotation: Int): CameraOrientation {
            // The reading gives 60° of azimuth (π/3) and 30° of pitch (π/6). Landscape (rotation
            // 1) gives 60 + 180 = 240 and altitude 30. Portrait (rotation 0) mirrors the azimuth,
            // 360 − 240 = 120, and flips the altitude to −30.
            val reading = SensorData(azimuth = (PI / 3).toFloat(), pitch = (PI / 6).toFloat(), roll = 0.1f, quaternion = null)
            // Delegation supplies every other member from NoSensorsRepository; the overrides make
            // probing and starting succeed and stream one fixed reading.
            val vm = viewModel(object : SensorRepository by NoSensorsRepository() {
                override fun observeSensorData(orientationMode: Int, latitude: Double, longitude: Double) = flowOf(reading)
                override suspend fun probeSensors() = Result.success(Unit)
                override suspend fun startSensors() = Result.success(Unit)
            })
            val seen = mutableListOf<CameraOrientation>()
            // Started and idled before initializeARMode, so the collector is already running when
            // the first direction is emitted.
            val job = CoroutineScope(Dispatchers.Main).launch { vm.orientationEvents.collect { seen += it } }
            idle()
            vm.initializeARMode(rotation, hasCameraPermission = true)
            idle()
            job.cancel()
            assertNull(vm.uiState.value.sensorError)
            // first() throws if no direction was emitted, which fails the test.
            return seen.first()
        }
        val landscape = firstDirection(rotation = 1)
        assertEquals(240f, landscape.azimuth, 0.01f)
        assertEquals(30f, landscape.altitude, 0.01f)
        val portrait = firstDirection(rotation = 0)
        assertEquals(120f, portrait.azimuth, 0.01f)
        assertEquals(-30f, portrait.altitude, 0.01f)
    }
}

/**
 * Runs every task already queued on the main looper without advancing the clock further, unlike
 * the timed idles used in other tests.
 */
private fun idle() = shadowOf(Looper.getMainLooper()).idle()
