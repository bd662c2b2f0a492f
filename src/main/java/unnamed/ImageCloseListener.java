/*
 * Close listener for a forwarding image proxy: when the wrapping proxy closes, it closes
 * `imageToClose`, so the underlying image is released together with its wrapper.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageProxy pairedImage;
    public final ImageProxy imageToClose;

    public ImageCloseListener(ImageProxy pairedImage, ImageProxy imageToClose) {
        this.pairedImage = pairedImage;
        this.imageToClose = imageToClose;
    }

    @Override
    public final void onImageClose(ImageProxy forwardingImageProxy) {
        imageToClose.close();
    }
}
