/*
 * Two-argument function value that renders either an overview section list or a single info item.
 * Two constructors fill the same generic fields with different types and fix the case index: 0 for
 * the list form and 1 for the info-item form. invoke relies on that pairing when it casts the
 * Object fields back to their types.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteOverviewSectionLambda implements Function2 {
  // Selects which composable invoke() renders.
  public final int caseIndex;
  /**
   * Holds a List in case 0 and the first String in case 1.
   */
  public final Object firstValue;

  /**
   * Holds a Modifier in case 0 and the second String in case 1.
   */
  public final Object secondValue;

  public final SatelliteOverviewColors colors;

  /**
   * Both ints are captured at construction and passed to the callee next to the Composer, not read
   * from the call arguments.
   */
  public final int firstInt;

  public final int secondInt;

  /**
   * Info-item form. For example, (3, "a", "b", colors, 0) later calls OverviewInfoItem(3, "a",
   * "b", colors, composer, 0).
   */
  public SatelliteOverviewSectionLambda(int p1, String p2, String p3,
      SatelliteOverviewColors p4, int p5) {
    this.caseIndex=1;
    this.firstInt=p1;
    this.firstValue=p2;
    this.secondValue=p3;
    this.colors=p4;
    this.secondInt=p5;
  }

  /**
   * List form. Arguments (list, colors, modifier, 4, 5) later become OverviewSectionList(list,
   * colors, modifier, composer, 4, 5).
   */
  public SatelliteOverviewSectionLambda(List p1, SatelliteOverviewColors p2, Modifier p3,
      int p4, int p5) {
    this.caseIndex=0;
    this.firstValue=p1;
    this.colors=p2;
    this.secondValue=p3;
    this.firstInt=p4;
    this.secondInt=p5;
  }

  /**
   * The first argument is taken as the Composer, and both branches return Unit.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    switch(this.caseIndex) {
      case 0: {
        // These casts succeed only because the list-form constructor is the one that sets index 0.
        SatelliteDatabaseOverviewScreenKt.OverviewSectionList(
            (List) firstValue, colors, (Modifier) secondValue,
            (Composer) p1, firstInt, secondInt);
        return Unit.INSTANCE;
      }

      // Only the info-item constructor sets index 1, so both Object fields hold Strings here.
      default: {
        SatelliteDatabaseOverviewScreenKt.OverviewInfoItem(
            firstInt, (String) firstValue, (String) secondValue,
            colors, (Composer) p1, secondInt);
        return Unit.INSTANCE;
      }
    }
  }
}
