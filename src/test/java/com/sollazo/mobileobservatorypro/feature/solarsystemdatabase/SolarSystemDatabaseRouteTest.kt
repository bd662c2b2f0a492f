package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Solar-system database from the launcher: the overview tab's physical-properties table
 * shows each body with its kind and its values from the object-descriptions database, and the
 * objects tab the solar-system object list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SolarSystemDatabaseRouteTest {
    @Test
    fun theOverviewShowsTheBodiesPhysicalDataAndTheObjectsTabTheList() {
        LaunchedApp().use { app ->
            app.open("objects_solar_system")
            val shown = app.waitFor(20_000) { it == "142,984 km" }
            // Jupiter's diameter, Pluto's kind; the list's bar is not there
            assertTrue(shown.toString(), "142,984 km" in shown && "Dwarf planet" in shown && app.activity.getString(R.string.SelectDateTime) !in shown)
            app.click("All bodies")
            // The object list's own bar (its title and date-time action) and its first row
            val list = app.waitFor(20_000) { it == "Sun" }
            assertTrue(list.toString(), "Solar system" in list && "Sun" in list && "142,984 km" !in list)
        }
    }
}
