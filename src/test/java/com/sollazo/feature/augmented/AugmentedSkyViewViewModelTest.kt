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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.sollazo.feature.skyview.NoSensorsRepository
import org.robolectric.annotation.Config

/** Job 7 (AR camera sky view): the camera-permission and sensor paths of the AR view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AugmentedSkyViewViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun viewModel(): AugmentedSkyViewViewModel {
        val sensors = NoSensorsRepository()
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
        vm.initializeARMode(rotation = 0, hasCameraPermission = false)
        assertTrue(vm.uiState.value.showCameraPermissionDialog)
        assertFalse(vm.uiState.value.isCameraEnabled)

        vm.onCameraPermissionResult(granted = false)
        val state = vm.uiState.value
        assertFalse(state.showCameraPermissionDialog)
        assertFalse(state.isCameraEnabled)
        assertTrue(state.sensorError!!.contains("Camera permission denied"))
    }

    @Test
    fun aGrantedCameraIsTurnedOnAndADeviceWithoutSensorsReportsIt() {
        val vm = viewModel()
        vm.initializeARMode(rotation = 0, hasCameraPermission = true)
        idle()
        val state = vm.uiState.value
        assertTrue(state.isCameraEnabled && state.cameraPermissionGranted)
        assertTrue(state.sensorError!!.startsWith("Sensor error"))
    }
}

private fun idle() = shadowOf(Looper.getMainLooper()).idle()
