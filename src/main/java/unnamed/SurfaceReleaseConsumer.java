/*
 * Tears down one surface texture and its Surface when a surface request result arrives, then
 * updates the shared processor. The result is only cast and never read.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceReleaseConsumer implements Consumer {
    public final SurfaceTexture surfaceTexture;
    public final DualSurfaceProcessor processor;
    public final Surface surface;

    public SurfaceReleaseConsumer(DualSurfaceProcessor dualSurfaceProcessor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = dualSurfaceProcessor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // Detaching the listener first stops further frame callbacks from reaching the processor
        // for a texture that is being released.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        DualSurfaceProcessor dualSurfaceProcessor = this.processor;
        // r is lowered by one before d runs, so d sees the reduced value.
        dualSurfaceProcessor.r--;
        dualSurfaceProcessor.d();
    }
}
