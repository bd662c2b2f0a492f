/*
 * Resolves a position to an unpack200 constant-pool entry for Apache Commons Compress, as an
 * IntFunction. The position is first mapped through indices to ix. Kind then chooses one of three
 * paths: a CpBands lookup of ix, a new field, interface-method or method reference built from two
 * CpBands arrays at ix, or, for any kind outside 0 to 11, an element of a String[].
 */
package unnamed;

import java.util.function.IntFunction;

import org.apache.commons.compress.harmony.unpack200.CpBands;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPFieldRef;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPInterfaceMethodRef;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPMethodRef;

public final class ConstantPoolEntryResolver implements IntFunction {

    public final int kind;
    public final Object bands;
    public final int[] indices;

    public ConstantPoolEntryResolver(Object bands, int[] indices, int code) {
        this.kind = code;
        this.bands = bands;
        this.indices = indices;
    }

    @Override
    public Object apply(int index) {
        Object poolBand = this.bands;
        int[] indices = this.indices;
        // bands must be a CpBands for kinds 0 to 11 and a String[] otherwise, or the cast throws
        // ClassCastException; an index past the end of indices throws
        // ArrayIndexOutOfBoundsException.
        switch (this.kind) {
            case 0 -> {
                CpBands cpBands = (CpBands) poolBand;
                int ix = indices[index];
                // The last argument is ix shifted by X; with ix = 2 and X = 100 it is 102.
                return new CPFieldRef(cpBands.l(cpBands.l[ix]), cpBands.r(cpBands.m[ix]), ix + cpBands.X);
            }
            case 1 -> {
                return ((CpBands) poolBand).l(indices[index]);
            }
            // Kinds 2 and 3 resolve identically, as do kinds 8 and 11.
            case 2, 3 -> {
                return ((CpBands) poolBand).u(indices[index]);
            }
            case 4 -> {
                CpBands cpBands = (CpBands) poolBand;
                int ix = indices[index];
                return new CPInterfaceMethodRef(cpBands.l(cpBands.q[ix]), cpBands.r(cpBands.r[ix]), ix + cpBands.Z);
            }
            case 5 -> {
                CpBands cpBands = (CpBands) poolBand;
                int ix = indices[index];
                return new CPMethodRef(cpBands.l(cpBands.w[ix]), cpBands.r(cpBands.x[ix]), ix + cpBands.Y);
            }
            case 6 -> {
                return ((CpBands) poolBand).n(indices[index]);
            }
            case 7 -> {
                return ((CpBands) poolBand).r(indices[index]);
            }
            case 8 -> {
                return ((CpBands) poolBand).s(indices[index]);
            }
            case 9 -> {
                return ((CpBands) poolBand).t(indices[index]);
            }
            case 10 -> {
                return ((CpBands) poolBand).o(indices[index]);
            }
            case 11 -> {
                return ((CpBands) poolBand).s(indices[index]);
            }
        }
        return ((String[]) poolBand)[indices[index]];
    }
}
