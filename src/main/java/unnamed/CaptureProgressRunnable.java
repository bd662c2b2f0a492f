/*
 * Packages one capture-progress event (session, request and partial result) as a Runnable, so it
 * can be run later; run forwards all three to the capture callback held by the given container
 * through onCaptureProgressed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;

public final class CaptureProgressRunnable implements Runnable {
    /**
     * Selects the branch in run; index 0 and every other value end in the same onCaptureProgressed
     * call, so behaviour does not depend on it.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ CameraUseCaseAdapter.CaptureCallbackContainer container;
    public final /* synthetic */ CaptureRequest request;
    public final /* synthetic */ CameraCaptureSession session;
    public final /* synthetic */ CaptureResult result;

    public /* synthetic */ CaptureProgressRunnable(CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, int i) {
        this.index = i;
        this.container = captureCallbackContainer;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                // getCaptureCallback is called when run executes, not when the runnable is built,
                // so the event goes to whatever callback the container returns at that moment.
                this.container.getCaptureCallback().onCaptureProgressed(this.session, this.request, this.result);
                return;
            default:
                this.container.getCaptureCallback().onCaptureProgressed(this.session, this.request, this.result);
                return;
        }
    }
}
