/*
 * Wraps one activity-result launcher in a no-argument callback that launches it when invoked and
 * always returns Unit; caseIndex picks the launch input.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchPickerFunction implements Function0 {
   public final int caseIndex;
   public final ManagedActivityResultLauncher launcher;

   public LaunchPickerFunction(ManagedActivityResultLauncher launcher, int caseIndex) {
      this.caseIndex = caseIndex;
      this.launcher = launcher;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         ManagedActivityResultLauncher permissionLauncher = this.launcher;
         // Passes the camera permission name, so the launcher must be one that accepts a
         // permission string.
         permissionLauncher.a("android.permission.CAMERA");
         break;
      case 1:
         ManagedActivityResultLauncher mediaLauncher = this.launcher;
         mediaLauncher.a(PickVisualMediaRequestKt.a());
         break;
      // Every caseIndex other than 0 and 1 launches with the same request as case 1.
      default:
         ManagedActivityResultLauncher otherMediaLauncher = this.launcher;
         otherMediaLauncher.a(PickVisualMediaRequestKt.a());
      }

      result = Unit.INSTANCE;
      return result;
   }
}
