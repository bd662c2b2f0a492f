/*
 * Creates the real ComposeNavigationActivity under the app's Application and takes
 * SettingsViewModel from the activity's ViewModelProvider, then drives it one action at a time,
 * waiting on the main looper for each resulting state. A DataStore-backed preferences instance
 * built from the same context seeds a stored value beforehand and reads stored values back
 * afterwards. The order matters: the horizon flag is stored before the activity exists, so the
 * model's load must find it and the test can see it switched off both in state and in storage.
 */
package com.sollazo.feature.settings.presentation

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.preferences.MobileObservatoryPreferences
import com.sollazo.preferences.di.PreferencesModule
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings screen's view model over the app's preferences and backup repository, as the app's
 * graph builds it (the launcher's Hilt factory, which hiltViewModel() uses).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class SettingsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = MobileObservatoryPreferences(PreferencesModule.provideDataStore(context))

    /**
     * Checks the condition first, so one already true returns at once; otherwise advances the
     * looper 20 ms of fake time and sleeps 5 ms per round, failing with "timed out" after 10 s of
     * wall-clock time.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun settingsLoadAndSaveAndAFreeUserLosesTheLocalHorizonOptionAndBackupOptionsOpenWithSizes() {
        runBlocking { preferences.setUseLocalHorizonRiseSet(true) }
        // Only create() runs, so the activity is never started or resumed.
        val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
        val model = ViewModelProvider(activity)[SettingsViewModel::class.java]
        until { !model.uiState.value.isLoading }
        assertFalse(model.uiState.value.isPremium)
        assertFalse(model.uiState.value.useLocalHorizonRiseSet)
        assertFalse(runBlocking { preferences.useLocalHorizonRiseSet.first() })

        // The shared date position and its date line take the format at once
        model.onTimeFormatToggleChanged(true)
        // The date position can be null, hence the safe call compared with true rather than a
        // plain read.
        until { activity.jdPositionManager.getDatePositionCopy()?.is24Hour == true }
        // With a 24-hour format the date line carries no AM or PM suffix, so no "M " appears.
        assertFalse(activity.jdPositionManager.formattedDateView.value.orEmpty().contains("M "))
        model.onTimeFormatToggleChanged(false)
        until { !model.uiState.value.use24HourFormat }
        assertFalse(runBlocking { preferences.use24HourFormat.first() })

        model.showStartScreenSelector()
        model.selectStartScreen("sky_view")
        // Choosing a start screen both stores it and closes the selector sheet.
        until { model.uiState.value.defaultStartScreen == "sky_view" }
        assertFalse(model.uiState.value.showStartScreenBottomSheet)

        model.showBackupOptions()
        until { model.uiState.value.showBackupOptionsBottomSheet }
        // The size with media is at least the plain size, and the plain one is above zero.
        assertTrue(model.uiState.value.estimatedBackupSize > 0)
        assertTrue(model.uiState.value.estimatedBackupSizeWithMedia >= model.uiState.value.estimatedBackupSize)
    }
}
