/*
 * Routes a selected help item first to the view model and then to a caller callback. Variants 0, 1
 * and 2 treat the argument as a HelpEntry and call onEntrySelected; any other variant treats it as
 * a HelpDirectAction and calls onDirectActionSelected. In every case onSelected then receives the
 * same object, and Unit is returned.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction;
import com.sollazo.mobileobservatorypro.feature.help.model.HelpEntry;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HelpItemClickHandler implements Function1 {
   public final int variant;
   public final HelpCenterViewModel viewModel;
   public final Function1 onSelected;

   public HelpItemClickHandler(final HelpCenterViewModel viewModel, final Function1 onSelected, final int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.onSelected = onSelected;
   }

   @Override
   public final Object invoke(final Object item) {
      // The first three cases are identical, so variant only chooses between entry handling and
      // direct-action handling. An item of the other type throws ClassCastException at the cast.
      switch (this.variant) {
         case 0: {
            HelpEntry helpEntry = (HelpEntry)item;
            // The view model is called first, so onSelected runs only after onEntrySelected has
            // returned.
            this.viewModel.onEntrySelected(helpEntry);
            this.onSelected.invoke(helpEntry);
            return Unit.INSTANCE;
         }
         case 1: {
            HelpEntry helpEntry = (HelpEntry)item;
            this.viewModel.onEntrySelected(helpEntry);
            this.onSelected.invoke(helpEntry);
            return Unit.INSTANCE;
         }
         case 2: {
            HelpEntry helpEntry = (HelpEntry)item;
            this.viewModel.onEntrySelected(helpEntry);
            this.onSelected.invoke(helpEntry);
            return Unit.INSTANCE;
         }
         default: {
            HelpDirectAction action = (HelpDirectAction)item;
            this.viewModel.onDirectActionSelected(action);
            this.onSelected.invoke(action);
            return Unit.INSTANCE;
         }
      }
   }
}
