/*
 * Replays one of three Material 3 tab row composables for a Compose restart. The call uses the
 * selected index, modifier, scroll state, two content colours, divider height and the tabs,
 * indicator and divider lambdas captured at construction. The first constructor takes the variant
 * from its caller, while the second always sets 1 and takes its parameters in another order.
 * invoke passes every field in one fixed order to the chosen target. The saved changed mask gets
 * bit 0 and goes through updateChangedFlags, and defaultFlags is passed unchanged.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowLambda implements Function2 {
   // Selects which tab row composable this lambda restarts.
   public final int variant;
   public final int changed;
   public final int defaultFlags;
   /**
    * Handed on as given; nothing here checks it against the number of tabs.
    */
   public final int selectedIndex;
   public final float dividerHeight;
   public final Function2 divider;
   public final Function2 indicator;
   public final Modifier modifier;
   public final ScrollState scrollState;
   /**
    * Both colours are stored as long values and passed through without being decoded.
    */
   public final long selectedContentColor;
   /**
    * tabs, indicator and divider are only handed to the target and are never called here.
    */
   public final Function3 tabs;
   public final long unselectedContentColor;

   /**
    * The variant is the last parameter and is stored as given. 0 picks SecondaryScrollableTabRow,
    * 1 picks b, and any other value picks PrimaryScrollableTabRow.
    */
   public TabRowLambda(int selectedIndex, Modifier modifier, ScrollState scrollState, long selectedContentColor, long unselectedContentColor, float dividerHeight, Function3 tabs, Function2 indicator, Function2 divider, int changed, int defaultFlags, int variant) {
      this.variant = variant;
      this.selectedIndex = selectedIndex;
      this.modifier = modifier;
      this.scrollState = scrollState;
      this.selectedContentColor = selectedContentColor;
      this.unselectedContentColor = unselectedContentColor;
      this.dividerHeight = dividerHeight;
      this.tabs = tabs;
      this.indicator = indicator;
      this.divider = divider;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Here tabs comes second and scrollState last, but the fields are the same. invoke sends them
    * in its own order no matter which constructor built the instance.
    */
   public TabRowLambda(int selectedIndex, Function3 tabs, Modifier modifier, long selectedContentColor, long unselectedContentColor, float dividerHeight, Function2 indicator, Function2 divider, ScrollState scrollState, int changed, int defaultFlags) {
      this.variant = 1;
      this.selectedIndex = selectedIndex;
      this.tabs = tabs;
      this.modifier = modifier;
      this.selectedContentColor = selectedContentColor;
      this.unselectedContentColor = unselectedContentColor;
      this.dividerHeight = dividerHeight;
      this.indicator = indicator;
      this.divider = divider;
      this.scrollState = scrollState;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The Integer argument is unboxed but not used. With a stored changed of 4, every branch passes
    * updateChangedFlags(5) to its target.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      int changed = this.changed;
      Unit unit = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            TabRowKt.SecondaryScrollableTabRow_qhFBPw4(this.selectedIndex, this.modifier, this.scrollState, this.selectedContentColor, this.unselectedContentColor, this.dividerHeight, this.tabs, this.indicator, this.divider, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Variant 1, like the other two branches, sets bit 0 of changed and passes it through
            // updateChangedFlags.
            TabRowKt.b(this.selectedIndex, this.modifier, this.scrollState, this.selectedContentColor, this.unselectedContentColor, this.dividerHeight, this.tabs, this.indicator, this.divider, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return unit;
         }
         // Reached for every variant other than 0 and 1, and only the first constructor can set
         // such a value.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            TabRowKt.PrimaryScrollableTabRow_qhFBPw4(this.selectedIndex, this.modifier, this.scrollState, this.selectedContentColor, this.unselectedContentColor, this.dividerHeight, this.tabs, this.indicator, this.divider, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
            return unit;
         }
      }
   }
}
