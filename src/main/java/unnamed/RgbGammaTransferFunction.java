/*
 * Provides a pure power-law transfer function for a Compose Rgb color space, with the exponent
 * fixed at construction. Mode 0 applies the inverse power and any other mode the direct power.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbGammaTransferFunction implements DoubleFunction {
    public final int mode;
    public final double gamma;

    /**
     * The gamma comes first and the mode second.
     */
    public RgbGammaTransferFunction(double d, int i) {
        this.mode = i;
        this.gamma = d;
    }

    @Override
    public final double invoke(double value) {
        int i = this.mode;
        double gamma = this.gamma;
        Rgb.Companion companion = Rgb.Companion;
        switch (i) {
            case 0: {
                double x;
                // Negative inputs are clamped to 0, while values above 1 pass through unclamped.
                if (value < 0.0d) {
                    x = 0.0d;
                } else {
                    x = value;
                }
                // With a gamma of 2.2, an input of 0.5 gives about 0.73; a gamma of 0 makes the
                // exponent infinite under double division instead of throwing.
                return Math.pow(x, 1.0d / gamma);
            }
            default: {
                double x2;
                if (value < 0.0d) {
                    x2 = 0.0d;
                } else {
                    x2 = value;
                }
                // With a gamma of 2.2, an input of 0.5 gives about 0.218, the inverse of the
                // mode-0 example.
                return Math.pow(x2, gamma);
            }
        }
    }
}
