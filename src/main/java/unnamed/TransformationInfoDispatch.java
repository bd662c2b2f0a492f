/*
 * Packages one TransformationInfo update as a Runnable; run delivers the stored info to the
 * listener through onTransformationInfoUpdate. Both index paths make the same call.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;

public final class TransformationInfoDispatch implements Runnable {
    public final /* synthetic */ int index;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo transformationInfo;

    public TransformationInfoDispatch(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.index = i;
        this.listener = transformationInfoListener;
        this.transformationInfo = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                // Reading this static field triggers SurfaceRequest's class initialisation, if not
                // yet done, before the listener is called.
                Range range = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                // The same info object is delivered each time run is called, on whichever thread
                // runs it.
                this.listener.onTransformationInfoUpdate(this.transformationInfo);
                return;
            default:
                Range range2 = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                this.listener.onTransformationInfoUpdate(this.transformationInfo);
                return;
        }
    }
}
