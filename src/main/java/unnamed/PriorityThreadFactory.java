/*
 * Creates threads through a NamedThreadFactory and gives each one a Java priority picked by
 * comparing poolSize with the first ten entries of AndroidThreads.a. Before the delegate sees the
 * runnable, it is wrapped in a DeferredAction2 together with the same poolSize.
 */
package unnamed;

import androidx.camera.camera2.pipe.core.AndroidThreads;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int poolSize;
    public final NamedThreadFactory delegate;

    public PriorityThreadFactory(int poolSize, NamedThreadFactory namedThreadFactory) {
        this.poolSize = poolSize;
        this.delegate = namedThreadFactory;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Java priority is the first threshold the value reaches, plus one; 10 if none
        int i = 0;
        int priority;
        while (true) {
            priority = 10;
            if (i < 10) {
                // The scan stops at the first index i whose threshold poolSize reaches, so if
                // entry 2 is the first one met the priority is 3. The result always lies between 1
                // and 10, the range setPriority accepts. AndroidThreads.a needs at least ten
                // entries unless an earlier one matches.
                if (this.poolSize >= AndroidThreads.a[i]) {
                    priority = i + 1;
                    break;
                }
                i++;
            } else {
                int[] thresholds = AndroidThreads.a;
                break;
            }
        }
        Thread threadNewThread = this.delegate.newThread(new DeferredAction2(r, this.poolSize));
        threadNewThread.setPriority(priority);
        return threadNewThread;
    }
}
