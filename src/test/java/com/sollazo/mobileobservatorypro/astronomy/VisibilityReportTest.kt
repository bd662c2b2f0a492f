package com.sollazo.mobileobservatorypro.astronomy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The visibility sentence of a planet (the dashboard's featured objects, the object page) names the
 * constellation it stands in, found from its position by the stars database's boundaries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisibilityReportTest {
    @Test
    fun saturnsEveningSentenceNamesCetus() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val evening = DatePosition(MutableDateTime(2026, 12, 18, 18, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Paris", "UTC", 2.35f, 48.86f))
        val saturn = CelestialObjectFactory.createCelestialObjectAtDate(context, "ID10SolarSystem6", evening)!!
        val report = VisibilityReport(context, saturn)
        report.compute(evening)
        assertTrue(report.visibilityText, "in Whale (Cetus)" in report.visibilityText)
    }
}
