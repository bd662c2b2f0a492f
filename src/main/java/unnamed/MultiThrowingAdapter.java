/*
 * Static helpers that each throw one fixed exception type, most after joining a message from their
 * arguments, plus one that returns the platform's WindowInsets.CONSUMED constant. Message parts
 * are appended with StringBuilder in parameter order, so a null part shows up as "null". The
 * throwing methods are declared void but never return normally, and sneakyThrowIOException goes
 * through sneakyThrow to raise a checked IOException without declaring it.
 */
package unnamed;

import android.text.Editable;
import android.view.WindowInsets;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.google.firebase.database.DatabaseException;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.output.NullOutputStream;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.lang3.AppendableJoiner;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.reflect.TypeUtils;

/**
 * Static helpers that throw (or hand out consumed insets). The library callbacks merged into this
 * class stand in MultiThrowingAdapterCallbacks.
 */
public final class MultiThrowingAdapter {
    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    /**
     * The message is prefix followed by value, so "Missing: " and "a.txt" give "Missing: a.txt".
     */
    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalState(Object value, String prefix, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    /**
     * The value is appended to the caller's builder, which stays modified after the throw.
     */
    public static void appendAndThrowIllegalState(Object value, StringBuilder builder) {
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * When format and args do not match, String.format throws IllegalFormatException in place of
     * the intended exception.
     */
    public static void throwArrayIndexOutOfBounds(String format, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }

    public static void appendAndThrowIllegalArgument(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwDatabaseException(Object value, String prefix) {
        throw new DatabaseException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIOException(Object value, String prefix, Object suffix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwNoSuchElementWithMessage(String message) {
        throw new NoSuchElementException(message);
    }

    // Throws an IOException without declaring it.
    public static void sneakyThrowIOException(String prefix, Object first, Object second, Object third) {
        try {
            throw new IOException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * At a call site such as throw sneakyThrow(th), T is inferred as RuntimeException and the cast
     * is erased, so no check happens and the original throwable propagates unchanged; the
     * RuntimeException return type lets callers write throw, but the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
