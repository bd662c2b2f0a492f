/*
 * Hands out the next scheduler id from a counter kept in WorkManager's preference table. It reads
 * the stored value, treating an absent value as 0, and writes back that value plus one. It returns
 * the value it read when that value lies in [0, maxId]. For example, a stored 5 with maxId 10
 * stores 6 and returns 5.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.utils.IdGenerator;

import java.util.concurrent.Callable;

public final class NextJobSchedulerIdCallable implements Callable {
    public final IdGenerator idGenerator;
    public final int maxId;

    public NextJobSchedulerIdCallable(IdGenerator idGenerator, int maxId) {
        this.idGenerator = idGenerator;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.idGenerator.workDatabase;
        Long longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int currentId = longValue != null ? (int) longValue.longValue() : 0;
        // The counter wraps to 0 after Integer.MAX_VALUE instead of overflowing to a negative
        // number.
        int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
        Preference preference = new Preference("next_job_scheduler_id", Long.valueOf(nextId));
        PreferenceDao preferenceDao = workDatabase.preferenceDao();
        preferenceDao.insertPreference(preference);
        int id = 0;
        // An id outside [0, maxId] is replaced by 0 and the stored counter restarts at 1.
        if (currentId < 0 || currentId > this.maxId) {
            // This overwrites the incremented value written just above; with maxId 10 and a stored
            // 11, 12 is written, then replaced by 1, and 0 is returned.
            workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
        } else {
            id = currentId;
        }
        return Integer.valueOf(id);
    }
}
