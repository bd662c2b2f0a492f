/*
 * Turns a favorite event's Julian Date and lead time into a wall-clock alarm that broadcasts to
 * EventNotificationReceiver, and removes that alarm on request. scheduleNotification and
 * cancelNotification build matching PendingIntents from the same action and the same id-derived
 * request code, so a cancel can find the alarm a schedule set. rescheduleAll passes each enabled
 * event back through scheduleNotification. The AlarmManager is fetched from the application
 * context on first use.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * One instance serves all callers, so they share the application context and the single
 * AlarmManager reference.
 */
@Singleton
class EventNotificationScheduler @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val alarmManager: AlarmManager by lazy {
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Schedules an alarm for a specific event at its notification time
     */
    fun scheduleNotification(event: FavoriteEventEntity) {
        // Returns before any PendingIntent is built, so an alarm set earlier for this event stays
        // until cancelNotification runs.
        if (!event.notificationEnabled) {
            Timber.tag("EventNotificationScheduler").d("Notification disabled for event ${event.id}, not scheduling")
            return
        }
        
        // Calculate notification time based on JD and lead time
        val jd = event.jd
        // The L makes the last multiply Long; for example 30 minutes gives 1,800,000 ms.
        val leadTimeMillis = event.notificationLeadTimeMinutes * 60 * 1000L
        
        // Convert JD to milliseconds since epoch (approximate)
        // JD for Unix epoch (1970-01-01) is ~2440587.5
        val epochJd = 2440587.5
        // Days since the Unix epoch times 86,400,000 ms per day, truncated toward zero; jd
        // 2440588.5 is one day later and gives 86,400,000.
        val eventTimeMillis = ((jd - epochJd) * 86400000).toLong()
        // With the examples above, the alarm time is 86,400,000 − 1,800,000 = 84,600,000 ms.
        val notificationTimeMillis = eventTimeMillis - leadTimeMillis
        
        // Don't schedule if notification time is in the past
        if (notificationTimeMillis <= System.currentTimeMillis()) {
            // A time exactly equal to now also counts as passed.
            Timber.tag("EventNotificationScheduler").d("Event ${event.id} notification time already passed, not scheduling")
            return
        }
        
        // Create intent for the receiver
        val intent = Intent(context, EventNotificationReceiver::class.java).apply {
            // Action, component and request code identify the PendingIntent, and extras are not
            // part of that match, so cancelNotification can rebuild it without them.
            action = "com.sollazo.mobileobservatorypro.EVENT_NOTIFICATION_ALARM"
            // FLAG_UPDATE_CURRENT below replaces these extras on an existing matching
            // PendingIntent, so a rescheduled event delivers its current title.
            putExtra("event_id", event.id)
            putExtra("event_title", event.title)
        }
        
        // Create PendingIntent
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            event.id.toInt() + 20000,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        ) ?: run {
            Timber.tag("EventNotificationScheduler").e("Failed to create PendingIntent for event ${event.id}")
            return
        }
        
        // Schedule the alarm
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // canScheduleExactAlarms exists only from Android 12. Without that permission, the
                // inexact call is used instead.
                if (alarmManager.canScheduleExactAlarms()) {
                    // RTC_WAKEUP counts wall-clock time and wakes the device. Setting an alarm
                    // with the same PendingIntent replaces the earlier one, so rescheduling does
                    // not add a second alarm.
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notificationTimeMillis,
                        pendingIntent
                    )
                    Timber.tag("EventNotificationScheduler").d(
                        "Scheduled exact notification for event ${event.id}: ${event.title} at ${formatDateTime(notificationTimeMillis)}"
                    )
                } else {
                    // Fall back to setAndAllowWhileIdle if exact alarms not allowed
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        notificationTimeMillis,
                        pendingIntent
                    )
                    Timber.tag("EventNotificationScheduler").w(
                        "SCHEDULE_EXACT_ALARM not granted, using inexact alarm for event ${event.id}"
                    )
                }
            } else {
                // Pre-Android 12
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    notificationTimeMillis,
                    pendingIntent
                )
                Timber.tag("EventNotificationScheduler").d(
                    "Scheduled exact notification for event ${event.id}: ${event.title} at ${formatDateTime(notificationTimeMillis)}"
                )
            }
        } catch (e: SecurityException) {
            // The same time is retried as an inexact alarm, which may fire later than requested.
            Timber.tag("EventNotificationScheduler").e(e, "SecurityException scheduling alarm for event ${event.id}")
            // Fall back to inexact alarm
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                notificationTimeMillis,
                pendingIntent
            )
        }
    }
    
    /**
     * Cancels a scheduled notification for a specific event
     */
    fun cancelNotification(eventId: Long) {
        val intent = Intent(context, EventNotificationReceiver::class.java).apply {
            action = "com.sollazo.mobileobservatorypro.EVENT_NOTIFICATION_ALARM"
        }
        
        // The request code must repeat the id plus 20000 formula. FLAG_NO_CREATE returns null
        // instead of creating a new PendingIntent when none exists.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            eventId.toInt() + 20000,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            } else {
                PendingIntent.FLAG_NO_CREATE
            }
        )
        
        // Cancel the alarm and the PendingIntent
        pendingIntent?.let {
            // The PendingIntent itself is also cancelled, so later FLAG_NO_CREATE lookups for this
            // id return null.
            alarmManager.cancel(it)
            it.cancel()
            Timber.tag("EventNotificationScheduler").d("Cancelled notification for event $eventId")
        } ?: Timber.tag("EventNotificationScheduler").d("No pending notification found for event $eventId")
    }
    
    /**
     * Reschedules all enabled notifications
     */
    fun rescheduleAll(events: List<FavoriteEventEntity>) {
        // Events whose notification time has passed are still skipped inside scheduleNotification.
        val enabledEvents = events.filter { it.notificationEnabled }
        Timber.tag("EventNotificationScheduler").d("Rescheduling ${enabledEvents.size} event notifications")
        enabledEvents.forEach { scheduleNotification(it) }
    }
    
    companion object {
        private fun formatDateTime(millis: Long): String {
            // Calendar.getInstance uses the device's default time zone, so logged times are local.
            val calendar = java.util.Calendar.getInstance().apply {
                timeInMillis = millis
            }
            // MONTH is zero-based, hence the +1. Locale.US keeps ASCII digits in the log line.
            return String.format(
                java.util.Locale.US,
                "%d-%02d-%02d %02d:%02d",
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH),
                calendar.get(java.util.Calendar.HOUR_OF_DAY),
                calendar.get(java.util.Calendar.MINUTE)
            )
        }
    }
}
