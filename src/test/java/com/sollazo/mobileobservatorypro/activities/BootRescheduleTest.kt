/*
 * Checks that alarms come back after device events, using the real application. One test switches
 * on the daily reminder preference, calls BootCompletedReceiver directly, and then looks for the
 * daily alarm action among the shadow AlarmManager's alarms. The other test stores a favourite
 * event with its reminder enabled in the favorites database and broadcasts
 * ACTION_MY_PACKAGE_REPLACED. It then keeps running the main looper until an event reminder alarm
 * appears or 20 seconds pass.
 */
package com.sollazo.mobileobservatorypro.activities

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After a reboot the daily reminder switched on in the notification settings is scheduled again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class BootRescheduleTest {
    @Test
    fun theDailyReminderIsScheduledAgainAfterABoot() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // where the settings' daily switch writes it (NotificationsViewModel)
        app.getSharedPreferences(FileNames.V4_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("v4_daily_notifications_enabled", true).commit()

        // onReceive is called directly, and the alarms are read right after it with no looper
        // idling. So this check expects the daily alarm to be set before onReceive returns.
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // scheduledAlarms lists the alarms set on the shadow AlarmManager. Each alarm's
        // PendingIntent keeps the Intent it wraps, and that Intent carries the action.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM" })
    }

    @Test
    fun anAppUpdateRestoresTheFavouriteEventsReminders() {
        val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
        // a favourite event two days ahead, its reminder on (the app's favourites database)
        val jd = System.currentTimeMillis() / 86_400_000.0 + 2_440_587.5 + 2.0
        // Uses the same database name the app opens, so the row written here is the one the update
        // handling reads.
        val db = Room.databaseBuilder(app, FavoritesDatabase::class.java, "favorites.db").build()
        // The jd field is Unix milliseconds / 86,400,000 + 2,440,587.5 (the Julian date of the
        // Unix epoch) + 2 days. For example, at 0 ms this gives 2,440,589.5.
        runBlocking {
            db.favoriteEventDao().addFavorite(
                FavoriteEventEntity(
                    eventKey = "moon-venus", eventType = "CONJUNCTION", celestialObject1 = "Moon", celestialObject1Id = null,
                    celestialObject2 = "Venus", celestialObject2Id = null, title = "Moon near Venus", description = "", longDescription = "",
                    dateTimeFormatted = "", jd = jd, eventTypeInt = 1, iconResName = "moon", iconRes2Name = null, angularDistance = null,
                    locationLatitude = 48.85, locationLongitude = 2.35, locationName = "Paris", locationTimezone = "Europe/Paris",
                    notificationEnabled = true, isVisible = true, isVisibleAtEventTime = true,
                ),
            )
        }
        db.close()

        // Under Robolectric, the broadcast reaches the app's receivers through the main looper, so
        // the loop below idles that looper.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        // Both lambdas query the AlarmManager again on every call, so each pass of the loop sees
        // alarms set since the last one.
        val alarms = { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms }
        val reminder = { alarms().any { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.EVENT_NOTIFICATION_ALARM" } }
        // The loop polls for up to 20 seconds. Each pass runs the main looper's queued work and
        // then sleeps 50 ms to give other threads time to finish scheduling.
        val end = System.currentTimeMillis() + 20_000
        while (!reminder() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // If the deadline passed without a reminder alarm, this assertion fails.
        assertTrue(reminder())
    }
}
