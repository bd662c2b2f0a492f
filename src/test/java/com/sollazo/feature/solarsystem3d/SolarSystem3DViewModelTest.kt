package com.sollazo.feature.solarsystem3d

import android.app.Application
import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.common.managers.SolarSystem3DCenteringDetails
import com.sollazo.common.managers.SolarSystem3DCenteringManager
import com.sollazo.feature.skyview.domain.usecase.CheckSensorPermissionUseCase
import com.sollazo.feature.skyview.domain.usecase.ObserveSensorDataUseCase
import com.sollazo.feature.skyview.domain.usecase.StartLiveModeUseCase
import com.sollazo.feature.skyview.domain.usecase.StopLiveModeUseCase
import com.sollazo.feature.solarsystem3d.presentation.CameraState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DCameraSessionManager
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import com.sollazo.mobileobservatorypro.data.sensor.repository.SensorRepositoryImpl
import com.sollazo.mobileobservatorypro.data.sensor.wrapper.SensorFusionWrapper
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 8 (3D solar system): the view model the screen and the graph share, on the app's own classes. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SolarSystem3DViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessions = SolarSystem3DCameraSessionManager()
    private val centering = SolarSystem3DCenteringManager()

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(): SolarSystem3DViewModel {
        val sensors = SensorRepositoryImpl(SensorFusionWrapper(context))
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
        val moved = CameraState(rotateX = 30f, rotateY = 45f, r = 800f, fieldOfView = 60f)
        viewModel().updateCameraState(moved, isTap = true)
        centering.setPendingCentering(SolarSystem3DCenteringDetails("Mars"))

        val next = viewModel()
        assertEquals(moved, next.uiState.value.cameraState)
        assertEquals("Mars", next.pendingCenteringObject)
        assertNull(viewModel().pendingCenteringObject)
    }

    @Test
    fun savedDisplaySettingsAreLoadedAndLegacyOnesMigrated() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean("ShowOrbitsNewSolarSystemOpenGLView", false).commit()
        val vm = viewModel()
        assertFalse(vm.uiState.value.showOrbits)
        assertFalse(vm.preferences.getBoolean("ShowOrbitsNewSolarSystemOpenGLView", true))

        vm.toggleRealisticView()
        assertEquals(true, viewModel().uiState.value.showRealisticView)
    }
}
