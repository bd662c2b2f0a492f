/*
 * The notification preference repositories write the Kp and X-ray flare switches, and the test
 * checks that FirebaseMessagingAutoInitCoordinator reads them from the same stores. The
 * coordinator is shared: it is passed into both repositories and then queried through its
 * safePrefs and xrayFlarePrefs.
 */
package com.sollazo.mobileobservatorypro.firebase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Messaging auto-init follows the notification switches in the files the notification settings write them to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSwitchesAutoInitTest {
    @Test
    fun autoInitReadsTheSwitchesWhereTheSettingsWriteThem() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val coordinator = FirebaseMessagingAutoInitCoordinator(app)
        // The Kp switch is written through the repository's own setter.
        AuroraNotificationPreferencesRepository(app, coordinator).setKpNotificationsEnabled(true)
        // as the notification sheet's X-ray switch writes it
        XrayFlareNotificationPreferencesRepository(app, coordinator).preferences.createEditor()
            .putBoolean("v4_xray_flare_notifications_enabled", true).apply()

        // The coordinator must find the Kp key in the preferences behind safePrefs.
        assertTrue(coordinator.safePrefs.value.getBoolean("v4_kp_notifications_enabled", false))
        // The X-ray key must be read from xrayFlarePrefs, where the X-ray repository's preferences
        // put it.
        assertTrue(coordinator.xrayFlarePrefs.value.getBoolean("v4_xray_flare_notifications_enabled", false))
    }
}
