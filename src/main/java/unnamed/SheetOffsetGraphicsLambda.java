/*
 * Applies an Animatable's current float value to a graphics layer each time the layer block runs.
 * With lambdaId 0 it derives a ratio from two values computed from the layer and that float. Any
 * other id passes the float to the layer directly.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetOffsetGraphicsLambda implements Function1 {

   public final int lambdaId;
   public final Animatable animatable;

   public SheetOffsetGraphicsLambda(Animatable animatable, int i) {
      this.lambdaId = i;
      this.animatable = animatable;
   }

   @Override
   public final Object invoke(Object l) {
      int i = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      Animatable animatable = this.animatable;
      GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) l;
      switch (i) {
         case 0:
            // The Animatable's value must be a Number, or this cast throws ClassCastException.
            float progress = ((Number) animatable.getValue()).floatValue();
            float currentY = ModalBottomSheetKt.c(graphicsLayerScope, progress);
            // For example, values of 30 and 60 give a ratio of 0.5, and a zero denominator gives
            // 1.
            float topEdgeY = ModalBottomSheetKt.d(graphicsLayerScope, progress);
            // Avoid dividing by zero; fall back to a ratio of 1
            graphicsLayerScope.l(topEdgeY == 0.0f ? 1.0f : currentY / topEdgeY);
            graphicsLayerScope.O0(ModalBottomSheetKt.c);
            return unit;
         default:
            float progress2 = ((Number) animatable.getValue()).floatValue();
            graphicsLayerScope.d(progress2);
            return unit;
      }
   }
}
