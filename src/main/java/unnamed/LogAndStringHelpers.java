/*
 * Static helpers for string building, four-factor products and single-key preference writes. The
 * methods share no state and can be called in any order.
 */
package unnamed;

import android.content.SharedPreferences;

import timber.log.Timber;

public final class LogAndStringHelpers {
    private LogAndStringHelpers() {}

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concatWithBoolean(String text, boolean value) {
        return text + value;
    }

    /** Sets the one-shot tag for the next log call and starts the message a + b + c. */
    public static StringBuilder logAndConcatThree(Timber.Forest forest, String tag, String a, String b, String c) {
        forest.tag(tag);
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static double multiplyFour(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static double product(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    /**
     * Each call opens and commits its own editor. apply() updates the in-memory preferences at
     * once and writes to disk asynchronously, with no success result.
     */
    public static void putBooleanPreference(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putFloatPreference(SharedPreferences preferences, String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
