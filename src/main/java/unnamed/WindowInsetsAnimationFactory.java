/*
 * Static helpers that build platform WindowInsetsAnimation objects and their Bounds by passing
 * arguments straight to the constructors, plus an empty method.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationFactory {
   public static void noop() {
   }

   public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
      return new WindowInsetsAnimation.Bounds(lower, upper);
   }

   /**
    * typeMask selects the inset types being animated, and duration is in milliseconds, as the
    * platform constructor defines.
    */
   public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long duration) {
      return new WindowInsetsAnimation(typeMask, interpolator, duration);
   }
}
