/*
 * Computes one of four camera facts for a HighSpeedResolver on demand, picked by variant. Variant
 * 0 reports whether the camera metadata lists capability 9. Variant 1 returns the element of the
 * resolver's size list with the greatest SizeUtil.a value. Variant 2 builds a
 * StreamConfigurationMapCompat from the camera's stream configuration map, and any other variant
 * lists the high speed video sizes of the resolver's compat map. Nothing is cached in this class;
 * each call reads the resolver afresh. Results come back as Object, so callers must cast them to
 * Boolean, Size, StreamConfigurationMapCompat or List according to the variant.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.camera2.compat.StreamConfigurationMapCompat;
import androidx.camera.camera2.compat.workaround.OutputSizesCorrector;
import androidx.camera.camera2.internal.HighSpeedResolver;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.core.internal.utils.SizeUtil;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class HighSpeedSizesProvider implements Function0 {
    public final int variant;
    public final HighSpeedResolver resolver;

    public HighSpeedSizesProvider(HighSpeedResolver resolver, int variant) {
        this.variant = variant;
        this.resolver = resolver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Size[] sizes = null;
        Object result = null;
        HighSpeedResolver highSpeedResolver = this.resolver;
        switch (variant) {
            case 0:
                CameraMetadata cameraMetadata = highSpeedResolver.a;
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                key.getClass();
                int[] capabilities = (int[]) cameraMetadata.A(key);
                // A missing capabilities array counts as unsupported, so this branch returns false
                // rather than failing.
                boolean highSpeedSupported = false;
                if (capabilities != null) {
                    // 9 is the constrained high speed video capability
                    for (int capability : capabilities) {
                        if (capability == 9) {
                            highSpeedSupported = true;
                            break;
                        }
                    }
                }
                return highSpeedSupported;
            case 1:
                HighSpeedResolver.Companion companion = HighSpeedResolver.f;
                List sizeList = (List) highSpeedResolver.e.getValue();
                // An empty list is turned into null, so an empty list and an absent list both give
                // a null result instead of a Size.
                if (sizeList.isEmpty()) {
                    sizeList = null;
                }
                if (sizeList != null) {
                    // Pick the size with the largest area
                    Iterator iterator = sizeList.iterator();
                    if (iterator.hasNext()) {
                        Object largest = iterator.next();
                        if (iterator.hasNext()) {
                            int largestArea = SizeUtil.a((Size) largest);
                            do {
                                Object candidate = iterator.next();
                                int area = SizeUtil.a((Size) candidate);
                                // The strict comparison keeps the earliest of equal values.
                                // Example: with SizeUtil.a values 100, 300 and 300, the second
                                // element is kept, because the third is not strictly larger.
                                if (largestArea < area) {
                                    largest = candidate;
                                    largestArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                        result = (Size) largest;
                    } else {
                        MultiThrowingAdapter.throwNoSuchElement();
                    }
                }
                return result;
            case 2:
                CameraMetadata configMetadata = highSpeedResolver.a;
                CameraCharacteristics.Key<StreamConfigurationMap> configMapKey = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                configMapKey.getClass();
                StreamConfigurationMap configMap = (StreamConfigurationMap) configMetadata.A(configMapKey);
                // Unlike variant 0, a missing map is treated as an error: the message goes to
                // DeviceSurfaceProvider.throwIllegalArgument and no compat is built.
                if (configMap != null) {
                    // The OutputSizesCorrector receives the same metadata and map as the compat,
                    // so both describe the same camera.
                    result = new StreamConfigurationMapCompat(configMap, new OutputSizesCorrector(configMetadata, configMap));
                } else {
                    DeviceSurfaceProvider.throwIllegalArgument("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                }
                return result;
            default:
                HighSpeedResolver.Companion defaultCompanion = HighSpeedResolver.f;
                // The compat comes from resolver.d's value, and the raw map is read from inside
                // it; a null map leaves sizes and result null.
                StreamConfigurationMapCompat streamConfigurationMapCompat = (StreamConfigurationMapCompat) highSpeedResolver.d.getValue();
                StreamConfigurationMap streamConfigurationMap = streamConfigurationMapCompat.c.a;
                if (streamConfigurationMap != null) {
                    sizes = streamConfigurationMap.getHighSpeedVideoSizes();
                    result = sizes;
                }
                // result is non-null only when getHighSpeedVideoSizes returned an array. A null
                // map or a null array both end in the empty list, so this branch never returns
                // null.
                if (result != null) {
                    List sizesAsList = ArraysKt.toList(sizes);
                    if (sizesAsList != null) {
                        return sizesAsList;
                    }
                }
                return CollectionsKt.emptyList();
        }
    }
}
