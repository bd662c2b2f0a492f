/*
 * Receives a Bitmap and forwards it to a two-argument callback together with the moon close-up
 * view's current field of view in degrees. All three index branches do the same thing and return
 * Unit.
 */
package unnamed;

import android.graphics.Bitmap;

import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MoonCloseupCaptureCallback implements Function1 {
    /**
     * Called with the Bitmap and a boxed Float field of view.
     */
    public final Function2 callback;
    public final int index;
    public final MoonCloseupGLSurfaceView view;

    public MoonCloseupCaptureCallback(Function2 function2, MoonCloseupGLSurfaceView moonCloseupGLSurfaceView, int i) {
        this.index = i;
        this.callback = function2;
        this.view = moonCloseupGLSurfaceView;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        MoonCloseupGLSurfaceView moonCloseupGLSurfaceView = this.view;
        Function2 function2 = this.callback;
        // The cast runs before the switch, so a non-Bitmap argument throws for every index. A null
        // argument passes the cast and reaches the callback as null.
        Bitmap bitmap = (Bitmap) obj;
        switch (i) {
            case 0:
                // The field of view is read at the moment invoke runs, not when this object was
                // built. If the view's field of view changes in between, the later value is sent.
                function2.invoke(bitmap, Float.valueOf(moonCloseupGLSurfaceView.getCurrentFovDeg()));
                return unit;
            case 1:
                function2.invoke(bitmap, Float.valueOf(moonCloseupGLSurfaceView.getCurrentFovDeg()));
                return unit;
            default:
                function2.invoke(bitmap, Float.valueOf(moonCloseupGLSurfaceView.getCurrentFovDeg()));
                return unit;
        }
    }
}
