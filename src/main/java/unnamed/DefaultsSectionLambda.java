/*
 * Re-invokes one of two Material3 defaults composables, a bottom-sheet drag handle or a tab-row
 * primary indicator, with arguments captured at construction, in the form Compose expects of a
 * restart lambda. The constructor picks kind. invoke casts defaults back to the matching class,
 * ignores the Integer the Composer passes in and recomputes the changed mask from the captured
 * changedFlags. Both branches return Unit.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultsSectionLambda implements Function2 {
   public final int kind;
   public final Object defaults;
   public final Modifier modifier;
   public final float width;
   public final float height;
   public final Shape shape;
   public final long color;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Kind 0. Here and in the DragHandle call shape comes before color, whereas the kind 1
    * constructor and PrimaryIndicator take color first.
    */
   public DefaultsSectionLambda(BottomSheetDefaults defaults, Modifier modifier, float width, float height, Shape shape, long color, int changedFlags, int defaultFlags) {
      kind = 0;
      this.defaults = defaults;
      this.modifier = modifier;
      this.width = width;
      this.height = height;
      this.shape = shape;
      this.color = color;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public DefaultsSectionLambda(TabRowDefaults defaults, Modifier modifier, float width, float height, long color, Shape shape, int changedFlags, int defaultFlags) {
      kind = 1;
      this.defaults = defaults;
      this.modifier = modifier;
      this.width = width;
      this.height = height;
      this.color = color;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      final int kind = this.kind;
      final Unit unit = Unit.INSTANCE;
      final int changedFlags = this.changedFlags;
      final Object defaults = this.defaults;
      switch (kind) {
         case 0: {
            BottomSheetDefaults bottomSheetDefaults = (BottomSheetDefaults)defaults;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Sets the lowest bit of the captured mask before Compose normalizes it, so a captured
            // 6 reaches updateChangedFlags as 7; defaultFlags goes through untouched.
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            bottomSheetDefaults.DragHandle_lgZ2HuY(this.modifier, width, height, shape, color, composer, changed, defaultFlags);
            return unit;
         }
         default: {
            TabRowDefaults tabRowDefaults = (TabRowDefaults)defaults;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            tabRowDefaults.PrimaryIndicator_10LGxhE(this.modifier, width, height, color, shape, composer, changed, defaultFlags);
            return unit;
         }
      }
   }
}
