/*
 * Adapts a Runnable to a Choreographer frame callback: doFrame runs it and ignores the frame time,
 * and every kind value leads to the same call.
 */
package unnamed;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (this.kind) {
            case 0:
                this.runnable.run();
                return;
            default:
                this.runnable.run();
                return;
        }
    }
}
