/*
 * Collects analytics event JSON objects in a bounded in-memory queue, moves them in batches to
 * queueStorage, then asks WorkManager to run a single named upload worker. enqueueEvent adds each
 * event and either flushes at once when a batch is full or starts one delayed flush;
 * flushPendingEvents drains the queue into storage and schedules the work. One mutex guards the
 * queue, the delayed job reference and the in-progress flag, which coroutines on the IO dispatcher
 * share.
 */
package com.sollazo.mobileobservatorypro.analytics

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton /** Buffers analytics events and flushes them through local persistence + WorkManager. */
class SelfHostedAnalyticsUploader @Inject constructor(
    private val application: Application,
    private val queueStorage: SelfHostedAnalyticsQueueStorage
) {
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the other enqueue and flush
     * coroutines in this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mutex = Mutex()
    /**
     * Oldest event first. Only touched under mutex and capped at MAX_PENDING_EVENT_COUNT.
     */
    private val pendingEvents = ArrayDeque<JSONObject>()
    private val lazyWorkManager = lazy { WorkManager.getInstance(application) }
    private val lazyConstraints: Lazy<Constraints> =
        lazy {
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }
    private var delayedFlushJob: Job? = null
    /**
     * Stops two flushes from draining and writing at the same time.
     */
    private var flushInProgress = false

    val context: Context get() = application

    /** The installed app's variant: the last part of its package name. */
    val appVariant: String get() = application.packageName.substringAfterLast('.')

    /** A random id made on first use and kept, so events of one install can be grouped. */
    val anonymousId: String by lazy {
        val prefs = application.getSharedPreferences(ANONYMOUS_ID_PREFS, Context.MODE_PRIVATE)
        // The stored id is returned if present. Otherwise a new UUID is saved, so later process
        // starts reuse it.
        prefs.getString(KEY_ANONYMOUS_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit { putString(KEY_ANONYMOUS_ID, it) } }
    }

    /** Adds an event to the in-memory queue and schedules delayed or immediate flushing. */
    fun enqueueEvent(eventPayload: JSONObject) {
        scope.launch {
            var shouldFlushImmediately = false
            mutex.withLock {
                // With 500 already queued, a new event evicts the oldest, so the queue never grows
                // past 500.
                if (pendingEvents.size >= MAX_PENDING_EVENT_COUNT) {
                    pendingEvents.removeFirst()
                }
                pendingEvents.addLast(eventPayload)
                // For example, 19 queued plus this one makes 20, which flushes now. Below that,
                // one delayed job covers every event that arrives in its 10 second window.
                if (pendingEvents.size >= BATCH_SIZE_TRIGGER) {
                    shouldFlushImmediately = true
                } else if (delayedFlushJob?.isActive != true) {
                    delayedFlushJob = scope.launch {
                        delay(DELAYED_FLUSH_DELAY_MS)
                        // NonCancellable means a cancelDelayedFlush that arrives after the delay
                        // has ended cannot interrupt a drain that is half done.
                        withContext(NonCancellable) { flushPendingEvents() }
                        mutex.withLock {
                            delayedFlushJob = null
                        }
                    }
                }
            }

            // This runs outside withLock because both called functions take the mutex themselves,
            // and Mutex is not reentrant.
            if (shouldFlushImmediately) {
                cancelDelayedFlush()
                flushPendingEvents()
            }
        }
    }

    private suspend fun cancelDelayedFlush() {
        mutex.withLock {
            delayedFlushJob?.cancel()
            delayedFlushJob = null
        }
    }

    private suspend fun flushPendingEvents() {
        mutex.withLock {
            // While another flush runs, this call returns. Events left in the queue wait for a
            // later flush.
            if (flushInProgress) {
                return
            }
            flushInProgress = true
        }

        try {
            val eventsToFlush =
                mutex.withLock {
                    if (pendingEvents.isEmpty()) {
                        null
                    } else {
                        // The queue is copied and cleared under the lock, so the slower storage
                        // write runs unlocked and new events can still be queued.
                        pendingEvents.toList().also { pendingEvents.clear() }
                    }
                } ?: return

            // If this throws, the drained events are not put back. The finally block still clears
            // the flag, so later flushes can run.
            queueStorage.appendEvents(eventsToFlush)
            scheduleUploadWork()
        } finally {
            mutex.withLock {
                flushInProgress = false
            }
        }
    }

    private fun scheduleUploadWork() {
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        val uploadWork =
            OneTimeWorkRequestBuilder<SelfHostedAnalyticsUploadWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30_000L,
                    TimeUnit.MILLISECONDS
                )
                .build()

        // KEEP drops this request while work with the same name is pending or running. Failed runs
        // retry with exponential backoff, starting at 30 seconds.
        WorkManager.getInstance(application).enqueueUniqueWork(
            UPLOAD_WORK_NAME,
            ExistingWorkPolicy.KEEP,
            uploadWork
        )
    }

    companion object {
        private const val MAX_PENDING_EVENT_COUNT = 500
        private const val BATCH_SIZE_TRIGGER = 20
        private const val DELAYED_FLUSH_DELAY_MS = 10_000L
        private const val UPLOAD_WORK_NAME = "self_hosted_analytics_upload"
        private const val ANONYMOUS_ID_PREFS = "mo_self_hosted_analytics"
        private const val KEY_ANONYMOUS_ID = "anonymous_id"
    }
}
