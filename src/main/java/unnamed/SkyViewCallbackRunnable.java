/*
 * Runnable that reports a field-of-view change through the sky view's callback, using the captured
 * point and field of view. Every variant value leads to the same call.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.jvm.functions.Function3;

public final class SkyViewCallbackRunnable implements Runnable {
    public final int variant;
    public final SkyViewOpenGL skyView;
    public final float[] point;
    public final double fieldOfView;

    public SkyViewCallbackRunnable(final SkyViewOpenGL skyView, final float[] point, final double fieldOfView, final int variant) {
        this.variant = variant;
        this.skyView = skyView;
        this.point = point;
        this.fieldOfView = fieldOfView;
    }

    @Override
    public final void run() {
        final int variant = this.variant;
        final double fieldOfView = this.fieldOfView;
        final float[] point = this.point;
        final SkyViewOpenGL skyView = this.skyView;
        switch (variant) {
            default: {
                final Function3 callbackFoVChanged = skyView.callbackFoVChanged;
                // The callback is read when run executes, not at construction. A callback set or
                // cleared in between is used, and a null callback means nothing is reported.
                if (callbackFoVChanged != null) {
                    // point needs at least two elements; the first two floats and the field of
                    // view are boxed and passed in that order.
                    callbackFoVChanged.invoke((Object)point[0], (Object)point[1], (Object)fieldOfView);
                }
                return;
            }
            case 0: {
                final Function3 callbackFoVChanged = skyView.callbackFoVChanged;
                if (callbackFoVChanged != null) {
                    callbackFoVChanged.invoke((Object)point[0], (Object)point[1], (Object)fieldOfView);
                }
                return;
            }
        }
    }
}
