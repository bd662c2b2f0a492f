/*
 * Checks that SkyViewOpenGLPreferencesListener moves the stored sky-map settings into the drawer
 * and that the presentation mode overrides them. The settings go into the "sky" store through
 * SkyViewStylePreferences.wrapPreferences, so they land under the keys of the mode stored at that
 * moment. Each applyPreferenceChange call then moves them into the drawer's fields, first with the
 * standard mode and then with the detailed one.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import com.sollazo.skyview.PreferenceItemCheckBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sky map's stored settings reach its drawer, with the presentation mode's overrides on top. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewOpenGLPreferencesListenerTest {

    @Test
    fun storedSettingsAndTheModeOverridesReachTheDrawer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SkyViewOpenGL(activity)
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        val renderer = SkyViewOpenGLRenderer(activity, OpenGLLoader(view, CoroutineScope(Dispatchers.Unconfined), null), drawer)
        // A private store named "sky", apart from the default shared preferences, which is the
        // store the listener is handed below.
        val prefs = activity.getSharedPreferences("sky", Context.MODE_PRIVATE)
        // The mode is committed before the wrapped edits, because the keys those edits use depend
        // on the stored mode.
        prefs.edit().putString(SkyViewPresentationMode.PREFERENCE_KEY, SkyViewPresentationMode.STANDARD.preferenceValue).commit()
        // Written as the settings screens write them: under the current mode's keys
        SkyViewStylePreferences.wrapPreferences(prefs).edit()
            .putBoolean(PreferenceItemCheckBox.ShowLandscape.getPreferenceString(), false)
            .putBoolean("v4_preferenceShowMinorPlanets", false)
            .putInt("v4_preferenceMeteorCustomRate", 500)
            .commit()

        val listener = SkyViewOpenGLPreferencesListener(activity, drawer, renderer) { true }
        listener.applyPreferenceChange(prefs, "")
        // No landscape: no topographic horizon, premium or not; a stored rate past 200 is clamped
        assertFalse(drawer.showLandscape || drawer.showTopographicHorizon || drawer.fillTopographicHorizon)
        assertEquals(200, drawer.meteorCustomRate)
        assertFalse(drawer.showMinorPlanets)

        // The detailed mode shows every minor planet and comet whatever is stored
        prefs.edit().putString(SkyViewPresentationMode.PREFERENCE_KEY, SkyViewPresentationMode.DETAILED.preferenceValue).commit()
        // Here the listener is told that the mode key changed, after a plain edit of that key
        // without the wrapper.
        listener.applyPreferenceChange(prefs, SkyViewPresentationMode.PREFERENCE_KEY)
        assertEquals(SkyViewPresentationMode.DETAILED, drawer.presentationMode)
        assertTrue(drawer.showMinorPlanets && drawer.showComets && drawer.moonBrightnessActive)
        // Minor planets were stored as false under the standard mode's keys, and the detailed mode
        // still reports the whole database as the population.
        assertEquals(MinorPlanetPopulationMode.ALL_DATABASE, drawer.minorPlanetPopulationMode)
    }
}
