/*
 * On boot or after the app package is replaced, re-arms each notification schedule whose switch is
 * on. Three flags are read independently. The daily and ISS switches come from their own
 * preference files and hand re-scheduling to their use cases. A legacy flag, read from the default
 * safe preferences, re-registers a daily noon broadcast directly with AlarmManager. The use cases
 * are lateinit fields filled by Hilt, so nothing may touch them before the superclass call.
 */
package com.sollazo.mobileobservatorypro.activities

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase.ScheduleIssNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase.ScheduleNotificationUseCase
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import com.sollazo.mobileobservatorypro.feature.notifications.data.HiddenPreferenceKeys
import com.sollazo.mobileobservatorypro.utils.SafeSharedPreferences
import com.sollazo.mobileobservatorypro.utils.getSafePreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class BootCompletedReceiver : Hilt_BootCompletedReceiver() {

    @Inject
    lateinit var scheduleNotificationUseCase: ScheduleNotificationUseCase

    @Inject
    lateinit var scheduleIssNotificationUseCase: ScheduleIssNotificationUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // The generated Hilt base class performs field injection here, so this must run before
        // either use case is used.
        super.onReceive(context, intent)
        val action = intent.action
        // Any other broadcast action falls through and does nothing.
        if (action == Intent.ACTION_BOOT_COMPLETED || action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            val reason = if (action == Intent.ACTION_BOOT_COMPLETED) "Boot completed" else "App updated"
            // Timber.tag applies only to the very next log call on this thread, so it is repeated
            // before each Timber.d.
            Timber.tag(TAG)
            Timber.d("$reason - checking notification preferences")
            
            // These preferences are used only for the legacy flag below.
            val sharedPrefs = context.getSafePreferences()

            // Daily notifications
            // The daily and ISS switches are read from the files the notification settings write them to.
            val dailyEnabled = SafeSharedPreferences.create(context, FileNames.V4_NOTIFICATION_PREFERENCES, HiddenPreferenceKeys.V4_NOTIFICATION_PREFERENCES)
                .getBoolean("v4_daily_notifications_enabled", false)
            if (dailyEnabled) {
                Timber.tag(TAG)
                Timber.d("Daily notifications enabled - re-scheduling alarm")
                // Only an enabled switch is acted on; a false or missing value leaves the schedule
                // as it is.
                scheduleNotificationUseCase.setEnabled(true)
            }

            // ISS Notifications
            val issEnabled = SafeSharedPreferences.create(context, FileNames.V4_ISS_NOTIFICATION_PREFERENCES, HiddenPreferenceKeys.V4_ISS_NOTIFICATION_PREFERENCES)
                .getBoolean("v4_iss_notifications_enabled", false)
            if (issEnabled) {
                Timber.tag(TAG)
                Timber.d("ISS notifications enabled - re-scheduling via AlarmManager")
                scheduleIssNotificationUseCase.setEnabled(true)
            }

            // Legacy notifications
            val legacyActive = sharedPrefs.getBoolean("v4_NOTIFICATION_ACTIVATED_PREFERENCE", false)
            if (legacyActive) {
                Timber.tag(TAG)
                Timber.d("Legacy notifications enabled - re-scheduling via AlarmManager")
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                
                // Android 12+ requires an explicit mutability flag
                val flags =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT 
                    else PendingIntent.FLAG_UPDATE_CURRENT

                val intent = Intent(context, EventsNotificationReceiver::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT matches an existing identical
                // PendingIntent and reuses it, so setRepeating replaces the earlier alarm rather
                // than adding a second one.
                val alarmIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
                
                // Set the calendar time for 12:00 noon
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 12)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
                // If noon has already passed, for example a reboot at 15:00, the start time is in
                // the past and the alarm fires almost at once. It then repeats about daily,
                // inexactly on API 19 and later.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent)
            }
        }
    }

    companion object {
        private const val TAG = "BootCompletedReceiver"
    }
}
