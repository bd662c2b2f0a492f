/*
 * Static helpers that each build a message and throw. Callers can keep exception construction out
 * of their own code paths. Every method is declared void yet never returns normally, so code after
 * a call is unreachable. Messages are built by appending Object arguments with StringBuilder,
 * where a null argument becomes the text "null". A null message passed to new
 * StringBuilder(String) throws NullPointerException instead of the intended exception.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.OutputStorage;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.muxer.MuxerFactory;
import androidx.compose.foundation.style.ResolvedStyle;
import androidx.compose.foundation.style.ResolvedStyleKt;
import androidx.compose.foundation.style.Style;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.firebase.components.DependencyException;
import com.google.firebase.database.DatabaseException;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Executor;

import org.apache.commons.codec.language.bm.Rule;
import org.apache.commons.io.function.IOConsumer;

/**
 * Static helpers that throw. The library callbacks merged into this class stand in
 * ThrowHelperAdapterCallbacks.
 */
public final class ThrowHelperAdapter {
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Example: (3, "count=") throws IllegalStateException with the message "count=3".
     */
    public static void throwIllegalStateWithInt(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * Appends i to the caller's own StringBuilder before throwing, so sb is changed as a side
     * effect.
     */
    public static void throwIndexOutOfBounds(int i, StringBuilder sb) {
        sb.append(i);
        String string = sb.toString();
        throw new IndexOutOfBoundsException(string);
    }

    /**
     * The leading empty string forces string concatenation, so null parts appear as "null" and the
     * cause stays attached.
     */
    public static void throwIllegalStateWithCause(Object p1, Object p2, Object p3, Throwable cause) {
        throw new IllegalStateException("" + p1 + p2 + p3, cause);
    }

    public static void throwIllegalStateWithObject(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    /**
     * The message is built in the order message, value, extra, with no separators.
     */
    public static void throwDependencyException(Object value, String message, Object extra) {
        throw new DependencyException(new StringBuilder(message).append(value).append(extra).toString());
    }

    public static void throwDatabaseException(String message) {
        throw new DatabaseException(message);
    }

    public static void throwIllegalArgumentWithValues(String message, Object p2, Object p3, Object p4, Object p5) {
        throw new IllegalArgumentException(new StringBuilder(message).append(p2).append(p3).append(p4).append(p5).toString().toString());
    }

    public static void throwRuntimeExceptionWithCause(String message, Object messagePart, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(messagePart).toString(), cause);
    }

    public static void throwRuntimeException(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * Behaves the same as throwIllegalStateWithInt.
     */
    public static void throwIllegalStateMessage(int value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * Example: (5, "Bad size ") gives "Bad size 5.".
     */
    public static void throwIllegalArgumentWithPeriod(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append('.').toString());
    }

    /**
     * The message is built as message, then p1, then p3, which differs from the parameter order.
     */
    public static void throwIllegalArgumentWithObjects(Object p1, String message, Object p3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(p1).append(p3).toString().toString());
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * AssertionError is an Error, so a catch on Exception does not stop it.
     */
    public static void throwAssertionError(Object value, String message) {
        throw new AssertionError(new StringBuilder(message).append(value).toString());
    }

}
