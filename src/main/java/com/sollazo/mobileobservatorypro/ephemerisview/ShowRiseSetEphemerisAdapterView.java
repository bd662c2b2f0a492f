/*
 * Builds the Rise, Transit and Set table once per instance and returns it with no section wrapper,
 * so repeated createView calls share one TableView.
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

public class ShowRiseSetEphemerisAdapterView extends InformationBehavior {

  public TableView table;

  public ShowRiseSetEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
    // Title and selection hold the RiseSet string and the help_rise_set resource that
    // ShowRiseSetEphemeris passes to its section view.
    this.title = context.getString(R.string.RiseSet);
    this.selection = R.raw.help_rise_set;
  }

  @Override
  public final View createView(Context context) {
    // Only the first call builds and fills the table; every later call goes straight to returning
    // it.
    if (table == null) {
      table = new TableView(context, null);
      SpannableStringCollection tableNames = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
      tableNames.addField(PhysicalDataTableField.Rise);
      tableNames.addField(PhysicalDataTableField.Transit);

      // Set goes through appendField, and the collection it returns gets one empty entry as the
      // value side.
      SpannableStringCollection tableValues = EventTableHelpers.appendField(tableNames, PhysicalDataTableField.Set, context);
      tableValues.addHtml(context.getString(R.string.EmptyString));

      table.setCellGravity(Gravity.START);
      table.setVerticalFieldPadding(1);
      table.setAutoColor(true);
      table.setupTable(tableNames, tableValues);
    }
    return table;
  }

}
