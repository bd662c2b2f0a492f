package com.sollazo.mobileobservatorypro.backup

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A backup takes the notification switches from the file the notification settings keep them in, and a restore
 * puts them back there; the time format goes back where the screens read it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class NotificationSettingsBackupTest {
    @Test
    fun theKpSwitchIsBackedUpAndRestoredInTheAuroraFile() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // where AuroraNotificationPreferencesRepository.setKpNotificationsEnabled writes it
        val aurora = app.getSharedPreferences(FileNames.V4_AURORA_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE)
        aurora.edit().putBoolean("v4_kp_notifications_enabled", true).commit()

        val backup = app.backupDataSource.get().saveBackupRecord()
        assertEquals(true, backup.booleanPreferences["v4_kp_notifications_enabled"])

        aurora.edit().clear().commit()
        // a backup made with the 12-hour clock brings it back where the screens read it
        app.backupRestoreTarget.get().restorePreferences(backup.copy(booleanPreferences = backup.booleanPreferences + ("use_24_hour_format" to false)))
        assertTrue(aurora.getBoolean("v4_kp_notifications_enabled", false))
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("preference24Hour", true))
    }
}
