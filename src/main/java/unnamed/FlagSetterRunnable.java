/*
 * Sets the shared AtomicBoolean to true when run. Both switch branches do the same thing, so the
 * variant does not change the outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final int variant;

    public FlagSetterRunnable(AtomicBoolean flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        AtomicBoolean atomicBoolean = this.flag;
        switch (i) {
            case 0:
                // set is a volatile write, so any thread that later calls get on the same flag
                // sees true.
                atomicBoolean.set(true);
                return;
            default:
                atomicBoolean.set(true);
                return;
        }
    }
}
