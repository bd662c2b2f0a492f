/*
 * Function value that renders overview content driven by the screen's
 * SatelliteDatabaseOverviewUiState. It captures the state, colors, an action callback and a case
 * index. invoke passes all three captured values to the screen function for that index: a
 * lazy-list item for 0, column content for 1, and a staggered-grid item otherwise.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SatelliteOverviewStateItemLambda implements Function3 {
  // Selects which composable invoke() renders.
  public final int caseIndex;
  /**
   * The state is captured once at construction, so invoke draws from that snapshot and not from
   * anything newer.
   */
  public final SatelliteDatabaseOverviewUiState uiState;

  public final SatelliteOverviewColors colors;

  /**
   * The same callback is handed to every branch.
   */
  public final Function1 onAction;

  public SatelliteOverviewStateItemLambda(SatelliteDatabaseOverviewUiState p1,
      SatelliteOverviewColors p2, Function1 p3, int p4) {
    this.caseIndex=p4;
    this.uiState=p1;
    this.colors=p2;
    this.onAction=p3;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // The index decides which receiver type the first argument must be: LazyItemScope, ColumnScope
    // or LazyStaggeredGridItemScope.
    switch(this.caseIndex) {
      case 0: {
        return SatelliteDatabaseOverviewScreenKt.contentLazyItemThree(uiState,
            colors, onAction, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 1: {
        return SatelliteDatabaseOverviewScreenKt.OverviewColumnContent(uiState, colors, onAction,
            (ColumnScope) p1, (Composer) p2, (Integer) p3);
      }

      // Any index other than 0 or 1 expects a LazyStaggeredGridItemScope.
      default: {
        return SatelliteDatabaseOverviewScreenKt.OverviewStaggeredStateContent(uiState, colors,
            onAction, (LazyStaggeredGridItemScope) p1, (Composer) p2,
            (Integer) p3);
      }
    }
  }
}
