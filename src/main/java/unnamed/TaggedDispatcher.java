/*
 * Gathers several single-method callbacks into one class, plus static helpers that either throw a
 * prebuilt exception or read one `Insets` field. The `kind` field picks the behaviour inside
 * `accept`, `extract` and `then`. In `accept`, kind 21 closes a Writer, kind 19 handles a File
 * through `PathUtils`, and any other kind flushes a Writer. `extract` calls a different
 * `FirebaseCommonRegistrar` helper for kinds 23, 24 and 25, and `then` treats kind 14 apart from
 * the rest. `create`, `getMediaFormat` and `onFailure` ignore `kind`.
 */
package unnamed;

import android.content.Context;
import android.graphics.Insets;
import android.view.WindowManager;

import androidx.camera.video.internal.encoder.OutputConfig;

import coil.EventListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.NoSuchFileException;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.file.Counters;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.file.StandardDeleteOption;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.lang3.function.FailableSupplier;

public final class TaggedDispatcher
        implements OutputConfig, EventListener.Factory, FailableSupplier,
                   Continuation, IOConsumer,
                   LibraryVersionComponent.VersionExtractor, OnFailureListener {

    /**
     * Fixed at construction and read by `accept`, `extract` and `then`; each interprets the same
     * number independently.
     */
    public final int kind;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    public static int leftInset(android.graphics.Insets insets) {
        return insets.left;
    }

    /**
     * The message always reports fromIndex 0, whatever the caller tried; size 5 yields "fromIndex
     * (0) is out of bounds [0, 5]".
     */
    public static void throwFromIndexOutOfBounds(int size) {
        throw new IndexOutOfBoundsException("fromIndex (0) is out of bounds [0, " + size + "]");
    }

    /**
     * The int is cast to a char and appended last. For example, prefix "x", arguments 1, 2, 3 and
     * ')' give "x123)".
     */
    public static void throwIllegalArgument(int oneChar, Object a, Object b, Object c, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(a).append(b).append(c).append((char) oneChar).toString());
    }

    public static void throwIllegalStateWithChar(int oneChar, Object subject, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(subject);
        sb.append((char) oneChar);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The caller supplies the partly built message; index 7 appended to "bad [" yields "bad [7]".
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder sb) {
        sb.append(index);
        sb.append(']');
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void setLayoutInDisplayCutoutMode(android.view.WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }

    public static void throwUnchecked(IOException cause) {
        throw new UncheckedIOException(cause);
    }

    /**
     * For example, the subject "pool" gives "pool is shutting down".
     */
    public static void throwRejectedShutdown(Object subject) {
        throw new RejectedExecutionException(subject + " is shutting down");
    }

    /**
     * The IOException is thrown and caught at once so `rethrowUnchecked` can raise this checked
     * exception without the method declaring it.
     */
    public static void throwIOException(Object subject, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(subject).toString());
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * If the arguments do not fit the format, `String.format` throws its own format exception
     * first, and that is what the caller sees.
     */
    public static void throwFormatted(String formatter, Object[] args) {
        throw new IllegalArgumentException(String.format(formatter, args));
    }

    public static int topInset(Insets insets) {
        return insets.top;
    }

    public static void throwIllegalStateMessage(Object subject, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(subject).toString().toString());
    }

    public static int rightInset(Insets insets) {
        return insets.right;
    }

    public static int bottomInset(Insets insets) {
        return insets.bottom;
    }

    /** As a listener factory, it captures nothing, so every request gets the listener that does nothing. */
    @Override
    public EventListener create(coil.request.ImageRequest request) {
        return EventListener.NONE;
    }

    @Override
    public void accept(Object target) {
        try {
            switch (this.kind) {
                case 21:
                    ((Writer) target).close();
                    return;
                case 19:
                    File file = (File) target;
                    // Fails with the message "file" before any path conversion is attempted.
                    Objects.requireNonNull(file, "file");
                    Counters.PathCounters counters;
                    // A missing path becomes a FileNotFoundException with the original as its
                    // cause; other I/O errors are wrapped with the file in the message.
                    try {
                        counters = PathUtils.b(file.toPath(), PathUtils.f, StandardDeleteOption.OVERRIDE_READ_ONLY);
                    } catch (NoSuchFileException e) {
                        FileNotFoundException notFound = new FileNotFoundException("Cannot delete file: " + file);
                        notFound.initCause(e);
                        throw notFound;
                    } catch (IOException e) {
                        throw new IOException("Cannot delete file: " + file, e);
                    }
                    // Nothing was deleted: neither a file nor a directory was counted.
                    if (counters.c().get() < 1L && counters.b().get() < 1L) {
                        ThrowHelpers.throwNotFound(file, "File does not exist: ");
                    }
                    return;
                default:
                    ((Writer) target).flush();
                    return;
            }
        } catch (Throwable throwable) {
            // Any throwable, including an IOException from close or flush, leaves as the same
            // object rather than being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public String extract(Object obj) {
        // Any kind other than 23, 24 or 25 falls through to the last helper.
        switch (this.kind) {
            case 23:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 24:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 25:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public Object getMediaFormat() {
        // Returns null whatever `kind` is.
        return null;
    }

    @Override
    public void onFailure(Exception exc) {
        // Every failure goes to `FirebaseCrashlytics` regardless of `kind`.
        FirebaseCrashlytics.a(exc);
    }

    @Override
    public Object then(Task task) {
        // Kind 14 uses one `FcmBroadcastProcessor` helper, and every other kind uses the other.
        switch (this.kind) {
            case 14:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased, so no check happens at runtime and the throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write "throw
        // rethrowUnchecked(...)" so that the path ends.
        throw (T) throwable;
    }
}
