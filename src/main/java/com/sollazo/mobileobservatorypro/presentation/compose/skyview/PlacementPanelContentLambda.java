/*
 * Composable content for the two selectors in the placement panel. Kind 0 renders
 * placementStepSelector for a PlacementStep; any other kind renders placementControlSelector for a
 * PlacementControl. The value, onChange callback, minValue, maxValue and flags are captured at
 * construction and forwarded unchanged. The caller supplies the Composer as the first argument.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlacementPanelContentLambda implements Function2 {
   public final int $kind;
   public final Enum value;
   public final Function1 onChange;
   public final long minValue;
   public final long maxValue;
   /**
    * Passed as the last argument of the selector call, next to the Composer.
    */
   public final int flags;

   public PlacementPanelContentLambda(Enum value, Function1 onChange, long minValue, long maxValue, int flags, int kind) {
      this.$kind = kind;
      this.value = value;
      this.onChange = onChange;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int kind = $kind;
      Unit unit = Unit.INSTANCE;
      Enum value = this.value;
      switch (kind) {
         case 0: {
            // For kind 0 the stored Enum must be a PlacementStep, or the cast throws.
            PlacementStep step = (PlacementStep) value;
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            DeepSkyImagePlacementPanelKt.placementStepSelector(step, onChange, minValue, maxValue, composer, flags);
            return unit;
         }
         default: {
            PlacementControl control = (PlacementControl) value;
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            DeepSkyImagePlacementPanelKt.placementControlSelector(control, onChange, minValue, maxValue, composer, flags);
            return unit;
         }
      }
   }
}
