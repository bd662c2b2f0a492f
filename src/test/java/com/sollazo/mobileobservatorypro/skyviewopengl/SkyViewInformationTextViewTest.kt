/*
 * Builds the information overlay in a plain Activity and checks its text colours before and after
 * night mode is switched on in the default shared preferences.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatory.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sky view's information overlay: its texts come from the data-binding layout, and night mode turns them red. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewInformationTextViewTest {
    @Test
    fun theOverlayIsBoundFromItsLayoutAndTurnsRedInNightMode() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SkyViewInformationTextView(activity)
        val date = view.findViewById<TextView>(R.id.textViewDate)
        assertEquals(activity.getColor(R.color.NormalTextColor), date.currentTextColor)

        // commit writes synchronously and nothing else is called before the colour is read again,
        // so the overlay must follow this preference change on its own.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("v4_night_mode_enabled", true).commit()

        val red = date.currentTextColor
        // Red must outweigh both green and blue; the exact night colour is not fixed here.
        assertTrue(Color.red(red) > Color.green(red) && Color.red(red) > Color.blue(red))
        assertEquals(red, view.findViewById<TextView>(R.id.textViewTwilight).currentTextColor)
    }
}
