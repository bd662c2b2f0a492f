/*
 * Maps an int to another int in one of two ways. For kind 0 it looks the index up in an int array
 * and uses the result to index a List of Integer. For any other kind it counts matches of the
 * AttributeLayout at that index against the class flags from ClassBands.
 */
package unnamed;

import java.util.List;
import java.util.function.IntUnaryOperator;

import org.apache.commons.compress.harmony.unpack200.AttributeLayout;
import org.apache.commons.compress.harmony.unpack200.ClassBands;
import org.apache.commons.compress.harmony.unpack200.SegmentUtils;

public final class IndexMapper implements IntUnaryOperator {
    public final int kind;
    public final Object source;
    public final Object values;

    public IndexMapper(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.values = obj2;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        int intValue;
        switch (this.kind) {
            case 0:
                // Example: values {2, 0} and source [10, 20, 30] map 0 to 30 and 1 to 10; an index
                // outside the array throws ArrayIndexOutOfBoundsException.
                intValue = ((int[]) this.values)[i];
                return ((Integer) ((List) this.source).get(intValue)).intValue();
            default:
                return SegmentUtils.countMatches(((ClassBands) this.source).getClassFlags(), ((AttributeLayout[]) this.values)[i]);
        }
    }
}
