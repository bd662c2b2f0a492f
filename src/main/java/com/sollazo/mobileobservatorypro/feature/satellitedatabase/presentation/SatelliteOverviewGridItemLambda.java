/*
 * Function value that renders overview content which depends on a JDPositionManager and two
 * zero-argument callbacks. The captured colors, manager and both callbacks go unchanged to one of
 * two screen functions. Index 0 uses the staggered-grid variant, and any other index uses the
 * lazy-list variant.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SatelliteOverviewGridItemLambda implements Function3 {
  // Selects which composable invoke() renders.
  public final int caseIndex;
  public final SatelliteOverviewColors colors;

  public final JDPositionManager positionManager;

  /**
   * Passed on as the third argument, before secondAction; swapping the two at construction swaps
   * them in the rendered content.
   */
  public final Function0 firstAction;

  public final Function0 secondAction;

  /**
   * The index comes last among the constructor parameters, after the two callbacks.
   */
  public SatelliteOverviewGridItemLambda(SatelliteOverviewColors p1, JDPositionManager p2,
      Function0 p3, Function0 p4, int p5) {
    this.caseIndex=p5;
    this.colors=p1;
    this.positionManager=p2;
    this.firstAction=p3;
    this.secondAction=p4;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // Index 0 requires a LazyStaggeredGridItemScope receiver, and every other value requires a
    // LazyItemScope.
    switch(this.caseIndex) {
      case 0: {
        return SatelliteDatabaseOverviewScreenKt.ManagedStaggeredOverviewContent(colors,
            positionManager, firstAction, secondAction, (LazyStaggeredGridItemScope)
            p1, (Composer) p2, (Integer) p3);
      }

      // Reached for any index other than 0, so 1 or -1 both land here.
      default: {
        return SatelliteDatabaseOverviewScreenKt.ManagedOverviewContent(colors, positionManager,
            firstAction, secondAction, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }
    }
  }
}
