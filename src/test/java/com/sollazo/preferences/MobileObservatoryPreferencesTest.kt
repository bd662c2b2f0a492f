/*
 * Checks the preferences wrapper against a Preferences DataStore on Robolectric's Android context.
 * One test writes through the store the DI module builds and reads each value back through the
 * wrapper's flows. Another gives the wrapper its own store so the raw Preferences map can be
 * checked against the exact key names and types the backup reads. The third reads an empty store
 * to pin each default.
 */
package com.sollazo.preferences

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.sollazo.preferences.di.PreferencesModule
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileObservatoryPreferencesTest {
    /**
     * Robolectric supplies this Application; its filesDir is where the store files of the second
     * and third tests are created.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The settings store as the DI module hands it to the app. */
    private fun appPreferences() = MobileObservatoryPreferences(PreferencesModule.provideDataStore(context))

    @Test
    fun settingsWrittenThroughTheAppStoreAreReadBack() = runBlocking {
        // Built from the module's provider, so this test uses the same store as the app rather
        // than one set up only for tests.
        val preferences = appPreferences()

        // Each written value differs from its default in the third test (11.5 against 30, true
        // against false, "de" against "default", 4.5 against 6.0), so a read that ignored the
        // write would fail.
        preferences.setFaintLimit(11.5f)
        preferences.setNightMode(true)
        preferences.setAppLanguage("de")
        preferences.setStarMagnitudeLimit(4.5f)
        preferences.setUseLocalHorizonRiseSet(true)

        assertEquals(11.5f, preferences.faintLimit.first())
        assertTrue(preferences.nightMode.first())
        // getNightMode() is a separate flow that gives null while unset (see the third test),
        // whereas nightMode falls back to false; both must report the stored true.
        assertEquals(true, preferences.getNightMode().first())
        assertEquals("de", preferences.appLanguage.first())
        assertEquals(4.5f, preferences.starMagnitudeLimit.first())
        assertTrue(preferences.useLocalHorizonRiseSet.first())
    }

    /** The backup copies these settings by their stored names, so setter and name must agree. */
    @Test
    fun settersStoreUnderTheNamesTheBackupReads() = runBlocking {
        // Each test names its own file, because DataStore allows only one active instance per file
        // in a process, and a fresh name keeps other tests' writes out of these checks.
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "names.preferences_pb") }
        val preferences = MobileObservatoryPreferences(dataStore)

        preferences.setBrightLimit(-2f)
        preferences.setUseMagnitudeFilter(true)
        preferences.setUse24HourFormat(false)
        preferences.setDefaultStartScreen("sky_view")

        // Reading dataStore.data directly skips the wrapper's mapping, so each assertion tests the
        // exact key name and type, including use_24_hour_format, which has no v4_ prefix.
        val stored = dataStore.data.first()
        assertEquals(-2f, stored[floatPreferencesKey("v4_bright_limit")])
        assertEquals(true, stored[booleanPreferencesKey("v4_use_magnitude_filter")])
        assertEquals(false, stored[booleanPreferencesKey("use_24_hour_format")])
        assertEquals("sky_view", stored[stringPreferencesKey("v4_default_start_screen")])
        // Reading back through the wrapper shows that its getters use the same keys as its
        // setters.
        assertTrue(preferences.useMagnitudeFilter.first())
        assertFalse(preferences.use24HourFormat.first())
    }

    @Test
    fun unsetSettingsFallBackToTheirDefaults() = runBlocking {
        // Nothing in this class writes to this file, so every setting read below is unset.
        val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "defaults.preferences_pb") }
        val preferences = MobileObservatoryPreferences(dataStore)

        assertNull(preferences.getNightMode().first())
        assertFalse(preferences.nightMode.first())
        // These two default to true, so a missing key means enabled rather than disabled.
        assertTrue(preferences.autoFetchLocationAtStartup.first())
        assertTrue(preferences.use24HourFormat.first())
        assertEquals(30f, preferences.faintLimit.first())
        assertEquals(-30f, preferences.brightLimit.first())
        assertEquals("default", preferences.appLanguage.first())
        assertEquals(6.0f, preferences.starMagnitudeLimit.first())
        assertFalse(preferences.analyticsEnabled.first())
    }
}
