/*
 * Exercises the planisphere settings view models directly on two private preference files, with no
 * screen involved. Fresh view models over the same store read what earlier ones wrote, and the
 * reset view model takes the store plus a separate defaults file and acts only after its
 * confirmation step.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Planisphere settings are changed on their page and the reset page brings back the defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PlanisphereSettingsResetTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Separate files keep this test apart from the app's planisphere settings; defaults is passed
     * to the reset view model as its second store.
     */
    private val prefs = context.getSharedPreferences("planisphere-test", Context.MODE_PRIVATE)
    private val defaults = context.getSharedPreferences("planisphere-test-defaults", Context.MODE_PRIVATE)

    @Test
    fun labelsChangedThenResetAfterConfirmation() {
        // The default is read rather than assumed, so the toggle below changes the value whatever
        // it is.
        val defaultShowLabels = PlanisphereLabelsSettingsViewModel(prefs).state.value.showLabels
        PlanisphereLabelsSettingsViewModel(prefs).updateShowLabels(!defaultShowLabels)
        PlanisphereMarkerLinesSettingsViewModel(prefs).updateShowEcliptic(false)
        // Idling the main looper runs any posted writes before a new view model reads the store.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(!defaultShowLabels, PlanisphereLabelsSettingsViewModel(prefs).state.value.showLabels)

        val reset = PlanisphereResetDefaultsViewModel(prefs, defaults)
        reset.showConfirmationDialog()
        assertTrue(reset.uiState.value.showConfirmationDialog)
        reset.performReset()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(reset.uiState.value.showConfirmationDialog)
        assertTrue(reset.uiState.value.resetComplete)
        assertEquals(defaultShowLabels, PlanisphereLabelsSettingsViewModel(prefs).state.value.showLabels)
        // After the reset the ecliptic key is gone from the store, not merely set back to a
        // default value.
        assertFalse(prefs.contains(com.sollazo.skyview.PreferenceItemCheckBox.ShowEcliptic.preferenceString))
    }
}
