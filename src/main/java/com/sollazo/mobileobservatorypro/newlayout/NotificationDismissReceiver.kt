/*
 * Cancels a posted notification when it receives the dismiss broadcast, reading the notification
 * id from the intent extra; any other action is only logged.
 */
package com.sollazo.mobileobservatorypro.newlayout

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import timber.log.Timber

class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The action string and extra key must match those set by
        // NotificationHelper.createDismissIntent.
        if (intent.action == "com.sollazo.mobileobservatorypro.ACTION_DISMISS_NOTIFICATION") {
            val notificationIdToDismiss =
                intent.getIntExtra("extra_notification_id", -1)
            // -1 is the default returned when the extra is missing, so such an intent cancels
            // nothing.
            if (notificationIdToDismiss == -1) {
                Timber.tag("NotificationDismissReceiver")
                Timber.d("Invalid notification ID in dismiss intent")
                return
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationIdToDismiss)
            Timber.tag("NotificationDismissReceiver")
            Timber.d("Dismissed notification with ID: $notificationIdToDismiss")
        }
        else {
            Timber.tag("NotificationDismissReceiver")
            Timber.w("Received unknown action: " + intent.action)
        }
    }

    companion object
}
