/*
 * Collects static helpers that build an exception message and throw it, one logging helper, and an
 * instance side whose kind field selects behaviour for the callback interfaces it implements. The
 * throwing helpers return void but never return normally, so a caller such as GroundOverlayFactory
 * follows them with an unreachable return. Of the IOException helpers, only throwIOExceptionInt
 * declares the exception; the other two rethrow through sneakyThrow, so their callers need no
 * throws clause.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.res.Configuration;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.pipe.internal.FrameDistributor;
import androidx.camera.camera2.pipe.FrameReference;
import androidx.camera.core.ImageCapture;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.esri.core.geometry.GeometryException;
import com.google.firebase.database.collection.ImmutableSortedMap;

import java.io.IOException;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import timber.log.Timber;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOIntConsumer;
import org.apache.commons.io.output.ThresholdingOutputStream;

public final class ThrowHelper implements FrameDistributor.FrameStartedListener, IOConsumer, IOIntConsumer, Function,
      ImmutableSortedMap.Builder.KeyTranslator, com.google.common.base.Function, ShouldPauseCallback,
      CallbackToFutureAdapter.Resolver {

   public final int kind;

   public ThrowHelper(int kind) {
      super();
      this.kind = kind;
   }

   private final void discard(Object value) {
   }

   /**
    * A null configuration throws NullPointerException at the field read.
    */
   public static int fontWeightAdjustment(Configuration configuration) {
      return configuration.fontWeightAdjustment;
   }

   /**
    * A plain cast: a value of another type throws ClassCastException, while null passes through as
    * null.
    */
   public static ApplicationExitInfo asApplicationExitInfo(Object value) {
      return (ApplicationExitInfo) value;
   }

   public static void throwNoWhenBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }

   /**
    * Appends value directly after message with no separator; for example, message "Bad: " and 2.5
    * give "Bad: 2.5".
    */
   public static void throwIllegalArgumentDouble(double value, String message) {
      throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
   }

   /**
    * Appends the value and then suffix as a char; for example, message "Index (", value 3 and
    * suffix 41 give "Index (3)".
    */
   public static void throwIllegalArgumentChar(int suffix, Object value, String message) {
      String text = new StringBuilder(message).append(value).append((char) suffix).toString();
      throw new IllegalArgumentException(text.toString());
   }

   public static void throwIllegalArgumentInt(int value, String message) {
      String text = new StringBuilder(message).append(value).toString();
      throw new IllegalArgumentException(text);
   }

   public static void throwIllegalArgumentConcat(Object value, Object value1) {
      String text = "" + value + value1;
      throw new IllegalArgumentException(text.toString());
   }

   public static void throwIllegalArgument(Object value, String message) {
      throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
   }

   /**
    * The text is message, then value, then value1, with no separators.
    */
   public static void throwIllegalArgumentPair(Object value, String message, Object value1) {
      throw new IllegalArgumentException(new StringBuilder(message).append(value).append(value1).toString());
   }

   /**
    * The catch receives the IOException just thrown and hands it to sneakyThrow, which rethrows
    * that same object. The leading throw keyword only tells the compiler that the path ends.
    */
   public static void throwIOException(String message) {
      try {
         throw new IOException(message);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwRuntime(Throwable cause) {
      throw new RuntimeException(cause);
   }

   /**
    * Unlike the two sneakyThrow variants, this one declares IOException, so its callers must catch
    * or declare it.
    */
   public static void throwIOExceptionInt(int value, String message) throws IOException {
      String text = new StringBuilder(message).append(value).toString();
      throw new IOException(text);
   }

   public static void throwIOExceptionWith(Object value, String message) {
      try {
         String text = new StringBuilder(message).append(value).toString();
         throw new IOException(text);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwGeometryException(String message) {
      throw new GeometryException(message);
   }

   public static void throwIllegalState(Object value, String message) {
      throw new IllegalStateException(new StringBuilder(message).append(value).toString());
   }

   /** Logs an unzip failure: the message followed by the path. */
   public static void reportError(String path, String message) {
      // Timber's tag applies only to the next log call on the current thread, so it must stay
      // directly before the e call. The parameters are path then message, but the logged text is
      // message then path; for example, "/a.zip" and "Failed: " log "Failed: /a.zip".
      Timber.Forest.tag("UnzipUtility");
      Timber.Forest.e(message + path, new Object[0]);
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   @Override
   public void onFrameStarted(FrameReference frame) {
      FrameDistributor.Companion companion = FrameDistributor.Companion;
   }

   /**
    * Kind 12 does nothing. Any other kind casts the value to ThresholdingOutputStream and then
    * throws IllegalArgumentException, where %,d prints Integer.MAX_VALUE with the default locale's
    * grouping separators.
    */
   @Override
   public void accept(Object value) {
      switch (this.kind) {
         case 12:
            return;
         default: {
            ThresholdingOutputStream stream = (ThresholdingOutputStream) value;
            byte[] buffer = IOUtils.EMPTY_BYTE_ARRAY;
            throw new IllegalArgumentException(String.format("Cannot read more than %,d into a byte array",
                  Integer.valueOf(Integer.MAX_VALUE)));
         }
      }
   }

   @Override
   public java.util.function.Consumer asConsumer() {
      // IOConsumer and IOIntConsumer both give a default; the object form is the one used.
      return IOConsumer.super.asConsumer();
   }

   @Override
   public void accept(int value) {
      // IOIntConsumer: the same kinds as accept(Object).
      accept((Object) Integer.valueOf(value));
   }

   /**
    * Kind 15 returns null without using the list. Any other kind returns the value's iterator, so
    * a value that is not Iterable throws ClassCastException.
    */
   @Override
   public Object apply(Object value) {
      switch (this.kind) {
         case 15: {
            List list = (List) value;
            ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
            return null;
         }
         default:
            return ((Iterable) value).iterator();
      }
   }

   /**
    * Always answers false, so this callback never requests a pause.
    */
   @Override
   public boolean shouldPause() {
      return false;
   }

   /**
    * Fails the future through the completer instead of throwing, so the caller receives an already
    * failed future; the returned string only describes it.
    */
   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
      return "default failing getForegroundInfoAsync";
   }

   @Override
   public Object translate(Object value) {
      return ImmutableSortedMap.Builder.identityTranslator().translate(value);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime and checks nothing, so the original exception object is
      // thrown unchanged, whatever its type.
      throw (T) thrown;
   }
}
