package com.sollazo.mobileobservatorypro.data.location

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job

object LegacyLocationUpdateJobs {
    internal data class Entry(
        @JvmField val generation: Long,
        @JvmField val job: Job?,
    )

    @JvmField
    internal val jobs = ConcurrentHashMap<String, Entry>()
    private var generationCounter = 0L

    @Synchronized
    fun cancel(key: String) {
        jobs.remove(key)?.job?.cancel()
    }

    /**
     * Reserves a generation before [start] runs, so a job started for a request that has
     * meanwhile been replaced is cancelled instead of overwriting the newer entry.
     */
    @Synchronized
    fun launch(
        key: String,
        start: (onTimeout: () -> Unit) -> Job,
        onTimedOut: () -> Unit,
    ) {
        val generation = ++generationCounter
        // A placeholder with a null job makes this generation current before start runs, and any
        // earlier job for the key is cancelled.
        jobs.put(key, Entry(generation, job = null))?.job?.cancel()

        val job = start(JobTimeoutCallback(key, generation, onTimedOut))
        val current = jobs[key]
        if (current === null || current.generation != generation) {
            job.cancel()
            return
        }

        jobs[key] = Entry(generation, job)
        job.invokeOnCompletion(JobCompletionHandler(key, generation, job))
    }
}
