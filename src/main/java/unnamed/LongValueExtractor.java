/*
 * Turns an object into a long, with the constructor's selector choosing the source. 0 unboxes a
 * Long, 1 widens an Integer, 2 reads field a of a TarArchiveStructSparse, 3 reads ZipArchiveEntry
 * field y, and any other value reads ZipArchiveEntry field w.
 */
package unnamed;

import java.util.function.ToLongFunction;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;

public final class LongValueExtractor implements ToLongFunction {
    public final int selector;

    public LongValueExtractor(int i) {
        this.selector = i;
    }

    @Override
    public final long applyAsLong(Object obj) {
        switch (this.selector) {
            case 0:
                return ((Long) obj).longValue();
            case 1:
                return ((Integer) obj).longValue();
            case 2:
                return ((TarArchiveStructSparse) obj).a;
            case 3:
                return ((ZipArchiveEntry) obj).y;
            default:
                return ((ZipArchiveEntry) obj).w;
        }
    }
}
