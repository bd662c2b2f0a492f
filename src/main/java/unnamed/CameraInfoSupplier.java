/*
 * Lazily supplies camera information built from a captured CameraInfoAdapter, and the variant
 * fixed at construction chooses the result. It returns a set of physical-camera adapters, the
 * value CameraMetadata.Companion.c computes from the adapter's metadata, or a new
 * Camera2CameraInfo. Every branch starts from the adapter's n field, and each invoke builds its
 * result again, since nothing is cached here.
 */
package unnamed;

import androidx.camera.camera2.adapter.CameraInfoAdapter;
import androidx.camera.camera2.adapter.PhysicalCameraInfoAdapter;
import androidx.camera.camera2.config.CameraConfig;
import androidx.camera.camera2.impl.CameraPipeCameraProperties;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.pipe.CameraId;
import androidx.camera.camera2.pipe.CameraMetadata;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

public final class CameraInfoSupplier implements Function0 {

    public final int variant;
    public final CameraInfoAdapter adapter;

    public CameraInfoSupplier(CameraInfoAdapter cameraInfoAdapter, int i) {
        this.variant = i;
        this.adapter = cameraInfoAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 have branches of their own; any other value, negatives included, yields a
        // Camera2CameraInfo.
        switch (this.variant) {
            case 0:
                CameraProperties cameraProperties = this.adapter.n;
                Iterable iterable = (Iterable) cameraProperties.getMetadata().S();
                Collection linkedHashSet = new LinkedHashSet<>();
                for (CameraId cameraId : (Iterable<CameraId>) iterable) {
                    String physicalId = cameraId.a;
                    // Each ID string gets its own config, with null as the second argument, and
                    // the metadata that L returns for that same string. The LinkedHashSet keeps
                    // the IDs in order and drops an adapter equal to one already added.
                    linkedHashSet.add(new PhysicalCameraInfoAdapter(new CameraPipeCameraProperties(new CameraConfig(physicalId, null), cameraProperties.getMetadata().L(physicalId))));
                }
                return linkedHashSet;
            case 1:
                CameraMetadata.Companion metadataCompanion = CameraMetadata.a;
                CameraMetadata metadata = this.adapter.n.getMetadata();
                metadataCompanion.getClass();
                return CameraMetadata.Companion.c(metadata);
            default:
                Camera2CameraInfo.d.getClass();
                return new Camera2CameraInfo(this.adapter.n, null);
        }
    }
}
