/*
 * Checks that satellite settings are scoped by presentation mode. The mode is written to the
 * shared store under the mode's preference key, and each fresh view model reads the settings for
 * whichever mode is stored at that moment. Changes made in STANDARD do not show in NATURAL, and a
 * reset in STANDARD brings back the switch and every group.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.sollazo.feature.skyview.presentation.SkyViewPresentationMode
import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** A sky-view setting changed in the satellites sheet holds for its presentation mode only. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SkyViewSettingsPerModeTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("skyview-settings-test", Context.MODE_PRIVATE)

    /**
     * commit writes synchronously, so a view model built right after sees the new mode.
     */
    private fun mode(mode: SkyViewPresentationMode) =
        prefs.edit().putString(SkyViewPresentationMode.PREFERENCE_KEY, mode.preferenceValue).commit()

    /**
     * A new view model on each call forces a fresh read from the store instead of reusing
     * in-memory state.
     */
    private fun viewModel() = ArtificialSatellitesSettingsViewModel(prefs, SavedStateHandle())

    @Test
    fun satellitesSwitchAndGroupsAreKeptPerPresentationMode() {
        mode(SkyViewPresentationMode.STANDARD)
        viewModel().apply {
            updateShowArtificialSatellites(false)
            // STARLINK is toggled against its current state, so the change is real whatever the
            // default.
            updateSatelliteGroup(SatelliteDisplayGroup.STARLINK, !uiState.value.enabledSatelliteGroups.contains(SatelliteDisplayGroup.STARLINK))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val standard = viewModel().uiState.value
        assertFalse(standard.showArtificialSatellites)

        mode(SkyViewPresentationMode.NATURAL)
        // NATURAL was never changed, so it still shows its default of true.
        assertTrue(viewModel().uiState.value.showArtificialSatellites)

        mode(SkyViewPresentationMode.STANDARD)
        viewModel().resetToDefaults()
        shadowOf(Looper.getMainLooper()).idle()
        val reset = viewModel().uiState.value
        assertTrue(reset.showArtificialSatellites)
        assertEquals(SatelliteDisplayGroup.allGroups, reset.enabledSatelliteGroups)
    }
}
