/*
 * Applies stored settings to a SurfaceView in a fixed order: buffer size, pixel format, z-order,
 * then the secure flag. The size is a packed long compared against 0L, and that comparison decides
 * between a fixed buffer size and sizing from layout.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.compose.foundation.AndroidExternalSurfaceZOrder;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceViewConfigurer implements Function1 {
    public final long surfaceSize;
    public final boolean isOpaque;
    /**
     * Compared with 0 and with two library z-order constants, and any other value leaves the
     * z-order as it was.
     */
    public final int zOrder;
    public final boolean isSecure;

    public SurfaceViewConfigurer(long surfaceSize, boolean isOpaque, int zOrder, boolean isSecure) {
        this.surfaceSize = surfaceSize;
        this.isOpaque = isOpaque;
        this.zOrder = zOrder;
        this.isSecure = isSecure;
    }

    @Override
    public final Object invoke(Object obj) {
        SurfaceView surfaceView = (SurfaceView) obj;
        IntSize.b.getClass();
        long size = this.surfaceSize;
        // Example: width 1920 and height 1080 pack to (1920 << 32) | 1080, which unpacks to
        // setFixedSize(1920, 1080).
        if (!IntSize.b(size, 0L)) {
            // width is packed in the upper 32 bits, height in the lower 32 bits
            surfaceView.getHolder().setFixedSize((int) (size >> 32), (int) (size & 4294967295L));
        } else {
            surfaceView.getHolder().setSizeFromLayout();
        }
        // -1 is PixelFormat.OPAQUE, -3 is PixelFormat.TRANSLUCENT
        surfaceView.getHolder().setFormat(this.isOpaque ? -1 : -3);
        AndroidExternalSurfaceZOrder.a.getClass();
        int order = this.zOrder;
        // 0 only turns on-top ordering off, while the two library constants turn on media overlay
        // and on-top ordering.
        if (order == 0) {
            surfaceView.setZOrderOnTop(false);
        } else if (order == AndroidExternalSurfaceZOrder.b) {
            surfaceView.setZOrderMediaOverlay(true);
        } else if (order == AndroidExternalSurfaceZOrder.c) {
            surfaceView.setZOrderOnTop(true);
        }
        // The flag is applied last and unconditionally, so false also clears a flag set earlier.
        surfaceView.setSecure(this.isSecure);
        return Unit.INSTANCE;
    }
}
