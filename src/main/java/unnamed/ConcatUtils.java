/*
 * Joins three strings in order; a null part appears as "null".
 */
package unnamed;

public final class ConcatUtils {
    private ConcatUtils() {}

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
