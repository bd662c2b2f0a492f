package com.sollazo.mobileobservatorypro.feature.notifications.domain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssCalculationAlarmReceiver
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Scheduler for ISS calculation alarms.
 */
@Singleton
class IssCalculationAlarmScheduler @Inject constructor(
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
         * A single fixed request code means at most one calculation alarm is pending; each
         * scheduleAlarm replaces the previous one.
         */
        private const val REQUEST_CODE = 60001
    }

    /**
     * Schedule the ISS calculation alarm for the specified time.
     * Uses an exact alarm when allowed.
     *
     * @param triggerTimeMillis Absolute timestamp (millis) when alarm should trigger
     */
    fun scheduleAlarm(triggerTimeMillis: Long) {
        // Cancel any existing alarm first
        cancelAlarm()

        // Create the pending intent for the alarm
        val pendingIntent = createPendingIntent(false)

        // The previous alarm was already cancelled above, so returning here leaves no calculation
        // alarm pending.
        if (pendingIntent == null) {
            Timber.tag("IssCalculationAlarmScheduler").d("Failed to create PendingIntent for ISS calculation alarm")
            return
        }

        // One-shot alarm. A past triggerTimeMillis is not rejected here and is passed to
        // AlarmManager as is.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // canScheduleExactAlarms exists only from API 31, hence the version check around
                // it.
                if (alarmManager.canScheduleExactAlarms()) {
                    // Exact alarm with wakeup for reliable delivery even in Doze
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTimeMillis,
                        pendingIntent
                    )
                    Timber.tag("IssCalculationAlarmScheduler").d("Scheduled exact ISS calculation alarm")
                } else {
                    // Fallback to inexact alarm if permission not granted
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTimeMillis,
                        pendingIntent
                    )
                    Timber.tag("IssCalculationAlarmScheduler").w("SCHEDULE_EXACT_ALARM not granted, using inexact alarm for ISS calculation")
                }
            } else {
                // Older Android versions - schedule exact alarm
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTimeMillis,
                    pendingIntent
                )
                Timber.tag("IssCalculationAlarmScheduler").d("Scheduled exact ISS calculation alarm")
            }
        } catch (e: SecurityException) {
            Timber.tag("IssCalculationAlarmScheduler").e(e, "SecurityException scheduling ISS calculation alarm - using inexact")
            // Fallback to inexact alarm
            try {
                // Nested try, so a second failure is only logged and never reaches the caller.
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTimeMillis,
                    pendingIntent
                )
            } catch (e: Exception) {
                Timber.tag("IssCalculationAlarmScheduler").e(e, "Failed to schedule any ISS calculation alarm")
            }
        }
    }

    /**
     * Cancel the ISS calculation alarm.
     */
    fun cancelAlarm() {
        // Returns null and does nothing when no calculation alarm is pending.
        val pendingIntent = createPendingIntent(true)
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
            Timber.tag("IssCalculationAlarmScheduler").d("Cancelled ISS calculation alarm")
        }
    }

    /**
     * Create a PendingIntent for the ISS calculation alarm.
     *
     * @param noCreate Only look up an existing PendingIntent instead of creating one
     * @return PendingIntent for the alarm receiver, or null if none exists and [noCreate] is set
     */
    private fun createPendingIntent(noCreate: Boolean): PendingIntent? {
        // No extras; the receiver, action and request code alone identify this alarm for both
        // scheduling and cancelling.
        val intent = Intent(context, IssCalculationAlarmReceiver::class.java).apply {
            action = "com.sollazo.mobileobservatorypro.ISS_CALCULATION_ALARM"
        }

        // From API 31 a mutability flag is required, and the intent is never altered after
        // creation.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (noCreate) {
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
        } else {
            if (noCreate) {
                PendingIntent.FLAG_NO_CREATE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        }

        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            flags
        )
    }

    /**
     * Schedule an immediate ISS calculation.
     * Sets an alarm to trigger in 10 seconds.
     */
    fun scheduleImmediateCalculation() {
        // Goes through scheduleAlarm, so any pending calculation alarm is replaced. If exact
        // alarms are not permitted, it may fire later than 10 seconds.
        val triggerTime = System.currentTimeMillis() + 10_000L // 10 seconds from now
        scheduleAlarm(triggerTime)
        // Used only in the log message and must follow the 10_000L offset above.
        val seconds = 10.0
        Timber.tag("IssCalculationAlarmScheduler").d("Scheduled immediate ISS calculation in %.1f seconds (at %s)", seconds, formatTimestamp(triggerTime))
    }

    /**
     * Format a timestamp for logging.
     */
    fun formatTimestamp(timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        // Locale.US keeps the digits ASCII on any device locale. MONTH is zero-based, hence the
        // +1.
        return String.format(
            Locale.US,
            "%d-%02d-%02d %02d:%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
    }
}
