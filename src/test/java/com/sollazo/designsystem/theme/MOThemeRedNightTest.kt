/*
 * Checks, under Robolectric, how MOTheme handles the red-night setting. A red-night flag saved in
 * the default shared preferences switches the Material colour scheme to the red palette. Turning
 * the composition's RedFilterState off restores the dark neutrals and writes false back to
 * preferences. A light theme without the filter keeps its own scheme.
 * RedNightColorMapper.applyNightFilter tints neutrals whenever the filter is on, but tints
 * saturated colours only in dark mode. Each composable test sets content on a set-up
 * ComponentActivity, captures values from inside the composition into locals, and calls idle
 * before asserting on them.
 */
package com.sollazo.designsystem.theme

import android.app.Application
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import java.time.Duration
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MOThemeRedNightTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity that has
     * already been through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() {
        // Pushes snapshot writes made outside a composition, such as state.enabled = false, to the
        // recomposer; without this the looper may idle with no recomposition scheduled.
        Snapshot.sendApplyNotifications()
        // Advancing the main looper by 200 ms lets the pending frame recompose and any preference
        // write triggered by it run before the assertions read the captured values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = PreferenceManager.getDefaultSharedPreferences(context)

    @Test
    fun savedRedNightModeRecoloursTheThemeAndSwitchingItOffIsSaved() {
        // commit writes synchronously, so the flag is already stored when MOTheme first reads it
        // during setContent.
        settings.edit().putBoolean("v4_night_mode_enabled", true).commit()
        // Unspecified acts as a sentinel: if the composition never ran, the colour comparisons
        // below fail instead of passing by accident.
        var background = Color.Unspecified
        var onSurface = Color.Unspecified
        // Assigned from LocalRedFilterState inside the composition; reading it before the first
        // composition would throw.
        lateinit var state: RedFilterState

        activity.setContent {
            MOTheme {
                state = LocalRedFilterState.current
                background = MaterialTheme.colorScheme.background
                onSurface = MaterialTheme.colorScheme.onSurface
            }
        }
        idle()
        assertTrue(state.enabled)
        assertEquals(RedNightPalette.paletteColor01, background)
        // Only the channel order is checked, so any red-dominant onSurface colour passes, whatever
        // its exact value.
        assertTrue(onSurface.red > onSurface.green && onSurface.red > onSurface.blue)

        // A plain write outside composition, which is why idle sends apply notifications before
        // recomposing.
        state.enabled = false
        idle()
        assertEquals(DarkNeutral, background)
        // The fallback is true, so this passes only if false was actually written under the key.
        assertFalse(settings.getBoolean("v4_night_mode_enabled", true))
        // The same switch-off must also clear the second key, again read with a true fallback so a
        // missing entry fails.
        assertFalse(settings.getBoolean("IsNightMode", true))
    }

    @Test
    fun lightThemeWithoutTheFilterKeepsItsOwnScheme() {
        var background = Color.Unspecified
        // Starts true so assertFalse can only pass if the composition really read
        // LocalAppIsDarkMode.
        var dark = true
        activity.setContent {
            MOTheme(darkTheme = false) {
                background = MaterialTheme.colorScheme.background
                dark = LocalAppIsDarkMode.current
            }
        }
        idle()
        assertEquals(LightNeutral, background)
        assertFalse(dark)
    }

    @Test
    fun nightFilterTintsNeutralsAlwaysAndColoursOnlyInDarkMode() {
        val grey = Color(0.5f, 0.5f, 0.5f)
        val blue = Color(0.1f, 0.3f, 0.9f)

        // With the second argument false the colour comes back unchanged, even in dark mode.
        assertEquals(grey, RedNightColorMapper.applyNightFilter(grey, false, 1f, 1f, isDark = true))
        // A saturated blue with the filter on is left untouched when isDark is false.
        assertEquals(blue, RedNightColorMapper.applyNightFilter(blue, true, 1f, 1f, isDark = false))
        // The same grey that passed through unchanged above is tinted here, in light mode, once
        // the filter is on.
        val tintedGrey = RedNightColorMapper.applyNightFilter(grey, true, 1f, 1f, isDark = false)
        val tintedBlue = RedNightColorMapper.applyNightFilter(blue, true, 1f, 1f, isDark = true)
        for (tinted in listOf(tintedGrey, tintedBlue)) {
            // Both results must be ordered red > green ≥ blue, a warm red cast, whichever mode
            // produced them.
            assertTrue(tinted.red > tinted.green && tinted.green >= tinted.blue)
        }
    }
}
