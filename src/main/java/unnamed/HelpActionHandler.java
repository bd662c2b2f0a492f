/*
 * Handles a help direct action picked by the user. It casts the argument, records the action on
 * the help center view model through openDirectAction, then passes it with the search view model
 * and the onAction callback to executeHelpDirectAction, and returns Unit. Both switch branches run
 * the same two calls, so kind does not change what happens.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.help.model.HelpDirectAction;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterViewModel;
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HelpActionHandler implements Function1 {

  public final int kind;
  public final HelpCenterViewModel viewModel;
  public final SearchViewModelImpl searchViewModel;
  public final Function1 onAction;

  public HelpActionHandler(final HelpCenterViewModel viewModel,
      final SearchViewModelImpl searchViewModel, final Function1 onAction, final int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.searchViewModel = searchViewModel;
    this.onAction = onAction;
  }

  @Override
  public final Object invoke(final Object value) {
    // A value that is not a HelpDirectAction throws ClassCastException before either call is made.
    HelpDirectAction action = (HelpDirectAction) value;
    switch (this.kind) {
      case 0: {
        this.viewModel.openDirectAction(action);
        HelpCenterScreenKt.executeHelpDirectAction(action, this.searchViewModel, this.onAction);
        return Unit.INSTANCE;
      }
      default: {
        this.viewModel.openDirectAction(action);
        HelpCenterScreenKt.executeHelpDirectAction(action, this.searchViewModel, this.onAction);
        return Unit.INSTANCE;
      }
    }
  }
}
