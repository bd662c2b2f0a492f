/*
 * Runnable that closes one SafeCloseImageReaderProxy through safeClose, with kind deciding whether
 * a null proxy is tolerated.
 */
package unnamed;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ImageReaderCloseTask implements Runnable {
    public final int kind;
    public final SafeCloseImageReaderProxy proxy;

    public ImageReaderCloseTask(SafeCloseImageReaderProxy safeCloseImageReaderProxy, int i) {
        this.kind = i;
        this.proxy = safeCloseImageReaderProxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.proxy;
        // Kinds 0 and 3 and the default branch call safeClose with no check, so a null proxy there
        // throws NullPointerException when the task runs.
        switch (i) {
            case 0:
                safeCloseImageReaderProxy.safeClose();
                break;
            case 1:
                // With the null check, kinds 1 and 2 can be built with a null proxy and still run
                // without error.
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.safeClose();
                }
                break;
            case 2:
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.safeClose();
                }
                break;
            case 3:
                safeCloseImageReaderProxy.safeClose();
                break;
            default:
                safeCloseImageReaderProxy.safeClose();
                break;
        }
    }
}
