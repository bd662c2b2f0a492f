/*
 * Tests a file filter, given as the predicate argument, against one path and its attributes
 * captured at construction. The result is true only when the filter's accept returns
 * FileVisitResult.CONTINUE, and both variants do the same. An argument that is not an IOFileFilter
 * fails the cast with a ClassCastException.
 */
package unnamed;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileVisitFilterPredicate implements Predicate {
    public final int variant;
    public final Path path;
    public final BasicFileAttributes attributes;

    public FileVisitFilterPredicate(Path path, BasicFileAttributes basicFileAttributes, int i) {
        this.variant = i;
        this.path = path;
        this.attributes = basicFileAttributes;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                BasicFileAttributes basicFileAttributes = this.attributes;
                return ((IOFileFilter) obj).accept(this.path, basicFileAttributes) == FileVisitResult.CONTINUE;
            default:
                BasicFileAttributes visitedAttributes = this.attributes;
                return ((IOFileFilter) obj).accept(this.path, visitedAttributes) == FileVisitResult.CONTINUE;
        }
    }
}
