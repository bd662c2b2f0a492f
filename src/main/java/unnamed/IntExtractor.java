/*
 * Maps an object to an int according to mode. Mode 0 unboxes an Integer, 1 reads field d of a
 * ConstantPoolEntry, and 2 returns the first char of a String as its code, so "A" gives 65. Any
 * other mode returns d() of a BackgroundInitializer.
 */
package unnamed;

import java.util.function.ToIntFunction;

import org.apache.commons.compress.harmony.unpack200.bytecode.ConstantPoolEntry;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;

public final class IntExtractor implements ToIntFunction {
    public final int mode;

    public IntExtractor(int mode) {
        this.mode = mode;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.mode) {
            case 0:
                Integer n = (Integer) obj;
                return n.intValue();
            case 1:
                ConstantPoolEntry constantPoolEntry = (ConstantPoolEntry) obj;
                return constantPoolEntry.d;
            case 2:
                String string = (String) obj;
                // An empty string throws StringIndexOutOfBoundsException here.
                return string.charAt(0);
            default:
                BackgroundInitializer backgroundInitializer = (BackgroundInitializer) obj;
                return backgroundInitializer.d();
        }
    }
}
