/*
 * Exposes a long array as an IntToDoubleFunction, reinterpreting the raw 64-bit pattern at each
 * index as a double rather than converting its numeric value.
 */
package unnamed;

import java.util.function.IntToDoubleFunction;

public final class LongBitsToDoubleFunction implements IntToDoubleFunction {
    public final long[] bits;

    public LongBitsToDoubleFunction(long[] bits) {
        this.bits = bits;
    }

    @Override
    public final double applyAsDouble(int index) {
        return LongBitsToDoubleFunction.toDouble(this.bits, index);
    }

    private static double toDouble(long[] bits, int index) {
        return Double.longBitsToDouble(bits[index]);
    }
}
