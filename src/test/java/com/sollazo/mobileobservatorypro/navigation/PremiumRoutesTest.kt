package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.billing.manager.PremiumStatusManager
import com.sollazo.billing.model.PremiumStatus
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Premium routes opened from the launcher: a free user gets the paywall for the locked feature
 * (jobs 27, 37, 57); a paid user gets the job (29: the object database and its categories' screens;
 * 12, 15, 17, 18, 21, 33, 34, 37, 40, 48).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class PremiumRoutesTest {
    private fun LaunchedApp.lockedFeature() = activity.getString(R.string.premium_locked_feature_title)

    /** The billing stand-in answers unpaid; this test alone marks the app's status manager paid. */
    private fun LaunchedApp.pay() {
        val status = PremiumStatusManager::class.java.getDeclaredField("_premiumStatus").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (status.get(activity.premiumStatusManager) as MutableStateFlow<PremiumStatus>).value = PremiumStatus.PREMIUM_LIFETIME
        assertTrue(activity.premiumNavigationGate.checkNavigation("database").allowed)
    }

    @Test
    fun aFreeUserOpeningTheObservationLogsGetsThePaywall() {
        LaunchedApp().use { app ->
            app.open("observation_logs")
            val shown = app.waitFor { it == app.lockedFeature() }
            assertTrue(shown.toString(), app.lockedFeature() in shown)
            assertFalse(app.activity.getString(R.string.observation_logs_empty) in shown)
        }
    }

    @Test
    fun aFreeUserOpeningAnObjectPageGetsThePaywall() {
        LaunchedApp().use { app ->
            app.open("object_detail/ID90ArtificialSatellite25544/ArtificialSatellite")
            val plans = app.activity.getString(R.string.premium_choose_plan)
            val shown = app.waitFor { it == plans }
            assertTrue(shown.toString(), plans in shown)
        }
    }

    @Test
    fun aPaidUserOpensADatabaseCategoryOnItsOwnScreen() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            app.open("database")
            val satellites = app.activity.getString(R.string.ArtificialSatellites)
            assertTrue(app.texts().toString(), satellites in app.waitFor { it == satellites })
            app.click(satellites)
            // The artificial-satellite overview, searched by NORAD number
            val norad = app.activity.getString(R.string.satellite_norad_number_label)
            val shown = app.waitFor { it == norad }
            assertTrue(shown.toString(), norad in shown)
            assertFalse(app.lockedFeature() in shown)
        }
    }

    @Test
    fun aPaidUserOpensTheObservationLogs() = paidUserOpens("observation_logs", R.string.observation_logs_empty)

    /** A paid user opens [route] from the start and gets its screen, which shows [shownRes]. */
    private fun paidUserOpens(route: String, shownRes: Int) {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            val text = app.activity.getString(shownRes)
            assertFalse(text in app.texts())
            app.open(route)
            val shown = app.waitFor { it == text }
            assertTrue(shown.toString(), text in shown)
        }
    }

    @Test
    fun aPaidUserOpensTheEquipment() = paidUserOpens("equipment", R.string.equipment_my_equipment)

    @Test
    fun aPaidUserOpensTheEarthMap() = paidUserOpens("earth_map", R.string.reset_default_zoom_and_posiiton)

    @Test
    fun aPaidUserOpensTheFavouriteLists() = paidUserOpens("favorites", R.string.favorite_lists_title)

    @Test
    fun aPaidUserOpensTheObservingLists() = paidUserOpens("observing_lists", R.string.observing_lists_title)

    @Test
    fun aPaidUserOpensTheSkyQualityMap() = paidUserOpens("sky_quality_map", R.string.sky_quality_map_title)

    @Test
    fun aPaidUserOpensTheSunPage() = paidUserOpens("sun", R.string.Transit)

    @Test
    fun aPaidUserOpensTheMoonPage() = paidUserOpens("moon", R.string.SunColongitude)

    @Test
    fun aPaidUserOpensTonightsBest() = paidUserOpens("tonights_best", R.string.show_only_visible)

    @Test
    fun aPaidUserOpensTheSolarEclipses() {
        LaunchedApp().use { app ->
            app.idle()
            app.pay()
            // The list of the coming years' eclipses, each under its type's title
            val titles = listOf(
                R.string.SolarEclipseTotalTitle, R.string.SolarEclipseAnnularTitle,
                R.string.SolarEclipsePartialTitle, R.string.SolarEclipseAnnularTotalTitle,
            ).map(app.activity::getString)
            assertFalse(app.texts().any { it in titles })
            app.open("solar_eclipses")
            val shown = app.waitFor(60_000) { it in titles }
            assertTrue(shown.toString(), shown.any { it in titles })
        }
    }
}
