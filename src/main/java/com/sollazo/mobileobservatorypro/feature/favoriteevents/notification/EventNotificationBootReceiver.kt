package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification

import android.content.Context
import android.content.Intent
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Broadcast receiver to reschedule all event notifications after device reboot.
 * 
 * This receiver performs the following on BOOT_COMPLETED:
 * 1. Queries all upcoming favorite events with notifications enabled
 * 2. Reschedules them via EventNotificationScheduler
 */
@AndroidEntryPoint
class EventNotificationBootReceiver : Hilt_EventNotificationBootReceiver() {

    @Inject
    lateinit var favoriteEventDao: FavoriteEventDao

    @Inject
    lateinit var notificationScheduler: EventNotificationScheduler

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields here, so this must run before favoriteEventDao or
        // notificationScheduler is used.
        super.onReceive(context, intent)

        // Alarms are gone after a reboot and after an app update
        if (intent.action != Intent.ACTION_BOOT_COMPLETED && intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return

        Timber.tag(TAG).d("Device booted, rescheduling favorite event notifications")

        // Keeps the broadcast alive after onReceive returns. The finally block below finishes it
        // after both success and failure.
        val pendingResult = goAsync()

        scope.launch {
            try {
                // Query all upcoming favorite events with notifications enabled
                // Use current time as the threshold (events that are still in the future)
                val currentDateJD = System.currentTimeMillis() / 86_400_000.0 + 2_440_587.5 // Convert to Julian date
                val upcomingEvents = favoriteEventDao.getUpcomingEventsWithNotifications(currentDateJD)

                Timber.tag(TAG).d("Found ${upcomingEvents.size} upcoming events with notifications enabled")

                // Reschedule each notification
                notificationScheduler.rescheduleAll(upcomingEvents)

                Timber.tag(TAG).d("Rescheduled ${upcomingEvents.size} event notifications after boot")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error rescheduling notifications after boot")
            } finally {
                pendingResult.finish()
            }
        }
    }

    private companion object {
        private const val TAG = "EventNotificationBootReceiver"
    }
}
