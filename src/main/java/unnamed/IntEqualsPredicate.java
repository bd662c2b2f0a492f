/*
 * Tests an int for equality with the value fixed at construction, for use wherever an IntPredicate
 * is expected.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class IntEqualsPredicate implements IntPredicate {
    public final int expected;

    public IntEqualsPredicate(int expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(int value) {
        int expected = this.expected;
        boolean matches;
        if (value == expected) {
            matches = true;
        } else {
            matches = false;
        }

        return matches;
    }
}
