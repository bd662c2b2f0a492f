/*
 * Provides no-argument actions for the deep sky image placement panel, with behavior chosen by
 * kind. Kind 0 passes a PlacementStep to the callback in obj. Any kind other than 0 or 1 passes a
 * PlacementControl the same way. Kind 1 instead centers the sky view camera on a placement row,
 * with a zoom derived from the image size.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import unnamed.CameraUpdateRunnable;

public final class PlacementActionRunnable implements Function0 {
   public final int $kind;
   public final Object obj;
   public final Object arg;

   public PlacementActionRunnable(int kind, Object obj, Object arg) {
      this.$kind = kind;
      this.obj = obj;
      this.arg = arg;
   }

   @Override
   public Object invoke() {
      int kind = $kind;
      Unit unit = Unit.INSTANCE;
      Object arg = this.arg;
      Object obj = this.obj;
      switch (kind) {
         case 0: {
            Function1 function = (Function1) obj;
            PlacementStep step = (PlacementStep) arg;
            int zero = DeepSkyImagePlacementPanelKt.zero;
            function.invoke(step);
            return unit;
         }
         case 1: {
            DeepSkyPlacementRow row = (DeepSkyPlacementRow) obj;
            SkyViewOpenGL skyView = (SkyViewOpenGL) arg;
            int zero = DeepSkyImagePlacementPanelKt.zero;
            float maxSize = Math.max(row.raSize, row.decSize);
            float scale = row.scale;
            // Size is the larger of raSize and decSize, times the square root of scale. Scale is
            // floored at 0.01, so a zero or negative scale still gives a positive factor. For
            // example, raSize 2, decSize 3 and scale 0.25 give 3 * 0.5 = 1.5.
            float size = maxSize * (float) Math.sqrt(scale < 0.01F ? 0.01F : scale);
            // With no sky view the row is ignored and nothing is queued or rendered.
            if (skyView != null) {
               float ra = row.ra;
               float dec = row.dec;
               // Zoom is four times the size, clamped to 1..30. A size of 1.5 gives 6, 0.1 gives
               // 1, and 10 gives 30.
               float zoom = RangesKt.coerceIn(size * 4.0F, 1.0F, 30.0F);
               // The camera move is passed through queueEvent rather than applied here.
               // scheduleRender(0L) then requests a frame so the new view is drawn.
               skyView.queueEvent(new CameraUpdateRunnable(skyView, ra, dec, zoom, 1));
               skyView.scheduleRender(0L);
            }
            return unit;
         }
         default: {
            Function1 function = (Function1) obj;
            PlacementControl control = (PlacementControl) arg;
            int zero = DeepSkyImagePlacementPanelKt.zero;
            function.invoke(control);
            return unit;
         }
      }
   }
}
