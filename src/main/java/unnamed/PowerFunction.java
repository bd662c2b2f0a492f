/*
 * Returns base raised to the exponent as a long. Math.pow yields a double that the cast truncates,
 * so base 2 with exponent -1 gives 0, and results past Long.MAX_VALUE clamp to it.
 */
package unnamed;

import java.util.function.IntToLongFunction;

import org.apache.commons.compress.harmony.pack200.BHSDCodec;

public final class PowerFunction implements IntToLongFunction {
    public final int base;

    public PowerFunction(int base) {
        this.base = base;
    }

    @Override // java.util.function.IntToLongFunction
    public final long applyAsLong(int i) {
        return (long) Math.pow(this.base, i);
    }
}
