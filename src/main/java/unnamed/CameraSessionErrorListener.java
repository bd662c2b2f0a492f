/*
 * Session error listener shared by several CameraX use cases, chosen by kind. Kind 0 rebuilds an
 * ImageCapture pipeline and kind 1 refreshes a Preview. Kind 2 fans the error out to each listener
 * held by a ValidatingBuilder, and any other kind hands off to a VideoCapture. Cases 0 and 1 act
 * only while the use case's d() is non-null; otherwise the error is ignored.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.video.VideoCapture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class CameraSessionErrorListener implements SessionConfig.ErrorListener {
    public final int kind;
    public final Object target;

    public CameraSessionErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void a(SessionConfig sessionConfig) {
        int kind = this.kind;
        int i = 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ImageCapture capture = (ImageCapture) target;
                if (capture.d() != null) {
                    // B is paused before the rebuild and resumed only after the new config list is
                    // published and t() has run, so the rebuild happens between the two calls.
                    capture.B.pause();
                    capture.K(true);
                    Object[] configs = new Object[1];
                    String cameraId = capture.f();
                    ImageCaptureConfig currentConfig = (ImageCaptureConfig) capture.h;
                    StreamSpec streamSpec = capture.i;
                    // getClass only enforces that the stream spec is non-null before it is passed
                    // to L.
                    streamSpec.getClass();
                    // Rebuild the pipeline and publish its single session config
                    configs[0] = (capture.z = capture.L(cameraId, currentConfig, streamSpec)).k();
                    // The single config is wrapped in an unmodifiable one-element list, and
                    // requireNonNull makes a null config throw here rather than reach I.
                    ArrayList list = new ArrayList<>(1);
                    Object config = configs[0];
                    Objects.requireNonNull(config);
                    list.add(config);
                    capture.I(Collections.unmodifiableList(list));
                    capture.t();
                    capture.B.resume();
                }
                return;
            }
            case 1: {
                Preview preview = (Preview) target;
                if (preview.d() != null) {
                    preview.M((PreviewConfig) preview.h, preview.i);
                    preview.t();
                }
                return;
            }
            case 2: {
                ArrayList listeners = ((SessionConfig.ValidatingBuilder) target).n;
                int size = listeners.size();
                // size is read once, so listeners added during the loop are not reached; each
                // listener receives the same sessionConfig.
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((SessionConfig.ErrorListener) listener).a(sessionConfig);
                }
                return;
            }
            default: {
                VideoCapture capture = (VideoCapture) target;
                capture.T();
                return;
            }
        }
    }
}
