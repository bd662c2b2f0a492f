/*
 * Each instance captures a kind, two untyped objects and a long. invoke casts its three arguments
 * to a layout scope, a Composer and an Integer changed mask, casts the two objects to whatever the
 * chosen renderer expects, and returns that renderer's result. The three convenience constructors
 * fix kinds 2, 3 and 4 and store their arguments into first and second in a set order; kinds 0 and
 * 1 come only from the general constructor. Because the casts happen only at invoke, a wrong
 * pairing of kind and objects fails late with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;
import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometryUiModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Scoped composable content lambdas; kind selects which screen function receives the captured values.
public final class ScopedContentLambda implements Function3 {

  public final int kind;
  public final Object first;
  public final Object second;
  /**
   * Forwarded unchanged to every renderer; its meaning is defined there.
   */
  public final long packedValue;

  public ScopedContentLambda(final int kind, final long packedValue, final Object first, final Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.packedValue = packedValue;
  }

  public ScopedContentLambda(final long packedValue, final State state, final State state2) {
    // Kind 3: both captured objects are State values, passed to the dashboard actions row.
    this(3, packedValue, state, state2);
  }

  public ScopedContentLambda(
      final ObservatoryDashboardViewModel observatoryDashboardViewModel,
      final Function0 function0,
      final long packedValue) {
    // Kind 4 stores the callback in first and the view model in second, the reverse of the
    // parameter order; the default branch reads them back the same way.
    this(4, packedValue, function0, observatoryDashboardViewModel);
  }

  public ScopedContentLambda(
      final AsterismGeometryUiModel asterismGeometryUiModel,
      final long packedValue,
      final String str) {
    this(2, packedValue, asterismGeometryUiModel, str);
  }

  @Override
  public final Object invoke(final Object p0, final Object p1, final Object p2) {
    switch (this.kind) {
      case 0: {
        final RowScope rowScope = (RowScope) p0;
        Composer composer = (Composer) p1;
        // Unboxing p2 throws NullPointerException if the changed mask is null, and the same holds
        // in every branch.
        final int changed = (Integer) p2;
        final Function0 function0 = (Function0) this.first;
        final Function0 function02 = (Function0) this.second;
        return GotoPanelKt.renderNavButtons(
            function0, function02, this.packedValue, rowScope, composer, changed);
      }
      case 1: {
        final RowScope rowScope2 = (RowScope) p0;
        Composer composer2 = (Composer) p1;
        final int changed2 = (Integer) p2;
        return ObjectDetailScreenKt.renderTextRow(
            (MutableState) this.first,
            (String) this.second,
            this.packedValue,
            rowScope2,
            composer2,
            changed2);
      }
      case 2: {
        final BoxScope box = (BoxScope) p0;
        Composer composer3 = (Composer) p1;
        final int changed3 = (Integer) p2;
        // Unlike the other kinds, packedValue goes second here, between the model and the string.
        return ObjectDetailScreenKt.renderAsterismGeometry(
            (AsterismGeometryUiModel) this.first,
            this.packedValue,
            (String) this.second,
            box,
            composer3,
            changed3);
      }
      case 3: {
        final RowScope rowScope3 = (RowScope) p0;
        Composer composer4 = (Composer) p1;
        final int changed4 = (Integer) p2;
        return ObservatoryDashboardScreenKt.dashboardTopAppBarActionsRow(
            this.packedValue, (State) this.first, (State) this.second, rowScope3, composer4, changed4);
      }
      // Reached by kind 4 and by any other value outside 0 to 3.
      default: {
        final RowScope rowScope4 = (RowScope) p0;
        Composer composer5 = (Composer) p1;
        final int changed5 = (Integer) p2;
        final ObservatoryDashboardViewModel observatoryDashboardViewModel = (ObservatoryDashboardViewModel) this.second;
        final Function0 function03 = (Function0) this.first;
        return ObservatoryDashboardScreenKt.dashboardTopAppBarRow(
            observatoryDashboardViewModel, function03, this.packedValue, rowScope4, composer5, changed5);
      }
    }
  }
}
