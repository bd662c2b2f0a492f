/*
 * Maps an index to the result of the band group's a method. It reads the name and the offset at
 * that index from two parallel arrays and passes the same iterator in on every call. The two
 * arrays must line up entry for entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.IntFunction;

import org.apache.commons.compress.harmony.unpack200.MetadataBandGroup;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPUTF8;

public final class MetadataAttributeMapper implements IntFunction {
    public final MetadataBandGroup group;
    public final CPUTF8[] names;
    public final int[] offsets;
    public final Iterator iterator;

    public MetadataAttributeMapper(MetadataBandGroup group, CPUTF8[] names, int[] offsets, Iterator iterator) {
        this.group = group;
        this.names = names;
        this.offsets = offsets;
        this.iterator = iterator;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        MetadataBandGroup metadataBandGroup = this.group;
        // getClass acts only as an early null check on the group, throwing NullPointerException
        // before the arrays are touched.
        metadataBandGroup.getClass();
        // Throws ArrayIndexOutOfBoundsException when i is negative or past the end of either
        // array.
        return metadataBandGroup.a(this.names[i], this.offsets[i], this.iterator);
    }
}
