package unnamed;

import java.util.function.IntPredicate;

import org.apache.commons.codec.language.bm.Rule;

public final class CharEqualsPredicate implements IntPredicate {
    public final char character;

    public CharEqualsPredicate(char c) {
        this.character = c;
    }

    /**
     * The comparison uses the char's value, so code points above 0xFFFF never match.
     */
    public final boolean test(int i) {
        // The value is unused; the read only loads Rule.
        return i == this.character;
    }
}
