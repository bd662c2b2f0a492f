/*
 * Wraps an EncoderCallback in a Runnable whose behaviour is fixed by the variant. Variant 0 only
 * null-checks the callback and does nothing else. Any other variant calls the callback's a method.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

public final class EncoderCallbackTask implements Runnable {
    public final int variant;
    public final EncoderCallback callback;

    public EncoderCallbackTask(EncoderCallback encoderCallback, int i) {
        this.variant = i;
        this.callback = encoderCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        EncoderCallback encoderCallback = this.callback;
        switch (i) {
            case 0:
                encoderCallback.getClass();
                return;
            default:
                encoderCallback.a();
                return;
        }
    }
}
