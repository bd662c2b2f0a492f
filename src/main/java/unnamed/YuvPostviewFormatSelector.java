/*
 * Picks a postview format from those offered, trying 35 first, then 256, then 4101, and returning
 * 0 when none is present.
 */
package unnamed;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.Config;

import java.util.ArrayList;
import java.util.List;

public final class YuvPostviewFormatSelector implements CameraConfig.PostviewFormatSelector {
    /**
     * captureFormat is ignored and list order does not matter, so [256, 35] yields 35; the int
     * literals autobox to Integer for contains.
     */
    @Override // androidx.camera.core.impl.CameraConfig.PostviewFormatSelector
    public final int select(int captureFormat, List formats) {
        if (formats.contains(35)) {
            return 35;
        }
        if (formats.contains(256)) {
            return 256;
        }
        return formats.contains(4101) ? 4101 : 0;
    }
}
