/*
 * Starts a StringBuilder with sign, number and separator, so the caller can append more text.
 */
package unnamed;

public final class TextBuilderHelpers {
    private TextBuilderHelpers() {}

    /** sign, value, separator: "-" 5 ":" gives "-5:". */
    public static StringBuilder prefixedBuilder(int value, String sign, String separator) {
        return new StringBuilder().append(sign).append(value).append(separator);
    }
}
