/*
 * Maps an int to an int by reading a captured ArrayList, with kind picking how the element is
 * read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.IntUnaryOperator;

import org.apache.commons.compress.harmony.pack200.CPClass;

public final class ListElementOperator implements IntUnaryOperator {
    public final int kind;
    public final ArrayList items;

    public ListElementOperator(int i, ArrayList items) {
        this.kind = i;
        this.items = items;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        ArrayList items = this.items;
        switch (this.kind) {
            case 0:
                // Kind 0 returns getIndexInCpUtf8 of the CPClass at position i. Kind 1 returns the
                // char code at i, so with items ['a', 'b'], applyAsInt(1) gives 98. An index
                // outside the list throws IndexOutOfBoundsException, and a wrong element type
                // throws ClassCastException.
                return ((CPClass) items.get(i)).getIndexInCpUtf8();
            case 1:
                return ((Character) items.get(i)).charValue();
            // Repeated calls drain the list front to back; on an empty list remove(0) throws
            // IndexOutOfBoundsException.
            default:
                // takes the first element off the list, the argument is not used here
                return ((Character) items.remove(0)).charValue();
        }
    }
}
