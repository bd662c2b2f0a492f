package com.sollazo.mobileobservatorypro.feature.favoriteevents.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventDao
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Broadcast receiver for displaying favorite event notifications.
 *
 * It loads the event from the database and shows a notification with
 * the event details, the location where it was favorited, and a link
 * to the favorite events screen.
 *
 * Key features:
 * - Shows event title and description
 * - Includes location context (where event was favorited)
 * - Opens the favorite events screen
 * - Creates the notification channel "favorite_events_channel"
 *
 * Note: goAsync() returns PendingResult which must call .finish() when done.
 */
@AndroidEntryPoint
class EventNotificationReceiver : Hilt_EventNotificationReceiver() {

    companion object {
        private const val TAG = "EventNotificationReceiver"

        /**
         * The channel and the builder share this ID, so they must match or the notification has no
         * channel to post to.
         */
        private const val NotificationChannelId = "favorite_events_channel"

        /**
         * Shows an event notification with all relevant details.
         *
         * Creates a notification with:
         * - Event title
         * - Event description
         * - Location where favorited
         * - Action button to view events
         *
         * @param context Context
         * @param eventId Unique identifier of the event
         * @param eventTitle Title of the event
         * @param eventDescription Description of the event
         * @param locationName Name of location where favorited
         */
        private fun showNotification(
            context: Context,
            eventId: Long,
            eventTitle: String,
            eventDescription: String,
            locationName: String
        ) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create notification channel (required for Android O+)
            val channel = NotificationChannel(
                NotificationChannelId,
                "Favorite Events",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = context.getString(R.string.FavoriteEventsNotificationChannelDescription)
                enableLights(true)
                enableVibration(true)
            }
            // Called for every notification. Re-creating an existing channel keeps any importance
            // the user changed and only updates its name and description.
            notificationManager.createNotificationChannel(channel)

            // Create intent to open ComposeNavigationActivity and navigate to favorite events
            val navigationIntent = Intent(context, ComposeNavigationActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("navigate_to", "favorite_events")
            }

            // Create unique action ID using eventId
            val actionId = eventId.toInt()
            // The request code is 40000 + id and the notification id is 30000 + id, so event 7
            // gives 40007 and 30007. Both sums wrap on Int overflow.
            val pendingIntent = PendingIntent.getActivity(
                context,
                actionId + 40000,
                navigationIntent,
                if (Build.VERSION.SDK_INT >= 31) {
                    // Apps targeting API 31 or higher must state mutability explicitly.
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            // Build notification with event details
            val notificationBuilder = NotificationCompat.Builder(context, NotificationChannelId)
                .setSmallIcon(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)
                .setContentTitle(eventTitle)
                .setContentText(eventDescription)
                .setSubText(context.getString(R.string.SavedFrom, locationName))
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)

            // Add big text style for longer descriptions
            notificationBuilder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(eventDescription)
                    .setSummaryText(context.getString(R.string.SavedFrom, locationName))
            )

            // Add action button
            notificationBuilder.addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_view_events,
                context.getString(R.string.ViewEvent),
                pendingIntent
            )

            val notification = notificationBuilder.build()

            // Show notification with unique ID (offset by 30000)
            notificationManager.notify(actionId + 30000, notification)
        }
    }

    @Inject
    lateinit var favoriteEventDao: FavoriteEventDao

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects favoriteEventDao here, so super must run first.
        super.onReceive(context, intent)

        // Only handle our specific action
        if (intent.action != "com.sollazo.mobileobservatorypro.EVENT_NOTIFICATION_ALARM") {
            Timber.tag(TAG).w("Received unknown action: ${intent.action}")
            return
        }

        // -1 marks a missing extra, so an event stored with id -1 is rejected too. The title is
        // read only for logging, and the notification text comes from the database.
        val eventId = intent.getLongExtra("event_id", -1L)
        val eventTitle = intent.getStringExtra("event_title") ?: ""

        // Validate event ID
        if (eventId == -1L) {
            Timber.tag(TAG).e("No event ID in notification intent")
            return
        }

        Timber.tag(TAG).d("Event notification triggered for event $eventId: $eventTitle")

        // Keep the broadcast alive while the event is loaded
        val pendingResult = goAsync()

        scope.launch {
            try {
                // Query the database for the latest event details
                val event = favoriteEventDao.getFavoriteEventById(eventId)

                // Check if event still exists
                if (event == null) {
                    Timber.tag(TAG).w("Event $eventId not found in database, may have been deleted")
                    return@launch
                }

                // Check if notification is still enabled
                if (!event.notificationEnabled) {
                    Timber.tag(TAG).d("Notification disabled for event $eventId, skipping")
                    return@launch
                }

                // Show the notification with all event details
                showNotification(
                    context = context,
                    eventId = event.id,
                    eventTitle = event.title,
                    eventDescription = event.description,
                    locationName = event.locationName
                )

                Timber.tag(TAG).d("Displayed notification for event $eventId")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error showing notification for event $eventId")
            } finally {
                // Also runs on the early returns above, so the broadcast is released on every
                // path.
                pendingResult.finish()
            }
        }
    }
}
