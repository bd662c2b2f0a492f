/*
 * Builds and posts a notification on the mo_daily_notifications channel. showNotification
 * registers a high-importance channel, then creates two PendingIntents: one opening
 * ComposeNavigationActivity and one broadcasting a dismiss request with the notification id to
 * NotificationDismissReceiver. The builder gets both as actions, and the text is shown in
 * BigTextStyle, either from the joined tooltip strings or from the plain output string.
 * getPendingIntentFlags supplies the flags for both PendingIntents.
 */
package com.sollazo.mobileobservatorypro.newlayout

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.SpannableString

import androidx.core.app.NotificationCompat

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity

import java.util.Locale

class NotificationHelper(
    internal val context: Context
) {
    /**
     * Looked up again on every showNotification call; null only before the first call.
     */
    internal var notificationManager: NotificationManager? = null

    fun createDismissIntent(notificationId: Int): PendingIntent {
        val dismissIntent = Intent(context, NotificationDismissReceiver::class.java)
        dismissIntent.action = "com.sollazo.mobileobservatorypro.ACTION_DISMISS_NOTIFICATION"
        dismissIntent.putExtra("extra_notification_id", notificationId)
        // Using notificationId as the request code gives each notification its own PendingIntent;
        // a repeated id reuses the same one, and FLAG_UPDATE_CURRENT refreshes its extras.
        return PendingIntent.getBroadcast(
            context, notificationId, dismissIntent, pendingIntentFlags
        )
    }

    val locale: Locale
        get() = context.resources.configuration.locales[0]

    fun showNotification(
        todaysDate: String,
        outputString: String,
        tooltipToDraw: Array<SpannableString?>?,
        notificationId: Int
    ) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        val channelId = "mo_daily_notifications"
        val channelName: CharSequence = context.getString(R.string.notification_channel_name)
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Creating a channel that already exists leaves its importance and other user-adjustable
        // settings unchanged, so edits to these values here do not apply once the channel exists.
        val mChannel = NotificationChannel(channelId, channelName, importance)
        val description =
            context.getString(R.string.notification_channel_description)
        mChannel.setDescription(description)
        mChannel.enableLights(true)
        mChannel.setLightColor(Color.CYAN)
        mChannel.enableVibration(false)
        mChannel.setShowBadge(true)

        notificationManager?.createNotificationChannel(mChannel)

        val intent = Intent(
            context, ComposeNavigationActivity::class.java
        )

        // Add flags to ensure proper task handling
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // Add extra to specifically navigate to Today's Best
        intent.putExtra("LAUNCH_TODAYS_BEST", true)

        // The fixed request code 1001 means every notification shares one content PendingIntent;
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
        val pendingIntent = PendingIntent.getActivity(
            context, 1001, intent, pendingIntentFlags
        )

        val dismissIntent = createDismissIntent(notificationId)

        // setAutoCancel removes the notification when its content is tapped; the dismiss action
        // instead goes through NotificationDismissReceiver, which cancels it by id.
        val builder = NotificationCompat.Builder(
            context, channelId
        )
            .setSmallIcon(com.sollazo.mobileobservatorypro.R.drawable.astroid_logo_medium)  // Make sure this drawable is high quality
            .setContentTitle(todaysDate)
            .setContentText(outputString)
            .setAutoCancel(true)

            .setChannelId(channelId)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_dismiss,
                context.getString(R.string.notification_action_dismiss),
                dismissIntent
            )
            .addAction(
                com.sollazo.mobileobservatorypro.R.drawable.ic_notification_view_events,
                context.getString(R.string.notification_action_open_app),
                pendingIntent
            )

        // Always use BigTextStyle for full text
        if (tooltipToDraw != null && tooltipToDraw.size != 0) {
            // Logic to join the SpannableStrings with  "\n\n" separators
            var index = 0
            val modifiedTooltipToDraw = StringBuilder()
            for (tooltip in tooltipToDraw) {
                if (tooltip != null) {
                    // Null entries are skipped and not counted by index, so separators only go
                    // between non-null entries; an array of only nulls falls back to outputString.
                    if (index > 0) {
                        modifiedTooltipToDraw.append("\n\n")
                    }
                    // Appending to a StringBuilder and later calling toString drops the spans, so
                    // the big text is plain.
                    modifiedTooltipToDraw.append(tooltip)
                    index++
                }
            }

            // Use BigTextStyle with proper line breaks
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(if (index > 0) modifiedTooltipToDraw.toString() else outputString) // Use the string with \n\n separators
                    .setBigContentTitle(todaysDate)
            )
        }
        else {
            // If no tooltip content, just use a simple BigTextStyle with the main text
            builder.setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(outputString)
                    .setBigContentTitle(todaysDate)
            )
        }

        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        notificationManager?.notify(notificationId, builder.build())
    }

    companion object {
        // Update existing intents; Android 12+ additionally requires them to be immutable
        val pendingIntentFlags: Int
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
    }
}
