package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A Runnable posted to a Handler; the mode picks what it does with its target: 22 lays out a
 * view again (HorizontalImageGallery after a size change), 25 hands a failed frame capture's
 * callback null (FrameCaptureTask).
 */
public final class StartupRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public StartupRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 22:
                ((View) this.target).requestLayout();
                return;
            case 25:
                ((Function1) this.target).invoke(null);
                return;
            default:
                throw new IllegalStateException("StartupRunnable mode " + this.mode);
        }
    }
}
