/*
 * Forwards each expected-outputs notification from an ImageReaderWrapper to whichever
 * ExpectedOutputsListener the ImageReaderImageSource holds at that moment. The listener is looked
 * up on every call, so one set or cleared later takes effect at the next notification; with none
 * set, the notification is dropped.
 */
package unnamed;

import androidx.camera.camera2.pipe.media.ExpectedOutputsListener;
import androidx.camera.camera2.pipe.media.ImageReaderImageSource;
import androidx.camera.camera2.pipe.media.ImageReaderWrapper;

import java.util.Set;

public final class ImageSourceExpectedOutputsListener implements ImageReaderWrapper.OnExpectedOutputsListener {
    public final ImageReaderImageSource imageSource;

    public ImageSourceExpectedOutputsListener(ImageReaderImageSource imageSource) {
        this.imageSource = imageSource;
    }

    @Override // androidx.camera.camera2.pipe.media.ImageReaderWrapper.OnExpectedOutputsListener
    public final void onExpectedOutputs(long timestamp, Set set) {
        ImageReaderImageSource imageReaderImageSource = this.imageSource;
        // A null set throws NullPointerException here, before the listener is looked up.
        set.getClass();
        ExpectedOutputsListener listener = imageReaderImageSource.getExpectedOutputsListener();
        if (listener != null) {
            listener.onExpectedOutputs(timestamp, set);
        }
    }
}
