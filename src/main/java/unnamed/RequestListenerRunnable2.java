/*
 * Delivers a camera request event to a listener when run, passing the stored request metadata,
 * frame number and frame info to one of two listener methods chosen by caseIndex.
 */
package unnamed;

import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.compat.AndroidFrameInfo;

public final class RequestListenerRunnable2 implements Runnable {
    public final Request.Listener listener;
    public final RequestMetadata metadata;
    public final long frameNumber;
    public final AndroidFrameInfo frameInfo;
    public final int caseIndex;

    public RequestListenerRunnable2(Request.Listener listener, RequestMetadata requestMetadata, long frameNumber, AndroidFrameInfo frameInfo, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listener = listener;
        this.metadata = requestMetadata;
        this.frameNumber = frameNumber;
        this.frameInfo = frameInfo;
    }

    @Override
    public final void run() {
        // caseIndex 0 calls C; every other value calls z with the same arguments.
        switch (this.caseIndex) {
            case 0: {
                this.listener.C(this.metadata, this.frameNumber, this.frameInfo);
                break;
            }
            default: {
                this.listener.z(this.metadata, this.frameNumber, this.frameInfo);
            }
        }
    }
}
