/*
 * Evaluates a color-space transfer curve for one double, using the stored TransferParameters, with
 * the mode selecting the formula. Modes 2 and 3 are piecewise curves: linear below threshold e,
 * and a power law of (b·x + c) at or above it. Mode 3 also adds offsets f and g. Modes 6 and 7
 * invert them by comparing the input with e·d, the value the linear segment reaches at the break.
 * Modes 0, 1, 4 and 5 pass the parameters and input unchanged to ColorSpaces functions.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunctionAdapter implements DoubleFunction {
    public final TransferParameters parameters;
    public final int mode;

    public TransferFunctionAdapter(TransferParameters parameters, int mode) {
        this.mode = mode;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double d) {
        TransferParameters transferParameters = this.parameters;
        switch (this.mode) {
            case 0:
                return ColorSpaces.a(transferParameters, d);
            case 1:
                return ColorSpaces.c(transferParameters, d);
            case 2: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double linearScale = transferParameters.d;
                double threshold = transferParameters.e;
                double exponent = transferParameters.a;
                // Worked example with exponent 2.4, scale 1/1.055, offset 0.055/1.055, linearScale
                // 1/12.92 and threshold 0.04045. An input of 0.5 gives (0.52607)^2.4 ≈ 0.214. An
                // input of 0.02 falls below the threshold and gives 0.02/12.92 ≈ 0.00155.
                if (d >= threshold) {
                    return Math.pow((scale * d) + offset, exponent);
                }
                return linearScale * d;
            }
            case 3: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double linearScale = transferParameters.d;
                double threshold = transferParameters.e;
                double curveOffset = transferParameters.f;
                double linearOffset = transferParameters.g;
                double exponent = transferParameters.a;
                // Identical to mode 2 except that curveOffset is added on the power branch and
                // linearOffset on the linear branch.
                return d >= threshold ? Math.pow((scale * d) + offset, exponent) + curveOffset : (linearScale * d) + linearOffset;
            }
            case 4:
                return ColorSpaces.b(transferParameters, d);
            case 5:
                return ColorSpaces.INSTANCE(transferParameters, d);
            case 6: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double linearScale = transferParameters.d;
                double threshold = transferParameters.e;
                double exponent = transferParameters.a;
                // With the same example parameters, the break moves to 0.04045/12.92 ≈ 0.00313.
                // The input 0.214 gives (0.526 − 0.0521)/0.9479 ≈ 0.5, which inverts mode 2.
                // Inputs below the break are divided by linearScale.
                return d >= threshold * linearScale ? (Math.pow(d, 1.0d / exponent) - offset) / scale : d / linearScale;
            }
            default: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double linearScale = transferParameters.d;
                double threshold = transferParameters.e;
                double curveOffset = transferParameters.f;
                double linearOffset = transferParameters.g;
                double exponent = transferParameters.a;
                // Removes the offsets before inverting. If d − curveOffset is negative and
                // 1/exponent is not an integer, Math.pow returns NaN.
                return d >= threshold * linearScale ? (Math.pow(d - curveOffset, 1.0d / exponent) - offset) / scale : (d - linearOffset) / linearScale;
            }
        }
    }
}
