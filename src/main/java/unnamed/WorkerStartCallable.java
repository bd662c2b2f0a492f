/*
 * Runs one of two WorkManager start checks for a held WorkerWrapper. Selector 0 answers whether
 * execution should be skipped, returning TRUE after logging why. Any other selector tries to move
 * the work spec from ENQUEUED to RUNNING and returns TRUE only if it did, so TRUE means opposite
 * things in the two branches.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.concurrent.Callable;

public final class WorkerStartCallable implements Callable {
    public final WorkerWrapper workerWrapper;
    public final int selector;

    public WorkerStartCallable(WorkerWrapper workerWrapper, int selector) {
        this.selector = selector;
        this.workerWrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Logger logger;
        String str;
        StringBuilder sb;
        boolean started = false;
        switch (this.selector) {
            case 0:
                WorkerWrapper wrapper = this.workerWrapper;
                WorkSpec workSpec = wrapper.a;
                String tag = WorkerWrapperKt.a;
                // Example: an ENQUEUED one-time spec that is not backed off returns FALSE at once.
                // A periodic spec whose calculateNextRunTime is still ahead of wrapper.g's
                // currentTimeMillis logs a delay and returns TRUE. Any state other than ENQUEUED
                // also returns TRUE.
                if (workSpec.state == WorkInfo.State.ENQUEUED) {
                    if ((!workSpec.isPeriodic() && !workSpec.isBackedOff()) || wrapper.g.currentTimeMillis() >= workSpec.calculateNextRunTime()) {
                        return Boolean.FALSE;
                    }
                    logger = Logger.get();
                    sb = new StringBuilder("Delaying execution for ");
                    sb.append(workSpec.workerClassName);
                    str = " because it is being executed before schedule.";
                } else {
                    logger = Logger.get();
                    sb = new StringBuilder();
                    sb.append(workSpec.workerClassName);
                    str = " is not in ENQUEUED state. Nothing more to do";
                }
                sb.append(str);
                logger.a(tag, sb.toString());
                return Boolean.TRUE;
            default:
                WorkerWrapper runningWrapper = this.workerWrapper;
                WorkSpecDao workSpecDao = runningWrapper.j;
                String workSpecId = runningWrapper.c;
                WorkInfo.State state = workSpecDao.getState(workSpecId);
                WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
                // State is read fresh from the DAO rather than from the wrapper's WorkSpec, and
                // the three updates run only when it is ENQUEUED, so repeating the call on a
                // started spec returns FALSE without changing it.
                if (state == enqueued) {
                    workSpecDao.setState(WorkInfo.State.RUNNING, workSpecId);
                    workSpecDao.incrementWorkSpecRunAttemptCount(workSpecId);
                    workSpecDao.setStopReason(workSpecId, -256);
                    started = true;
                }
                return Boolean.valueOf(started);
        }
    }
}
