/*
 * Three two-argument functions chosen by caseIndex: two return the second argument plus one, or 1
 * when it is null, and one wraps an index and an IOException in an IOIndexedException.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.function.BiFunction;

import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.harmony.pack200.CPClass;
import org.apache.commons.io.IOIndexedException;

public final class IndexedBiFunction implements BiFunction {
    public final int caseIndex;

    public IndexedBiFunction(int i) {
        caseIndex = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.caseIndex;
        int i2 = 1;
        switch (i) {
            case 0:
                CPClass cPClass = (CPClass) obj;
                Integer num = (Integer) obj2;
                // The CPClass is ignored: null gives 1, 4 gives 5, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                return Integer.valueOf(num != null ? num.intValue() + 1 : i2);
            case 1:
                return new IOIndexedException((Integer) obj, (IOException) obj2);
            // Any caseIndex other than 0 or 1 lands here, and the first Integer is ignored.
            default:
                Integer num2 = (Integer) obj;
                Integer num3 = (Integer) obj2;
                return Integer.valueOf(num3 != null ? num3.intValue() + 1 : i2);
        }
    }
}
