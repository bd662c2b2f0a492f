package unnamed;

public final class LocaleTextUtils {
    private LocaleTextUtils() {}

    public static StringBuilder builderOf(String text, String suffix) {
        return new StringBuilder().append(text).append(suffix);
    }

    public static StringBuilder stringBuilderOf(String text, String suffix) {
        return builderOf(text, suffix);
    }

    /** a, first, b, second, c: "l=" 2 ", m=" 1 ")" style labels. */
    public static String concat(String a, String b, String c, int first, int second) {
        return a + first + b + second + c;
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** Maps value of 0..span onto width starting at left. */
    public static float scaleToAxis(float value, float span, float width, float left) {
        return value / span * width + left;
    }
}
