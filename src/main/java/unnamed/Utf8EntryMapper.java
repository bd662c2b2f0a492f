package unnamed;

import java.util.function.Function;

import org.apache.commons.compress.harmony.unpack200.bytecode.CPUTF8;

/**
 * Maps a string to a {@link CPUTF8} constant pool entry.
 */
public final class Utf8EntryMapper implements Function {
    public final int maxLength;

    public Utf8EntryMapper(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Builds a new entry for every call, passing maxLength as the second argument; non-String
     * input throws ClassCastException.
     */
    @Override
    public final Object apply(Object value) {
        String s = (String) value;
        return new CPUTF8(s, this.maxLength);
    }
}
