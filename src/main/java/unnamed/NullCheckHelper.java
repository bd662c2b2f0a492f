/*
 * Groups static helpers that throw exceptions with messages built by string concatenation, and an
 * instance type whose kind chooses the result of each interface method: a fixed value or a
 * Crashlytics conversion in apply, a new empty container in construct, and one of two ColorSpaces
 * functions in invoke. processRegistrar ignores kind and returns the registrar's component list.
 * Each method checks only some kind values and sends all others to its default branch, so one kind
 * can mean different things to different methods.
 */
package unnamed;

import android.util.Pair;
import android.view.contentcapture.ContentCaptureSession;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import com.google.android.datatransport.Transformer;
import com.google.common.collect.Ordering;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.DatabaseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import kotlin.KotlinNothingValueException;

import org.apache.commons.io.function.IOBiConsumer;

public final class NullCheckHelper implements DoubleFunction, ComponentRegistrarProcessor, IOBiConsumer, ObjectConstructor, Function, com.google.common.base.Function, Transformer {
    // Selects which of the bundled behaviours this instance provides
    public final int kind;

    public NullCheckHelper(int kind) {
        this.kind = kind;
    }

    /**
     * A plain cast: null passes through, and a non-null object of another type throws
     * ClassCastException.
     */
    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static void throwKotlinNothingValue() {
        throw new KotlinNothingValueException();
    }

    /**
     * The message is str followed by obj; for example, (7, "Bad id: ") gives "Bad id: 7".
     */
    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalStateOf(Object obj, String str, Object suffix) {
        throw new IllegalStateException(str + obj + suffix);
    }

    public static void throwIllegalStateFromParts(String str, Object first, Object second, Object third) {
        throw new IllegalStateException(str + first + second + third);
    }

    public static void throwIllegalArgumentFromParts(String str, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(str + first + second + third + fourth);
    }

    /**
     * The IOException is thrown inside the try only to be caught and rethrown through sneakyThrow,
     * so the checked exception escapes a method that declares none.
     */
    public static void throwIOException(String str, Throwable th) {
        try {
            throw new IOException(str, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * Appends a closing single quote; for example, (42, "Unknown key '") gives "Unknown key '42'".
     */
    public static void throwIllegalStateQuoted(Object obj, String str) {
        throw new IllegalStateException(str + obj + '\'');
    }

    public static void throwDatabaseException(Object obj, String str, Object suffix) {
        throw new DatabaseException(str + obj + suffix);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 16 gives null, 19 gives Integer 0 for any cue, 22 converts a CrashlyticsReport, 24
        // gives one fixed Float for any pair, and every other kind wraps the DynamicRange argument
        // in a new DefaultSurfaceProcessor.
        switch (this.kind) {
            case 16:
                return null;
            case 19:
                Cue cue = (Cue) obj;
                Ordering ordering = CueGroup.EMPTY_TIME_ZERO;
                return 0;
            case 22:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 24:
                Pair pair = (Pair) obj;
                return Float.valueOf(-3.4028235E38f);
            default:
                return new DefaultSurfaceProcessor((DynamicRange) obj);
        }
    }

    @Override
    public Object construct() {
        // Each call returns a fresh empty container; kinds 4 to 11 pick specific types, and any
        // other value, including 0 to 3, yields a TreeMap.
        switch (this.kind) {
            case 4:
                return new ArrayList();
            case 5:
                return new ConcurrentHashMap();
            case 6:
                return new ConcurrentSkipListMap();
            case 7:
                return new LinkedHashSet();
            case 8:
                return new TreeSet();
            case 9:
                return new ArrayDeque();
            case 10:
                return new LinkedTreeMap();
            case 11:
                return new LinkedHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public double invoke(double d) {
        // Kind 0 maps d through ColorSpaces.d; every other kind uses ColorSpaces.c.
        switch (this.kind) {
            case 0:
                return ColorSpaces.d(ColorSpaces.INSTANCE, d);
            default:
                return ColorSpaces.c(ColorSpaces.INSTANCE, d);
        }
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is, and
        // the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
