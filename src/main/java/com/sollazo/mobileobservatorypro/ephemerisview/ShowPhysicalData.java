/*
 * Wraps the table that the celestial object builds for itself in an
 * EphemerisInformationSectionView titled with the PhysicalData string, passing -1 where other
 * sections give a help resource.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowPhysicalData extends InformationBehavior {

  public ShowPhysicalData(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
  }

  @Override
  public final View createView(Context context) {
    // getTableView runs on every createView call, so each section gets whatever table the object
    // returns at that moment.
    return new EphemerisInformationSectionView(context, null, R.string.PhysicalData, this.celestialObject.getTableView(context), true, -1, this.enabled, true);
  }

}
