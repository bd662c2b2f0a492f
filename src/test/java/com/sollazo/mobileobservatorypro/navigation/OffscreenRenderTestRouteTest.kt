package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 65: the debug render screen, on the app's first start in its JVM (it renders through the star databases). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class OffscreenRenderTestRouteTest {
    @Test
    fun theOffscreenRenderTestMovesTheTimeAndRenders() = LaunchedApp().use { app ->
        app.open("offscreen_render_test")
        val now = app.activity.getString(R.string.reset_to_now)
        assertTrue(now in app.waitFor { it == now })
        val manager = (app.activity.application as MobileObservatoryApplication).jdPositionManager
        val before = manager.getJDPosition().jd
        app.click("+1d")
        assertEquals(before + 1, manager.getJDPosition().jd, 0.01)
        // Under the test runner there is no GL context: the render ends and says so
        app.click("Render")
        val shown = app.waitFor(90_000) { it == "Rendering failed - check logs" || it.startsWith("Error: ") }
        assertTrue(shown.toString(), shown.any { it == "Rendering failed - check logs" || it.startsWith("Error: ") })
    }
}
