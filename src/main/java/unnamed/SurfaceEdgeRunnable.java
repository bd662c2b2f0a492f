/*
 * Runs a SurfaceEdge step in two stages. Kind 0 hands a new kind 1 runnable for the same edge to
 * CameraXExecutors.d(). Kind 1, or any kind other than 0, calls f() on the edge unless its n flag
 * is set.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeRunnable implements Runnable {
    public final int kind;
    public final SurfaceEdge edge;

    public SurfaceEdgeRunnable(SurfaceEdge surfaceEdge, int i) {
        this.kind = i;
        this.edge = surfaceEdge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        SurfaceEdge surfaceEdge = this.edge;
        switch (kind) {

            case 0:
                // Re-post the work to the executor as kind 1.
                CameraXExecutors.d().execute(new SurfaceEdgeRunnable(surfaceEdge, 1));
                return;
            default:
                // The flag is read when the reposted task runs, not when it was posted.
                if (!surfaceEdge.n) {
                    surfaceEdge.f();
                    return;
                }
                return;
        }
    }
}
