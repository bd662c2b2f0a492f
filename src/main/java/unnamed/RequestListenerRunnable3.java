/*
 * Defers one of two Request.Listener callbacks as a Runnable, with the request metadata, frame
 * number and a wrapper value fixed at construction. Kind 0 delivers the wrapper as a
 * RequestFailure through y, and any other kind delivers it as AndroidFrameMetadata through H.
 */
package unnamed;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestFailure;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.UnsafeWrapper;
import androidx.camera.camera2.pipe.compat.AndroidFrameMetadata;

public final class RequestListenerRunnable3 implements Runnable {
    public final int kind;
    public final Request.Listener listener;
    public final RequestMetadata requestMetadata;
    public final UnsafeWrapper wrapper;
    public final long frameNumber;

    /**
     * Argument order differs from field order. The wrapper's type must fit the kind, but a
     * mismatch only surfaces in run() as a ClassCastException.
     */
    public RequestListenerRunnable3(Request.Listener listener, RequestMetadata requestMetadata, long j, UnsafeWrapper unsafeWrapper, int i) {
        this.kind = i;
        this.listener = listener;
        this.requestMetadata = requestMetadata;
        this.frameNumber = j;
        this.wrapper = unsafeWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        UnsafeWrapper unsafeWrapper = this.wrapper;
        long j = this.frameNumber;
        RequestMetadata requestMetadata = this.requestMetadata;
        Request.Listener listener = this.listener;
        // Every argument comes from a final field, so whichever thread runs this sees the values
        // captured at construction.
        switch (i) {
            case 0:
                listener.y(requestMetadata, j, (RequestFailure) unsafeWrapper);
                return;
            default:
                listener.H(requestMetadata, j, (AndroidFrameMetadata) unsafeWrapper);
                return;
        }
    }
}
