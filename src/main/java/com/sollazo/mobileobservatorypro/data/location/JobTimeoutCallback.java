/*
 * Deferred action guarded by a generation check against the static LegacyLocationUpdateJobs.jobs
 * map, which JobCompletionHandler clears. Callbacks left over from a replaced registration
 * therefore do nothing.
 */
package com.sollazo.mobileobservatorypro.data.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JobTimeoutCallback implements Function0<Unit> {
    public final String key;
    public final long generation;
    public final Function0 action;

    public JobTimeoutCallback(String key, long generation, Function0 action) {
        this.key = key;
        this.generation = generation;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        String key = this.key;
        long generation = this.generation;
        Function0 action = this.action;
        // Only run if the registered job is still the one this callback belongs to
        LegacyLocationUpdateJobs.Entry entry = LegacyLocationUpdateJobs.jobs.get(key);
        // Example: a callback built with generation 2 skips its action while the map holds
        // generation 3 for that key. A key with no entry also skips it.
        if (entry != null && entry.generation == generation) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
