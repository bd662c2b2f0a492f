/*
 * Tests one stored fileName against each candidate string, using only the case rule of a
 * commons-io filter. kind picks the test: 0 is equality, 1 is prefix, 2 is suffix, and any other
 * value is wildcard matching. The candidate is the pattern side (the name, prefix, suffix or
 * wildcard), and the stored fileName is always the text being checked.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.NameFileFilter;
import org.apache.commons.io.filefilter.PrefixFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;
import org.apache.commons.io.filefilter.WildcardFileFilter;

public final class FileFilterPredicate2 implements Predicate {
    public final int kind;
    public final AbstractFileFilter filter;
    public final String fileName;

    public FileFilterPredicate2(AbstractFileFilter filter, String fileName, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.fileName = fileName;
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        String fileName = this.fileName;
        boolean matches = false;
        AbstractFileFilter filter = this.filter;
        switch (kind) {
            case 0:
                NameFileFilter nameFileFilter = (NameFileFilter) this.filter;
                String candidateName = (String) obj;
                IOCase nameCase = nameFileFilter.ioCase;
                // getClass here makes a null ioCase throw NullPointerException before any
                // comparison.
                nameCase.getClass();
                // Reference equality handles both being null and the same instance. A null
                // fileName with a non-null candidate then gives false. Otherwise sensitive mode
                // uses equals and insensitive mode uses equalsIgnoreCase.
                if (fileName == candidateName) {
                    matches = true;
                } else if (fileName != null && (nameCase.sensitive ? fileName.equals(candidateName) : fileName.equalsIgnoreCase(candidateName))) {
                    matches = true;
                }
                return matches;
            case 1:
                PrefixFileFilter prefixFileFilter = (PrefixFileFilter) filter;
                String prefix = (String) obj;
                IOCase prefixCase = prefixFileFilter.ioCase;
                prefixCase.getClass();
                String prefixTarget = this.fileName;
                if (prefixTarget != null && prefix != null) {
                    // ignoreCase is the inverse of sensitive. For example, "report.txt" with
                    // prefix "REP" matches when insensitive but not when sensitive. A prefix
                    // longer than fileName returns false and does not throw.
                    if (prefixTarget.regionMatches(!prefixCase.sensitive, 0, prefix, 0, prefix.length())) {
                        matches = true;
                    }
                }
                return matches;
            case 2:
                SuffixFileFilter suffixFileFilter = (SuffixFileFilter) filter;
                String suffix = (String) obj;
                IOCase suffixCase = suffixFileFilter.ioCase;
                suffixCase.getClass();
                String suffixTarget = this.fileName;
                if (suffixTarget != null && suffix != null) {
                    int length = suffix.length();
                    // The start offset is fileName length minus suffix length: "a.txt" with ".txt"
                    // gives 1. A longer suffix makes the offset negative, and regionMatches then
                    // returns false.
                    if (suffixTarget.regionMatches(!suffixCase.sensitive, suffixTarget.length() - length, suffix, 0, length)) {
                        matches = true;
                    }
                }
                return matches;
            default:
                WildcardFileFilter wildcardFileFilter = (WildcardFileFilter) filter;
                // fileName is the text and the candidate is the wildcard pattern. wildcardMatch
                // returns true when both are null and false when only one is.
                return FilenameUtils.wildcardMatch(this.fileName, (String) obj, wildcardFileFilter.ioCase);
        }
    }
}
