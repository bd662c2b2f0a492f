/*
 * Reacts to the end of a WorkManager work execution by posting a DeferredTaskRunnable onto the
 * executor given at construction. The runnable is built from the stored listeners, configuration
 * and database, plus the finished work's id and a kind of 5.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {
    public final Executor executor;
    public final List listeners;
    public final Configuration configuration;
    public final WorkDatabase workDatabase;

    public WorkExecutionListener(SerialExecutor executor, List listeners, Configuration configuration,
            WorkDatabase workDatabase) {
        this.executor = executor;
        this.listeners = listeners;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        String tag = Schedulers.a;
        DeferredTaskRunnable runnable = new DeferredTaskRunnable(listeners, id, configuration, workDatabase, 5);
        // The runnable runs on the serial executor rather than on the thread reporting completion,
        // and onExecuted returns as soon as the runnable is queued.
        executor.execute(runnable);
    }
}
