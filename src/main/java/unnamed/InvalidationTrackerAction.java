/*
 * Runs one of three actions on an InvalidationTracker, chosen by variant: 0 and 1 call c() or a()
 * on its AutoCloser h, and any other value returns a Boolean about its RoomDatabase.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.support.AutoCloser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerAction implements Function0 {
   public final int variant;
   public final InvalidationTracker tracker;

   public InvalidationTrackerAction(InvalidationTracker invalidationTracker, int i) {
      this.variant = i;
      this.tracker = invalidationTracker;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      int i = this.variant;
      Unit unit = Unit.INSTANCE;
      InvalidationTracker invalidationTracker = this.tracker;
      switch (i) {
         case 0:
            AutoCloser autoCloser = invalidationTracker.h;
            // With no AutoCloser, variants 0 and 1 do nothing and return Unit.
            if (autoCloser != null) {
               autoCloser.c();
            }

            return unit;
         case 1:
            AutoCloser autoCloser1 = invalidationTracker.h;
            if (autoCloser1 != null) {
               autoCloser1.a();
            }

            return unit;
         default:
            RoomDatabase roomDatabase = invalidationTracker.a;
            // Returns true unless the database is in compatibility mode and isOpenInternal reports
            // it closed; for example, compatibility mode with a closed database gives false.
            return roomDatabase.inCompatibilityMode() == false || roomDatabase.isOpenInternal$room_runtime();
      }
   }
}
