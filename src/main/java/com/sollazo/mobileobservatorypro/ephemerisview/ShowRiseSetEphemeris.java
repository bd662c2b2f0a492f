/*
 * Builds the rise and set section: a TableView of the Rise, Transit and Set fields with one empty
 * value entry, wrapped in an EphemerisInformationSectionView titled RiseSet that carries the
 * help_rise_set raw resource.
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

import timber.log.Timber;

import unnamed.EventTableHelpers;
import unnamed.StringBuilderUtils;

public class ShowRiseSetEphemeris extends InformationBehavior {

  public TableView table;

  public ShowRiseSetEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel observationState, boolean isHelpEnabled) {
    super(context, celestialObject, observationState, isHelpEnabled);
  }

  @Override
  public final View createView(Context context) {
    // Each build logs a debug "start" line through Timber's Forest under the tag
    // ShowRiseSetEphemeris:getView.
    Timber.Forest forest = Timber.Forest;
    forest.tag("ShowRiseSetEphemeris:getView");
    forest.d("start", new Object[0]);
    // A new TableView replaces the field on every call.
    table = new TableView(context, null);
    SpannableStringCollection tableNames = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
    tableNames.addField(PhysicalDataTableField.Rise);
    tableNames.addField(PhysicalDataTableField.Transit);

    // Set is handed to appendField rather than added to the label collection; the collection it
    // returns serves as the value side.
    SpannableStringCollection tableValues = EventTableHelpers.appendField(tableNames, PhysicalDataTableField.Set, context);
    tableValues.addHtml(context.getString(R.string.EmptyString));

    // Gravity, padding and auto color are set before setupTable receives the two collections.
    table.setCellGravity(Gravity.START);
    table.setVerticalFieldPadding(1);
    table.setAutoColor(true);
    table.setupTable(tableNames, tableValues);
    return new EphemerisInformationSectionView(context, null, R.string.RiseSet, table, true, R.raw.help_rise_set, this.enabled, true);
  }

}
