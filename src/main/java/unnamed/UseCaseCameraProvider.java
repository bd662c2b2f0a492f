/*
 * Supplies one of three camera2 objects held by a UseCaseCameraRequestControlImpl, chosen by a
 * mode fixed at construction. Each invoke calls get() on the chosen field and casts the result.
 * Nothing is cached here, so every call goes back to the holder.
 */
package unnamed;

import androidx.camera.camera2.impl.CapturePipeline;
import androidx.camera.camera2.impl.UseCaseCameraRequestControlImpl;
import androidx.camera.camera2.impl.UseCaseCameraState;
import androidx.camera.camera2.impl.UseCaseSurfaceManager;

import kotlin.jvm.functions.Function0;

public final class UseCaseCameraProvider implements Function0 {
    /**
     * 0 yields a CapturePipeline, 1 a UseCaseSurfaceManager, and any other value a
     * UseCaseCameraState.
     */
    public final int mode;
    public final UseCaseCameraRequestControlImpl requestControl;

    public UseCaseCameraProvider(UseCaseCameraRequestControlImpl useCaseCameraRequestControlImpl, int i) {
        this.mode = i;
        this.requestControl = useCaseCameraRequestControlImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        UseCaseCameraRequestControlImpl useCaseCameraRequestControlImpl = this.requestControl;
        switch (i) {
            case 0:
                // A null from get() is returned as null, since casting null succeeds.
                return (CapturePipeline) useCaseCameraRequestControlImpl.a.get();
            case 1:
                return (UseCaseSurfaceManager) useCaseCameraRequestControlImpl.d.get();
            default:
                return (UseCaseCameraState) useCaseCameraRequestControlImpl.b.get();
        }
    }
}
