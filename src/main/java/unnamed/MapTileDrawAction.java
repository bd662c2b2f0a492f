/*
 * Draw-phase callback that crops a zoomed window out of a bitmap held in a State, draws it to the
 * size reported by ComposeJvmBridge.size, then marks a position with a small circle. Longitude and
 * latitude become fractions of the bitmap's width and height. The window is centred on that point
 * but kept inside the bitmap, and the circle goes where the point falls within the window. A null
 * bitmap draws nothing.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class MapTileDrawAction implements Function1 {
    public final State bitmapState;
    public final double longitude;
    public final double latitude;
    public final float zoom;
    public final long color;

    public MapTileDrawAction(State state, double d, double d2, float f, long j) {
        this.bitmapState = state;
        this.longitude = d;
        this.latitude = d2;
        this.zoom = f;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawWithContent = (DrawScope) obj;
        drawWithContent.getClass();
        ImageBitmap imageBitmap = (ImageBitmap) this.bitmapState.getValue();
        if (imageBitmap != null) {
            // Longitude −180..180 maps left to right onto 0..1, and latitude 90..−90 maps top to
            // bottom onto 0..1, both clamped. For example, longitude 0 gives 0.5 and latitude 45
            // gives 0.25.
            float fE = RangesKt.coerceIn((float) ((this.longitude + 180.0) / 360.0), 0.0f, 1.0f);
            float fE2 = RangesKt.coerceIn((float) ((90.0 - this.latitude) / 180.0), 0.0f, 1.0f);
            // The window spans 1/zoom of each axis, and its start is clamped so the window ends
            // inside the bitmap. At zoom 2 and latitude 60, 0.167 − 0.25 clamps to a startY of 0,
            // pinning the window to the top edge. At zoom 1, maxStart is 0 and the window is the
            // whole bitmap.
            float f = 1.0f / this.zoom;
            float halfSpan = f / 2.0f;
            float maxStart = 1.0f - f;
            float startX = RangesKt.coerceIn(fE - halfSpan, 0.0f, maxStart);
            float startY = RangesKt.coerceIn(fE2 - halfSpan, 0.0f, maxStart);
            int width = imageBitmap.getWidth();
            int height = imageBitmap.getHeight();
            float f3 = width;
            float f4 = height;
            IntOffset.Companion intOffsetCompanion = IntOffset.Companion;
            IntSize.Companion intSizeCompanion = IntSize.Companion;
            IntOffset.Companion.getClass();
            // The source offset and size are pixel fractions of the bitmap; for example, startX
            // 0.375 on a 1024-wide bitmap starts at pixel 384. The destination offset is 0, and
            // its size is the draw size with each float truncated to int.
            int dstWidth = (int) Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawWithContent) >> 32));
            // offsets and sizes are packed as two 32-bit ints: x (or width) high, y (or height) low
            ComposeJvmBridge.drawImage(drawWithContent, imageBitmap, (int) (startY * f4) & 0xffffffffL | (long) (int) (startX * f3) << 32,
                    (int) (f4 * f) & 0xffffffffL | (long) (int) (f3 * f) << 32, 0L,
                    (int) Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawWithContent) & 0xffffffffL)) & 0xffffffffL | (long) dstWidth << 32, 0.0f,
                    null, null, 0, 0, 992);
            // The marker's position within the window: longitude 0 at zoom 4 lands at half of
            // the draw size's high float, and longitude 170 lands at about 0.89 of it.
            float f6 = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawWithContent) >> 32)) * ((fE - startX) / f);
            float f8 = Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawWithContent) & 0xffffffffL)) * ((fE2 - startY) / f);
            if (0.0f <= f6 && f6 <= Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawWithContent) >> 32)) && 0.0f <= f8
                    && f8 <= Float.intBitsToFloat((int) (ComposeJvmBridge.size(drawWithContent) & 0xffffffffL))) {
                Dp.Companion dpCompanion = Dp.Companion;
                float fS1 = ComposeJvmBridge.toPx(drawWithContent, 2.0f);
                // The circle's radius is whatever toPx returns for 2.0f. Its centre packs f6 high
                // and f8 low, the same x-high layout the drawImage arguments use.
                long jOffset = (long) Float.floatToRawIntBits(f6) << 32 | Float.floatToRawIntBits(f8) & 0xffffffffL;
                Offset.Companion companion = Offset.Companion;
                ComposeJvmBridge.drawCircle(drawWithContent, this.color, fS1, jOffset, null, 0, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
