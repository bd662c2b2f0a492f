/*
 * Receives embedded activity window info updates and passes each one to every wrapper found among
 * the values of the controller's b. The controller's ReentrantLock is held for the whole loop and
 * released in finally, even if a wrapper throws.
 */
package unnamed;

import androidx.window.embedding.ActivityWindowInfoCallbackController;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowInfoCallbackDispatcher implements Consumer2 {
    public final ActivityWindowInfoCallbackController controller;

    public WindowInfoCallbackDispatcher(ActivityWindowInfoCallbackController controller) {
        this.controller = controller;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object value) {
        EmbeddedActivityWindowInfo embeddedActivityWindowInfo = (EmbeddedActivityWindowInfo) value;
        ActivityWindowInfoCallbackController activityWindowInfoCallbackController = this.controller;
        // getClass() rejects a null update before the lock is taken.
        embeddedActivityWindowInfo.getClass();
        ReentrantLock reentrantLock = activityWindowInfoCallbackController.a;
        // Because the lock is reentrant, a wrapper running on this thread that takes the same lock
        // again does not block itself.
        reentrantLock.lock();
        try {
            // Forward the new window info to every registered callback wrapper
            Iterator it = activityWindowInfoCallbackController.b.values().iterator();
            while (it.hasNext()) {
                ((ActivityWindowInfoCallbackController.CallbackWrapper) it.next()).a(embeddedActivityWindowInfo);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
