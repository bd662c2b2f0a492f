package com.sollazo.mobileobservatorypro.feature.notifications

import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsViewModel
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.setIssNotificationsEnabled
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.setNotificationHour
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.setNotificationsEnabled
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On the launcher's Hilt factory (as the drawer bell's sheet gets its view model): the reminder hour is kept
 * within 9..21 and stored; an unpaid user who switches on the daily events reminder gets the premium dialog and
 * nothing is stored or scheduled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class NotificationsSheetTest {
    @Test
    fun theHourIsClampedAndTheDailyReminderAsksForPremium() {
        val activity = Robolectric.buildActivity(ComposeNavigationActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[NotificationsViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { viewModel.setNotificationHour(23) }
        assertEquals(21, viewModel.uiState.value.selectedHour)
        assertEquals(21, viewModel.notificationPreferences.getNotificationHour())

        runBlocking { viewModel.setNotificationsEnabled(true) }
        assertTrue(viewModel.uiState.value.showPremiumLockedDialog)
        assertFalse(viewModel.uiState.value.isNotificationsEnabled)
        assertFalse(viewModel.notificationPreferences.preferences.getBoolean("v4_daily_notifications_enabled", false))
    }

    /** From the drawer's bell: the sheet shows the reminder hour (12:00 at first); once ISS notifications are on, the bell says so. */
    @Test
    fun theBellOpensTheSheetAtTheReminderHourAndFollowsTheIssSwitch() = LaunchedApp().use { app ->
        app.pay()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.waitFor(60_000) { it == "Notifications disabled" }
        app.click("Notifications disabled")
        val model = ViewModelProvider(app.activity)[NotificationsViewModel::class.java]
        val hour = model.uiState.value.formattedSelectedHour
        assertTrue(app.texts().toString(), hour in app.waitFor { it == hour })
        runBlocking { model.setIssNotificationsEnabled(true) }
        assertTrue(app.texts().toString(), "Notifications enabled" in app.waitFor { it == "Notifications enabled" })
    }
}
