package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A frame of the sky map puts the solar system's bodies at their horizontal places too (the Sun's altitude is read there). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewBodyPlacesTest {

    @Test
    fun aFrameGivesTheSunItsAltitudeAndAzimuth() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(SkyViewOpenGL(activity), CoroutineScope(Dispatchers.Unconfined), null), drawer)
        // Greenwich, 1992 October 13.0 UT: the Sun (Meeus 25.a: RA 13h13m31s, Dec -7°47') 3.4° east of its lower culmination
        drawer.jdPosition.latitudeRad = Math.toRadians(51.48)
        // the position holds dynamical time; the Earth turns by universal time
        drawer.jdPosition.jd = Ephemeris.toDynamicTime(2448908.5)
        drawer.requestRefresh(drawer.jdPosition, true)
        drawer.coordinatesManagerValue().startReadDatabases(activity, drawer.jdPosition)
        renderer.drawEye(1f, activity)

        val bodies = drawer.coordinatesManagerValue().solarSystemArray
        assertEquals(-46.21, Math.toDegrees(bodies.getAltitude(0).toDouble()), 0.1)
        // azimuth from north through east
        assertEquals(4.90, Math.toDegrees(bodies.getAzimuth(0).toDouble()), 0.1)
    }

    @Test
    fun atNightATwentyDegreeFieldShowsTheStars() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(SkyViewOpenGL(activity), CoroutineScope(Dispatchers.Unconfined), null), drawer)
        // Paris, 2026 December 19, 0h UT: the Sun far below the horizon
        drawer.jdPosition.latitudeRad = Math.toRadians(48.85)
        drawer.jdPosition.longitudeRad = Math.toRadians(2.35)
        drawer.jdPosition.jd = Ephemeris.toDynamicTime(2461393.5)
        drawer.requestRefresh(drawer.jdPosition, true)
        drawer.coordinatesManagerValue().startReadDatabases(activity, drawer.jdPosition)
        renderer.setCamera(90f, 20f, 20f, 1000, 1000, CameraFovAxis.VERTICAL)
        // as the map's preference listener applies the stored settings
        drawer.setExposureCompensation(0.0)
        drawer.updateMagnitudeLimit(8f, 8f, 1f)
        renderer.drawEye(1f, activity)
        val limit = drawer.computeMagnitudeLimit(false)
        // exposed as for a dark sky (1.0 would give -3.9, and no star would be drawn)
        assertTrue("limit $limit", limit > 4f)
    }
}
