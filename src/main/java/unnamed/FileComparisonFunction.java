/*
 * Compares the two captured files with the Comparator passed to apply and returns the comparator's
 * int result boxed as an Integer; an argument that is not a Comparator throws ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.function.Function;

/** Applies a given comparator to the two captured files. */
public final class FileComparisonFunction implements Function {
    public final File first;
    public final File second;

    public FileComparisonFunction(File first, File second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object arg) {
        return ((Comparator) arg).compare(first, second);
    }
}
