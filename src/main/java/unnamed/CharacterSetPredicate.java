/*
 * Tests a code point against a stored set by boxing it to Integer and calling contains, so the set
 * must hold Integer code points.
 */
package unnamed;

import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.input.CharacterSetFilterReader;

public final class CharacterSetPredicate implements IntPredicate {
    public final Set characters;

    public CharacterSetPredicate(Set characters) {
        this.characters = characters;
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int codePoint) {
        return this.characters.contains(Integer.valueOf(codePoint));
    }
}
