/*
 * Gathers stateless static helpers, each bundling a short fixed sequence of calls. They cover
 * StringBuilder appends that return the text or the builder, Composer call sequences, double
 * arithmetic, a protobuf field descriptor, a SharedPreferences write, a path segment and null
 * checks. Helpers that take a StringBuilder append to it, so the caller's builder keeps the added
 * text after the call.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.apache.commons.compress.harmony.pack200.PackingUtils;

import timber.log.Timber;

public abstract class StringFormatter {
    /**
     * Runs function2 with the composer and i boxed as an Integer, and calls w on the composer only
     * after the lambda returns.
     */
    public static void invokeAndEnd(Function2 function2, Composer composer, int i) {
        function2.invoke(composer, Integer.valueOf(i));
        composer.w();
    }

    /**
     * number is widened to double first, so an Integer 3 reaches f as 3.0; the boolean that f
     * returns is passed back.
     */
    public static boolean updateFlow(Number number, MutableStateFlow mutableStateFlow, Object obj) {
        return mutableStateFlow.f(obj, number.doubleValue());
    }

    /**
     * Multiplies left to right, so (1.5, 2, 3, 4) gives ((1.5*2)*3)*4 = 36.0.
     */
    public static double multiplyFour(double a, double b, double c, double d) {
        return a * b * c * d;
    }

    public static void closeGroups(Composer composer) {
        composer.T();
        composer.w();
        composer.w();
    }

    /**
     * Returns minuend minus a*b*c; (2, 3, 1, 10) gives 10 - 6 = 4.0.
     */
    public static double subtractProduct(double a, double b, double c, double minuend) {
        return minuend - ((a * b) * c);
    }

    public static long readColor(long value, Composer composer, int key) {
        composer.Z(key);
        composer.T();
        return ColorKt.d(value);
    }

    public static FieldDescriptor protoField(int tag, FieldDescriptor.Builder builder) {
        // Attaches an AtProtobuf tag before building; tag 3 yields a FieldDescriptor carrying
        // protobuf field number 3.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    /**
     * Float text follows StringBuilder rules, so 1.5f and "px" add "1.5px" after any text already
     * in sb.
     */
    public static String appendFloatSuffix(float f, String str, StringBuilder sb) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    public static String concatBuilder(String str, StringBuilder sb) {
        // Copies str first and then sb's current contents, leaving sb unchanged; ("a", "bc") gives
        // "abc".
        return new StringBuilder(str).append((Object) sb).toString();
    }

    public static String concatBoolean(String str, boolean z) {
        return new StringBuilder(str).append(z).toString();
    }

    public static String appendFloatPair(StringBuilder sb, float first, String separator, float second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * With sb holding "t=", the arguments 42 and 's' return "t=42s"; the char is appended as a
     * character, not as a number.
     */
    public static String appendLongChar(StringBuilder sb, long value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendObjectSuffix(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendListSuffix(StringBuilder sb, List list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Sets message as the one-time Timber tag on forest, then returns prefix, value and suffix
     * joined; ("n=", 3, ";") gives "n=3;".
     */
    public static String logAndFormatInt(Timber.Forest forest, String message, String prefix, int value, String suffix) {
        forest.tag(message);
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String logAndFormatStrings(Timber.Forest forest, String message, String prefix, String value, String suffix) {
        forest.tag(message);
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Writes the bytes first; if the write throws IOException, no builder is created.
     */
    public static StringBuilder writeAndStartBuilder(OutputStream stream, byte[] bytes, String prefix) throws IOException {
        stream.write(bytes);
        return new StringBuilder(prefix);
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending; ("id=", 7, ":",
     * "ok") holds "id=7:ok".
     */
    public static StringBuilder builderWithLong(String prefix, long value, String separator, String suffix) {
        return new StringBuilder(prefix).append(value).append(separator).append(suffix);
    }

    public static StringBuilder builderWithLists(String prefix, String separator, String suffix, List first, List second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder builderWithBooleans(String prefix, boolean first, String separator, boolean second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder logAndStartBuilder(Timber.Forest forest, String message, String prefix, String value, String suffix) {
        forest.tag(message);
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The composer calls run before the iterator is returned, so iteration starts after them; an
     * empty list gives an iterator with no elements.
     */
    public static Iterator setModifierAndIterate(Composer composer, Modifier modifier, Function2 function2, int key, List list) {
        Updater.c(composer, modifier, function2);
        composer.Z(key);
        return list.iterator();
    }

    public static void appendIntPair(int first, int second, String separator, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * failed disk write is not reported to the caller.
     */
    public static void putFloatPreference(SharedPreferences preferences, String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * The reverse order of closeGroups: two w calls, then T.
     */
    public static void closeNestedGroups(Composer composer) {
        composer.w();
        composer.w();
        composer.T();
    }

    public static void addClosedSegment(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.g(x1, y1);
        builder.f(x2, y2);
        builder.a();
    }

    /**
     * A null Double appends as "null", because StringBuilder.append(Object) is used.
     */
    public static void appendDoublePair(Double first, Double second, String separator, String suffix, StringBuilder sb) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * Appends the list's size rather than its elements, so (5, "/", a list of 3 items, "") builds
     * "5/3", which is then passed to PackingUtils.a.
     */
    public static void appendSizeAndLog(StringBuilder sb, int value, String separator, ArrayList list, String suffix) {
        sb.append(value);
        sb.append(separator);
        sb.append(list.size());
        sb.append(suffix);
        PackingUtils.a(sb.toString());
    }

    public static void appendListPair(StringBuilder sb, List first, String separator, List second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    // Null-checks each of the lists.
    public static void requireAllNonNull(List first, List second, List third, List fourth, List fifth) {
        // getClass throws NullPointerException on the first null list, so the checks after it do
        // not run.
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }
}
