/*
 * Turns a value into a constant-pool entry of the kind chosen by the variant. Each entry is given
 * entryIndex plus an offset field of the CpBands instance that belongs to that kind. The index is
 * fixed at construction, so one mapper builds entries for a single position. The apply argument
 * supplies the value only for the long, integer and double kinds.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.compress.harmony.unpack200.CpBands;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPDouble;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPFloat;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPInteger;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPLong;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPNameAndType;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPUTF8;

public final class ConstantPoolEntryMapper implements Function {
    public final int variant;
    public final int index;
    public final CpBands invoke;

    public ConstantPoolEntryMapper(CpBands cpBands, int index, int variant) {
        this.variant = variant;
        this.invoke = cpBands;
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.variant;
        int entryIndex = this.index;
        CpBands cpBands = this.invoke;
        switch (kind) {
            case 0:
                return new CPLong((Long) obj, entryIndex + cpBands.R);
            case 1:
                return new CPInteger((Integer) obj, entryIndex + cpBands.P);
            case 2:
                // The argument is not used here; both parts are looked up through arrays on
                // cpBands at the same index.
                CPUTF8 nameValue = cpBands.u(cpBands.f[entryIndex]);
                CPUTF8 descriptorValue = cpBands.s(cpBands.g[entryIndex]);
                return new CPNameAndType(nameValue, descriptorValue, entryIndex + cpBands.W);
            case 3:
                // The cast still throws ClassCastException for a non-Float argument, but the
                // entry's value comes from cpBands.n at entryIndex.
                Float f = (Float) obj;
                return new CPFloat(cpBands.n[entryIndex], entryIndex + cpBands.Q);
            // Any variant other than 0 to 3 builds a double entry.
            default:
                return new CPDouble((Double) obj, entryIndex + cpBands.S);
        }
    }
}
