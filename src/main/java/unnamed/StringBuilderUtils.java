/*
 * Static helpers with no shared state, each doing one short job: building strings from a prefix, a
 * number and a suffix, appending to a caller's StringBuilder, filling maps and lists, writing a
 * SharedPreferences flag, timing a profiler section, closing Compose composer nodes and groups,
 * and setting navigation pop-up options. Methods returning String finish the text with toString,
 * while those returning StringBuilder leave it open for further appends. No method depends on
 * another having run first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.skyviewopengl.RenderPipelineProfiler;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewInformationTextView;
import com.sollazo.mobileobservatorypro.table.TableView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public abstract class StringBuilderUtils {
    /**
     * Context.getString throws Resources.NotFoundException if resId names no string resource.
     */
    public static final String getResourceString(SkyViewInformationTextView view, int resId) {
        String resString = view.getContext().getString(resId);
        return resString;
    }

    public static final String concatIntString(int value, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static final String concatStringLongString(String prefix, long value, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The value comes first in the parameter list but lands between prefix and suffix. new
     * StringBuilder(prefix) throws NullPointerException on a null prefix, whereas append-based
     * methods such as concatStringLongString write "null".
     */
    public static final String concatIntAndStrings(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static final String concatObjectString(Object value, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * The puts run in order, so if firstKey equals secondKey the map ends up holding secondValue;
     * both ints are boxed.
     */
    public static final void succ(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static final StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static final StringBuilder newBuilderWithIntAndStrings(int value, String prefix, String first, String second, String third) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    public static final StringBuilder newBuilderWithLong(String prefix, long value, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static final StringBuilder newBuilderWithDouble(String prefix, String suffix, double value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static final StringBuilder newBuilderWithStringsAndDouble(String prefix, String first, String second, double value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(value);
        return sb;
    }

    // Removes the single element that sits the given distance from the end of the list
    public static final void removeFromEnd(int offset, ArrayList list) {
        // The int argument selects List.remove by index. An offset of 1 removes the last element,
        // while an offset of 0 or of size plus one gives an out-of-range index and throws
        // IndexOutOfBoundsException.
        list.remove(list.size() - offset);
    }

    public static final SpannableStringCollection setScrollAndCreateCollection(TableView tableView, boolean verticalScroll, Context context, boolean flag) {
        tableView.setVerticalScroll(verticalScroll);
        return new SpannableStringCollection(context, flag);
    }

    /**
     * Records now minus start in nanoseconds: a start of 1000 and a nanoTime of 4500 record 3500.
     * The start must come from System.nanoTime, since only differences between its readings are
     * meaningful.
     */
    public static final void recordElapsed(long startNanos, RenderPipelineProfiler renderPipelineProfiler, String label) {
        renderPipelineProfiler.recordSection(System.nanoTime() - startNanos, label);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background,
     * without reporting failure.
     */
    public static final void putBooleanPreference(SharedPreferences sharedPreferences, String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Each endNode closes one node the caller opened, so three must be open, or the composer's
     * start and end calls fall out of balance.
     */
    public static final void closeThreeGroups(Composer composer) {
        composer.endNode();
        composer.endNode();
        composer.endNode();
    }

    /**
     * Restores the canvas state the caller saved earlier and then sets the draw context size. The
     * restore needs a matching earlier save.
     */
    public static final void prepareDrawContext(DrawContext drawContext, long size) {
        drawContext.getCanvas().restore();
        DrawJvmBridge.setSize(drawContext, size);
    }

    /**
     * Each flag is written before its string: (";", "!", sb, true, false) appends "true;false!".
     */
    public static final void appendBooleansAndStrings(String first, String second, StringBuilder sb, boolean firstFlag, boolean secondFlag) {
        sb.append(firstFlag);
        sb.append(first);
        sb.append(secondFlag);
        sb.append(second);
    }

    public static final void addPair(String key, Object value, ArrayList arrayList) {
        arrayList.add(new Pair(key, value));
    }

    public static final void appendFloatsAndStrings(StringBuilder sb, float firstValue, String firstSuffix, float secondValue, String secondSuffix) {
        sb.append(firstValue);
        sb.append(firstSuffix);
        sb.append(secondValue);
        sb.append(secondSuffix);
    }

    public static final void appendLongStringInt(StringBuilder sb, long value, String separator, int number) {
        sb.append(value);
        sb.append(separator);
        sb.append(number);
    }

    public static final void appendBooleanAndFloat(StringBuilder sb, boolean flag, String separator, float value, String suffix) {
        sb.append(flag);
        sb.append(separator);
        sb.append(value);
        sb.append(suffix);
    }

    /**
     * Returns the builder's whole text, including anything appended earlier: with sb holding "x=",
     * value 3 and ';', the result is "x=3;", and sb keeps that text.
     */
    public static final String appendIntAndChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendBooleanAndChar(StringBuilder sb, boolean flag, char c) {
        sb.append(flag);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Only sets Timber's one-time tag, which applies to the next log call on this thread; nothing
     * is logged here. The returned text is the prefix followed by "true" or "false".
     */
    public static final String logAndConcatBoolean(Timber.Forest forest, String message, String prefix, boolean flag) {
        forest.tag(message);
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(flag);
        return sb.toString();
    }

    /**
     * Runs content first, then closes one node and then one replace group, in that order.
     */
    public static final void invokeInGroup(Function2 content, Composer composer, int changed) {
        content.invoke(composer, changed);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * For example, (2, 3, 1, 0.5) gives (2 * 3 + 1) * 0.5 = 3.5.
     */
    public static final double multiplyAddScale(double value, double factor, double offset, double scale) {
        return (value * factor + offset) * scale;
    }

    /**
     * The bits are read as a float's raw bits; with the bits of 10f, a first of 2 and a second of
     * 3, the result is 5.
     */
    public static final float intBitsToFloatMinus(float first, float second, int bits) {
        return Float.intBitsToFloat(bits) - first - second;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so value 10, multiplier 31 and flag
     * false give (1237 + 10) * 31 = 38657. Larger products wrap on int overflow.
     */
    public static final int hashCombine(int value, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + value) * multiplier;
    }

    /**
     * popUpTo receives a lambda that changes nothing, and the id is then set on the options
     * builder after it. The returned PopUpToBuilder is newly made, not the one handed to that
     * lambda.
     */
    public static final PopUpToBuilder popUpToBuilder(NavOptionsBuilder navOptionsBuilder, String route, int id) {
        navOptionsBuilder.popUpTo(route, builder -> Unit.INSTANCE);
        navOptionsBuilder.setPopUpToId$navigation_common_release(id);
        return new PopUpToBuilder();
    }
}
