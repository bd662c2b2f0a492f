/*
 * Implements Kotlin's three-argument function type so one class can serve as many composable
 * content blocks on the satellite database overview screen. Each instance captures a
 * SatelliteOverviewColors and a case index. invoke sends the captured colors and the three call
 * arguments (a receiver scope, a Composer and an Integer) to the screen function chosen by that
 * index. The index also fixes which scope type the first argument must be: LazyItemScope,
 * ColumnScope or LazyStaggeredGridItemScope.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Callers pick the case index when they build the instance, and the same instance is then handed
 * to whichever list, column or grid expects that scope.
 */
public final class SatelliteOverviewColorItemLambda implements Function3 {
  // Selects which composable invoke() renders.
  public final int caseIndex;
  /**
   * The colors passed on as the first argument to every branch.
   */
  public final SatelliteOverviewColors colors;

  /**
   * The colors argument comes first and the index second; the fields are assigned in the opposite
   * order.
   */
  public SatelliteOverviewColorItemLambda(SatelliteOverviewColors p1, int p2) {
    this.caseIndex=p2;
    this.colors=p1;
  }

  /**
   * Returns whatever the chosen screen function returns. The first argument is cast to the
   * branch's scope type, so a mismatch throws ClassCastException. For example, index 7 used inside
   * a column calls geostationaryContextCard, but the same instance given a LazyItemScope fails at
   * the cast.
   */
  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    switch(this.caseIndex) {
      // Indices 0 and 1 expect a LazyItemScope receiver.
      case 0: {
        return SatelliteDatabaseOverviewScreenKt.LazyOverviewSection(
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 1: {
        return SatelliteDatabaseOverviewScreenKt.satelliteOverviewColorItem(
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      // Indices 2 through 10 are column content and expect a ColumnScope receiver.
      case 2: {
        return SatelliteDatabaseOverviewScreenKt.orbitContextCard(colors,
            (ColumnScope) p1, (Composer) p2, (Integer) p3);
      }

      case 3: {
        return SatelliteDatabaseOverviewScreenKt.securityContextCard(
            colors, (ColumnScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 4: {
        return SatelliteDatabaseOverviewScreenKt.purposeContextCard(
            colors, (ColumnScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 5: {
        return SatelliteDatabaseOverviewScreenKt.tiangongContextCard(
            colors, (ColumnScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 6: {
        return SatelliteDatabaseOverviewScreenKt.SatelliteTypesContextCard2(
            colors, (ColumnScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 7: {
        return SatelliteDatabaseOverviewScreenKt.geostationaryContextCard(
            colors, (ColumnScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 8: {
        return SatelliteDatabaseOverviewScreenKt.IssContextCardContent(colors,
            (ColumnScope) p1, (Composer) p2, (Integer) p3);
      }

      case 9: {
        return SatelliteDatabaseOverviewScreenKt.launchContextCard(colors,
            (ColumnScope) p1, (Composer) p2, (Integer) p3);
      }

      case 10: {
        return SatelliteDatabaseOverviewScreenKt.orbitFamiliesCard(colors,
            (ColumnScope) p1, (Composer) p2, (Integer) p3);
      }

      // Indices 11 through 17 expect a LazyStaggeredGridItemScope receiver.
      case 11: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemZero(
            colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      case 12: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemFive(
            colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      case 13: {
        return SatelliteDatabaseOverviewScreenKt.satelliteGridItem(colors,
            (LazyStaggeredGridItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 14: {
        return SatelliteDatabaseOverviewScreenKt.SatelliteDatabaseOverviewGridItem(
            colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      case 15: {
        return SatelliteDatabaseOverviewScreenKt.OverviewStaggeredItem(
            colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      case 16: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemTwo(
            colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      case 17: {
        return SatelliteDatabaseOverviewScreenKt.contentStaggeredItemThree(
            colors, (LazyStaggeredGridItemScope) p1,
            (Composer) p2, (Integer) p3);
      }

      // Indices 18 through 21 go back to a LazyItemScope receiver.
      case 18: {
        return SatelliteDatabaseOverviewScreenKt.OverviewLazyItem(colors,
            (LazyItemScope) p1, (Composer) p2, (Integer) p3);
      }

      case 19: {
        return SatelliteDatabaseOverviewScreenKt.contentLazyItemTwo(colors,
            (LazyItemScope) p1, (Composer) p2, (Integer) p3);
      }

      case 20: {
        return SatelliteDatabaseOverviewScreenKt.contentLazyItemEleven(
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      case 21: {
        return SatelliteDatabaseOverviewScreenKt.contentLazyItemSeven(
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }

      // Any index not listed above, including negative values and values over 21, ends here and
      // expects a LazyItemScope.
      default: {
        return SatelliteDatabaseOverviewScreenKt.satelliteOverviewHeaderItem(
            colors, (LazyItemScope) p1, (Composer) p2,
            (Integer) p3);
      }
    }
  }
}
