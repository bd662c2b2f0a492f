/*
 * Completion callback for one registration in the static LegacyLocationUpdateJobs.jobs map, which
 * JobTimeoutCallback also reads. The key, generation and job captured at construction pick out the
 * registration to clear.
 */
package com.sollazo.mobileobservatorypro.data.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class JobCompletionHandler implements Function1<Throwable, Unit> {
    public final String key;
    public final long generation;
    public final Job job;

    public JobCompletionHandler(String key, long generation, Job job) {
        this.key = key;
        this.generation = generation;
        this.job = job;
    }

    /**
     * The cause is never read, so cleanup is the same for any cause, null included.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Throwable cause) {
        String key = this.key;
        long generation = this.generation;
        Job job = this.job;
        // Removes the entry only if it still maps to this job
        LegacyLocationUpdateJobs.jobs.remove(key, new LegacyLocationUpdateJobs.Entry(generation, job));
        return Unit.INSTANCE;
    }
}
