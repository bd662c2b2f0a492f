/*
 * A single Predicate class whose int variant, fixed at construction, picks one of twelve tests
 * over unrelated types: classes, integers, files, writers, channels, delete options, 7z entries
 * and sparse tar structs. Callers must pass a value of the type the chosen variant casts to, or
 * `test` throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.nio.channels.SeekableByteChannel;
import java.nio.file.OpenOption;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.apache.commons.io.file.DeleteOption;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import org.apache.commons.lang3.ArrayUtils;

public final class EntryFilterPredicate implements Predicate {
    public final int variant;

    public EntryFilterPredicate(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        DeleteOption deleteOption;
        TarArchiveStructSparse tarArchiveStructSparse;
        switch (this.variant) {
            case 0:
                // True when the given Class is Annotation itself or any type assignable to it,
                // which includes every annotation interface.
                return Annotation.class.isAssignableFrom((Class) obj);
            case 1:
                return ArrayUtils.a(null, obj);
            case 2:
                // Zero gives false and any other value, including negatives, gives true. A null
                // Integer throws NullPointerException on unboxing.
                return ((Integer) obj).intValue() != 0;
            case 3:
                return ((File) obj).exists();
            case 4:
                return Objects.nonNull(obj);
            case 5:
                return Objects.nonNull((Writer) obj);
            case 6:
                return ((SeekableByteChannel) obj).isOpen();
            case 7:
                deleteOption = (DeleteOption) obj;
                // Identity comparison works because StandardDeleteOption constants are enum
                // singletons.
                return deleteOption == StandardDeleteOption.OVERRIDE_READ_ONLY;
            case 8:
                return Objects.nonNull((SevenZArchiveEntry) obj);
            case 9:
                return !((SevenZArchiveEntry) obj).o;
            case 10:
                // Performs the same test as variant 7 with the operands swapped.
                return StandardDeleteOption.OVERRIDE_READ_ONLY == (DeleteOption) obj;
            // Every variant of 11 or above, and any negative variant, lands here. The struct
            // passes if either its a or b field is positive, so both being zero or negative fails.
            default:
                tarArchiveStructSparse = (TarArchiveStructSparse) obj;
                return tarArchiveStructSparse.a > 0L || tarArchiveStructSparse.b > 0L;
        }
    }
}
