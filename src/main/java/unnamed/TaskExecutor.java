/*
 * An Executor whose mode picks where a command runs: mode 0 hands it to ArchTaskExecutor's disk-IO
 * executor, and any other mode runs it at once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
            default:
                command.run();
                return;
        }
    }
}
