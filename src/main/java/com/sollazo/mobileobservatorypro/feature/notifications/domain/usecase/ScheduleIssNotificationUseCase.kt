/*
 * Turns ISS pass notifications on or off by driving two alarm schedulers. Enabling requests an
 * immediate calculation. Disabling cancels the calculation alarm and then every pass alarm. Both
 * paths also cancel jobs queued in WorkManager under two fixed unique names, so that work cannot
 * fire next to the alarms.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase

import android.content.Context
import androidx.work.WorkManager
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class ScheduleIssNotificationUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val passAlarmScheduler: IssPassAlarmScheduler,
    internal val calculationAlarmScheduler: IssCalculationAlarmScheduler
) {
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            Timber.tag(TAG).d("Enabling ISS notifications - scheduling immediate calculation")
            // Legacy work is cleared before the calculation alarm is scheduled, so only the alarm
            // path remains active.
            cancelLegacyWork()
            calculationAlarmScheduler.scheduleImmediateCalculation()
            Timber.tag(TAG).d("ISS calculation alarm scheduled")
        } else {
            Timber.tag(TAG).d("Disabling ISS notifications")
            calculationAlarmScheduler.cancelAlarm()
            passAlarmScheduler.cancelAllPassAlarms()
            cancelLegacyWork()
            Timber.tag(TAG).d("ISS notifications cancelled")
        }
    }

    /**
     * Cancelling a unique name with nothing queued does nothing. Any exception, such as
     * WorkManager.getInstance failing when it is not initialised, is logged and not rethrown, so
     * setEnabled still goes on to the alarm calls.
     */
    fun cancelLegacyWork() {
        try {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelUniqueWork("iss_pass_calculation_work")
            workManager.cancelUniqueWork("iss_pass_calculation_one_time")
            Timber.tag(TAG).d("Cancelled legacy WorkManager work")
        } catch (e: Exception) {
            Timber.tag(TAG).e(e, "Failed to cancel legacy WorkManager work")
        }
    }

    companion object {
        private const val TAG = "ScheduleIssNotificationUseCase"
    }
}
