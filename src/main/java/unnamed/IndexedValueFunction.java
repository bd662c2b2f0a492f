/*
 * Turns an int index into a value. Case 0 indexes through two arrays of a CpBands object; any
 * other case renders an array element as text.
 */
package unnamed;

import java.util.Objects;
import java.util.ResourceBundle;
import java.util.function.IntFunction;

import org.apache.commons.compress.harmony.archive.internal.nls.Messages;
import org.apache.commons.compress.harmony.unpack200.CpBands;

public final class IndexedValueFunction implements IntFunction {
    public final int caseIndex;
    public final Object target;

    public IndexedValueFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int value) {
        switch (this.caseIndex) {
            case 0:
                CpBands cpBands = (CpBands) this.target;
                // The result from B becomes the index into C. For example, value 3 reads B[3] and
                // returns C at that position.
                return cpBands.C[cpBands.B[value]];
            default:
                // Null elements come back as "<null>", and an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                return Objects.toString(((Object[]) this.target)[value], "<null>");
        }
    }
}
