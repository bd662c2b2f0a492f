/*
 * Checks that the sky view reports its centre back as the right ascension and declination it was
 * aimed at. The test builds a view and a drawer and attaches the drawer to the view. It sets the
 * observer's latitude, longitude and Julian date on the drawer's position. It then turns an
 * equatorial place into a horizontal one with that position's sidereal time, aims the drawer at
 * the result and reads the sky state from the view.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.math.cos
import kotlin.math.sin

/** The auto popup's centre detection reads the view centre back as right ascension/declination. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewOpenGLSkyStateTest {

    @Test
    fun viewCentreTurnsBackIntoTheEquatorialPlaceItWasAimedAt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        view.skyViewDrawer = drawer
        // This is the drawer's own position object, so the fields set below change the position
        // the drawer projects with.
        val position = drawer.state.jdPosition
        position.latitudeRad = Math.toRadians(48.1)
        position.longitudeRad = Math.toRadians(11.6)
        position.jd = 2460400.4

        // Arcturus (RA 213.9 deg, Dec +19.2 deg): aim the view at its horizontal place
        val ra = Math.toRadians(213.9).toFloat()
        val dec = Math.toRadians(19.2).toFloat()
        val horizontal = FloatArray(4)
        // Only the first two slots of the output go on to updateView, and the sine and cosine of
        // the latitude are passed in ready-made.
        Ephemeris.setHorizontalFromRADecArray(
            floatArrayOf(ra, dec, 0f, 0f), horizontal, position.siderealTime.toFloat(),
            sin(position.latitudeRad).toFloat(), cos(position.latitudeRad).toFloat()
        )
        drawer.updateView(1f, 0f, floatArrayOf(horizontal[0], horizontal[1]), floatArrayOf(0f, 0f))

        val state = view.getSkyState()!!
        // A tolerance of 1e-4 rad is about 0.006 degrees, enough for the float round trip from
        // equatorial to horizontal and back.
        assertEquals(ra, state.centerRA, 1e-4f)
        assertEquals(dec, state.centerDec, 1e-4f)
    }
}
