/*
 * Tests objects of several kinds against one captured string; the variant chosen at construction
 * decides how the tested object is read and compared.
 */
package unnamed;

import java.nio.file.spi.FileSystemProvider;
import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.file.spi.FileSystemProviders;
import org.apache.commons.lang3.Strings;
import org.apache.commons.lang3.tuple.Pair;

public final class PatternPredicate implements Predicate {
    public final int variant;
    public final String text;

    public PatternPredicate(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.variant;
        String str = this.text;
        switch (i) {
            case 0:
                Pair p = (Pair) obj;
                Strings strings = Strings.b;
                return strings.a(str, (String) p.a());
            case 1:
                Pair p2 = (Pair) obj;
                Strings strings2 = Strings.b;
                return strings2.a(str, (String) p2.a());
            case 2:
                Pair p3 = (Pair) obj;
                Strings strings3 = Strings.b;
                return strings3.a(str, (String) p3.a());
            case 3:
                // The scheme match ignores case, so "JAR" matches "jar".
                FileSystemProvider provider = (FileSystemProvider) obj;
                return provider.getScheme().equalsIgnoreCase(str);
            case 4:
                // IOCase names are compared with exact case.
                return ((IOCase) obj).name.equals(str);
            case 5:
                String strObj = (String) obj;
                // The captured text is the file name and the tested string is the wildcard, so
                // text "a.txt" matches an input of "*.txt" but not the reverse.
                return FilenameUtils.wildcardMatch(str, strObj, IOCase.SENSITIVE);
            default:
                // A null input gives false here rather than throwing.
                return str.equalsIgnoreCase((String) obj);
        }
    }
}
