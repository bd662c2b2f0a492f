/*
 * Function value that draws one piece of overview content for a given SatelliteDatabaseOverview.
 * Each instance captures the overview, the colors and a case index. invoke passes the overview and
 * colors, followed by the receiver scope, Composer and Integer, to one of four screen functions.
 * Two of those functions use a LazyItemScope receiver and two use a LazyStaggeredGridItemScope
 * receiver.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteDatabaseOverview;

import kotlin.jvm.functions.Function3;

public final class SatelliteOverviewDetailItemLambda implements Function3 {
  // Selects which composable invoke() renders.
  public final int caseIndex;
  public final SatelliteDatabaseOverview overview;

  public final SatelliteOverviewColors colors;

  /**
   * The overview is the first argument and the index the last; the fields are assigned in a
   * different order from the parameters.
   */
  public SatelliteOverviewDetailItemLambda(SatelliteDatabaseOverview p1,
      SatelliteOverviewColors p2, int p3) {
    this.caseIndex=p3;
    this.overview=p1;
    this.colors=p2;
  }

  /**
   * The branch decides the cast for the first argument. Indices 1 and 2 need a staggered-grid
   * scope, and every other index needs a LazyItemScope.
   */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch(this.caseIndex) {
      // Lazy-list entry that uses the captured overview.
      case 0: {
        return SatelliteDatabaseOverviewScreenKt.satelliteOverviewItem(overview,
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      // Indices 1 and 2 both belong in a LazyStaggeredGridItemScope.
      case 1: {
        return SatelliteDatabaseOverviewScreenKt.detailStaggeredItem(overview,
            colors, (LazyStaggeredGridItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 2: {
        return SatelliteDatabaseOverviewScreenKt.detailStaggeredFooter(
            overview, colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      // Covers index 3 and any value outside 0 to 2.
      default: {
        return SatelliteDatabaseOverviewScreenKt.detailLazyItem(overview,
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }
    }
  }
}
