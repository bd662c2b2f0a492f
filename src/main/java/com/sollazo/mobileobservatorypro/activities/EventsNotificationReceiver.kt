/*
 * Handles a broadcast by computing upcoming sky events and posting them as one notification,
 * without blocking the main thread. onReceive keeps the broadcast alive with goAsync and runs
 * processNotification on a one-thread executor. A watchdog thread forces completion after 9
 * seconds. Both paths go through a shared completion lambda that uses the finished flag, the
 * timeout future and the worker-thread reference, so the broadcast is finished exactly once.
 * processNotification applies the stored language, copies notification toggles into
 * SharedPreferences, picks a location, runs the calculator, and hands the result to
 * showNotification to filter and post.
 */
package com.sollazo.mobileobservatorypro.activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.sqlite.SQLiteException
import android.text.SpannableString
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.CurrentDate
import com.sollazo.mobileobservatorypro.CurrentPosition
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.SettingsManager
import com.sollazo.mobileobservatorypro.VSOPReader
import com.sollazo.mobileobservatorypro.database.DataBaseNotificationsPreferencesHelper
import com.sollazo.mobileobservatorypro.di.LegacyLocationEntryPoint
import com.sollazo.mobileobservatorypro.draw.TextProgressBar
import com.sollazo.mobileobservatorypro.events.Event
import com.sollazo.mobileobservatorypro.events.EventManager
import com.sollazo.mobileobservatorypro.events.EventsCalculatorFactory
import com.sollazo.mobileobservatorypro.events.EventsCalculatorFactory.EventsType
import com.sollazo.mobileobservatorypro.events.EventsPreferences
import com.sollazo.mobileobservatorypro.newlayout.NotificationHelper
import com.sollazo.mobileobservatorypro.tools.LanguageSetting
import com.sollazo.mobileobservatorypro.tools.TonightsBestTextComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.tasks.await
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** Numbers the broadcasts, so each one's worker and watchdog threads carry their own name. */
private val EventsNotificationAsyncOperationSequence = AtomicLong()

/** The task's result, or null when it fails. */
private suspend fun <T> com.google.android.gms.tasks.Task<T>.awaitFusedTaskOrNull(): T? =
	try {
		// Suspends until the Play services task completes; any failure is turned into null so
		// callers can fall back.
		await()
	} catch (e: Exception) {
		// Cancellation is rethrown so that cancelling the scope still stops the coroutine instead
		// of yielding a null location.
		if (e is kotlinx.coroutines.CancellationException) throw e
		null
	}

/**
 * Each onReceive call builds its own scope, executor, watchdog and flags; nothing is shared
 * between broadcasts.
 */
class EventsNotificationReceiver : BroadcastReceiver() {
	/**
	 * Assigned at the start of processNotification; reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var sharedPrefs: SharedPreferences

	override fun onReceive(context: Context, intent: Intent) {
		// The broadcast stays pending after onReceive returns until pendingResult.finish() is
		// called, which only the complete lambda does.
		val pendingResult = goAsync()
		val parentJob = SupervisorJob()
		val scope = CoroutineScope(Dispatchers.Default + parentJob)
		Timber.tag("EventsNotificationReceiver").d("onReceive")
		// Gives each broadcast its own thread names; for example, the first broadcast gets
		// "events-notification-worker-1".
		val operationId = EventsNotificationAsyncOperationSequence.incrementAndGet()
		val workerThread = AtomicReference<Thread?>()
		val executor = Executors.newSingleThreadExecutor(
			ThreadFactory { runnable ->
				Thread(runnable, "events-notification-worker-$operationId").also { thread ->
					thread.isDaemon = true
					// Records the worker thread so a timeout can interrupt it; the thread is a
					// daemon so it does not keep the process alive.
					workerThread.set(thread)
				}
			},
		)
		// Coroutines on this dispatcher run on the single worker thread rather than on the Default
		// pool.
		val dispatcher = executor.asCoroutineDispatcher()
		val watchdog = Executors.newSingleThreadScheduledExecutor(
			ThreadFactory { runnable ->
				Thread(runnable, "events-notification-watchdog-$operationId").also { it.isDaemon = true }
			},
		)
		// Set by the first call to complete; later calls find it true and do nothing.
		val finished = AtomicBoolean(false)
		val timeoutFuture = AtomicReference<ScheduledFuture<*>?>()
		// Started lazily, so the watchdog and completion handlers are registered before any
		// processing runs.
		val processingJob = kotlin.run {
			var value: Job? = null
			value = scope.launch(dispatcher, start = CoroutineStart.LAZY) {
				processNotification(context)
			}
			value
		}

		val finish = {
			pendingResult.finish()
			Unit
		}

		// Runs only once: releases the executors and finishes the pending broadcast
		val complete = { interrupt: Boolean, cancelProcessing: Boolean ->
			if (finished.compareAndSet(false, true)) {
				// Stops a timeout that has not fired yet; when the watchdog itself is the caller,
				// cancel(false) leaves its running task alone.
				timeoutFuture.getAndSet(null)?.cancel(false)
				watchdog.shutdownNow()
				if (cancelProcessing) {
					// Only the start-failure path asks for cancellation; the timeout path only
					// interrupts the worker.
					processingJob.cancel()
				}
				// On timeout or start failure the worker is interrupted to break out of blocking
				// work; otherwise the reference is just cleared.
				if (interrupt) {
					workerThread.getAndSet(null)?.interrupt()
				} else {
					workerThread.set(null)
				}
				// Frees the worker thread; on the normal path the job has already completed.
				executor.shutdownNow()
				// Releases the pending broadcast; this is the only place finish is called.
				finish()
			}
			Unit
		}

		// Watchdog forcing completion when processing takes too long
		timeoutFuture.set(
			watchdog.schedule(
				{ complete(true, false) },
				9000L,
				TimeUnit.MILLISECONDS,
			),
		)
		// Normal completion, failure or cancellation all lead here; whichever of this and the
		// watchdog reaches the finished flag first does the cleanup.
		processingJob.invokeOnCompletion {
			complete(false, false)
		}
		// Hands processingJob and another completion callback to CompletionAwareJob; repeated
		// calls to complete have no effect once finished is set.
		val completionAwareJob = CompletionAwareJob(processingJob) {
			complete(false, false)
		}

		try {
			processingJob.start()
		} catch (throwable: Throwable) {
			// If starting fails, cleanup runs with interrupt and cancellation before the error is
			// rethrown.
			complete(true, true)
			throw throwable
		}
		// Cancels the per-broadcast scope when completionAwareJob completes.
		completionAwareJob.invokeOnCompletion {
			scope.cancel()
		}
	}

	suspend fun processNotification(context: Context) {
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
		var ctx: Context = context

		var dbHelper = DataBaseNotificationsPreferencesHelper.getInstance(ctx)
		var currentLanguage = dbHelper.getPreference(
			"preferenceLanguage",
			"default"
		)
		// "default" means follow the device locale; for example, a device set to German yields
		// "de".
		if (currentLanguage == "default") currentLanguage =
			Locale.getDefault().getLanguage()
		val locale = Locale.forLanguageTag(currentLanguage)
		val configuration = Configuration(ctx.resources.configuration)
		configuration.setLocale(locale)
		// Everything below uses this context, so resource strings in the notification come out in
		// the chosen language.
		ctx = ctx.createConfigurationContext(configuration)
		// Receives the raw stored value, which may still be "default", not the resolved language
		// code.
		LanguageSetting.setCurrentLanguage(
			ctx,
			dbHelper.getPreference(
				"preferenceLanguage",
				"default"
			)
		)

		VSOPReader.initialize(ctx)

		// Copies each event-type toggle from the notifications database into SharedPreferences.
		// commit writes synchronously, so EventsPreferences sees the values when it reads
		// sharedPrefs below.
		val editor = sharedPrefs.edit()
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventSmallestSeparation"
		)
		dbHelper.restoreBooleanPreference(editor, "v4_preferenceShowNotificationsEventMoonPhases")
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventConjunctionMoon"
		)
		dbHelper.restoreBooleanPreference(editor, "v4_preferenceShowNotificationsEventMoonOther")
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventConjunctionPlanets"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventPlanetaryConstellations"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventStationary"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventPeroApogee"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventPerAphelion"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventBrilliance"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventMaxElongation"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventSunRiseSet"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventMorningEveningVisibility"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventOppositionStarsConstellations"
		)
		dbHelper.restoreBooleanPreference(
			editor,
			"v4_preferenceShowNotificationsEventMeteorShowers"
		)
		dbHelper.restoreBooleanPreference(editor, "v4_preferenceShowNotificationsEventISS")
		editor.commit()

		// The live location is used only when FOLLOW_LOCATION_NOTIFICATION is on (default true)
		// and fine location permission is granted; otherwise the saved notification location is
		// used.
		val loc = if (PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("FOLLOW_LOCATION_NOTIFICATION", true)
			&& ContextCompat.checkSelfPermission(
				ctx, Manifest.permission.ACCESS_FINE_LOCATION
			) == PackageManager.PERMISSION_GRANTED
		) {
			currentOrSavedLocation(ctx)
		} else {
			savedLocation(ctx)
		}
		// With no usable location, nothing is calculated and no notification is posted.
		if (loc == null) return
	
		val currentDate = CurrentDate.getInstance(ctx)
		val datePosition = DatePosition(currentDate, loc)
		datePosition.setSystemTime(ctx)
		val calc = EventsCalculatorFactory.create(ctx, datePosition, EventsType.NOTIFICATIONS)
		val prefs =
			EventsPreferences(sharedPrefs, EventsType.NOTIFICATIONS)
		var eventManager: EventManager? = null
		val textProgressBar = TextProgressBar(ctx)
		// The calculator gets a copy, so datePosition stays unchanged for showNotification. A null
		// calculator gives a null manager, which showNotification ignores. An SQLiteException from
		// either step is swallowed, so no notification is posted.
		try {
			eventManager = calc?.calculate(prefs, datePosition.copy(), textProgressBar)
			showNotification(ctx, datePosition, eventManager)
		} catch (e: SQLiteException) {
		}
	}
	
	suspend fun currentOrSavedLocation(context: Context): GeoLocation? {
		val fusedClient = LocationServices.getFusedLocationProviderClient(context)
		// A failed task or a null last location falls back to the saved location.
		val loc = fusedClient.lastLocation.awaitFusedTaskOrNull()
			?: return savedLocation(context)
		val tmpLoc = GeoLocation(
			0, context.getString(R.string.CurrentLocation),
			"UTC", loc.longitude.toFloat(), loc.latitude.toFloat(), -999
		)
	
		// Copies the fix's altitude into the elevation field.
		tmpLoc.elevation = loc.altitude.toFloat()
		// coroutineScope does not return until the name-update job has joined; the callback passed
		// to updateName is empty.
		coroutineScope {
			val job = tmpLoc.updateName(context, this) {}
			job.join() // Wait for it to finish
		}
		// If the time zone cannot be resolved, null is returned with no fallback to the saved
		// location, so processNotification posts nothing.
		return if (tmpLoc.isTimeZoneResolutionAvailable) {
			tmpLoc
		} else {
			null
		}
	}
	
	suspend fun savedLocation(context: Context): GeoLocation? {
		val dbHelper = DataBaseNotificationsPreferencesHelper.getInstance(context)
		val gson = Gson()
		// When no notification location is stored, the JSON of the app's current position is used
		// as the default.
		val defReturnVal = Gson().toJson(
			CurrentPosition.getInstance(context, false).location
		)
		val jsonLocation = dbHelper.getPreference("NOTIFICATION_LOCATION_PREFERENCE", defReturnVal)
		// Parses the stored JSON, retrying once with shiftJsonKeys if the first parse throws; if
		// both parses fail, null. A parsed location is kept only if the normalizer returns true;
		// otherwise null.
		return try {
			gson.fromJson(jsonLocation, GeoLocation::class.java)
		} catch (e: Exception) {
			try {
				gson.fromJson(
					SettingsManager.shiftJsonKeys(
						jsonLocation
					), GeoLocation::class.java
				)
			} catch (_: Throwable) {
				null
			}
		}?.takeIf { loc ->
			EntryPointAccessors.fromApplication(context.applicationContext, LegacyLocationEntryPoint::class.java)
				.legacyGeoLocationTimeZoneNormalizer()
				.normalize(loc)
		}
	}

	companion object {
		fun showNotification(
			ctx: Context,
			datePosition: DatePosition,
			eventManager: EventManager?
		) {
			// A null manager, for example from a missing calculator, posts nothing.
			if (eventManager == null) {
				return
			}
			val events = eventManager.events
	
			// The window runs from noon today to midnight at the start of the day after tomorrow.
			// For example, at 20:30 on day D it keeps events from day D 12:00 up to day D+2 00:00.
			val currentDate = datePosition.copy()
			currentDate.set(DateTimeFieldType.hourOfDay(), 12)
			currentDate.set(DateTimeFieldType.minuteOfHour(), 0)
			currentDate.set(DateTimeFieldType.secondOfMinute(), 0)
	
			val nextDay = datePosition.copy()
			nextDay.add(DurationFieldType.days(), 2)
			nextDay.set(DateTimeFieldType.hourOfDay(), 0)
			nextDay.set(DateTimeFieldType.minuteOfHour(), 0)
			nextDay.set(DateTimeFieldType.secondOfMinute(), 0)
	
			eventManager.retainBetween(currentDate, nextDay)
			eventManager.sortByTime()
	
			// events was taken from the manager before filtering; it is sorted again by Julian
			// date when it has more than one entry.
			if (events.size > 1) events.sortWith(compareBy(Event::getJD))
	
			// An empty window posts no notification.
			if (events.size == 0) return
	
			val textManager =
				TonightsBestTextComposer(ctx)
			textManager.position = datePosition
			val hour = datePosition.getDecimalHour()
			val notificationHelper =
				NotificationHelper(ctx)
			val size = events.size
			val text = ArrayList<SpannableString>()
			// The first line is the general text, followed by one line per event, so text holds
			// size + 1 entries.
			text.add(textManager.composeBasicText())
			for (e in events) {
				text.add(e.getDescriptionNotification(ctx, datePosition))
			}
			val location = datePosition.geoLocation.name
			// An empty location name gets the generic no-location text and no expanded lines.
			// Otherwise the short text carries the event count and place, and the full lines are
			// attached.
			if (location.isEmpty()) {
				notificationHelper.showNotification(
					ctx.getString(
						R.string.EventsNotificationTitle,
						location
					), ctx.getString(
						R.string.EventsNotificationNoLocation
					), null, 0
				)
			} else {
				notificationHelper.showNotification(
					ctx.getString(
						R.string.EventsNotificationTitle,
						location
					), ctx.getString(
						R.string.EventsNotificationShortText, size, location
					),
					text.toTypedArray(), 0
				)
			}
		}
	}
}
