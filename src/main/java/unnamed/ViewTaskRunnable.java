/*
 * Bundles several unrelated Runnable bodies keyed by caseIndex, each casting target and argument
 * to the pair of types its case expects. Several cases run a wrapped task and then release or
 * reset something in a finally block, so the cleanup happens even when the task throws.
 */
package unnamed;

import android.view.View;

import androidx.camera.camera2.impl.UseCaseThreads;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.video.VideoCapture;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ViewTaskRunnable implements Runnable {
   public final int caseIndex;
   public final Object target;
   public final Object argument;

   public ViewTaskRunnable(int caseIndex, Object target, Object argument) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.caseIndex) {
      case 0:
         androidx.camera.lifecycle.a task = (androidx.camera.lifecycle.a)this.target;
         CountDownLatch latch = (CountDownLatch)this.argument;

         // The latch is counted down in finally, so a thread waiting on it is released even if the
         // task throws.
         try {
            task.run();
            break;
         } finally {
            latch.countDown();
         }
      case 1:
         TimeLimiter limiter = (TimeLimiter)this.target;
         limiter.b.d((StartStopToken)this.argument, 3);
         break;
      case 2:
         Runnable transactionTask = (Runnable)this.target;
         TransactionExecutor executor = (TransactionExecutor)this.argument;

         // executor.a() runs after the task whether it completes or throws.
         try {
            transactionTask.run();
            break;
         } finally {
            executor.a();
         }
      case 3:
         UseCaseThreads threads = (UseCaseThreads)this.target;
         Runnable cameraTask = (Runnable)this.argument;
         // The ThreadLocal is set to TRUE only while cameraTask runs and is removed afterwards, so
         // the flag does not outlive this task on the thread.
         ThreadLocal marker = threads.d;
         marker.set(Boolean.TRUE);

         try {
            cameraTask.run();
            break;
         } finally {
            marker.remove();
         }
      case 4:
         UserMetadata metadata = (UserMetadata)this.target;
         List entries = (List)this.argument;
         UserMetadata.b(metadata, entries);
         break;
      case 5:
         VideoCapture capture = (VideoCapture)this.target;
         DeferrableSurface surface = (DeferrableSurface)this.argument;
         // Compares by identity: N() runs only when this surface is the one capture currently
         // holds in t, so a callback for a replaced surface does nothing.
         if(surface == capture.t) {
            capture.N();
         }
         break;
      default:
         ViewTransition transition = (ViewTransition)this.target;
         View[] views = (View[])this.argument;
         // A key of -1 skips that step. Otherwise every view gets a nanoTime tag under p and has
         // its tag under q cleared.
         if(transition.p != -1) {
            int setCount = views.length;

            for(int index = 0; index < setCount; ++index) {
               views[index].setTag(transition.p, Long.valueOf(System.nanoTime()));
            }
         }

         if(transition.q != -1) {
            int clearCount = views.length;

            for(int index = 0; index < clearCount; ++index) {
               views[index].setTag(transition.q, (Object)null);
            }
         }
      }

   }
}
