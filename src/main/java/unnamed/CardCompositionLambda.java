/*
 * Adapts a card composable to the (Composer, Integer) shape of Function2 so it can be stored and
 * called again later. lambdaId 0 draws MoonPhasesCard and every other value draws
 * PhysicalDataCard. Both cards get the same captured items, modifier, content and flag values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MoonPhasesCardKt;
import com.sollazo.designsystem.component.PhysicalDataCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardCompositionLambda implements Function2 {

   public final int changedFlags;
   public final List items;
   public final Modifier modifier;
   public final Function3 content;
   public final int flags;
   public final int lambdaId;

   /**
    * The lambda id comes last, after flags and changedFlags. Swapping the two int flag arguments
    * would still compile but would pass the wrong values.
    */
   public CardCompositionLambda(List items, Modifier mod, Function3 content, int flags, int changedFlags, int i) {
      this.lambdaId = i;
      this.items = items;
      this.modifier = mod;
      this.content = content;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object l, Object s) {
      int i = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      int i2 = this.flags;
      switch (i) {
         case 0:
            Composer composer = (Composer) l;
            ((Integer) s).getClass();
            // flags gets its lowest bit set before the call, so 6 becomes 7 and 7 stays 7;
            // changedFlags is passed through unchanged.
            MoonPhasesCardKt.MoonPhasesCard(this.items, this.modifier, this.content, composer, RecomposeScopeImplKt.a(i2 | 1), this.changedFlags);
            return unit;
         default:
            Composer composer2 = (Composer) l;
            ((Integer) s).getClass();
            PhysicalDataCardKt.PhysicalDataCard(this.items, this.modifier, this.content, composer2, RecomposeScopeImplKt.a(i2 | 1), this.changedFlags);
            return unit;
      }
   }
}
