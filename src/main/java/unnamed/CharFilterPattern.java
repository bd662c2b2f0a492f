/*
 * Implements the Commons Codec Rule.RPattern check by testing one character of the input against
 * the letters, with the result flipped when negate is set. The mode picks that character: mode 0
 * needs the input to be exactly one character, mode 1 checks the first one, and any other mode
 * checks the last. Empty input never matches in any mode.
 */
package unnamed;

import org.apache.commons.codec.language.bm.Rule;

public final class CharFilterPattern implements Rule.RPattern {
    public final String letters;
    public final boolean negate;
    public final int mode;

    public CharFilterPattern(String letters, boolean negate, int mode) {
        this.mode = mode;
        this.letters = letters;
        this.negate = negate;
    }

    @Override // org.apache.commons.codec.language.bm.Rule.RPattern
    public final boolean isMatch(CharSequence input) {
        int mode = this.mode;

        boolean z = false;
        switch (mode) {
            case 0:
                if (input.length() == 1) {
                    char charAt = input.charAt(0);
                    // A match happens when letter membership differs from negate. With letters "ab"
                    // and negate false, "a" matches and "x" does not.
                    if (letters.chars().anyMatch(new CharEqualsPredicate(charAt)) != negate) {
                        z = true;
                    }
                }

                return z;
            case 1:
                if (input.length() > 0) {
                    char charAt = input.charAt(0);
                    if (letters.chars().anyMatch(new CharEqualsPredicate(charAt)) != negate) {
                        z = true;
                    }
                }

                return z;
            default:
                // With letters "ab", negate true and mode 2, "xa" ends in 'a', so membership is
                // true, equal to negate, and the result is false.
                if (input.length() > 0) {
                    char charAt2 = input.charAt(input.length() - 1);
                    if (letters.chars().anyMatch(new CharEqualsPredicate(charAt2)) != negate) {
                        z = true;
                    }
                }

                return z;
        }
    }
}
