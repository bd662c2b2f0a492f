package com.sollazo.mobileobservatorypro.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A position falls in its constellation by the stars database's boundaries: a planet's visibility
 * sentence (the dashboard's featured objects, the object page) names the constellation it stands in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConstellationLookupTest {
    @Test
    fun positionsFallInTheirConstellations() {
        val helper = DataBaseStarsHelper.getInstance(ApplicationProvider.getApplicationContext<Application>())
        fun at(raHours: Double, decDegrees: Double) =
            helper.findConstellationAt(Math.toRadians(raHours * 15), Math.toRadians(decDegrees)).enumName
        assertEquals("Ori", at(5.919, 7.407)) // Betelgeuse
        assertEquals("Lyr", at(18.615, 38.78)) // Vega
        assertEquals("Cet", at(0.75, 1.5)) // Saturn at the end of 2026
        assertEquals("Ser", at(18.3, -5.0)) // the second part of Serpens
    }
}
