/*
 * Tests a value against a captured target, and kind chooses the test. Kind 0 asks whether the
 * value, as a Class, accepts the target as an instance. Kind 1 asks whether a BOMInputStream's int
 * array starts with a ByteOrderMark's int array. Kind 2 asks whether the target's a field contains
 * the value as a String. Every other kind wildcard-matches the string that PathUtils.d gives for
 * the target Path against the value, used as a pattern. The value's type must suit the kind, or
 * the cast throws.
 */
package unnamed;

import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.Predicate;

import org.apache.commons.codec.language.bm.Languages;
import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BOMInputStream;

public final class ObjectFilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public ObjectFilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object value) {
        boolean matches;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Class.isInstance returns false for a null target, so a null target never matches
                // under kind 0.
                return ((Class) value).isInstance(target);
            case 1:
                BOMInputStream stream = (BOMInputStream) target;
                ByteOrderMark byteOrderMark = (ByteOrderMark) value;
                int[] streamBytes = stream.t;
                int[] markBytes = byteOrderMark.o;
                // The same array, or both null, counts as a match without comparing any elements.
                if (markBytes == streamBytes) {
                    return true;
                }
                if (streamBytes == null) {
                    return false;
                }
                // The stream's leading bytes must start with every byte of the mark
                int length = markBytes.length;
                // A mark longer than the stream's array cannot be its prefix. A three-entry mark
                // checked against a two-entry array returns false here.
                if (streamBytes.length < length) {
                    return false;
                }
                for (int index = 0; index < length; index++) {
                    if (markBytes[index] != streamBytes[index]) {
                        return false;
                    }
                }
                return true;
            case 2:
                return ((Languages.SomeLanguages) target).a.contains((String) value);
            default:
                String fileName = PathUtils.d((Path) target);
                // IOCase.SENSITIVE makes letter case count, so the pattern "*.TXT" does not match
                // "a.txt".
                matches = FilenameUtils.wildcardMatch(fileName, (String) value, IOCase.SENSITIVE);
                return matches;
        }
    }
}
