package com.sollazo.mobileobservatorypro.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After a reboot the daily reminder switched on in the notification settings is scheduled again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class BootRescheduleTest {
    @Test
    fun theDailyReminderIsScheduledAgainAfterABoot() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // where the settings' daily switch writes it (NotificationsViewModel)
        app.getSharedPreferences(FileNames.V4_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("v4_daily_notifications_enabled", true).commit()

        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM" })
    }
}
