/*
 * Checks the singleton helper that keeps notification settings in its own database. It stores
 * string values by key with a caller default, and copies boolean SharedPreferences values into
 * that database and back. Each test closes and clears the shared instance so the next one opens it
 * again.
 */
package com.sollazo.database

import android.app.Application
import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsPreferencesDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun closeHelper() {
        DataBaseNotificationsPreferencesHelper.instance?.close()
        DataBaseNotificationsPreferencesHelper.instance = null
    }

    @Test
    fun storedNotificationSettingsAreReadBackAndReplaced() {
        val helper = DataBaseNotificationsPreferencesHelper.getInstance(context)

        assertEquals("none", helper.getPreference("IssNotification", "none"))
        helper.setPreference("IssNotification", "on")
        // A second set replaces the first value for the key rather than adding another.
        helper.setPreference("IssNotification", "off")
        assertEquals("off", helper.getPreference("IssNotification", "none"))

        helper.removePreference("IssNotification")
        // After removal the caller's default is returned again.
        assertEquals("none", helper.getPreference("IssNotification", "none"))
    }

    @Test
    fun booleanSettingsRoundTripThroughTheDatabase() {
        val helper = DataBaseNotificationsPreferencesHelper.getInstance(context)
        @Suppress("DEPRECATION")
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // Only Aurora is written; Flare is left absent to see what the copy keeps for a missing
        // key.
        settings.edit().putBoolean("AuroraNotification", false).commit()

        helper.copyBooleanPreference(settings, "AuroraNotification")
        helper.copyBooleanPreference(settings, "FlareNotification")
        // clear() on the same editor is applied before the puts when the editor commits, so only
        // the restored values survive.
        val editor = settings.edit().clear()
        helper.restoreBooleanPreference(editor, "AuroraNotification")
        helper.restoreBooleanPreference(editor, "FlareNotification")
        editor.commit()

        assertFalse(settings.getBoolean("AuroraNotification", true))
        // The absent Flare key comes back true after copy and restore, so a missing value is
        // carried as true.
        assertTrue(settings.getBoolean("FlareNotification", false))
    }
}
