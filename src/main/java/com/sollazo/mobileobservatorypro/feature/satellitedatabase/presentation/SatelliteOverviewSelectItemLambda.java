/*
 * Function value for overview items that report a selection through a one-argument callback. Each
 * instance captures colors, the callback and a case index. invoke forwards colors and the
 * callback, with the receiver scope, Composer and Integer, to the screen function for that index.
 * Indices 0 to 2 are lazy-list items, and 3 and above are staggered-grid items.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SatelliteOverviewSelectItemLambda implements Function3 {
  // Selects which composable invoke() renders.
  public final int caseIndex;
  public final SatelliteOverviewColors colors;

  /**
   * The same callback goes to whichever branch runs, so every item built from one instance reports
   * through it.
   */
  public final Function1 onSelect;

  public SatelliteOverviewSelectItemLambda(SatelliteOverviewColors p1,
      Function1 p2, int p3) {
    // The index is the last constructor parameter.
    this.caseIndex=p3;
    this.colors=p1;
    this.onSelect=p2;
  }

  /**
   * The first argument is cast to the scope type of the branch, and a different scope throws
   * ClassCastException.
   */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch(this.caseIndex) {
      // Indices 0 through 2 expect a LazyItemScope receiver.
      case 0: {
        return SatelliteDatabaseOverviewScreenKt.satelliteSelectItem(colors,
            onSelect, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 1: {
        return SatelliteDatabaseOverviewScreenKt.OverviewLazyActionItem(
            colors, onSelect, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 2: {
        return SatelliteDatabaseOverviewScreenKt.satelliteListItem(colors,
            onSelect, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      // Indices 3 and 4, and the default, expect a LazyStaggeredGridItemScope receiver.
      case 3: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemSix(
            colors, onSelect, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      case 4: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemSeven(
            colors, onSelect, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      // Index 5, or any value not listed above, including negative ones, lands on this
      // staggered-grid item.
      default: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemEight(
            colors, onSelect, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }
    }
  }
}
