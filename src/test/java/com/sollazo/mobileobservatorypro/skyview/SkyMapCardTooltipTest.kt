/*
 * Opens the sky view and selects the Moon directly on the map's model. Checks that the first press
 * of Path shows only its tooltip, that OK then opens the path choices, and that the tooltip is
 * recorded as shown.
 */
package com.sollazo.mobileobservatorypro.skyview

import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first press of a card button on the sky map explains the button, then does its work. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SkyMapCardTooltipTest {
    private fun skyView(view: View): SkyViewOpenGL? = view as? SkyViewOpenGL
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { skyView(g.getChildAt(it)) } }

    @Test
    fun thePathButtonsFirstPressShowsItsTooltipAndItsOkOpensThePaths() {
        LaunchedApp().use { app ->
            app.open("sky_view")
            val end = System.currentTimeMillis() + 60_000
            while (skyView(app.activity.window.decorView) == null && System.currentTimeMillis() < end) app.idle(200)
            val moon = ObjectCoordinatesManager.getInstance(app.activity).solarSystemArray.objects[1]
            // Selecting on the model skips the renderer and the tap; the card counts as open once
            // a text starting with "RA " shows.
            skyView(app.activity.window.decorView)!!.model!!.selectObject(moon, null, app.activity, true)
            app.waitFor(30_000) { it.startsWith("RA ") }
            app.click("Path")
            val tip = app.waitFor { it == "Show the object's path across the sky." }
            assertTrue(tip.toString(), "Show the object's path across the sky." in tip)
            // The first press shows the tip alone, with the path choices not yet on screen.
            assertFalse("Path in altitude and azimuth" in tip)
            app.click("OK")
            assertTrue(app.waitFor { it == "Path in altitude and azimuth" }.contains("Path in altitude and azimuth"))
            // The flag lives in the default shared preferences, and false is read when the key is
            // absent.
            assertTrue(PreferenceManager.getDefaultSharedPreferences(app.activity).getBoolean("popup_tooltip_path_shown", false))
        }
    }
}
