/*
 * Delays handing one boolean to a callback target until the Runnable is run. Variant 0 treats the
 * target as an audio source callback and variant 1 as an audio stream callback. Any other variant
 * treats it as a solar system view, whose optional listener receives the flag.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;

import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher4 implements Runnable {
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * The target must match the cast for its variant in run, or run throws ClassCastException.
     */
    public CallbackDispatcher4(Object obj, boolean z, int i) {
        this.variant = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ((AudioSource.AudioSourceCallback) this.target).a(this.flag);
                return;
            case 1:
                ((AudioStream.AudioStreamCallback) this.target).a(this.flag);
                return;
            default:
                // The listener is read when run executes, not when the Runnable is built, so a
                // listener set or cleared in between is the one that counts.
                Function1<Boolean, Unit> onSatelliteTimeOutsideReliableRangeChanged = ((NewSolarSystemOpenGLView) this.target).getOnSatelliteTimeOutsideReliableRangeChanged();
                // With no listener set, the flag is dropped and run returns.
                if (onSatelliteTimeOutsideReliableRangeChanged != null) {
                    onSatelliteTimeOutsideReliableRangeChanged.invoke(Boolean.valueOf(this.flag));
                    return;
                }
                return;
        }
    }
}
