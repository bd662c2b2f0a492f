/*
 * Collects small static helpers: text builders that append numbers and strings in a fixed order,
 * int and double arithmetic, Compose helpers, and release routines for closeable objects,
 * executors, typed arrays and media objects. Each text builder either returns a new StringBuilder
 * for further appends or changes a caller's builder and returns its full text. The three release
 * routines share one executor shutdown sequence, and closeUnchecked lets any throwable escape
 * unchecked through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import androidx.camera.camera2.pipe.media.AndroidImageWriter;
import androidx.camera.core.CameraControl;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import kotlinx.coroutines.CompletableDeferred;

import org.apache.commons.compress.harmony.pack200.PackingUtils;

public abstract class MiscUtils {

    /** [value] held within [min, max]; a value that is not a number gives [fallback]. */
    public static double clampScale(double value, double min, double max, double fallback) {
        // Infinities fall back too, not only NaN. For example, (5, 0.5, 3, 1) gives 3, while NaN
        // or +Infinity with the same bounds gives 1. If min exceeds max, the result is always min.
        if (Double.isNaN(value) || Double.isInfinite(value)) return fallback;
        return Math.max(min, Math.min(max, value));
    }


    /**
     * The output order is str, f, str2, f2, str3, e.g. ("(", ",", 1.5f, 2f, ")") builds (1.5,2.0).
     * The builder is returned unfinished so more can be appended.
     */
    public static StringBuilder buildFloatPair(String str, String str2, float f, float f2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(f);
        sb.append(str2);
        sb.append(f2);
        sb.append(str3);
        return sb;
    }

    public static int linearCombine(int i, int i2, int i3, int i4) {
        // Plain int arithmetic, so overflow wraps silently; e.g. (3, 31, 7, 1) gives 101.
        return (i * i2) + i3 + i4;
    }

    public static Object getFromEnd(int i, ArrayList arrayList) {
        // i counts back from the end, with 1 meaning the last item, e.g. size 4 and i 1 read index
        // 3. An i of 0 or above the size throws IndexOutOfBoundsException.
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Unlike buildFloatPair, all three strings come first in the parameters, but the output order
     * is still str, i, str2, i2, str3.
     */
    public static StringBuilder buildIntPair(String str, String str2, String str3, int i, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb;
    }

    public static StringBuilder buildIntSuffix(int i, String str, String str2, String str3, String str4) {
        // The int goes after three strings: (7, "a", "b", "c", "d") gives abc7d.
        return new StringBuilder(str).append(str2).append(str3).append(i).append(str4);
    }

    /**
     * The resource lookup must stay between composer.startReplaceGroup(i) and composer.endReplaceGroup(). Keep both calls paired
     * and in this order.
     */
    public static String stringResourceInGroup(Composer composer, int i, int i2, Composer composer2, int i3) {
        composer.startReplaceGroup(i);
        // Group key i and resource id i2 are separate ints. The lookup uses composer2 and i3,
        // while the group is opened and closed on composer.
        String stringResource = StringResources_androidKt.stringResource(i2, composer2, i3);
        composer.endReplaceGroup();
        return stringResource;
    }

    public static SnackbarHostState rememberSnackbarHostState(Composer composer) {
        // A new state is made and stored on every call. This method never reads an earlier
        // remembered value, so calling it twice stores a second, separate state.
        SnackbarHostState snackbarHostState = new SnackbarHostState();
        composer.updateRememberedValue(snackbarHostState);
        return snackbarHostState;
    }

    public static StringBuilder concat5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatWithChar(char c, String str, String str2) {
        // The char goes last: ('!', "a", "b") gives ab!.
        return new StringBuilder(str).append(str2).append(c).toString();
    }

    public static String replaceRegex(String pattern, String input, String replacement) {
        // The pattern is compiled on each call, and an invalid pattern throws. In the replacement,
        // $ and backslash are read as group references and escapes, not as literal text.
        return new Regex(pattern).replace(input, replacement);
    }

    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder sb) {
        // Changes the caller's builder, appending a space and then the view, adapter, layout
        // manager and context in that order. It returns all text in the builder, including what
        // was there before.
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String concat4(String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).toString();
    }

    public static String appendIntAndString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static int getHashCode(List list, int i, int i2) {
        // Overflow wraps in int arithmetic. Because the list's own hashCode is used, equal lists
        // with the same i and i2 give the same result.
        return (list.hashCode() + i) * i2;
    }

    public static void cancelDeferred(String message, CompletableDeferred deferred) {
        // The message travels inside OperationCanceledException. If the deferred is already
        // complete, completeExceptionally changes nothing and its false result is dropped.
        deferred.completeExceptionally(new CameraControl.OperationCanceledException(message));
    }

    public static void closeResource(Object obj) throws Exception {
        // AutoCloseable is tested first, so an object that is also an executor or media object is
        // only closed. Any unmatched type, null included, ends in IllegalArgumentException.
        if (obj instanceof AutoCloseable) {
            ((AutoCloseable) obj).close();
            return;
        }
        if (obj instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) obj;
            // The shared common pool is left running.
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            boolean z = false;
            if (executorService.isTerminated()) {
                return;
            }
            executorService.shutdown();
            boolean z2 = false;
            // Waits in one-day steps until termination. The first interrupt escalates to
            // shutdownNow, later interrupts only repeat the wait, and the thread's interrupt flag
            // is set again once waiting ends.
            while (true) {
                if (z) {
                    break;
                }
                try {
                    z = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    if (!z2) {
                        executorService.shutdownNow();
                        z2 = true;
                    }
                }
            }
            if (z2) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        if (obj instanceof TypedArray) {
            ((TypedArray) obj).recycle();
            return;
        }
        if (obj instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) obj).release();
        } else if (obj instanceof MediaDrm) {
            ((MediaDrm) obj).release();
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Runs the same close-or-shutdown sequence as closeResource; a writer that is neither
     * AutoCloseable nor an ExecutorService, null included, gets IllegalArgumentException.
     */
    public static final void closeWriter(AndroidImageWriter androidImageWriter) {
        if (androidImageWriter instanceof AutoCloseable) {
            androidImageWriter.close();
            return;
        }
        if ((Object) androidImageWriter instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) (Object) androidImageWriter;
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            boolean z = false;
            if (executorService.isTerminated()) {
                return;
            }
            executorService.shutdown();
            boolean z2 = false;
            while (true) {
                if (z) {
                    break;
                }
                try {
                    z = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    if (!z2) {
                        executorService.shutdownNow();
                        z2 = true;
                    }
                }
            }
            if (z2) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    public static final void appendAndPack(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        // Logs the builder's whole contents, not only the two parts just appended.
        PackingUtils.log(sb.toString());
    }

    public static void appendFlagged(String str, String str2, String str3, StringBuilder sb, boolean z) {
        // The flag is written first as true or false, e.g. ("x", "y", "z", sb, true) appends
        // truexyz.
        sb.append(z);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static void closeUnchecked(Object obj) {
        // Same dispatch as closeResource, but checked exceptions from close and the
        // IllegalArgumentException for an unmatched type all leave through rethrowUnchecked
        // unchanged, not wrapped.
        try {
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
                return;
            }
            if (obj instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) obj;
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean z = false;
                if (executorService.isTerminated()) {
                    return;
                }
                executorService.shutdown();
                boolean z2 = false;
                while (true) {
                    if (z) {
                        break;
                    }
                    try {
                        z = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!z2) {
                            executorService.shutdownNow();
                            z2 = true;
                        }
                    }
                }
                if (z2) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
            if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
                return;
            }
            if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
                return;
            }
            if (obj instanceof MediaDrm) {
                ((MediaDrm) obj).release();
                return;
            }
            throw new IllegalArgumentException();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public static double scaleAndOffset(double d, double d2, double d3, double d4) {
        // Multiplies before dividing, e.g. (10, 3, 4, 1) gives 8.5. A d3 of zero gives infinity or
        // NaN, not an exception.
        return (d * d2 / d3) + d4;
    }

    public static boolean hasBundleKey(String str, String str2, Bundle bundle) {
        bundle.getClass();
        // Only str2 is looked up; bundle and str must be non-null, or getClass throws
        // NullPointerException.
        str.getClass();
        return bundle.containsKey(str2);
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Declared to return RuntimeException so callers can write throw rethrowUnchecked(th); it
        // never actually returns.
        throw (T) th;
    }

    public static void appendPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        // Closes the current subpath first, then starts a new one at (f, f2) with one straight
        // segment to (f3, f4).
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
    }

    public static Iterator iteratorOf(Iterable iterable, Function1 function1) {
        iterable.getClass();
        // function1 is only null-checked; the returned iterator is the iterable's own, neither
        // filtered nor mapped.
        function1.getClass();
        return iterable.iterator();
    }

    public static void appendDouble(double d, String str, String str2, StringBuilder sb) {
        sb.append(str);
        sb.append(d);
        sb.append(str2);
    }

    public static void appendDp(float f, String str, StringBuilder sb) {
        // The number goes through DpText.dpText before str is appended.
        sb.append(DpText.dpText(f));
        sb.append(str);
    }

    /** Appends both texts to sb and returns the whole text. */
    public static String appendAll(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /** (offset + rate * t) * scale: a linear angle (degrees per unit of t) turned into radians by scale. */
    public static double scaledLinear(double t, double rate, double offset, double scale) {
        // For example, t 2, rate 15, offset 10 and scale π/180 give 40 × π/180 ≈ 0.698.
        return (offset + (rate * t)) * scale;
    }

    public static double scaledLinearIncrease(double t, double rate, double offset, double scale) {
        // Same arguments in the same order, so results are identical to scaledLinear.
        return scaledLinear(t, rate, offset, scale);
    }
}
