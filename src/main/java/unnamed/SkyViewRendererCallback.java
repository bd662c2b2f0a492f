/*
 * Notifies the sky view renderer's update listener, if one is set, and then refreshes the
 * renderer. Both mode branches do the same thing, so the mode has no effect on behavior.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkyViewRendererCallback implements Function0 {
    public final int mode;
    public final SkyViewOpenGLRenderer renderer;

    public SkyViewRendererCallback(SkyViewOpenGLRenderer renderer, int mode) {
        this.mode = mode;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SkyViewOpenGLRenderer skyViewOpenGLRenderer = this.renderer;
        // Every mode value, including unknown ones, runs the same listener-then-refresh sequence.
        switch (mode) {
            case 0:
                float[] matrix = SkyViewOpenGLRenderer.sharedMatrix;
                // The listener is read fresh on each call, so one set later is still picked up; a
                // null listener skips the notification but not the refresh.
                Function0 listener = skyViewOpenGLRenderer.updateListener;
                if (listener != null) {
                    listener.invoke();
                }
                // Runs after the listener, so anything the listener changes is already in place
                // when the refresh happens.
                skyViewOpenGLRenderer.refresh();
                return unit;
            default:
                float[] matrix2 = SkyViewOpenGLRenderer.sharedMatrix;
                Function0 listener2 = skyViewOpenGLRenderer.updateListener;
                if (listener2 != null) {
                    listener2.invoke();
                }
                skyViewOpenGLRenderer.refresh();
                return unit;
        }
    }
}
