/*
 * Switches the daily notification on or off. Enabling reads the stored hour and schedules an alarm
 * for it, and disabling cancels that alarm. Both paths also cancel the job queued in WorkManager
 * under a fixed unique name.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase

import android.content.Context
import androidx.work.WorkManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.DailyNotificationAlarmScheduler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class ScheduleNotificationUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesRepository: NotificationPreferencesRepository,
    private val alarmScheduler: DailyNotificationAlarmScheduler
) {
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // The hour is read from preferences on each enable, not cached here, so every call
            // uses the latest stored value. The logs render it as "%d:00", so 7 appears as "7:00".
            val hour = preferencesRepository.getNotificationHour()
            Timber.tag(TAG).d("Scheduling daily notification alarm for %d:00", hour)
            cancelLegacyWork()
            alarmScheduler.scheduleAlarm(hour)
            Timber.tag(TAG).d("Daily notification alarm scheduled for %d:00", hour)
        } else {
            Timber.tag(TAG).d("Cancelling daily notification alarm")
            alarmScheduler.cancelAlarm()
            cancelLegacyWork()
            Timber.tag(TAG).d("Daily notification alarm cancelled")
        }
    }

    /**
     * Cancels the single unique-name job. Exceptions are caught and only logged, so a WorkManager
     * failure never stops setEnabled from scheduling or cancelling the alarm.
     */
    fun cancelLegacyWork() {
        try {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelUniqueWork("daily_notification_work")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to cancel legacy WorkManager work")
        }
    }

    companion object {
        private const val TAG = "ScheduleNotificationUseCase"
    }
}
