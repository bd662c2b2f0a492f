/*
 * Handles the daily notification alarm. It first checks the action string and that daily
 * notifications are still enabled. It then hands the work to DailyNotificationWorker through
 * WorkManager and re-arms the alarm at the saved hour. The receiver re-arms itself each time it
 * fires, so an early return ends the daily chain until the alarm is scheduled again.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver

import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.DailyNotificationAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.worker.DailyNotificationWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * BroadcastReceiver for daily notification alarms.
 * Enqueues DailyNotificationWorker for background execution.
 */
@AndroidEntryPoint
class DailyNotificationAlarmReceiver : Hilt_DailyNotificationAlarmReceiver() {

    @Inject
    lateinit var alarmScheduler: DailyNotificationAlarmScheduler

    @Inject
    lateinit var preferencesRepository: NotificationPreferencesRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects both fields here, so this call must run before either field
        // is read.
        super.onReceive(context, intent)
        if (intent.action != "com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM") {
            Timber.tag(TAG).w("Received unknown action: ${intent.action}")
            return
        }

        Timber.tag(TAG).d("Daily notification alarm triggered")

        // Check if daily notifications are still enabled
        val prefs = preferencesRepository.preferences
        // A missing key reads as false, so with no stored setting the alarm does nothing and is
        // not rescheduled.
        if (!prefs.getBoolean("v4_daily_notifications_enabled", false)) {
            Timber.tag(TAG).d("Notifications disabled, skipping")
            return
        }

        // Enqueue the worker
        val workRequest = OneTimeWorkRequestBuilder<DailyNotificationWorker>().build()
        // WorkManager runs the worker outside this short-lived onReceive call.
        WorkManager.getInstance(context).enqueue(workRequest)
        Timber.tag(TAG).d("Enqueued DailyNotificationWorker")

        // Reschedule for tomorrow
        val hour = preferencesRepository.getNotificationHour()
        alarmScheduler.scheduleAlarm(hour)
        Timber.tag(TAG).d("Rescheduled alarm for tomorrow at $hour:00")
    }

    companion object {
        private const val TAG = "DailyNotificationAlarmReceiver"
    }
}
