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
 * kind selects the behaviour in accept, apply and isIncluded; the other interface methods ignore
 * it.
 */
public final class MultiThrowingAdapter implements Function, TextInclusionStrategy, TextInputLayout.LengthCounter, IOFunction, TransportScheduleCallback, FailableBiConsumer, VisualTransformation, androidx.arch.core.util.Function {

    public final int kind;

    public MultiThrowingAdapter(int kind) {
        this.kind = kind;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Always throws. For example, (5, "size ", "!") gives the message "size 5!".
     */
    public static void throwIllegalState(Object value, String prefix, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    /**
     * The value is appended to the caller's builder, so the builder is changed before the throw.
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
     * A format string that does not match args throws from String.format instead of this
     * exception.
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

    @Override
    public final int countLength(Editable editable) {
        int[][] iArr = TextInputLayout.Q0;
        // A null editable counts as length 0.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        String strP;
        switch (this.kind) {
            case 11:
                ((Appendable) obj).append(TypeUtils.p((Type) obj2));
                return;
            case 12:
                TypeVariable<?> typeVariable = (TypeVariable) obj2;
                Appendable appendable = (Appendable) obj;
                if (typeVariable != null) {
                    strP = TypeUtils.p(typeVariable);
                } else {
                    AppendableJoiner appendableJoiner = TypeUtils.a;
                    strP = typeVariable.toString();
                }
                appendable.append(strP);
                return;
            default:
                Appendable appendable2 = (Appendable) obj;
                if (obj2 instanceof Type) {
                    strP = TypeUtils.p((Type) obj2);
                } else {
                    AppendableJoiner appendableJoiner2 = TypeUtils.a;
                    strP = obj2.toString();
                }
                appendable2.append(strP);
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 5:
                // Returns a read-only view: later changes to the source map remain visible through
                // it.
                return Collections.unmodifiableMap((Map) input);
            default:
                return WorkSpec.a((List) input);
        }
    }

    /**
     * Any exception reported here is discarded.
     */
    @Override
    public final void onSchedule(Exception exc) {
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        // The text is passed through unchanged.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.kind) {
            case 6:
                return rect.k(rect2);
            default:
                return rect2.a(rect.f());
        }
    }

    @Override
    public final Object o(Closeable closeable) {
        ThresholdingOutputStream thresholdingOutputStream = (ThresholdingOutputStream) closeable;
        MultiThrowingAdapter multiThrowingAdapter = ThresholdingOutputStream.s;
        return NullOutputStream.n;
    }

    /**
     * Generic erasure makes this cast unchecked, so a checked exception escapes without a throws
     * clause. A caller can catch it only as Exception or Throwable, because the compiler rejects
     * catch (IOException) here.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
