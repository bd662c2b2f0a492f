/*
 * Runnable that calls TakePictureManagerImpl.c, with kind choosing whether field d is set to null
 * first.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureManagerImpl;

public final class TakePictureResetTask implements Runnable {
    public final int kind;
    public final TakePictureManagerImpl impl;

    public TakePictureResetTask(TakePictureManagerImpl takePictureManagerImpl, int i) {
        this.kind = i;
        this.impl = takePictureManagerImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TakePictureManagerImpl takePictureManagerImpl = this.impl;
        switch (i) {
            case 0:
                takePictureManagerImpl.c();
                break;
            default:
                // Because d is cleared before c runs, c sees it as null; swapping these two lines
                // would change what c reads.
                takePictureManagerImpl.d = null;
                takePictureManagerImpl.c();
                break;
        }
    }
}
