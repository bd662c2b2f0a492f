/*
 * Builds the position section: a TableView with the Constellation, RAGeo, DeclinationGeo,
 * HourAngle, Azimuth and Altitude fields and one empty value entry, wrapped in an
 * EphemerisInformationSectionView titled Ephemeris that carries the help_position raw resource.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

public class ShowPositionEphemeris extends InformationBehavior {

  public TableView table;

  public ShowPositionEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
  }

  @Override
  public final View createView(Context context) {
    // A new table replaces the field on every call, unlike ShowPositionEphemerisAdapterView, which
    // builds its table once.
    table = new TableView(context, null);
    SpannableStringCollection tableNames = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
    tableNames.addField(PhysicalDataTableField.Constellation);
    tableNames.addField(PhysicalDataTableField.RAGeo);
    tableNames.addField(PhysicalDataTableField.DeclinationGeo);
    tableNames.addField(PhysicalDataTableField.HourAngle);
    tableNames.addField(PhysicalDataTableField.Azimuth);

    // Altitude, the last field, is not added to the label collection directly: it goes to
    // appendField together with that collection, and the collection appendField returns becomes
    // the value side, which then receives one empty entry.
    SpannableStringCollection tableValues = EventTableHelpers.appendField(tableNames, PhysicalDataTableField.Altitude, context);
    tableValues.addHtml(context.getString(R.string.EmptyString));

    // Layout settings are applied before setupTable fills the table.
    table.setCellGravity(Gravity.START);
    table.setVerticalFieldPadding(1);
    table.setAutoColor(true);
    table.setupTable(tableNames, tableValues);
    return new EphemerisInformationSectionView(context, null, R.string.Ephemeris, table, true, R.raw.help_position, this.enabled, true);
  }

}
