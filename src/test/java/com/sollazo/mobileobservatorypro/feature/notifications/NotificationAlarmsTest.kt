package com.sollazo.mobileobservatorypro.feature.notifications

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.sollazo.feature.location.domain.model.UserLocation
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.di.WidgetEntryPoint
import com.sollazo.mobileobservatorypro.feature.notifications.data.FileNames
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.DailyNotificationAlarmReceiver
import com.sollazo.mobileobservatorypro.feature.notifications.worker.DailyNotificationWorker
import dagger.hilt.android.EntryPointAccessors
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 56: the reminders' alarms start their workers, which post the notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class NotificationAlarmsTest {
    private val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    private fun parameters() = WorkerParameters::class.java.constructors.single().newInstance(
        UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), Dispatchers.Unconfined, null, null, null, null,
    ) as WorkerParameters

    @Test
    fun theDailyAlarmPostsTonightsNotificationForTheHomePlace() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        app.getSharedPreferences(FileNames.V4_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("v4_daily_notifications_enabled", true).commit()
        val locations = EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java).locationRepository()
        runBlocking { locations.setHomeLocation(UserLocation(1, "Madrid", 40.42, -3.70, 650.0, timezone = "Europe/Madrid")) }

        app.sendBroadcast(
            Intent("com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM").setComponent(ComponentName(app, DailyNotificationAlarmReceiver::class.java)),
        )
        shadowOf(Looper.getMainLooper()).idle()
        // the alarm rescheduled itself for tomorrow and handed the work to WorkManager, whose part the test plays here:
        // the app's worker factory makes the worker, which runs
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM" })
        val worker = app.workerFactory.createWorker(app, DailyNotificationWorker::class.java.name, parameters())
        // the worker's steps that touch the main thread run while the test keeps the main looper going
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { runBlocking { (worker as CoroutineWorker).doWork() } }
        repeat(1200) { if (!result.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        assertEquals(ListenableWorker.Result.success(), result.get())
        val posted = shadowOf(notifications).getNotification(1001)
        assertEquals(app.getString(R.string.EventsNotificationTitle, "Madrid"), shadowOf(posted).contentTitle.toString())
    }
}
