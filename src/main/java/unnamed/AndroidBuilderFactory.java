/*
 * Static helpers that build Android platform builders and configuration objects by passing their
 * arguments straight to the platform constructors, alongside three empty methods.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.fonts.Font;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.ContentInfo;

import java.util.ArrayList;

public abstract class AndroidBuilderFactory {
    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static InputConfiguration newInputConfiguration(int format, ArrayList multiResolutionInputs) {
        // The argument order is swapped: callers give the format first, but the platform
        // constructor takes the multi-resolution inputs list first.
        return new InputConfiguration(multiResolutionInputs, format);
    }

    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    public static ContentInfo.Builder newClipContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ContentInfo contentInfo) {
        // Seeds the new builder with the values of the given ContentInfo.
        return new ContentInfo.Builder(contentInfo);
    }

    public static void noOpOne() {
    }

    public static void noOpTwo() {
    }

    public static void noOpThree() {
    }
}
