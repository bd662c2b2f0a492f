/*
 * Holds one lost-buffer event (capture session, request, target surface and a long timestamp) so
 * it can be handed to an executor and delivered later. run() asks the container for its capture
 * callback only then, and passes the four stored values to that callback's onCaptureBufferLost in
 * constructor order.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;

public final class CaptureCallbackRunnable implements Runnable {
    public final CameraUseCaseAdapter.CaptureCallbackContainer captureCallbacks;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long timestamp;

    public CaptureCallbackRunnable(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbacks,
                                    CameraCaptureSession session,
                                    CaptureRequest request,
                                    Surface surface,
                                    long timestamp) {
        this.captureCallbacks = captureCallbacks;
        this.session = session;
        this.request = request;
        this.surface = surface;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
        // The callback is looked up when run() executes, not when the runnable is built, so the
        // event goes to whatever the container returns at that moment.
        CameraCaptureSession.CaptureCallback callback = this.captureCallbacks.getCaptureCallback();
        // getClass() throws NullPointerException if the capture callback is null, before any
        // argument is forwarded.
        callback.getClass();
        callback.onCaptureBufferLost(this.session, this.request, this.surface, this.timestamp);
    }
}
