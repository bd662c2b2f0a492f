/*
 * Releases the SurfaceTexture and Surface paired with a CameraX SurfaceRequest when the consumer
 * is called, ignoring the accepted value. The steps run in a fixed order: two fields of the
 * request are cleared while synchronized on its field a, the texture and surface are released, and
 * only then is the processor updated.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceRequestReleaser implements Consumer {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceRequestReleaser(DefaultSurfaceProcessor defaultSurfaceProcessor, SurfaceRequest surfaceRequest, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = defaultSurfaceProcessor;
        this.request = surfaceRequest;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        DefaultSurfaceProcessor defaultSurfaceProcessor = this.processor;
        SurfaceRequest surfaceRequest = this.request;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        // Detach the request's listener and executor, then free the surface resources
        synchronized (surfaceRequest.a) {
            surfaceRequest.o = null;
            surfaceRequest.p = null;
        }
        // Removing the frame listener before release stops further frame callbacks from reaching a
        // texture that is being freed.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // Processor field v and method d() are touched only after both resources have been
        // released.
        defaultSurfaceProcessor.v--;
        defaultSurfaceProcessor.d();
    }
}
