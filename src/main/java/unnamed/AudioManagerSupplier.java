/*
 * Supplies an AudioManager through the static field AudioManagerCompat.a, which is read and
 * written only while holding the AudioManagerCompat class lock. When that field is null, a caller
 * on the main thread, or on a thread without a Looper, fetches the "audio" system service from the
 * application context and stores it. A caller on any other Looper thread instead submits a task to
 * one shared single-thread executor. It then blocks until the condition variable's flag b is true
 * and returns whatever the field holds at that point.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundExecutor;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Util;

import com.google.common.base.Supplier;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AudioManagerSupplier implements Supplier {
   /**
    * Context used for every lookup; get() always works through its application context.
    */
   public final Context context;

   public AudioManagerSupplier(Context context) {
      this.context = context;
   }

   @Override // com.google.common.base.Supplier
   public final Object get() {
      Context context = this.context;
      AudioManager audioManager;
      // The whole lookup runs while holding the AudioManagerCompat class lock, including the wait
      // for the background task, so concurrent callers take turns.
      synchronized (AudioManagerCompat.class) {
         Context applicationContext = context.getApplicationContext();
         if (applicationContext != null) {
            AudioManagerCompat.a = null;
         }

         audioManager = AudioManagerCompat.a;
         if (audioManager == null) {
            Looper myLooper = Looper.myLooper();
            // A thread with no Looper takes the same direct path as the main thread.
            if (myLooper != null && myLooper != Looper.getMainLooper()) {
               // Off the main thread: obtain the AudioManager on the background executor and wait for it
               ConditionVariable conditionVariable = new ConditionVariable();
               ExecutorService executor;
               // The executor is created once, on first need, and kept in BackgroundExecutor.a, so
               // later calls reuse the same single worker thread.
               synchronized (BackgroundExecutor.class) {
                  executor = BackgroundExecutor.a;
                  if (executor == null) {
                     byte[] bytes = Util.a;
                     executor = Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory(5));
                     BackgroundExecutor.a = executor;
                  }
               }

               executor.execute(new MultiTaskRunnable(2, applicationContext, conditionVariable));
               synchronized (conditionVariable) {
                  boolean interrupted = false;
                  // An interruption does not end the wait; it is recorded, and the interrupt
                  // status is restored afterwards so the caller can still see it.
                  while (!conditionVariable.b) {
                     try {
                        // getClass() here only throws NullPointerException if field a is null.
                        conditionVariable.a.getClass();
                        conditionVariable.wait();
                     } catch (InterruptedException e) {
                        interrupted = true;
                     }
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
               }

               // The shared field is read only after the wait; getClass() turns a null there into
               // a NullPointerException rather than returning it.
               AudioManager result = AudioManagerCompat.a;
               result.getClass();
               return result;
            }

            AudioManager systemService = (AudioManager)applicationContext.getSystemService("audio");
            AudioManagerCompat.a = systemService;
            systemService.getClass();
            return systemService;
         }
      }

      return audioManager;
   }
}
