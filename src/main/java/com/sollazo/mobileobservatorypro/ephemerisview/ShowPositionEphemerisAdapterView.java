/*
 * Builds the same six-field position table as ShowPositionEphemeris but returns it bare, with no
 * section wrapper, and builds it only once per instance.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.SpannableStringCollection;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.PhysicalDataTableField;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

public class ShowPositionEphemerisAdapterView extends InformationBehavior {

  public TableView table;

  public ShowPositionEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
    // Title and selection hold the Ephemeris string and the help_position resource that
    // ShowPositionEphemeris passes to its section view instead.
    this.title = context.getString(R.string.Ephemeris);
    this.selection = R.raw.help_position;
  }

  @Override
  public final View createView(Context context) {
    // The table is created and filled only on the first call; later calls return the same
    // TableView, so changes to the field list here affect only new instances.
    if (table == null) {
      table = new TableView(context, null);
      SpannableStringCollection tableNames = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
      tableNames.addField(PhysicalDataTableField.Constellation);
      tableNames.addField(PhysicalDataTableField.RAGeo);
      tableNames.addField(PhysicalDataTableField.DeclinationGeo);
      tableNames.addField(PhysicalDataTableField.HourAngle);
      tableNames.addField(PhysicalDataTableField.Azimuth);

      // As in ShowPositionEphemeris, Altitude is passed to appendField, and the collection it
      // returns gets the single empty value entry.
      SpannableStringCollection tableValues = EventTableHelpers.appendField(tableNames, PhysicalDataTableField.Altitude, context);
      tableValues.addHtml(context.getString(R.string.EmptyString));

      table.setCellGravity(Gravity.START);
      table.setVerticalFieldPadding(1);
      table.setAutoColor(true);
      table.setupTable(tableNames, tableValues);
    }
    return table;
  }

}
