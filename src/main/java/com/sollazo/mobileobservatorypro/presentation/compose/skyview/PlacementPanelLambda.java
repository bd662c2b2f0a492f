/*
 * Composable label content for the placement panel, chosen by kind. Kind 0 shows the summary of a
 * DeepSkyPlacementRow, kind 1 the label of a PlacementStep, and any other kind the label of a
 * PlacementControl.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PlacementPanelLambda implements Function2 {
   public final int $kind;
   public final Object obj;

   public PlacementPanelLambda(Object obj, int kind) {
      this.$kind = kind;
      this.obj = obj;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int kind = $kind;
      Object obj = this.obj;
      // The Composer and the Integer argument go straight to the chosen function, and its result
      // is returned as is. obj must match the kind or the cast throws.
      switch (kind) {
         case 0:
            return DeepSkyImagePlacementPanelKt.placementRowSummary((DeepSkyPlacementRow) obj, (Composer) p1, (Integer) p2);
         case 1:
            return DeepSkyImagePlacementPanelKt.placementStepLabel((PlacementStep) obj, (Composer) p1, (Integer) p2);
         default:
            return DeepSkyImagePlacementPanelKt.placementControlLabel((PlacementControl) obj, (Composer) p1, (Integer) p2);
      }
   }
}
