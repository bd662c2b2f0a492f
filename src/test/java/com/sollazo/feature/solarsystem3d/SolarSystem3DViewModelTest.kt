/*
 * Builds SolarSystem3DViewModel by hand from the app's sensor use cases, DataStore preferences and
 * two manager instances that the test keeps across several view models, so what one instance
 * writes the next one reads. The tests cover camera memory and one-shot centering, sensor restart
 * on rotation in live mode, and loading, migrating and keeping display settings. Between steps the
 * main looper is drained so coroutines posted to it run. JUnit makes a new test class instance for
 * each test, so these managers are never shared between tests.
 */
package com.sollazo.feature.solarsystem3d

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.feature.skyview.domain.model.SensorData
import com.sollazo.feature.skyview.domain.repository.SensorRepository
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DCameraSessionManager
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DSatelliteGroup
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import kotlinx.coroutines.flow.flowOf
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

/** 3D solar system: the view model the screen and the graph share, on the app's own classes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SolarSystem3DViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every view model built by this test gets this same session manager, which is how the camera
     * carries over.
     */
    private val sessions = SolarSystem3DCameraSessionManager()
    private val centering = SolarSystem3DCenteringManager()

    /**
     * Each call builds a new view model over the shared managers; sensors default to a device
     * without any.
     */
    private fun viewModel(sensors: SensorRepository = NoSensorsRepository()): SolarSystem3DViewModel {
        return SolarSystem3DViewModel(
            context,
            StartLiveModeUseCase(sensors),
            StopLiveModeUseCase(sensors),
            CheckSensorPermissionUseCase(sensors),
            ObserveSensorDataUseCase(sensors),
            MobileObservatoryPreferences(PreferencesModule.provideDataStore(context)),
            sessions,
            centering,
        )
    }

    @Test
    fun theCameraTheUserLeftIsWhereTheNextVisitStartsAndACenteringRequestIsTakenOnce() {
        // This CameraState is the 3D view's own type, not the sky view's.
        val moved = CameraState(rotateX = 30f, rotateY = 45f, r = 800f, fieldOfView = 60f)
        // The first view model is dropped at once; only what it wrote to the session manager is
        // kept.
        viewModel().updateCameraState(moved, isTap = true)
        centering.setPendingCentering(SolarSystem3DCenteringDetails("Mars"))

        val next = viewModel()
        assertEquals(moved, next.uiState.value.cameraState)
        // Reading the pending object takes it: the third view model below gets null.
        assertEquals("Mars", next.pendingCenteringObject)
        assertNull(viewModel().pendingCenteringObject)
    }

    /** Turning the phone in live mode restarts the sensors with the new rotation and the same place. */
    @Test
    fun aDisplayRotationInLiveModeRestartsTheSensorsAtTheObserversPlace() {
        // Records each observeSensorData call as (rotation, latitude, longitude).
        val observed = mutableListOf<Triple<Int, Double, Double>>()
        // Other members go to NoSensorsRepository; startSensors must be overridden too, because
        // the delegate's own start calls its own failing probe.
        val vm = viewModel(object : SensorRepository by NoSensorsRepository() {
            override fun observeSensorData(orientationMode: Int, latitude: Double, longitude: Double) =
                flowOf(SensorData(0f, 0f, 0f, null)).also { observed += Triple(orientationMode, latitude, longitude) }
            override suspend fun probeSensors() = Result.success(Unit)
            override suspend fun startSensors() = Result.success(Unit)
        })
        vm.startLiveMode(0, 48.9, 2.3)
        idle()
        assertTrue(vm.uiState.value.isLiveMode)
        // Expected: a new observe call with rotation 1 and the unchanged latitude 48.9 and
        // longitude 2.3.
        vm.onDisplayRotationChanged(1)
        idle()
        assertEquals(Triple(1, 48.9, 2.3), observed.last())
    }

    @Test
    fun savedDisplaySettingsAreLoadedAndLegacyOnesMigrated() {
        // commit() writes synchronously, so the legacy false is in place before the view model
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("ShowOrbitsNewSolarSystemOpenGLView", false).commit()
        val vm = viewModel()
        idle()
        assertFalse(vm.uiState.value.showOrbits)
        // Read with default true, so false here means a stored false is present, not that the key
        // is gone.
        assertFalse(vm.preferences.getBoolean("ShowOrbitsNewSolarSystemOpenGLView", true))

        // Both toggles are made on this view model; the next one reads them back from storage.
        vm.toggleRealisticView()
        vm.toggleAllSatelliteGroups()
        val next = viewModel()
        idle()
        assertEquals(true, next.uiState.value.showRealisticView)
        // The defaults leave Starlink and "other" off, so the first toggle turns every group on.
        assertEquals(SolarSystem3DSatelliteGroup.entries.toSet(), next.uiState.value.satelliteSettings.enabledGroups())
    }
}

/**
 * Runs every task already queued on the main looper; the clock stays where it is, so delayed tasks
 * are not run.
 */
private fun idle() = shadowOf(Looper.getMainLooper()).idle()
