/*
 * Serves as one of two AnimatedVisibilityScope content bodies: kind 0 calls
 * satelliteSettingsContent, and any other kind calls satelliteSettingsOverlay. Both calls receive
 * the same captured value, viewModel and state, followed by the scope, the Composer and the change
 * mask from the caller.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SatelliteSettingsViewModel;

import kotlin.jvm.functions.Function3;

public final class SatelliteSettingsDialogLambda implements Function3 {

   public final int kind;
   /**
    * A boxed Integer that is passed through as is, so it may be null; this lambda never unboxes
    * it.
    */
   public final Integer value;
   public final SatelliteSettingsViewModel viewModel;
   public final State state;

   public SatelliteSettingsDialogLambda(
         Integer value,
         SatelliteSettingsViewModel viewModel,
         State state,
         int kind
   ) {
      super();
      this.kind = kind;
      this.value = value;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch (this.kind) {
         case 0: {
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
            Composer composer = (Composer) p2;
            // Unlike value, p3 is unboxed here and throws NullPointerException if it is null.
            int changed = (Integer) p3;
            return SatelliteSettingsDialogKt.satelliteSettingsContent(this.value, this.viewModel, this.state, scope, composer, changed);
         }
         default: {
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
            Composer composer = (Composer) p2;
            int changed = (Integer) p3;
            return SatelliteSettingsDialogKt.satelliteSettingsOverlay(this.value, this.viewModel, this.state, scope, composer, changed);
         }
      }
   }
}
