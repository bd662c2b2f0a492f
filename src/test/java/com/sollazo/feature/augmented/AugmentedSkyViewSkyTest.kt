/*
 * Drives the full app through LaunchedApp: it pays, opens the augmented_sky_view route and polls
 * the window's view tree until a SkyViewOpenGL appears. One test switches the labels setting off
 * through a separate settings view model on the default shared preferences and expects the
 * drawer's showLabels to follow. The other registers shadow sensors, grants the camera, and feeds
 * rotation-vector and gyroscope events. It collects the AR view model's orientationEvents and
 * compares the emitted direction with the renderer's camera angles. It also compares the azimuth
 * with true north-west corrected by the local magnetic declination.
 */
package com.sollazo.feature.augmented

import android.Manifest
import android.app.Application
import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.augmented.presentation.settings.AugmentedLabelsSettingsViewModel
import com.sollazo.feature.skyview.domain.model.CameraOrientation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import kotlin.math.PI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * With the camera granted, the AR screen hosts the sky map's GL view in live mode, and the
 * device's orientation (a rotation-vector reading) turns its camera to the view direction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class AugmentedSkyViewSkyTest {
    /**
     * Depth-first search in child order that returns the first SkyViewOpenGL found, or null when
     * the subtree holds none.
     */
    private fun findSkyView(view: View): SkyViewOpenGL? = when (view) {
        is SkyViewOpenGL -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findSkyView(view.getChildAt(it)) }
        else -> null
    }

    private fun LaunchedApp.openArSky(): SkyViewOpenGL {
        idle()
        pay()
        open("augmented_sky_view")
        var skyView: SkyViewOpenGL? = null
        // The GL view appears some time after navigation, so the method polls against a 60 s
        // wall-clock limit and idles 200 ms per round.
        val end = System.currentTimeMillis() + 60_000
        while (skyView == null && System.currentTimeMillis() < end) {
            idle(200)
            skyView = findSkyView(activity.window.decorView)
        }
        // On failure, the message includes the texts on screen, which shows which screen was
        // reached instead.
        assertNotNull("the AR screen hosts the sky's GL view: " + texts(), skyView)
        return skyView!!
    }

    /** A switch of the AR settings sheet (labels page) is stored where the AR sky reads it, and the drawn sky follows. */
    @Test
    fun anArSettingReachesTheDrawnSky() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        LaunchedApp().use { app ->
            val drawer = app.openArSky().skyViewDrawer
            assertTrue(drawer.showLabels)
            // A fresh view model over the same default shared preferences; the test expects the
            // drawer to read that same store, so no handle on the screen's own view model is
            // needed.
            AugmentedLabelsSettingsViewModel(PreferenceManager.getDefaultSharedPreferences(application), SavedStateHandle()).setShowLabels(false)
            app.idle()
            assertFalse(drawer.showLabels)
        }
    }

    @Test
    fun theArScreenDrawsTheSkyTurnedByTheDeviceOrientation() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Granted before launch, so the AR screen can start the camera rather than stop at the
        // permission dialog the route test sees.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val sensorManager = application.getSystemService(SensorManager::class.java)
        // Shadow SensorManager starts with no sensors, so these four are registered; the order
        // matters because sensors[0] (rotation vector) and sensors[1] (gyroscope) are used by
        // index below.
        val sensors = listOf(Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
            .map { ShadowSensor.newInstance(it).also(shadowOf(sensorManager)::addSensor) }
        LaunchedApp().use { app ->
            val skyView = app.openArSky()
            val renderer = skyView.skyViewOpenGLRenderer!!
            assertTrue(skyView.isAugmented && renderer.liveModeEnabled)

            val viewModel = renderer.viewModel as AugmentedSkyViewViewModel
            val seen = mutableListOf<CameraOrientation>()
            // Collects on the main dispatcher, so events arrive only while the looper is idled;
            // the job is cancelled before the final assertions.
            val job = CoroutineScope(Dispatchers.Main).launch { viewModel.orientationEvents.collect { seen += it } }
            // The phone held upright (its camera level), turned 45 degrees from north about the zenith
            val rotation = floatArrayOf(0.6533f, 0.2706f, 0.2706f, 0.6533f)
            // Clears earlier events, then alternates a rotation-vector reading and a zeroed
            // gyroscope reading with looper idling. It repeats until at least two directions have
            // been emitted or 20 s pass, and returns the last one.
            fun aim(rotation: FloatArray): CameraOrientation {
                seen.clear()
                val wait = System.currentTimeMillis() + 20_000
                while (seen.size < 2 && System.currentTimeMillis() < wait) {
                    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors[0], rotation).build(), sensors[0])
                    Thread.sleep(25)
                    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors[1], FloatArray(3)).build(), sensors[1])
                    app.idle(100)
                }
                assertTrue("the sensors' readings reach the view model", seen.size >= 2)
                return seen.last()
            }
            val direction = aim(rotation)
            // The renderer's azimuth is the emitted azimuth converted to radians plus π, a half
            // turn; its altitude is the emitted altitude converted to radians, with no offset.
            assertEquals(Math.toRadians(direction.azimuth.toDouble()) + PI, renderer.cameraAzimuth.toDouble(), 1e-4)
            assertEquals(Math.toRadians(direction.altitude.toDouble()), renderer.cameraAltitude.toDouble(), 1e-4)
            // A level camera should give an altitude within 1 degree of the horizon.
            assertEquals(0.0, direction.altitude.toDouble(), 1.0)
            // Magnetic north-west (315 degrees) is true north-west plus the declination at the observer's place
            val place = (application as MobileObservatoryApplication).jdPositionManager.getJDPosition()
            // Declination from GeomagneticField at the observer's position (stored in radians,
            // passed in degrees), 100 m up, at the current time.
            val declination = GeomagneticField(Math.toDegrees(place.latitudeRad).toFloat(), Math.toDegrees(place.longitudeRad).toFloat(), 100f, System.currentTimeMillis()).declination
            // Adding 360 before the modulo keeps the result in [0, 360): a declination of −2.5
            // gives (315 − 2.5 + 360) % 360 = 312.5, within 0.5 degrees of the emitted azimuth.
            assertEquals((315.0 + declination + 360.0) % 360.0, direction.azimuth.toDouble(), 0.5)
            // Tilted 30 degrees up, the camera looks 30 degrees above the horizon
            val up = aim(floatArrayOf(0.8001f, 0.3314f, 0.1913f, 0.4619f))
            // Cancelled before the assertions so the collector is stopped even if one of them
            // fails.
            job.cancel()
            assertEquals(30.0, up.altitude.toDouble(), 1.0)
            assertEquals(Math.toRadians(up.altitude.toDouble()), renderer.cameraAltitude.toDouble(), 1e-4)
        }
    }
}
