package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.VideoOutput;

/**
 * Holds no state; each surface request only has willNotProvideSurface() called on it.
 */
public final class SurfaceRequestHandler implements VideoOutput {
    @Override // androidx.camera.video.VideoOutput
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        surfaceRequest.willNotProvideSurface();
    }
}
