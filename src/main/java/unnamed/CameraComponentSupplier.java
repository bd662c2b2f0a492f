/*
 * Supplies one of three camera components on demand from a UseCaseCameraImpl, chosen by kind at
 * construction. Each invoke calls get() again on the camera's field e, f or g and casts the result
 * to UseCaseSurfaceManager, SessionConfigAdapter or CapturePipeline.
 */
package unnamed;

import androidx.camera.camera2.adapter.SessionConfigAdapter;
import androidx.camera.camera2.impl.CapturePipeline;
import androidx.camera.camera2.impl.UseCaseCameraImpl;
import androidx.camera.camera2.impl.UseCaseSurfaceManager;

import kotlin.jvm.functions.Function0;

public final class CameraComponentSupplier implements Function0 {
    public final UseCaseCameraImpl camera;
    public final int kind;

    public CameraComponentSupplier(UseCaseCameraImpl camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return (UseCaseSurfaceManager) this.camera.e.get();
            }
            case 1: {
                return (SessionConfigAdapter) this.camera.f.get();
            }
            // Any kind other than 0 or 1 falls through to field g.
            default: {
                return (CapturePipeline) this.camera.g.get();
            }
        }
    }
}
