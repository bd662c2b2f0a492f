/*
 * A Runnable tied to one SurfaceRequest, which is captured at construction and used whenever it
 * runs. Variant 0 calls the request's c method, and any other value calls cancel(true) on its h
 * field.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestRunnable implements Runnable {
    public final int variant;
    public final SurfaceRequest request;

    public SurfaceRequestRunnable(SurfaceRequest surfaceRequest, int variant) {
        this.variant = variant;
        this.request = surfaceRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        SurfaceRequest surfaceRequest = this.request;
        switch (variant) {
            case 0:
                surfaceRequest.c();
                return;
            default:
                Range range = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                surfaceRequest.h.cancel(true);
                return;
        }
    }
}
