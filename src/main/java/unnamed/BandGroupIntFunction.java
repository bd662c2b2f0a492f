/*
 * Adapts an int index to a call on the held MetadataBandGroup, pairing element i of row I - 1 of
 * its f table with element i of indices and the shared iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.function.IntFunction;

import org.apache.commons.compress.harmony.unpack200.MetadataBandGroup;

public final class BandGroupIntFunction implements IntFunction {
    public final MetadataBandGroup bandGroup;

    public final Iterator iterator;

    public final int[] indices;

    public BandGroupIntFunction(final MetadataBandGroup bandGroup, final int[] indices, final Iterator iterator) {
        this.bandGroup = bandGroup;
        this.indices = indices;
        this.iterator = iterator;
    }

    @Override
    public final Object apply(final int i) {
        final MetadataBandGroup bandGroup = this.bandGroup;
        // Both array reads use the same i, so i must be valid for indices and for row I - 1 of f.
        return bandGroup.a(bandGroup.f[bandGroup.I - 1][i], this.indices[i], this.iterator);
    }
}
