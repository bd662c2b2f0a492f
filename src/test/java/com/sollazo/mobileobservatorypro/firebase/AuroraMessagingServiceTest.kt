/*
 * Drives the aurora push service as the system would. Robolectric builds and creates the service,
 * the test feeds it Kp alert messages, and the shadow NotificationManager shows what was posted.
 * The same service instance holds auroraPrefs, so turning the Kp switch on between messages
 * changes how the later messages are handled.
 */
package com.sollazo.mobileobservatorypro.firebase

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Aurora/Kp/X-ray alerts: the push service the manifest declares, created and injected through the
 * Application's Dagger root, posts a Kp alert only when the user turned Kp alerts on and the Kp reaches the
 * threshold (default 5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class AuroraMessagingServiceTest {
    /**
     * The Kp value travels as a string in the data payload, and the storm level is carried into
     * the notification text.
     */
    private fun kpAlert(kp: String) =
        RemoteMessage.Builder("sender@fcm.example").setData(mapOf("type" to "kp_alert", "kp_value" to kp, "storm_level" to "Strong")).build()

    @Test
    fun kpAlertIsPostedFromTheUsersThresholdOn() {
        // create() runs onCreate, which is where the Application's component injects the service.
        val service = Robolectric.buildService(AuroraMessagingService::class.java).create().get()
        val posted = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        // 6.5 is above the threshold, so only the disabled switch stops this alert.
        service.onMessageReceived(kpAlert("6.5"))
        assertEquals("Kp alerts are off by default", 0, posted.size())

        service.auroraPrefs.setKpNotificationsEnabled(true)
        // 4.67 is under the default of 5.
        service.onMessageReceived(kpAlert("4.67"))
        assertEquals("below the threshold", 0, posted.size())

        // Exactly 5.0 posts, so reaching the threshold is enough.
        service.onMessageReceived(kpAlert("5.0"))
        // The alert is looked up by notification id 3003.
        val alert = posted.getNotification(3003)
        assertEquals(service.getString(R.string.kp_alert_notification_title), alert.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertTrue(alert.extras.getString(NotificationCompat.EXTRA_TEXT)!!.contains("Strong"))
    }
}
