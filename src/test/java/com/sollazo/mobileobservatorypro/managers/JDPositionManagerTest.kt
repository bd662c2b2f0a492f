/*
 * Exercises JDPositionManager as the app's current time and place. It checks the state exposed
 * through its observable values (isLiveView, locationTextView, jdPositionView, dateTimeView and
 * formattedDateView), time auto-advance and holds, and the externallyLocked flag. Each test gets a
 * fresh manager registered as a listener on the test context.
 */
package com.sollazo.mobileobservatorypro.managers

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.format.DateFormats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's current time and place: moving them updates the JD position and notifies its observers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JDPositionManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = JDPositionManager(DateFormats(context)).apply { registerListener(context) }

    @Test
    fun movingPlaceAndTimeNotifiesObservers() {
        // A new manager starts in live view.
        assertEquals(true, manager.isLiveView.value)

        manager.setPosition(context, GeoLocation("Paris, France", "Europe/Paris", 2.35f, 48.85f))
        // The location text shows "Paris", not the full "Paris, France".
        assertEquals("Paris", manager.locationTextView.value)
        // Latitude is given in degrees and held in radians.
        assertEquals(Math.toRadians(48.85), manager.jdPositionView.value!!.latitudeRad, 1e-6)
        assertEquals("Europe/Paris", manager.dateTimeView.value!!.zone.id)

        val jdBefore = manager.jdPositionView.value!!.jd
        val dateBefore = manager.formattedDateView.value
        manager.addJD(1.0)
        // addJD adds days to the Julian date, so +1.0 is exactly one day.
        assertEquals(jdBefore + 1.0, manager.jdPositionView.value!!.jd, 1e-6)
        assertFalse(dateBefore == manager.formattedDateView.value)
        // Shifting the time by hand leaves live view.
        assertEquals(false, manager.isLiveView.value)
    }

    @Test
    fun holdsAndTheExternalLockStopChanges() {
        val base = manager.currentTimeMillis()
        val now = System.currentTimeMillis()
        assertTrue(manager.isAutoAdvancing())
        // While auto-advancing, a wall time a minute ahead maps to a later app time.
        assertTrue(manager.computeAdjustedTime(now + 60_000L) > base)

        // Holds are named, here "dialog"; while one is held, the adjusted time stays frozen at the
        // held value.
        manager.holdTimeAdvancement("dialog", true)
        assertFalse(manager.isAutoAdvancing())
        val held = manager.currentTimeMillis()
        assertEquals(held, manager.computeAdjustedTime(System.currentTimeMillis() + 60_000L))
        manager.holdTimeAdvancement("dialog", false)
        assertTrue(manager.isAutoAdvancing())

        // While externally locked, both the time change and the place change below are ignored.
        manager.externallyLocked = true
        val jd = manager.jdPositionView.value!!.jd
        manager.addJD(2.0)
        manager.setPosition(context, GeoLocation("Oslo", "Europe/Oslo", 10.75f, 59.91f))
        assertEquals(jd, manager.jdPositionView.value!!.jd, 0.0)
        // The location text reads "..." afterwards rather than "Oslo".
        assertEquals("...", manager.locationTextView.value)
    }
}
