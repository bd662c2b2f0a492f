/*
 * Tests one fixed file against a predicate argument whose type depends on kind. Kinds 0 and 1
 * expect an IOFileFilter, and any other kind expects a wildcard pattern string.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileNameFilter implements Predicate {
    public final int kind;
    public final File file;

    public FileNameFilter(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final boolean test(Object p0) {
        int kind = this.kind;
        File file = this.file;
        switch (kind) {
            case 0:
                return ((IOFileFilter) p0).accept(file);
            case 1:
                return ((IOFileFilter) p0).accept(file);
            default:
                String pattern = (String) p0;
                String name = file.getName();
                // Only the file's name is matched, not its path, and case is significant, so a
                // pattern of *.TXT rejects notes.txt.
                return FilenameUtils.wildcardMatch(name, pattern, IOCase.SENSITIVE);
        }
    }
}
