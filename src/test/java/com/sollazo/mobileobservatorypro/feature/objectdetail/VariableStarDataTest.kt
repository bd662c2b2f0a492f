package com.sollazo.mobileobservatorypro.feature.objectdetail

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.database.DataBaseStarsHelper
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The stars database's variability row feeds the variable-star card: each value lands in its own
 * field (the query once listed amplitude before period and name before type, so Algol's period read
 * 1.3 days and its type "bet Per").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VariableStarDataTest {
    @Test
    fun algolsRowGivesItsPeriodAmplitudeTypeAndName() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val noon = DatePosition(MutableDateTime(2024, 12, 21, 12, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Arctic", "UTC", 0f, 85f))
        val algol = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID40Star14576", noon) as StarObject

        val row = DataBaseStarsHelper.getInstance(context).queryVariableStarData(algol)

        assertEquals(2.867315f, row.period, 1e-5f)
        assertEquals(1.3f, row.amplitude, 1e-5f)
        assertEquals("EA", row.type)
        assertEquals("bet Per", row.name)
    }
}
