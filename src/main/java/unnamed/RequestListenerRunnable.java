/*
 * Defers one callback on a camera request listener so it runs on whatever thread executes this
 * Runnable. It passes the captured request metadata to t, h or A depending on variant.
 */
package unnamed;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class RequestListenerRunnable implements Runnable {
    public final Request.Listener $listener;
    public final RequestMetadata $requestMetadata;
    public final int variant;

    public RequestListenerRunnable(Request.Listener listener, RequestMetadata requestMetadata, int variant) {
        this.variant = variant;
        this.$listener = listener;
        this.$requestMetadata = requestMetadata;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.$listener.t(this.$requestMetadata);
                break;
            case 1:
                this.$listener.h(this.$requestMetadata);
                break;
            // Any variant other than 0 or 1 calls A.
            default:
                this.$listener.A(this.$requestMetadata);
                break;
        }
    }
}
