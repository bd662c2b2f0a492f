/*
 * Builds Pack200 constant-pool entries from values fixed at construction, so applying the same
 * factory repeatedly yields new objects with identical contents.
 */
package unnamed;

import java.util.function.Function;

import org.apache.commons.compress.harmony.unpack200.CpBands;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPClass;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPString;

/**
 * Kind 0 builds a CPClass and any other kind builds a CPString. Both use bands.cpUTF8Value(index), with
 * flags as the second argument.
 */
public final class CpEntryFactory implements Function {
    public final int kind;
    public final CpBands bands;
    public final int index;
    public final int flags;

    /**
     * The constructor's last argument is the kind, while the first three are the bands, the UTF-8
     * index and the flags.
     */
    public CpEntryFactory(CpBands cpBands, int i, int i2, int i3) {
        this.kind = i3;
        this.bands = cpBands;
        this.index = i;
        this.flags = i2;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = (String) obj;
        int i = this.flags;
        int i2 = this.index;
        CpBands cpBands = this.bands;
        switch (this.kind) {
            case 0:
                // With index 4 and flags 2, kind 0 returns new CPClass(cpBands.cpUTF8Value(4), 2),
                // and any other kind wraps the same two values in a CPString.
                return new CPClass(cpBands.cpUTF8Value(i2), i);
            default:
                return new CPString(cpBands.cpUTF8Value(i2), i);
        }
    }
}
