/*
 * One class serves two unrelated callbacks through shared fields. As a ListenerSet.Event it
 * carries an int and two Player.PositionInfo values to a Player.Listener. As a
 * SynchronizationGuard.CriticalSection it carries an Uploader, a TransportContext and an attempt
 * number. Only the interface method matching the constructor used can run, because the other
 * method's casts fail.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PositionEventOrUploadTask implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
   public final int retryCount;
   public final Object subject;
   public final Object payload;

   public PositionEventOrUploadTask(final int retryCount, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition) {
      this.retryCount = retryCount;
      this.subject = oldPosition;
      this.payload = newPosition;
   }

   public PositionEventOrUploadTask(final Uploader uploader, final TransportContext transportContext, final int attemptNumber) {
      this.subject = uploader;
      this.payload = transportContext;
      this.retryCount = attemptNumber;
   }

   @Override
   public void invoke(Object o) {
      Player.PositionInfo oldPosition = (Player.PositionInfo)this.subject;
      Player.PositionInfo newPosition = (Player.PositionInfo)this.payload;
      Player.Listener listener = (Player.Listener)o;
      // In this role retryCount holds the int passed first to the position constructor. Both
      // listener calls receive it, q before r.
      int reason = this.retryCount;
      listener.q(reason);
      listener.r(reason, oldPosition, newPosition);
   }

   @Override
   public Object execute() {
      Uploader uploader = (Uploader)this.subject;
      TransportContext transportContext = (TransportContext)this.payload;
      // Passes the stored attempt number plus one, so an object built with 2 hands 3 to
      // uploader.d.a.
      uploader.d.a(transportContext, this.retryCount + 1);
      // The section produces no result, so it returns null.
      return null;
   }
}
