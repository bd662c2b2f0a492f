/*
 * Returns the celestial object's own table with no section wrapper, and keeps it so later
 * createView calls hand back the same TableView.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowPhysicalDataAdapterView extends InformationBehavior {

  public TableView table;

  public ShowPhysicalDataAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
    // The title string and the -1 stored here match the title and the value that ShowPhysicalData
    // passes to its section view.
    this.title = context.getString(R.string.PhysicalData);
    this.selection = -1;
  }

  @Override
  public final View createView(Context context) {
    return this.table == null ? (this.table = this.celestialObject.getTableView(context)) : this.table;
  }
}
