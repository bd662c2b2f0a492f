/*
 * Supplies the general data table for adapter-style display. The constructor sets the GeneralData
 * title and help resource. createView builds a TableView once, with equation of time, Julian date
 * and sidereal time fields spread over two collections, and returns that same table on later
 * calls.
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

public class ShowGeneralEphemerisAdapterView extends InformationBehavior {
    public TableView table;

    public ShowGeneralEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled, final int index) {
        super(context, celestialObject, stateModel, enabled);

        title = context.getString(R.string.GeneralData);
        selection = R.raw.help_general_ephemeris;
    }

    @Override
    public final View createView(Context context) {
        // Without this guard, each call would create a new table and add the fields again.
        if (table == null) {
            table = new TableView(context, null);

            // create spannable string builder
            SpannableStringCollection spannableStringCollection = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
            spannableStringCollection.addField(PhysicalDataTableField.EquationOfTime);
            spannableStringCollection.addField(PhysicalDataTableField.JulianDate);
            // The returned collection is the second argument to setupTable, and the empty string
            // resource is added to it.
            SpannableStringCollection secondCollection = EventTableHelpers.appendField(spannableStringCollection, PhysicalDataTableField.SiderealTime, context);
            secondCollection.addHtml(context.getString(R.string.EmptyString));

            // These display settings are applied before setupTable, matching the order used in
            // ShowGeneralEphemeris.
            table.setCellGravity(Gravity.START);
            table.setVerticalFieldPadding(1);
            table.setAutoColor(true);
            table.setupTable(spannableStringCollection, secondCollection);
        }

        return table;
    }
}
