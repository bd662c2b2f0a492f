/*
 * Runs one of two no-argument calls on a DeferrableSurface as a Runnable, so the call can be
 * handed to an executor. Mode 0 calls a() and any other mode calls b().
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class DeferrableSurfaceRunnable implements Runnable {
    public final int mode;
    public final DeferrableSurface surface;

    /**
     * The mode is the last argument, and any value except 0 selects b().
     */
    public DeferrableSurfaceRunnable(DeferrableSurface deferrableSurface, int i) {
        this.mode = i;
        this.surface = deferrableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.surface.a();
                return;
            default:
                this.surface.b();
                return;
        }
    }
}
