/*
 * Adapts a Kotlin Function1 to the colorspace DoubleFunction interface. invoke boxes the input
 * double, calls transform, and unboxes the returned Number. Every variant runs the same code, so
 * the variant does not affect results. transform must return a Number, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class RgbTransferFunction implements DoubleFunction {
    public final int variant;
    public final Function1 transform;

    public RgbTransferFunction(int variant, Function1 transform) {
        this.variant = variant;
        this.transform = transform;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        switch (this.variant) {
            case 0:
                Rgb.Companion companion = Rgb.Companion;
                // Any Number subtype works, since doubleValue converts it; an Int 1 becomes 1.0.
                return ((Number) this.transform.invoke(d)).doubleValue();
            case 1:
                Rgb.Companion companion2 = Rgb.Companion;
                return ((Number) this.transform.invoke(d)).doubleValue();
            case 2:
                Rgb.Companion companion3 = Rgb.Companion;
                return ((Number) this.transform.invoke(d)).doubleValue();
            default:
                Rgb.Companion companion4 = Rgb.Companion;
                return ((Number) this.transform.invoke(d)).doubleValue();
        }
    }
}
