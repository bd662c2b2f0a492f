/*
 * Filters file names for directory listings in one of two ways, fixed by caseIndex: either
 * delegating to the Crashlytics FileStore.a check with the stored prefix, or accepting names that
 * start with the prefix and end in ".bin".
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixBinFileFilter implements FilenameFilter {

    public final int caseIndex;

    public final String prefix;

    public PrefixBinFileFilter(String prefix, int caseIndex) {
        this.caseIndex = caseIndex;
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        switch (this.caseIndex) {
            case 0:
                return FileStore.a(this.prefix, file, name);
            default:
                // Both tests are case-sensitive; with prefix "abc", "abc1.bin" passes while
                // "xabc.bin" and "abc1.BIN" fail.
                return name.startsWith(this.prefix) && name.endsWith(".bin");
        }
    }
}
