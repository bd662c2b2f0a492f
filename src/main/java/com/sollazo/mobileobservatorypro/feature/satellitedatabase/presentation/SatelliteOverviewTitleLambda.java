/*
 * Two-argument function value that renders a type-description row through
 * typeDescriptionRowWithDefaults. It captures the title, subtitle, colors, enabled flag and two
 * ints, and passes them along with the Composer from the call.
 */
package com.sollazo.mobileobservatorypro.feature.satellitedatabase.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SatelliteOverviewTitleLambda implements Function2 {
  public final String title;

  public final String subtitle;

  public final SatelliteOverviewColors colors;

  public final boolean enabled;

  /**
   * This int and changed1 are passed after the Composer in this order, as the last two arguments
   * of the row function.
   */
  public final int changed;

  public final int changed1;

  public SatelliteOverviewTitleLambda(String p1, String p2,
      SatelliteOverviewColors p3, boolean p4, int p5, int p6) {
    this.title=p1;
    this.subtitle=p2;
    this.colors=p3;
    this.enabled=p4;
    this.changed=p5;
    this.changed1=p6;
  }

  /**
   * Only the first argument, cast to Composer, is passed to the row function, and the result is
   * always Unit.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    SatelliteDatabaseOverviewScreenKt.typeDescriptionRowWithDefaults(
        title, subtitle, colors, enabled, (Composer) p1, changed, changed1);
    return Unit.INSTANCE;
  }
}
