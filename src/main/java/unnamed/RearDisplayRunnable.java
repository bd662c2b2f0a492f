/*
 * Wraps a RearDisplaySessionConsumer so that one of two calls on its field o can be run as a
 * Runnable. The constructor used decides which call it is.
 */
package unnamed;

import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;

public final class RearDisplayRunnable implements Runnable {
    public final int kind;
    public final WindowAreaControllerImpl.RearDisplaySessionConsumer consumer;

    /**
     * The one-argument form sets kind 1, so run takes the default branch and calls o.b().
     */
    public RearDisplayRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer consumer) {
        this.kind = 1;
        this.consumer = consumer;
    }

    /**
     * The two-argument form sets kind 0, so run calls o.a(); only the consumer is stored.
     */
    public RearDisplayRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer consumer, RearDisplaySessionImpl session) {
        this.kind = 0;
        this.consumer = consumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer = this.consumer;
        switch (kind) {
            case 0:
                // o is read at run time, not when the Runnable is constructed.
                rearDisplaySessionConsumer.o.a();
                break;
            default:
                rearDisplaySessionConsumer.o.b();
                break;
        }
    }
}
