/*
 * Supplies camera-graph objects from a use-case camera config: variant 0 builds a CameraGraph from
 * the config's creation result, and any other variant returns the result's other part.
 */
package unnamed;

import androidx.camera.camera2.config.UseCaseCameraConfig;
import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.camera2.pipe.CameraGraph;

import javax.inject.Provider;

public final class CameraGraphProvider implements Provider {
    public final int variant;
    public final UseCaseCameraConfig config;

    public CameraGraphProvider(UseCaseCameraConfig useCaseCameraConfig, int i) {
        this.variant = i;
        this.config = useCaseCameraConfig;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        UseCaseCameraConfig useCaseCameraConfig = this.config;
        switch (i) {
            case 0:
                // Reads the creation result from config.e, passes its a part to the function in
                // config.a, and casts what that returns.
                return (CameraGraph) useCaseCameraConfig.a.invoke(((CameraGraphConfigProvider.CameraGraphCreationResult) useCaseCameraConfig.e.getValue()).a);
            default:
                // Same result object as variant 0, returned without building anything.
                return ((CameraGraphConfigProvider.CameraGraphCreationResult) useCaseCameraConfig.e.getValue()).b;
        }
    }
}
