/*
 * Groups small static helpers used from Compose UI code: linear arithmetic and hash mixing on
 * primitives, string building over StringBuilder, map and preference writes, and thin wrappers
 * over Compose path, spacer, group and composition-local calls. The class has no fields. Methods
 * that take a StringBuilder, PathBuilder, map, Composer or SharedPreferences change that argument,
 * and the caller sees the change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.camera.camera2.pipe.core.SystemTimeSource;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.util.ListUtilsKt;

import com.google.protobuf.Descriptors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import timber.log.Timber;

public abstract class UiHelpers {

    /**
     * Scales, offsets, then multiplies the sum: x=2, factor=3, zoom=1 and radius=0.5 give
     * (6+1)*0.5 = 3.5.
     */
    public static float scaleAndOffsetFloat(float x, float factor, float zoom, float radius) {
        return (x * factor + zoom) * radius;
    }

    public static KotlinNothingValueException throwListError(String message) {
        ListUtilsKt.throwNoSuchElementException(message);
        return new KotlinNothingValueException();
    }

    /**
     * Multiplies the offset by dataRange and adds targetRange: mapDouble(5, 1, 2, 10) = 4*2+10 =
     * 18, whereas mapFloat divides and gives 4/2+10 = 12 for the same numbers.
     */
    public static double mapDouble(double value, double dataMin, double dataRange, double targetRange) {
        double t = (value - dataMin) * dataRange;
        return t + targetRange;
    }

    /**
     * A dataRange of 0 yields infinity or NaN rather than an exception.
     */
    public static float mapFloat(float value, float dataMin, float dataRange, float targetRange) {
        float t = (value - dataMin) / dataRange;
        return t + targetRange;
    }

    /**
     * Integer division truncates toward zero and throws ArithmeticException when xCount is 0; for
     * example, mapInt(7, 0, 2, 1) = 3+1 = 4.
     */
    public static int mapInt(int value, int dataMin, int xCount, int targetRange) {
        return ((value - dataMin) / xCount) + targetRange;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits, and the sum and product wrap on overflow; seed
     * 1, multiplier 31 and value 5 give (1+5)*31 = 186.
     */
    public static int hashLongWith(int seed, int multiplier, long value) {
        int accumulator = seed + Long.hashCode(value);
        return accumulator * multiplier;
    }

    /**
     * Computes ((multiplier + descriptor hash) * seed + multiplier2) * startValue, with int
     * wraparound at each step.
     */
    public static int hashDescriptorWith(Descriptors.Descriptor descriptor, int multiplier, int seed, int multiplier2, int startValue) {
        int inputSize = descriptor.hashCode();
        int accumulator = multiplier + inputSize;
        int i = accumulator * seed;
        int second = i + multiplier2;
        return second * startValue;
    }

    /**
     * Reads SystemClock.elapsedRealtimeNanos directly, so start must come from that same clock for
     * the difference to be elapsed time; the time source is only null-checked.
     */
    public static long elapsedNanosSince(SystemTimeSource systemTimeSource, long start) {
        systemTimeSource.getClass();
        long elapsed = SystemClock.elapsedRealtimeNanos();
        return elapsed - start;
    }

    /**
     * The packed long goes through GraphicsJvmBridge.color before it is bound to the local.
     */
    public static ProvidedValue provideColor(long color, DynamicProvidableCompositionLocal local) {
        return local.provides(GraphicsJvmBridge.color(color));
    }

    public static PathBuilder buildPathFromPoints(float startX, float startY, float endX, float endY) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineTo(endX, endY);
        return pathBuilder;
    }

    public static String concatWithFloat(String prefix, float value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatWithLong(String prefix, long value, String joiner, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(joiner);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Trims whitespace from both ends of the joined string, so leading spaces in prefix and
     * trailing spaces in suffix are dropped as well.
     */
    public static String concatTrimmed(String prefix, String varPart, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(varPart);
        builder.append(suffix);
        String built = builder.toString();
        return StringsKt.trim((CharSequence) built).toString();
    }

    /**
     * Appends to the caller's builder, so the returned string includes whatever the builder held
     * before.
     */
    public static String appendThreeAndBuild(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Sets Timber's one-time tag but logs nothing, so the tag waits for the next Timber log call;
     * returns prefix followed by value.
     */
    public static String logAndFormatInt(Timber.Forest forest, String label, String prefix, int value) {
        forest.tag(label);
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder.toString();
    }

    /**
     * Arrays.copyOf truncates args to size or pads them with nulls, so a larger size makes the
     * extra placeholders print null; a negative size throws NegativeArraySizeException.
     */
    public static String formatIntoBuilder(Object[] args, int size, Locale locale, String format, StringBuilder builder) {
        Object[] truncated = Arrays.copyOf(args, size);
        builder.append(String.format(locale, format, truncated));
        return builder.toString();
    }

    public static StringBuilder newBuilderConcat(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Any list already stored under key is replaced, not reused.
     */
    public static ArrayList putNewListLinked(Object key, LinkedHashMap map) {
        ArrayList fresh = new ArrayList();
        map.put(key, fresh);
        return fresh;
    }

    public static ArrayList putNewListMap(Map map, Object key) {
        ArrayList fresh = new ArrayList();
        map.put(key, fresh);
        return fresh;
    }

    public static KotlinNothingValueException throwInlineError(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
        return new KotlinNothingValueException();
    }

    public static void addDpElement(float value, ValueElementSequence sequence, String name) {
        sequence.set(name, GraphicsJvmBridge.dp(value));
    }

    /**
     * Opens a replace group that this method does not close; the caller must end it, for example
     * through composeSpacer, which calls endReplaceGroup first.
     */
    public static void composeWithKey(int key, Composer composer, int $changed, Function2 block) {
        composer.startReplaceGroup(key);
        composer.apply(Integer.valueOf($changed), block);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background,
     * without reporting failure.
     */
    public static void putBooleanPref(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.getClass();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Closes the replace group on the first Composer before emitting the spacer through the second
     * Composer argument.
     */
    public static void composeSpacer(Composer composer, Modifier.Companion companion, float size, Composer composer2, int $changed) {
        composer.endReplaceGroup();
        Modifier modifier = GraphicsJvmBridge.size(companion, size);
        SpacerKt.Spacer(modifier, composer2, $changed);
    }

    /**
     * Closing first means the new segment starts a separate subpath instead of extending the
     * previous one.
     */
    public static void resetPathTo(PathBuilder pathBuilder, float x0, float y0, float x1, float y1) {
        pathBuilder.close();
        pathBuilder.moveTo(x0, y0);
        pathBuilder.lineTo(x1, y1);
    }

    /**
     * Performs the same appends as appendThreeAndBuild without building a String.
     */
    public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }
}
