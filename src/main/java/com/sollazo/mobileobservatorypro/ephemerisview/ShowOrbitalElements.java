/*
 * Builds the orbital elements section: a TableView whose first collection holds ten localized
 * labels, from Epoch through SlopeParameter, and whose second holds one empty HTML entry. The
 * table is wrapped in an EphemerisInformationSectionView titled with the OrbitalElements string,
 * with -1 in the slot where other sections pass a help resource.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.StringBuilderUtils;

public class ShowOrbitalElements extends InformationBehavior {

  /**
   * Replaced by a new TableView on every createView call, so it points at the table of the most
   * recently built view.
   */
  public TableView table;

  public ShowOrbitalElements(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
  }

  @Override
  public final View createView(Context context) {
    table = new TableView(context, null);
    // The collection returned here takes the labels in the order added below, and setupTable later
    // receives it as its first argument.
    SpannableStringCollection tableNames = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
    tableNames.addHtml(context.getString(R.string.Epoch));
    tableNames.addHtml(context.getString(R.string.MeanAnomaly));
    tableNames.addHtml(context.getString(R.string.ArgumentPerihelion));
    tableNames.addHtml(context.getString(R.string.AscendingNode));
    tableNames.addHtml(context.getString(R.string.Inclination));
    tableNames.addHtml(context.getString(R.string.Eccentricity));
    tableNames.addHtml(context.getString(R.string.SemimajorAxis));
    tableNames.addHtml(context.getString(R.string.Perihelion));
    tableNames.addHtml(context.getString(R.string.AbsoluteMagnitude));
    tableNames.addHtml(context.getString(R.string.SlopeParameter));

    SpannableStringCollection tableValues = new SpannableStringCollection(context);
    tableValues.addHtml(context.getString(R.string.EmptyString));

    // Cell gravity, one unit of vertical padding and auto color are set on the table before
    // setupTable is given the two collections.
    table.setCellGravity(Gravity.START);
    table.setVerticalFieldPadding(1);
    table.setAutoColor(true);
    table.setupTable(tableNames, tableValues);
    return new EphemerisInformationSectionView(context, null, R.string.OrbitalElements, table, true, -1, this.enabled, true);
  }

}
