/*
 * Orders two objects by the first comparator and consults the second only when the first reports
 * them equal, so the second acts purely as a tie-breaker.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {

    public final Comparator first;
    public final Comparator second;

    public ChainedComparator(Comparator first, Comparator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(Object object, Object other) {
        int result = this.first.compare(object, other);
        if (result != 0) {
            return result;
        }
        return this.second.compare(object, other);
    }
}
