/*
 * Runs one of two cleanup actions chosen by kind. Kind 0 passes the whole list and 4 to
 * FragmentTransition.setViewVisibility. Any other kind treats every item as an ExecutorService and
 * stops them all, then waits on each.
 */
package unnamed;

import androidx.fragment.app.FragmentTransition;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdownTask implements Runnable {
    public final int kind;
    public final ArrayList items;

    public ExecutorShutdownTask(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentTransition.setViewVisibility(this.items, 4);
                return;
            default:
                try {
                    int size = this.items.size();
                    // Every executor is asked to stop before any wait begins, so they wind down
                    // together and the whole wait is bounded at about one second per executor.
                    for (int i = 0; i < size; i++) {
                        ((ExecutorService) this.items.get(i)).shutdownNow();
                    }
                    int size2 = this.items.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        ((ExecutorService) this.items.get(i2)).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                } catch (Throwable throwable) {
                    // awaitTermination can throw InterruptedException; it and any other failure
                    // are rethrown as they are, without wrapping.
                    throw sneakyThrow(throwable);
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
