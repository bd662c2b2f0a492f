package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 28 (popular objects, previously viewed objects) from the launcher: the popular list shows its
 * rows, each with the object's image (Mercury's row drew a category number as an image resource and
 * crashed); an object opened from it (a paid user's object page) is then listed under the previously
 * viewed objects (nothing recorded the opened objects, so that list stayed empty).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObjectListRouteTest {
    @Test
    fun thePopularObjectsListShowsMercurysRowAndAnOpenedObjectIsListedAsViewedBefore() {
        LaunchedApp().use { app ->
            app.open("objects_popular")
            val shown = app.waitFor(20_000) { it == "Mercury" }
            assertTrue(shown.toString(), "Mercury" in shown)
            // The object page is premium.
            app.pay()
            app.click("Mercury")
            app.waitFor(20_000) { it == "Visibility report" }
            app.open("objects_previous")
            val previous = app.waitFor(20_000) { it == "Mercury" }
            assertTrue(previous.toString(), "Mercury" in previous)
        }
    }
}
