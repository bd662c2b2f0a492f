package com.sollazo.mobileobservatorypro.data.service

import android.app.Application
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An event view is centred on the body's horizontal place, however the position got its latitude. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventCentrePositionTest {

    @Test
    fun positionGivenItsPlaceDirectlyCentresLikeOneMadeFromADate() {
        val date = DatePosition(MutableDateTime(2024, 3, 28, 21, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Munich", "UTC", 11.6f, 48.1f))
        val fromDate = JDPosition().apply { setFromDatePosition(date) }
        val direct = JDPosition().apply {
            latitudeRad = fromDate.latitudeRad
            longitudeRad = fromDate.longitudeRad
            jd = fromDate.jd
        }
        val expected = centerPosition(MoonObject(), null, 0, fromDate, true, null)!!
        val actual = centerPosition(MoonObject(), null, 0, direct, true, null)!!
        assertEquals(expected.first, actual.first, 1e-9)
        assertEquals(expected.second, actual.second, 1e-9)
        // Two hours later the Moon has moved on the sky: the centre is not a fixed point
        direct.jd += 2.0 / 24.0
        assertNotEquals(expected.first, centerPosition(MoonObject(), null, 0, direct, true, null)!!.first, 1e-3)
    }
}
