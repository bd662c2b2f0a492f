/*
 * Supplies a tab row's indicator as a Function3. invoke takes the indicator scope, Composer and
 * change value, then forwards them together with the stored index, tab list and color to one of
 * two MOTabRowKt functions, chosen by variant.
 */
package unnamed;

import androidx.compose.material3.TabIndicatorScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOTabRowKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class TabRowIndicatorLambda implements Function3 {

   // 0 - (TabIndicatorScope tabPositions, Composer composer, int changed) -> tab indicator
   // other - (TabIndicatorScope tabPositions, Composer composer, int changed) -> scrollable tab indicator
   public final int variant;
   
   public final int index;
   public final List tabs;
   public final long color;

   /**
    * Unlike the field order, variant comes last here; 0 selects composeTabIndicator and any other
    * value selects composeScrollableTabIndicator, so for example 2 behaves like 1.
    */
   public TabRowIndicatorLambda(int index, List tabs, long color, int variant) {
      this.variant = variant;
      
      this.index = index;
      this.tabs = tabs;
      this.color = color;
   }

   @Override
   public final Object invoke(Object scope, Object composerObj, Object changed) {
      switch (this.variant) {
         case 0 -> {
            TabIndicatorScope tabPositions = (TabIndicatorScope)scope;
            Composer composer = (Composer)composerObj;
            return MOTabRowKt.composeTabIndicator(this.index, this.tabs, this.color, tabPositions, composer, (Integer)changed);
         }
         default -> {
            TabIndicatorScope tabPositions = (TabIndicatorScope)scope;
            Composer composer = (Composer)composerObj;
            return MOTabRowKt.composeScrollableTabIndicator(this.index, this.tabs, this.color, tabPositions, composer, (Integer)changed);
         }
      }
   }
}
