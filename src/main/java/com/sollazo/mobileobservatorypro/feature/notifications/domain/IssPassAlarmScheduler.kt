package com.sollazo.mobileobservatorypro.feature.notifications.domain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssPassAlarmReceiver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Scheduler for ISS/Flyby pass alarms.
 * Uses AlarmManager to schedule alarms before ISS visible rise times.
 * Limited to 5 active alarms.
 */
@Singleton
class IssPassAlarmScheduler @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Lazy, so the system service is looked up only on the first schedule or cancel call.
     */
    private val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    companion object {
        /**
         * Pass alarms use request codes 50000 to 50004, and cancelAllPassAlarms also clears 50099.
         */
        private const val REQUEST_CODE_BASE = 50000
    }

    /**
     * Schedule alarms for upcoming ISS visible passes.
     * Schedules at most the first 5 passes.
     *
     * @param leadTimeMinutes Minutes before rise time to trigger notification
     * @param passes List of predicted ISS passes (will be limited to 5)
     * @return Number of alarms scheduled
     */
    fun schedulePassAlarms(leadTimeMinutes: Int, passes: ArrayList<IssPassData>): Int {
        // Cancel all existing pass alarms first
        cancelAllPassAlarms()

        // Limit to first 5 passes
        val passesToSchedule = passes.take(5)
        var scheduledCount = 0

        // The list index is the slot. A skipped pass leaves its slot empty and does not shift
        // later passes into it.
        passesToSchedule.forEachIndexed { index, pass ->
            val success = schedulePassAlarm(index, leadTimeMinutes, pass)
            if (success) {
                scheduledCount++
            }
        }

        Timber.tag("IssPassAlarmScheduler").d("Scheduled %d ISS pass alarms", scheduledCount)
        return scheduledCount
    }

    /**
     * Schedule a single alarm for a specific ISS pass.
     */
    private fun schedulePassAlarm(index: Int, leadTimeMinutes: Int, pass: IssPassData): Boolean {
        // The alarm fires at the rise time minus the lead time; e.g. a lead of 15 minutes is
        // 900_000 ms earlier. A time at or before now is skipped and returns false.
        val logger = Timber.tag("IssPassAlarmScheduler")

        // Calculate alarm time (rise time minus lead time)
        val alarmTime = pass.riseTimeMillis - (leadTimeMinutes * 60 * 1000L)

        // Don't schedule alarms in the past
        if (alarmTime <= System.currentTimeMillis()) {
            logger.d("Skipping alarm - time is in the past: %d", alarmTime)
            return false
        }

        // With FLAG_UPDATE_CURRENT, reusing a slot replaces these extras, so the receiver gets the
        // newest pass for that index.
        val intent = Intent(context, IssPassAlarmReceiver::class.java).apply {
            action = "com.sollazo.mobileobservatorypro.ISS_PASS_ALARM"
            putExtra("extra_pass_data", pass)
            putExtra("extra_lead_time_minutes", leadTimeMinutes)
        }

        // Extras do not separate PendingIntents, so distinct request codes are what let up to five
        // pass alarms coexist.
        val requestCode = REQUEST_CODE_BASE + index
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // Use an exact alarm when allowed, otherwise an inexact one
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alarmTime,
                        pendingIntent
                    )
                    logger.d("Scheduled exact alarm for ISS pass at %d (index %d), %d min before rise", alarmTime, index, leadTimeMinutes)
                } else {
                    // Fallback to inexact alarm if exact permission not granted
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        alarmTime,
                        pendingIntent
                    )
                    logger.d("Scheduled inexact alarm for ISS pass at %d (index %d), %d min before rise", alarmTime, index, leadTimeMinutes)
                }
            } else {
                // Older Android versions - use exact alarm
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarmTime,
                    pendingIntent
                )
                logger.d("Scheduled exact alarm for ISS pass at %d (index %d), %d min before rise", alarmTime, index, leadTimeMinutes)
            }
            // True as well when only an inexact alarm could be set.
            return true
        } catch (e: SecurityException) {
            logger.e(e, "Failed to schedule alarm - security exception")
            return false
        }
    }

    /**
     * Cancel a specific pass alarm by index.
     */
    fun cancelPassAlarm(index: Int) {
        val intent = Intent(context, IssPassAlarmReceiver::class.java).apply {
            action = "com.sollazo.mobileobservatorypro.ISS_PASS_ALARM"
        }
        val requestCode = REQUEST_CODE_BASE + index
        // Matches the scheduled alarm through the receiver, action and request code alone, so its
        // extras need not be supplied.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * Cancel all ISS pass alarms.
     */
    fun cancelAllPassAlarms() {
        Timber.tag("IssPassAlarmScheduler").d("Cancelling all ISS pass alarms")
        // Covers indices 0 to 4, the only ones schedulePassAlarms uses through take(5). The two
        // limits must change together.
        repeat(5) { index ->
            cancelPassAlarm(index)
        }
        // Also cancel the alarm at index 99
        cancelPassAlarm(99)
    }
}
