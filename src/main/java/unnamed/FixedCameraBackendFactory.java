/*
 * Implements CameraBackendFactory by returning the one CameraBackend given at construction, so
 * every create call yields the same instance and the CameraContext argument is not used.
 */
package unnamed;

import androidx.camera.camera2.pipe.CameraBackend;
import androidx.camera.camera2.pipe.CameraBackendFactory;
import androidx.camera.camera2.pipe.CameraContext;

public final class FixedCameraBackendFactory implements CameraBackendFactory {
    public final CameraBackend backend;

    public FixedCameraBackendFactory(CameraBackend cameraBackend) {
        this.backend = cameraBackend;
    }

    @Override
    public final CameraBackend create(CameraContext cameraContext) {
        return this.backend;
    }
}
