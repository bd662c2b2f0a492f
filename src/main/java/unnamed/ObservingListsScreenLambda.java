/*
 * Stores one observing list, four actions, a modifier and two int values. When invoked with a
 * Composer, it renders the list as a card for variant 0 and as a row for any other variant, giving
 * both the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObservingListsScreenLambda implements Function2 {
   /**
    * Only 0 selects the card; every other value, not just 1, selects the row.
    */
   public final int variant;
   public final ObservingList list;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final Function0 thirdAction;
   public final Function0 fourthAction;
   public final Modifier modifier;
   /**
    * changed and defaults are forwarded as the last two arguments; changed gets bit 0 and goes
    * through updateChangedFlags, defaults is passed as stored.
    */
   public final int changed;
   public final int defaults;

   /**
    * Unlike the usual layout, the variant comes last here, after changed and defaults.
    */
   public ObservingListsScreenLambda(ObservingList list, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
         Function0 fourthAction, Modifier modifier, int changed, int defaults, int variant) {
      this.variant = variant;
      this.list = list;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.fourthAction = fourthAction;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      switch(variant) {
         case 0: {
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Example: a changed of 2 becomes updateChangedFlags(3) while defaults is passed as
            // is. The four actions keep their stored order in both branches.
            ObservingListsScreenKt.ObservingListCard(this.list, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return unit;
         }
         default: {
            Composer composer = (Composer)composerObject;
            ((Number)changedObject).intValue();
            // Argument list identical to the card call, so switching variant changes only which
            // composable renders the list.
            ObservingListsScreenKt.ObservingListRow(this.list, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
            return unit;
         }
      }
   }
}
