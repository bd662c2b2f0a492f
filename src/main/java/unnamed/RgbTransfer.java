/*
 * Wraps an Rgb as a DoubleFunction in one of two modes chosen by kind: 0 applies rgb.k and then
 * clamps the result, and any other kind clamps the input and then applies rgb.n.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransfer implements DoubleFunction {
    public final Rgb rgb;
    public final int kind;

    public RgbTransfer(Rgb rgb, int kind) {
        this.kind = kind;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int kind = this.kind;
        Rgb rgb = this.rgb;
        switch (kind) {
            case 0:
                // rgb.e and rgb.f act as lower and upper bounds, and coerceIn throws
                // IllegalArgumentException if e exceeds f. With e 0 and f 1, a result of 1.2
                // becomes 1.
                return RangesKt.coerceIn(rgb.k.invoke(d), rgb.e, rgb.f);
            default:
                return rgb.n.invoke(RangesKt.coerceIn(d, rgb.e, rgb.f));
        }
    }
}
