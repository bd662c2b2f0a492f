package com.sollazo.mobileobservatorypro.data.location

import androidx.annotation.VisibleForTesting
import com.sollazo.feature.location.domain.model.UserLocation
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * In-memory cache and single-flight loader for nearest-location lookups.
 *
 * Entries are keyed by `(latitude, longitude, locale)`. Concurrent callers
 * for the same key share one load: the first caller runs the loader, the
 * others await its [CompletableDeferred].
 *
 * ## Concurrency
 *
 *  - **[Mutex]**: guards the two maps [cache] and [inFlight]. Held only
 *    across map operations; the loader itself runs outside the mutex.
 *  - **[CompletableDeferred]**: per-key in-flight handle. The first caller
 *    for a key inserts one and runs the load in its own coroutine; later
 *    callers find it in [inFlight] and `await()` it.
 *
 * Expired entries are removed on the next read; there is no eviction thread.
 */
@Singleton
class NearestLocationCache(private val clock: () -> Long) {
    /** Constructor used for injection; uses the system clock. */
    @Inject
    constructor() : this(clock = { System.currentTimeMillis() })

    /**
     * Cached entry – either a successful resolution (possibly `null`,
     * meaning "no nearby location") or a failure that is rethrown to
     * callers until it expires.
     */
    private sealed interface Entry {
        val createdAt: Long
        val ttlMillis: Long

        data class Success(val location: UserLocation?, override val createdAt: Long) : Entry {
            /**
             * The TTL is fixed at construction: a null location gets 30,000 ms, a found one
             * 300,000 ms.
             */
            override val ttlMillis: Long = if (location == null) NEGATIVE_TTL_MS else POSITIVE_TTL_MS
        }

        data class Failure(val error: Exception, override val createdAt: Long) : Entry {
            override val ttlMillis: Long = NEGATIVE_TTL_MS
        }
    }

    /**
     * Composite key. Locale is part of the key so lookups for the same
     * `(lat, lon)` in different locales don't share a result.
     */
    private data class Key(val latitude: Double, val longitude: Double, val locale: String)

    /**
     * Mutex is not reentrant, so neither the loader nor any await may run while it is held.
     */
    private val mutex = Mutex()

    /** Settled entries. Always accessed under [mutex]. */
    private val cache = mutableMapOf<Key, Entry>()

    /**
     * Pending loads. Each holds a [CompletableDeferred] that other callers
     * `await()` on while the first caller runs the loader.
     */
    private val inFlight = mutableMapOf<Key, CompletableDeferred<Entry>>()

    /**
     * Returns the cached value for `(lat, lon, locale)` if a non-expired
     * entry exists, otherwise calls `loader` to populate it. Concurrent
     * callers with the same key share one in-flight call – see [inFlight].
     *
     * A successful result with a location is cached for [POSITIVE_TTL_MS];
     * a `null` result and a failure are cached for [NEGATIVE_TTL_MS]. A
     * cached failure is rethrown to callers until it expires.
     */
    suspend fun getOrLoad(
        latitude: Double,
        longitude: Double,
        locale: String,
        loader: suspend () -> UserLocation?,
    ): UserLocation? {
        /**
         * Coordinates must match exactly; nearby but different points get separate entries and
         * separate loads.
         */
        val key = Key(latitude, longitude, locale)
        // Decision under the lock – either return a cached value, await an
        // in-flight call from another caller, or become the leader.
        val action =
            mutex.withLock {
                // Drop expired entries before looking up the key.
                val now = clock()
                // Strict comparison: an entry created at 0 with the 300,000 ms TTL is still served
                // at 300,000 and removed at 300,001. The whole map is swept on every call.
                cache.entries.removeAll { now - it.value.createdAt > it.value.ttlMillis }
                val cached = cache[key]
                when {
                    cached != null -> Lookup.Cached(cached)
                    // The non-null assertion holds because the key was checked in the same locked
                    // section.
                    inFlight.containsKey(key) -> Lookup.Await(inFlight[key]!!)
                    else -> Lookup.Load(CompletableDeferred<Entry>().also { inFlight[key] = it })
                }
            }
        return when (action) {
            is Lookup.Cached -> action.entry.resolveOrThrow()
            is Lookup.Await -> action.deferred.await().resolveOrThrow()
            is Lookup.Load -> loadAndPublish(key, action.deferred, loader)
        }
    }

    private sealed interface Lookup {
        data class Cached(val entry: Entry) : Lookup

        data class Await(val deferred: CompletableDeferred<Entry>) : Lookup

        data class Load(val deferred: CompletableDeferred<Entry>) : Lookup
    }

    /**
     * Leader-only path. Runs [loader] *outside* the mutex, then publishes
     * the settled [Entry] to the cache and to waiting callers.
     *
     * On cancellation or an [Error] the in-flight entry is discarded and
     * waiters receive the same throwable instead of hanging.
     */
    private suspend fun loadAndPublish(
        key: Key,
        deferred: CompletableDeferred<Entry>,
        loader: suspend () -> UserLocation?,
    ): UserLocation? {
        try {
            val location = loader()
            // The timestamp is taken after the loader returns, so the TTL counts from completion,
            // not from the start of the load.
            val entry = Entry.Success(location, clock())
            publish(key, deferred, entry)
            return location
        } catch (e: CancellationException) {
            // Settle waiters even though this coroutine is cancelled, then
            // rethrow so cancellation still propagates.
            withContext(NonCancellable) {
                // Waiters awaiting this deferred receive the leader's CancellationException, even
                // though only the leader's caller was cancelled. The next call after that loads
                // again.
                discard(key, deferred, e)
            }
            throw e
        } catch (e: Exception) {
            // CancellationException is itself an Exception, so its clause must stay above this
            // one. Otherwise a cancelled load would be cached as a Failure and rethrown to every
            // caller for 30 s.
            publish(key, deferred, Entry.Failure(e, clock()))
            throw e
        } catch (e: Error) {
            // Errors are not cached: waiters receive the Error and the next
            // call loads again.
            withContext(NonCancellable) {
                discard(key, deferred, e)
            }
            throw e
        }
    }

    /** Stores [entry], clears this key's in-flight slot and completes [deferred]. */
    private suspend fun publish(
        key: Key,
        deferred: CompletableDeferred<Entry>,
        entry: Entry,
    ) {
        mutex.withLock {
            cache[key] = entry
            // The two-argument remove clears the slot only while it still holds this deferred, so
            // a slot owned by another load is left alone.
            inFlight.remove(key, deferred)
        }
        // Completed after the cache write and outside the lock, so any caller arriving later finds
        // the settled entry in the cache rather than in inFlight.
        deferred.complete(entry)
    }

    /** Removes the key from both maps and completes [deferred] exceptionally. */
    private suspend fun discard(
        key: Key,
        deferred: CompletableDeferred<Entry>,
        error: Throwable,
    ) {
        mutex.withLock {
            cache.remove(key)
            inFlight.remove(key, deferred)
        }
        deferred.completeExceptionally(error)
    }

    /**
     * Resolves an entry for the caller – the stored location (possibly
     * `null`) or the original exception thrown by the loader.
     */
    private fun Entry.resolveOrThrow(): UserLocation? =
        when (this) {
            is Entry.Success -> location
            is Entry.Failure -> throw error
        }

    @VisibleForTesting
    internal suspend fun sizeForTest(): Int = mutex.withLock { cache.size }

    @VisibleForTesting
    internal suspend fun inFlightSizeForTest(): Int = mutex.withLock { inFlight.size }

    /**
     * 5 * 60 * 1000 = 300,000 ms (5 min); 30 * 1000 = 30,000 ms (30 s).
     */
    private companion object {
        /** Expiry for successful lookups that found a location. */
        const val POSITIVE_TTL_MS = 5 * 60 * 1000L

        /** Expiry for failures and for lookups that found no location. */
        const val NEGATIVE_TTL_MS = 30 * 1000L
    }
}
