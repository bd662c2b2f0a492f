/*
 * Runs the wrapped Runnable after setting the calling thread's Android priority to -16 for caseId
 * 0 and to -3 otherwise. Lower numbers mean higher priority, and the new priority stays on the
 * thread after run returns.
 */
package unnamed;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    // Selects which thread priority is applied before running.
    public final int caseId;
    public final Runnable runnable;
    
    public PriorityRunnable(final Runnable runnable, final int caseId) {
        this.caseId = caseId;
        this.runnable = runnable;
    }
    
    @Override
    public final void run() {
        switch (this.caseId) {
            default: {
                Process.setThreadPriority(-3);
                this.runnable.run();
                break;
            }
            case 0: {
                Process.setThreadPriority(-16);
                this.runnable.run();
                break;
            }
        }
    }
}
