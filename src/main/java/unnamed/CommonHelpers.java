/*
 * Static helpers that each bundle a short fixed run of calls: appending values to a StringBuilder
 * in a set order, small arithmetic formulas, moving booleans between SharedPreferences and object
 * streams, and emitting Compose spacers around composer calls. The class is abstract and holds no
 * fields, so every helper is called statically and shares no state with the others. Callers rely
 * on each helper's order of effects for the exact text, stream layout or composition structure
 * that results.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.SparseArray;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import dagger.hilt.android.EntryPointAccessors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Arrays;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public abstract class CommonHelpers {
    /**
     * Appends str, z, str2, z2 in that order, with the booleans as true or false, so ("a=", ",
     * b=", sb, true, false) adds a=true, b=false.
     */
    public static void appendTwoBooleans(String str, String str2, StringBuilder sb, boolean z, boolean z2) {
        sb.append(str);
        sb.append(z);
        sb.append(str2);
        sb.append(z2);
    }

    public static void appendLongBetween(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    /**
     * A null Double is appended as the text null rather than throwing, because this append goes
     * through String.valueOf.
     */
    public static void appendDoubleWithSuffixes(StringBuilder sb, String str, Double d, String str2, String str3) {
        sb.append(str);
        sb.append(d);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Stores z under str, then reads the next boolean from the stream and stores it under str2,
     * then reads one more boolean as the return value. Each call therefore advances the stream by
     * exactly two booleans, and a stream that ends early throws EOFException partway through.
     * Nothing is applied here; the caller must apply or commit the editor.
     */
    public static boolean putBooleanAndReadNext(SharedPreferences.Editor editor, String str, boolean z, ObjectInputStream objectInputStream, String str2)
            throws IOException {
        editor.putBoolean(str, z);
        editor.putBoolean(str2, objectInputStream.readBoolean());
        return objectInputStream.readBoolean();
    }

    /**
     * Math.cos takes radians; for d = 0, d2 = 2, d3 = 1 the result is 1 * 2 + 1 = 3.
     */
    public static double cosineTerm(double d, double d2, double d3) {
        return (Math.cos(d) * d2) + d3;
    }

    /**
     * Multiplies before dividing, left to right: d = 5, d2 = 1, d3 = 10, d4 = 4, d5 = 2 gives (4 *
     * 10) / 4 + 2 = 12. A zero d4 yields infinity or NaN rather than an exception.
     */
    public static double linearMap(double d, double d2, double d3, double d4, double d5) {
        return ((d - d2) * d3 / d4) + d5;
    }

    /**
     * f = 3, f2 = 1, f3 = 2.5, f4 = 1 gives 2 * 2.5 + 1 = 6.
     */
    public static float scaleOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * Integer.hashCode(i) is i itself, so i = 3, i2 = 1, i3 = 31 gives (3 + 1) * 31 = 124;
     * overflow wraps as in all int arithmetic.
     */
    public static int hashStepInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * Arrays.hashCode returns 0 for a null array, so a null fArr still yields i * i2.
     */
    public static int hashStepFloats(int i, int i2, float[] fArr) {
        return (Arrays.hashCode(fArr) + i) * i2;
    }

    /**
     * The two getClass calls throw NullPointerException if either argument is null; the returned
     * year comes from the date alone.
     */
    public static int yearOf(LocalDate localDate, LocalTime localTime) {
        localDate.getClass();
        localTime.getClass();
        return localDate.getYear();
    }

    /**
     * The text size f * f2 goes onto the passed paint (12 and 2 set 24), while the returned Paint
     * is a separate new default instance.
     */
    public static Paint setTextSizeAndCreatePaint(float f, float f2, Paint paint) {
        paint.setTextSize(f * f2);
        return new Paint();
    }

    /**
     * As with the text size helper, the flag lands on the passed paint and a different new Paint
     * is returned.
     */
    public static Paint setAntiAliasAndCreatePaint(Paint paint, boolean z) {
        paint.setAntiAlias(z);
        return new Paint();
    }

    /**
     * fromApplication always receives the application context, whatever kind of context was passed
     * in; getClass throws NullPointerException if that context is null.
     */
    public static Object entryPoint(Context context, Class cls) {
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        return EntryPointAccessors.fromApplication(applicationContext, cls);
    }

    /**
     * Unlike appendTwoInts, the first int comes before any label: 1, 2, ":", "" appends 1:2. The
     * result is the whole builder, including any text appended earlier.
     */
    public static String appendIntPairToString(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Returns the builder's full contents, not only the two parts appended here.
     */
    public static String appendIntToString(int i, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The Type is appended through its toString, and a null Type appears as the text null.
     */
    public static String appendType(String str, Type type) {
        return new StringBuilder(str).append(type).toString();
    }

    public static String appendDoubleToString(StringBuilder sb, double d, String str) {
        sb.append(d);
        sb.append(str);
        return sb.toString();
    }

    public static String appendLongToString(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendTwoToString(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * All bytes are written before the builder is created; an IOException from the stream leaves
     * no builder.
     */
    public static StringBuilder writeAndStartBuilder(ByteArrayOutputStream byteArrayOutputStream, byte[] bArr, String str)
            throws IOException {
        byteArrayOutputStream.write(bArr);
        return new StringBuilder(str);
    }

    /**
     * The tag is set on the forest before the message is built, so it is in place for a log call
     * the caller makes with the returned builder, which holds str2, then i, then str3.
     */
    public static StringBuilder timberThenBuilder(Timber.Forest forest, String str, String str2, int i, String str3) {
        forest.tag(str);
        return new StringBuilder(str2).append(i).append(str3);
    }

    /**
     * ComposerKt.composeRuntimeError is declared in Kotlin never to return normally; returning an
     * exception lets a caller write throw before this call so control visibly ends there.
     */
    public static KotlinNothingValueException composeRuntimeError(String str) {
        ComposerKt.composeRuntimeError(str);
        return new KotlinNothingValueException();
    }

    /**
     * Both strings go first and the number last, the reverse of appendDoubleToString, which puts
     * the number first.
     */
    public static void appendTwoThenDouble(double d, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(d);
    }

    public static void newSparseArrayWith(int i, int i2, String str) {
        new SparseArray(i).put(i2, str);
    }

    /**
     * Appends str, i, str2, i2, so (3, 4, "x=", ", y=", sb) adds x=3, y=4.
     */
    public static void appendTwoInts(int i, int i2, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    /**
     * composer receives updaterSet before composer2 receives updaterInit.
     */
    public static void applyUpdaters(int i, Composer composer, Function2 function2, Composer composer2, Function1 function1) {
        ComposeJvmBridge.updaterSet(composer, i, function2);
        ComposeJvmBridge.updaterInit(composer2, function1);
    }

    /**
     * endNode runs first, so the current node is closed and the spacer is emitted after it rather
     * than inside it; the spacer's modifier comes from ComposeJvmBridge.width with size f.
     */
    public static void spacerAfterComposerCall(Composer composer, Modifier.Companion companion, float f, Composer composer2, int i) {
        composer.endNode();
        SpacerKt.Spacer(ComposeJvmBridge.width(companion, f), composer2, i);
    }

    /**
     * Here the order is reversed: the spacer is emitted while the replace group is still open and
     * only then is the group ended, so the spacer belongs to that group.
     */
    public static void spacerBeforeComposerCall(Modifier.Companion companion, float f, Composer composer, int i) {
        SpacerKt.Spacer(ComposeJvmBridge.height(companion, f), composer, i);
        composer.endReplaceGroup();
    }

    /**
     * Writes z first, then the stored preference, with z2 used when str is absent; a reader must
     * take the two booleans back in this same order.
     */
    public static void writeTwoBooleans(ObjectOutputStream objectOutputStream, boolean z, SharedPreferences sharedPreferences, String str, boolean z2)
            throws IOException {
        objectOutputStream.writeBoolean(z);
        objectOutputStream.writeBoolean(sharedPreferences.getBoolean(str, z2));
    }

    /**
     * base - k*a*b, the quadratic term of a polynomial in time (for example 350.74 + 445267.1142t
     * - 0.00144t*t).
     */
    public static double subtractProduct(double a, double k, double b, double base) {
        return base - (k * a * b);
    }

    /**
     * Same formula as subtractProduct with the sign flipped: a = 2, k = 0.5, b = 3, base = 1 gives
     * 1 + 3 = 4.
     */
    public static double addProduct(double a, double k, double b, double base) {
        return base + (k * a * b);
    }

    /**
     * Returns the builder itself rather than a string, so callers can keep appending.
     */
    public static StringBuilder builderOf(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb;
    }

    /**
     * Appends the value rounded to the given number of decimals (0 gives a whole number), then the
     * suffix.
     */
    public static void appendRounded(double value, int digits, StringBuilder sb, String suffix) {
        // With digits 0 the whole number comes from Math.round, so 2.5 appends 3 and NaN appends
        // 0.
        if (digits == 0) {
            sb.append(Math.round(value));
        } else {
            // For 3.14159 and digits 2: scale is 100, Math.round(314.159) is 314, and 314 / 100
            // appends 3.14.
            double scale = Math.pow(10.0, digits);
            // The division gives a double, so trailing zeros are dropped: 2.5 with two digits
            // appends 2.5, not 2.50.
            sb.append(Math.round(value * scale) / scale);
        }
        sb.append(suffix);
    }
}
