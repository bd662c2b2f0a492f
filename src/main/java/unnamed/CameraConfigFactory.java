package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;

import java.util.List;

/**
 * Abstract with only static methods, so it is used without an instance.
 */
public abstract class CameraConfigFactory {
    /**
     * Creates an output configuration for surfaces of the given image format and size.
     */
    public static OutputConfiguration createOutputConfiguration(Size surfaceSize, int format) {
        // The format comes first in the constructor, ahead of the size.
        return new OutputConfiguration(format, surfaceSize);
    }

    /**
     * Creates a session configuration of the given type for the given outputs.
     */
    public static SessionConfiguration createSessionConfiguration(int sessionType,
            List<OutputConfiguration> outputConfigs) {
        return new SessionConfiguration(sessionType, outputConfigs);
    }
}
