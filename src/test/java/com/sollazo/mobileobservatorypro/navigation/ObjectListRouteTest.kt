package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 28 (popular objects) from the launcher: the list shows its rows, each with the object's
 * image (Mercury's row drew a category number as an image resource and crashed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class ObjectListRouteTest {
    @Test
    fun thePopularObjectsListShowsMercurysRow() {
        LaunchedApp().use { app ->
            app.open("objects_popular")
            val shown = app.waitFor(20_000) { it == "Mercury" }
            assertTrue(shown.toString(), "Mercury" in shown)
        }
    }
}
