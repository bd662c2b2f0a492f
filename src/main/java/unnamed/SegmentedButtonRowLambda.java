/*
 * Replays a segmented button row call from the captured modifier, space and content. Kind 0 calls
 * SingleChoiceSegmentedButtonRow_uFdPcIQ, and any other kind calls
 * MultiChoiceSegmentedButtonRow_uFdPcIQ, each with the same arguments. Each invocation ORs bit 0
 * into changed, passes the result through updateChangedFlags, forwards defaults unchanged and
 * returns Unit.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonRowLambda implements Function2 {

   public final int kind;
   public final Modifier modifier;
   public final float space;
   public final Function3 content;
   public final int changed;
   public final int defaults;

   public SegmentedButtonRowLambda(Modifier modifier, float space, Function3 content, int changed, int defaults, int kind) {
      super();
      this.kind = kind;
      this.modifier = modifier;
      this.space = space;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Read once before the switch, and both branches derive the same mask from it; for example,
      // a captured 6 becomes 7.
      int changed = this.changed;
      switch (kind) {
         case 0: {
            // The Integer argument that follows is only unboxed, so a null there throws
            // NullPointerException.
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            SegmentedButtonKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(this.modifier, this.space, this.content, composer, updatedChanged, this.defaults);
            return unit;
         }
         default: {
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            SegmentedButtonKt.MultiChoiceSegmentedButtonRow_uFdPcIQ(this.modifier, this.space, this.content, composer, updatedChanged, this.defaults);
            return unit;
         }
      }
   }
}
