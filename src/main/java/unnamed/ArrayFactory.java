/*
 * Builds a value from an int, with the construction-time kind choosing how: a one-character
 * String, an empty ArrayList, or an array of Comparator or SevenZArchiveEntry with the given
 * length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.IntFunction;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.lang3.CharUtils;

public final class ArrayFactory implements IntFunction {
    public final int kind;

    public ArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.IntFunction
    public final Object apply(int i) {
        switch (this.kind) {
            case 0:
                // The int is narrowed to a 16-bit char, so 65 and 0x10041 both give "A".
                return String.valueOf((char) i);
            case 1:
                // Kinds 1 and 2 ignore i entirely and return a fresh empty list.
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                // A negative i throws NegativeArraySizeException here and in the default branch;
                // the array slots start out null.
                return new Comparator[i];
            default:
                return new SevenZArchiveEntry[i];
        }
    }
}
