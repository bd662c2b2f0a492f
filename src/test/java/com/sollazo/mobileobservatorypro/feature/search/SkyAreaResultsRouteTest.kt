package com.sollazo.mobileobservatorypro.feature.search

import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.joda.time.DateTimeZone
import org.joda.time.MutableDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the launcher: a sky-area search around M31's place (RA 0.5-1 h, Dec 40-42.5 degrees, the form's
 * stored values, its chips in words) shows its summary, and the summary opens the result list (objects_sky_area/{queryId}) holding M31.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyAreaResultsRouteTest {
    @Test
    fun anAreaSearchAroundM31OpensTheListHoldingIt() = LaunchedApp().use { app ->
        val application = app.activity.application as MobileObservatoryApplication
        application.jdPositionManager.setDatePosition(application, DatePosition(MutableDateTime(2025, 10, 20, 22, 0, 0, 0, DateTimeZone.UTC), GeoLocation("Greenwich", "UTC", 0f, 51.48f)))
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString("sky_area_search_preset", "Custom")
            .putString("sky_area_search_coordinate_system", "Equatorial")
            .putString("sky_area_search_ra_min", "0.5").putString("sky_area_search_ra_max", "1")
            .putString("sky_area_search_dec_min", "40").putString("sky_area_search_dec_max", "42.5")
            .commit()
        app.idle()
        app.open("search?mode=area")
        // the form's chips read as words, not as the enum's names ("Equatorial")
        val equatorial = app.activity.resources.getStringArray(R.array.sky_area_coordinate_systems)[1]
        assertTrue(equatorial in app.waitFor(20_000) { it == equatorial })
        app.click(app.activity.getString(R.string.Search))
        val summary = app.waitFor(60_000) { it.endsWith(" in this area") }.first { it.endsWith(" in this area") }
        app.click(summary)
        val list = app.waitFor(60_000) { "Andromeda" in it }
        assertTrue(list.toString(), list.any { "Andromeda" in it })
    }
}
