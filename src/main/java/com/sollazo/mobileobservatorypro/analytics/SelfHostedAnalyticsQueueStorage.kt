/*
 * Keeps a bounded first-in, first-out queue of analytics events, stored as a JSON array of event
 * strings in private SharedPreferences. Callers append events, peek a batch from the front, then
 * remove that many once it is handled. The three suspend methods share one mutex, so each
 * load-modify-save runs as a unit, while the public load and save methods take no lock.
 */
package com.sollazo.mobileobservatorypro.analytics

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

@Singleton
class SelfHostedAnalyticsQueueStorage @Inject constructor(
    private val application: Application
) {
    /**
     * Guards only the suspend methods; direct calls to loadPendingEvents or savePendingEvents
     * bypass it.
     */
    private val queueMutex = Mutex()

    suspend fun appendEvents(events: List<JSONObject>) {
        if (events.isEmpty()) return
        queueMutex.withLock {
            val queued = loadPendingEvents()
            for (event in events) {
                // Drop the oldest event once the queue is full
                if (queued.size >= MAX_QUEUED_EVENTS) {
                    // With 1000 queued and 3 new events, the three oldest are dropped and the size
                    // stays 1000.
                    queued.removeAt(0)
                }
                queued += event.toString()
            }
            savePendingEvents(queued)
        }
    }

    suspend fun peekBatch(maxEvents: Int): List<JSONObject> {
        if (maxEvents <= 0) return emptyList()
        return queueMutex.withLock {
            val queued = loadPendingEvents()
            val validRaw = mutableListOf<String>()
            val validEvents = mutableListOf<JSONObject>()
            for (raw in queued) {
                val event = try {
                    JSONObject(raw)
                } catch (e: Exception) {
                    // Unparseable entries are skipped and do not count toward maxEvents.
                    null
                } ?: continue
                validRaw += raw
                // validRaw keeps every parseable entry, even past maxEvents, so the rewrite below
                // keeps the whole queue and not just the batch.
                if (validEvents.size < maxEvents) {
                    validEvents += event
                }
            }
            // Persist the queue without entries that are not valid JSON
            if (validRaw.size != queued.size) {
                // Because invalid entries are gone from storage, removeFirst with the returned
                // batch size removes exactly those events, since appends only go to the end.
                savePendingEvents(ArrayList(validRaw))
            }
            validEvents
        }
    }

    suspend fun removeFirst(count: Int) {
        if (count <= 0) return
        queueMutex.withLock {
            val queued = loadPendingEvents()
            // This returns from the enclosing function, and withLock still releases the mutex.
            if (queued.isEmpty()) return
            // A count past the size empties the queue: removeFirst(5) on 3 entries removes 3.
            repeat(minOf(count, queued.size)) {
                queued.removeAt(0)
            }
            savePendingEvents(queued)
        }
    }

    fun loadPendingEvents(): ArrayList<String> {
        val raw = application.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).getString(KEY_PENDING_EVENTS, null)

        // A missing or blank stored value means an empty queue.
        if (raw.isNullOrBlank()) return ArrayList()

        return try {
            val array = JSONArray(raw)
            ArrayList<String>(array.length()).apply {
                for (i in 0 until array.length()) {
                    val item = array.optString(i, "")
                    if (item.isNotBlank()) {
                        add(item)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag(TAG)
                .e(e, "Failed to decode analytics queue; clearing persisted queue")
            // An unreadable stored value gives an empty list, and the next save replaces it.
            ArrayList()
        }
    }

    fun savePendingEvents(events: ArrayList<String>) {
        // An empty queue deletes the key rather than storing an empty array.
        if (events.isEmpty()) {
            application.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
            ).edit {
                remove(KEY_PENDING_EVENTS)
            }
            return
        }

        val array = JSONArray()
        events.forEach(array::put)
        application.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).edit {
            // The edit extension applies the change asynchronously by default.
            putString(KEY_PENDING_EVENTS, array.toString())
        }
    }

    companion object {
        private const val TAG = "SelfHostedAnalyticsQueueStorage"
        private const val PREFS_NAME = "mo_self_hosted_analytics"
        private const val KEY_PENDING_EVENTS = "pending_events"
        private const val MAX_QUEUED_EVENTS = 1000
    }
}
