package com.sollazo.mobileobservatorypro.feature.notifications.domain

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.DailyNotificationAlarmReceiver
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Scheduler for daily notification check alarms.
 *
 * The alarm is scheduled for the next occurrence of a specific hour of the day.
 */
@Singleton
class DailyNotificationAlarmScheduler @Inject constructor(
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
         * Schedule and cancel share this request code. Together with the receiver and action it
         * decides which PendingIntent matches, so changing any of them leaves alarms that are
         * already set unreachable by cancelAlarm.
         */
        private const val REQUEST_CODE = 10001
    }

    /**
     * Schedule the daily notification alarm for the specified hour.
     *
     * @param hour Hour of day (0-23) when notifications should trigger
     */
    fun scheduleAlarm(hour: Int) {
        // Cancel any existing alarm first
        cancelAlarm()

        // Calculate the next trigger time
        val now = Calendar.getInstance()
        // Uses the default time zone. Example: at 21:30, hour 20 gives today 20:00, which has
        // passed, so it moves to tomorrow 20:00; hour 22 stays today 22:00.
        val triggerTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // If the time has already passed today, schedule for tomorrow
            if (before(now) || this == now) {
                // Adding a calendar day rolls over month and year ends and keeps the local hour,
                // rather than adding a fixed 24 hours.
                add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        val triggerTimeMillis = triggerTime.timeInMillis

        // Create the pending intent for the alarm
        val pendingIntent = createPendingIntent(hour, false)

        // The previous alarm was already cancelled above, so returning here leaves no daily alarm
        // set.
        if (pendingIntent == null) {
            Timber.tag("DailyNotificationAlarmScheduler").d("Failed to create PendingIntent for alarm")
            return
        }

        // Each of these alarms fires once. A new day's alarm exists only if scheduleAlarm is
        // called again.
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
                    Timber.tag("DailyNotificationAlarmScheduler").d("Scheduled exact alarm for hour $hour (next trigger: ${formatTimestamp(triggerTimeMillis)})")
                } else {
                    // Fallback to inexact alarm if permission not granted
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerTimeMillis,
                        pendingIntent
                    )
                    Timber.tag("DailyNotificationAlarmScheduler").w("SCHEDULE_EXACT_ALARM not granted, using inexact alarm for hour $hour")
                }
            } else {
                // Older Android versions - schedule exact alarm
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTimeMillis,
                    pendingIntent
                )
                Timber.tag("DailyNotificationAlarmScheduler").d("Scheduled exact alarm for hour $hour (next trigger: ${formatTimestamp(triggerTimeMillis)})")
            }
        } catch (e: SecurityException) {
            Timber.tag("DailyNotificationAlarmScheduler").e(e, "SecurityException scheduling alarm - falling back to inexact")
            // Fallback to inexact alarm
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTimeMillis,
                pendingIntent
            )
        }
    }

    /**
     * Cancel the daily notification alarm.
     */
    fun cancelAlarm() {
        // Extras are ignored when PendingIntents are matched, so hour 0 still finds an alarm set
        // for any hour. FLAG_NO_CREATE returns null when none is pending, which makes this a
        // no-op.
        val pendingIntent = createPendingIntent(0, true) // Hour doesn't matter for cancellation
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            // Cancelling the PendingIntent too makes later NO_CREATE lookups return null, so a
            // repeat cancel does nothing.
            pendingIntent.cancel()
            Timber.tag("DailyNotificationAlarmScheduler").d("Cancelled daily notification alarm")
        }
    }

    /**
     * Create a PendingIntent for the daily notification alarm.
     *
     * @param hour The hour when this alarm should trigger
     * @param noCreate Only look up an existing PendingIntent instead of creating one
     * @return PendingIntent for the alarm receiver, or null if none exists and [noCreate] is set
     */
    private fun createPendingIntent(hour: Int, noCreate: Boolean): PendingIntent? {
        val intent = Intent(context, DailyNotificationAlarmReceiver::class.java).apply {
            action = "com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM"
            putExtra("notification_hour", hour)
        }

        // From API 31 a mutability flag is required, and the alarm never needs to alter the
        // intent.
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

        // Use BroadcastReceiver for the alarm
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            flags
        )
    }

    /**
     * Format a timestamp for logging.
     */
    private fun formatTimestamp(timeMillis: Long): String {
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
