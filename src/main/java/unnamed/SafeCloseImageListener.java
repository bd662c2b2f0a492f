/*
 * Listener run when an image from a SafeCloseImageReaderProxy is closed. It updates the reader's
 * fields under the reader's lock and then passes the image to the reader's TakePictureManagerImpl,
 * if one is set.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.imagecapture.TakePictureManagerImpl;

public final class SafeCloseImageListener implements ForwardingImageProxy.OnImageCloseListener {
    public final SafeCloseImageReaderProxy readerProxy;

    public SafeCloseImageListener(SafeCloseImageReaderProxy safeCloseImageReaderProxy) {
        this.readerProxy = safeCloseImageReaderProxy;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void f(ForwardingImageProxy forwardingImageProxy) {
        TakePictureManagerImpl takePictureManagerImpl;
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.readerProxy;
        // Holding the monitor of the reader's a field makes the decrement, the close check and the
        // read of f one step with respect to other code that synchronizes on it.
        synchronized (safeCloseImageReaderProxy.a) {
            int i = safeCloseImageReaderProxy.b - 1;
            safeCloseImageReaderProxy.b = i;
            // The reader is closed only when c is set and b has just dropped to exactly 0. For
            // example, b of 1 becomes 0 and triggers the close, while b of 2 becomes 1 and does
            // not.
            if (safeCloseImageReaderProxy.c && i == 0) {
                safeCloseImageReaderProxy.close();
            }
            takePictureManagerImpl = safeCloseImageReaderProxy.f;
        }
        // Uses the reference copied inside the lock, so f runs on the manager without the reader's
        // lock held. A null manager skips the forward.
        if (takePictureManagerImpl != null) {
            takePictureManagerImpl.f(forwardingImageProxy);
        }
    }
}
