package com.sollazo.feature.menu.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Dashboard (job 2): launched from the start, the splash hands over to the dashboard, which lists
 * tonight's featured objects (computed for the observer's date and place) above its tiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class DashboardStartTest {
    @Test
    fun splashHandsOverToTheDashboardWithTonightsFeaturedObjects() {
        LaunchedApp().use { app ->
            val title = app.activity.getString(R.string.dashboard_featured_objects_title)
            val shown = app.waitFor(60_000) { it.startsWith(title) }
            assertTrue(shown.toString(), shown.any { it.startsWith(title) })
        }
    }
}
