/*
 * Delivers one capture event for a single request to the callback held by a CameraUseCaseAdapter
 * container, as a Runnable that can be handed to an executor. The session, request and the two
 * longs are fixed at construction and are passed on in the same order whenever run executes. Mode
 * 0 reports capture start directly on the callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.compat.Api34Compat;
import androidx.camera.camera2.impl.CameraCallbackMap;

public final class CaptureCallbackRunnable2 implements Runnable {
    /**
     * Only 0 is distinguished; every other value takes the readout path.
     */
    public final int mode;
    public final CameraUseCaseAdapter.CaptureCallbackContainer container;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Passed as the third argument of onCaptureStarted, which is the capture timestamp slot in the
     * camera2 callback signature.
     */
    public final long timestamp;
    /**
     * Passed as the fourth argument, the frame number slot; swapping it with timestamp would
     * misreport both values.
     */
    public final long frameNumber;

    public CaptureCallbackRunnable2(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long j, long j2, int i) {
        this.mode = i;
        this.container = captureCallbackContainer;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.timestamp = j;
        this.frameNumber = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        CameraCaptureSession cameraCaptureSession = this.session;
        CaptureRequest captureRequest = this.request;
        long j = this.timestamp;
        long j2 = this.frameNumber;
        // The callback is looked up from the container when run executes, not when the runnable is
        // built.
        CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer = this.container;
        switch (i) {
            case 0:
                CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
                captureCallbackContainer.getCaptureCallback().onCaptureStarted(cameraCaptureSession, captureRequest, j, j2);
                return;
            default:
                // Every mode other than 0 passes the same four values and the same target through
                // Api34Compat.onReadoutStarted instead.
                CameraCallbackMap.Companion companion2 = CameraCallbackMap.Companion;
                Api34Compat.onReadoutStarted(captureCallbackContainer.getCaptureCallback(), cameraCaptureSession, captureRequest, j, j2);
                return;
        }
    }
}
