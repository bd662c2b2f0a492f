/*
 * Drives each reminder chain end to end under Robolectric. A broadcast reaches an alarm receiver,
 * and idling the main looper lets it run. The shadow AlarmManager must then hold the receiver's
 * rescheduled alarm. The test then plays WorkManager's part by building the named worker through
 * the app's worker factory and running it. The daily test reads the posted notification's title;
 * the ISS test first stores station elements whose epoch is the current instant, then checks the
 * pass alarms the worker sets and fires the first. Each test grants POST_NOTIFICATIONS, switches
 * its reminder on and sets the home place before broadcasting.
 */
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
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.data.local.database.SatelliteDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity
import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteType
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository
import com.sollazo.mobileobservatorypro.feature.notifications.domain.model.IssPassData
import com.sollazo.mobileobservatorypro.feature.notifications.receiver.IssCalculationAlarmReceiver
import com.sollazo.mobileobservatorypro.feature.notifications.worker.IssPassCalculationWorker
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reminders' alarms start their workers, which post the notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class)
class NotificationAlarmsTest {
    private val app = ApplicationProvider.getApplicationContext<MobileObservatoryApplication>()
    private val notifications = app.getSystemService(NotificationManager::class.java)

    /**
     * Calls the class's single constructor reflectively, with a random id, empty input and tags, a
     * single-thread executor, the unconfined dispatcher and nulls; the arguments must follow that
     * constructor's order, and single() throws if there is more than one constructor.
     */
    private fun parameters() = WorkerParameters::class.java.constructors.single().newInstance(
        UUID.randomUUID(), Data.EMPTY, emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), Dispatchers.Unconfined, null, null, null, null,
    ) as WorkerParameters

    /** Makes the worker through the app's worker factory and runs it, as WorkManager would. */
    private fun runWorker(name: String): ListenableWorker.Result {
        val worker = app.workerFactory.createWorker(app, name, parameters())
        // the worker's steps that touch the main thread run while the test keeps the main looper going
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { runBlocking { (worker as CoroutineWorker).doWork() } }
        // Runs at most 1200 rounds of idling the main looper and sleeping 100 ms, about 120 s in
        // all, so work the worker posts to the main thread gets run.
        repeat(1200) { if (!result.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        // get() returns the worker's Result, or rethrows a failure from doWork wrapped in an
        // ExecutionException.
        return result.get()
    }

    private fun setHomeToMadrid() {
        // The repository is reached through the WidgetEntryPoint Hilt entry point, since this test
        // class is not injected.
        val locations = EntryPointAccessors.fromApplication(app, WidgetEntryPoint::class.java).locationRepository()
        runBlocking { locations.setHomeLocation(UserLocation(1, "Madrid", 40.42, -3.70, 650.0, timezone = "Europe/Madrid")) }
    }

    @Test
    fun theDailyAlarmPostsTonightsNotificationForTheHomePlace() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // commit() writes synchronously, so the switch is stored before the receiver and the
        // worker read it.
        app.getSharedPreferences(FileNames.V4_NOTIFICATION_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("v4_daily_notifications_enabled", true).commit()
        setHomeToMadrid()

        // The explicit component targets the receiver directly; Robolectric only queues the
        // broadcast until the idle() below.
        app.sendBroadcast(
            Intent("com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM").setComponent(ComponentName(app, DailyNotificationAlarmReceiver::class.java)),
        )
        shadowOf(Looper.getMainLooper()).idle()
        // the alarm rescheduled itself for tomorrow and handed the work to WorkManager, whose part the test plays here:
        // the app's worker factory makes the worker, which runs
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Holds when any alarm's PendingIntent wraps the daily action, that is, when the receiver
        // has set its next alarm.
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.DAILY_NOTIFICATION_ALARM" })
        assertEquals(ListenableWorker.Result.success(), runWorker(DailyNotificationWorker::class.java.name))
        val posted = shadowOf(notifications).getNotification(1001)
        // The expected title is EventsNotificationTitle formatted with the home place's name; if
        // nothing was posted under id 1001, the test fails here.
        assertEquals(app.getString(R.string.EventsNotificationTitle, "Madrid"), shadowOf(posted).contentTitle.toString())
    }

    @Test
    fun theIssAlarmSetsAnAlarmBeforeEachHighPassWhichPostsItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        IssNotificationPreferencesRepository(app).setNotificationsEnabled(true)
        setHomeToMadrid()
        // The station's elements, as the satellite download stores them, taken at this hour
        val now = DateTime(DateTimeZone.UTC)
        // The epoch is the two-digit year, then the day of year with its fraction, padded to 12
        // characters with eight decimals. At 12:00 UTC on day 5, millisOfDay / 86 400 000 is 0.5
        // and the field reads 005.50000000.
        val line1 = tleLine("1 25544U 98067A   " + String.format(Locale.US, "%02d%012.8f", now.year % 100, now.dayOfYear + now.millisOfDay / 86_400_000.0) +
            " -.00002182  00000-0 -11606-4 0  292")
        val line2 = tleLine("2 25544  51.6416 247.4627 0006703 130.5360 325.0288 15.7212539156353")
        runBlocking {
            // The row repeats the two-digit year and the whole day of year from the first line's
            // epoch.
            SatelliteDatabase.useDatabase(app) { it.satelliteDao().insertSatellite(SatelliteEntity(25544, "ISS (ZARYA)", line1, line2, SatelliteType.ISS, now.year % 100, now.dayOfYear.toDouble())) }
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("PREFERENCE_ARTIFICIAL_SATELLITE_DATE", now.millis).commit()

        app.sendBroadcast(
            Intent("com.sollazo.mobileobservatorypro.ISS_CALCULATION_ALARM").setComponent(ComponentName(app, IssCalculationAlarmReceiver::class.java)),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertTrue(alarms.scheduledAlarms.any { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.ISS_CALCULATION_ALARM" })
        // The worker schedules one ISS_PASS_ALARM per qualifying pass on the same shadow
        // AlarmManager read below.
        assertEquals(ListenableWorker.Result.success(), runWorker(IssPassCalculationWorker::class.java.name))
        // an alarm ten minutes (the default lead) before the rise of each pass that climbs 20 degrees (the default)
        val passAlarms = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == "com.sollazo.mobileobservatorypro.ISS_PASS_ALARM" }
        assertTrue(passAlarms.isNotEmpty())
        for (alarm in passAlarms) {
            // Each pass alarm carries its IssPassData under extra_pass_data; this class-typed
            // getParcelableExtra form needs API 33.
            val pass = shadowOf(alarm.operation).savedIntent.getParcelableExtra("extra_pass_data", IssPassData::class.java)!!
            // For a rise at 21:40:00, the alarm must be set for exactly 21:30:00, 600 000 ms
            // earlier.
            assertEquals(pass.riseTimeMillis - 10 * 60_000L, alarm.triggerAtTime)
            assertTrue(pass.highestAltitudeDeg >= 20 && pass.riseTimeMillis < pass.highestTimeMillis && pass.highestTimeMillis < pass.setTimeMillis)
        }
        // the alarm goes off: the pass's notification
        app.sendBroadcast(shadowOf(passAlarms.first().operation).savedIntent)
        // Re-sending the first alarm's saved intent plays it going off; idling lets its receiver
        // post the notification under id 2001.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(notifications).getNotification(2001) != null)
    }

    /** A TLE line with its checksum digit (digits summed, a minus sign counting one). */
    private fun tleLine(line: String) = line + line.sumOf { if (it.isDigit()) it - '0' else if (it == '-') 1 else 0 } % 10
}
