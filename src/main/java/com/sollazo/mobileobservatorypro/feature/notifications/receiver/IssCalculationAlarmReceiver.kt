/*
 * Handles the periodic ISS pass calculation alarm. It checks the action and that ISS notifications
 * are still enabled, then enqueues IssPassCalculationWorker and sets the next alarm six hours
 * ahead. The chain renews itself, so an early return stops further calculations until the alarm is
 * scheduled again. Enqueueing returns at once, so the next alarm is set whatever the worker later
 * does.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver

import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.worker.IssPassCalculationWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * BroadcastReceiver for ISS pass calculation alarms.
 * Rescheduled every 6 hours to recalculate passes.
 * Enqueues IssPassCalculationWorker for background execution.
 */
@AndroidEntryPoint
class IssCalculationAlarmReceiver : Hilt_IssCalculationAlarmReceiver() {

    @Inject
    lateinit var calculationAlarmScheduler: IssCalculationAlarmScheduler

    @Inject
    lateinit var issPreferencesRepository: IssNotificationPreferencesRepository

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the two fields in the base onReceive, which must run first.
        super.onReceive(context, intent)
        if (intent.action != "com.sollazo.mobileobservatorypro.ISS_CALCULATION_ALARM") {
            Timber.tag(TAG).w("Received unknown action: ${intent.action}")
            return
        }

        Timber.tag(TAG).d("ISS calculation alarm triggered")

        // Check if ISS notifications are still enabled
        if (!issPreferencesRepository.isNotificationsEnabled()) {
            Timber.tag(TAG).d("ISS notifications disabled, skipping calculation")
            return
        }

        // Enqueue the worker
        val workRequest = OneTimeWorkRequestBuilder<IssPassCalculationWorker>().build()
        WorkManager.getInstance(context).enqueue(workRequest)
        Timber.tag(TAG).d("Enqueued IssPassCalculationWorker")

        // Reschedule for next calculation interval
        val intervalHours = 6
        // 21600000 ms is 6 × 3,600,000 ms. intervalHours is used only in the log text, so change
        // it and this literal together.
        val triggerAtMillis = System.currentTimeMillis() + 21600000L
        calculationAlarmScheduler.scheduleAlarm(triggerAtMillis)
        // Logs under the scheduler's tag, with the trigger time formatted by the scheduler.
        Timber.tag("IssCalculationAlarmScheduler").d(
            "Scheduled next ISS calculation for %d hours from now (at %s)",
            intervalHours,
            calculationAlarmScheduler.formatTimestamp(triggerAtMillis)
        )
        Timber.tag(TAG).d("Rescheduled calculation alarm for %d hours", intervalHours)
    }

    companion object {
        private const val TAG = "IssCalculationAlarmReceiver"
    }
}
