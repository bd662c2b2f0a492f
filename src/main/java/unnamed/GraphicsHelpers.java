/*
 * Static one-line helpers for drawing and text: arithmetic and trigonometric formulas, Compose
 * path and canvas shortcuts, StringBuilder appends, and resource reads. None of them keeps state;
 * each returns or fills only what its arguments give it, so the order in which they are called
 * does not matter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Measurable;

import com.sollazo.mobileobservatorypro.opengl2.ResourceFileReader;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;
import kotlin.ranges.RangesKt;

import timber.log.Timber;

public abstract class GraphicsHelpers {
    /**
     * Int arithmetic that wraps on overflow. Example: value 3, factor 4, offset 1, scale 2 gives
     * (12 + 1) * 2 = 26.
     */
    public static int scaleMultiplyAdd(int value, int factor, int offset, int scale) {
        return (value * factor + offset) * scale;
    }

    public static Canvas toAndroidCanvas(DrawScope scope) {
        // Unwraps the Compose canvas of the scope's draw context into the platform Canvas, so
        // native drawing calls reach the same surface.
        return AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * Example: value 2, factor 3, base 10, scale 0.5 gives (10 - 6) * 0.5 = 2.
     */
    public static double scaledDifference(double value, double factor, double base, double scale) {
        return (base - (value * factor)) * scale;
    }

    public static PathBuilder createLinePath(float startX, float startY, float endX, float endY) {
        // Returns the builder rather than finished nodes, so more segments can follow the line.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(endX, endY);
        return builder;
    }

    public static String trimString(int endTrim, int start, String text) {
        // Keeps text from start up to endTrim characters before the end; for example, "abcdef"
        // with start 2 and endTrim 1 gives "cde". Throws StringIndexOutOfBoundsException when
        // start is negative or greater than the length minus endTrim.
        return text.substring(start, text.length() - endTrim);
    }

    public static KotlinNothingValueException createNothingException(String message) {
        // The return type lets a caller write the call inside a throw; the exception is built only
        // if the call before it returns.
        InlineClassHelperKt.throwIllegalStateException(message);
        return new KotlinNothingValueException();
    }

    public static int addMeasurementAndSum(Measurable measurable, long constraints, ArrayList list, int sum, int measurable2) {
        // The measured result is added to list, while the return value is just sum plus
        // measurable2. Example: sum 10 and measurable2 5 give 15, whatever was measured.
        list.add(GraphicsJvmBridge.measure(measurable, constraints));
        return sum + measurable2;
    }

    public static void appendFourParts(int number, String first, String second, String third, StringBuilder builder) {
        builder.append(number);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void appendResourceAndString(Context context, int resId, StringBuilder builder, String suffix) {
        builder.append(context.getString(resId));
        builder.append(suffix);
    }

    public static void appendStringsAndBoolean(String first, String second, String suffix, StringBuilder builder, boolean flag) {
        builder.append(first);
        builder.append(second);
        // The flag is written before suffix, even though suffix comes first among the parameters.
        // Example: "a", "b", ";" and true give "abtrue;".
        builder.append(flag);
        builder.append(suffix);
    }

    public static void appendColorAndString(long color, String suffix, StringBuilder builder) {
        // The cast to Object selects append(Object), so the color value's string form is written.
        builder.append((Object) GraphicsJvmBridge.color(color));
        builder.append(suffix);
    }

    /**
     * Each getClass call throws NullPointerException if its argument is null, so nothing runs with
     * a missing dependency. drawer is the SkyViewOpenGLDrawer and loader its OpenGLLoader.
     */
    public static void requireNonNullArgs(Context context, Object drawer, Object loader) {
        context.getClass();
        drawer.getClass();
        loader.getClass();
    }

    public static void appendLineAndClose(PathBuilder builder, float x1, float y1, float x2, float y2) {
        builder.lineTo(x1, y1);
        builder.lineTo(x2, y2);
        builder.close();
    }

    public static String readRawTextResource(Context context, int resId, Context resourceContext) {
        // Only context is checked for null; the text itself is read through resourceContext.
        context.getClass();
        return ResourceFileReader.readTextFileFromRawResource(resourceContext, resId);
    }

    public static String appendInt(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String appendLongAndString(long number, String suffix, StringBuilder builder) {
        builder.append(number);
        builder.append(suffix);
        // Returns the builder's whole content, including anything it held before.
        return builder.toString();
    }

    public static String appendStringResource(Context context, int resId, StringBuilder builder) {
        builder.append(context.getString(resId));
        return builder.toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String logAndConcat(Timber.Forest forest, String message, String first, String second) {
        // tag only sets a one-time tag on the Timber forest and nothing is logged here. The
        // returned string is first followed by second.
        forest.tag(message);
        return new StringBuilder(first).append(second).toString();
    }

    public static StringBuilder logAndAppendDouble(Timber.Forest forest, String message, String prefix, double value) {
        forest.tag(message);
        return new StringBuilder(prefix).append(value);
    }

    public static float normalizeClamped(float value, float start, float end, float min, float max) {
        // Divides the offset from start by end, then clamps the result. Example: value 5, start 1,
        // end 8 gives 0.5, which is then clamped into min..max. coerceIn throws
        // IllegalArgumentException when min is greater than max.
        return RangesKt.coerceIn((value - start) / end, min, max);
    }

    public static double multiplyAddScaled(double first, double multiplier, double offset, double scale) {
        // Example: first 2, multiplier 3, offset 4, scale 1 gives 2 * 3 * 4 + 1 = 25.
        return (first * multiplier) * offset + scale;
    }

    public static double subtractSineScaled(double a1, double a2, double factor, double base) {
        // Math.sin takes radians. Example: when a1 equals a2, sin 0 is 0, so base comes back
        // unchanged.
        return base - (factor * Math.sin(a1 - a2));
    }

    public static double cosineOffsetScaled(double angle, double phase, double amplitude, double offset) {
        // Angles are in radians. Example: angle π/2, phase 0, amplitude 2, offset 1 gives about 2
        // * 0 + 1 = 1.
        return (amplitude * Math.cos(angle + phase)) + offset;
    }

    public static double sineSumScaled(double angle, double phase, double amplitude, double offset) {
        // Example: angle π/2, phase 0, amplitude 2, offset 1 gives 2 * 1 + 1 = 3.
        return (amplitude * Math.sin(angle + phase)) + offset;
    }

    public static double sineDifferenceScaled(double angle, double phase, double amplitude, double offset) {
        // Same as sineSumScaled except that phase is subtracted. Example: with angle and phase
        // both π/2, only offset remains.
        return (amplitude * Math.sin(angle - phase)) + offset;
    }

    /**
     * Computes (seed + hashCode) * multiplier in int for a RiseSetEvent, and overflow wraps silently.
     */
    public static int hashRiseSetEvent(Object event, int seed, int multiplier) {
        return (seed + event.hashCode()) * multiplier;
    }
}
