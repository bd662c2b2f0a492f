/*
 * Builds a general data section on every createView call. A new TableView gets equation of time,
 * Julian date and sidereal time fields spread over two collections, and is then wrapped in an
 * EphemerisInformationSectionView with the GeneralData title and help resource. The table field is
 * replaced on each call.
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

public class ShowGeneralEphemeris extends InformationBehavior {
    public TableView table;

    public ShowGeneralEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        table = new TableView(context, null);

        // create spannable string builder
        SpannableStringCollection spannableStringCollection = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
        spannableStringCollection.addField(PhysicalDataTableField.EquationOfTime);
        spannableStringCollection.addField(PhysicalDataTableField.JulianDate);
        // appendField returns the collection that setupTable takes as its second argument; the
        // empty string resource is added to that returned collection.
        SpannableStringCollection secondCollection = EventTableHelpers.appendField(spannableStringCollection, PhysicalDataTableField.SiderealTime, context);
        secondCollection.addHtml(context.getString(R.string.EmptyString));

        // Alignment, field spacing and auto colour are set before setupTable receives both
        // collections.
        table.setCellGravity(Gravity.START);
        table.setVerticalFieldPadding(1);
        table.setAutoColor(true);
        table.setupTable(spannableStringCollection, secondCollection);

        return new EphemerisInformationSectionView(context,null,R.string.GeneralData, table,true,R.raw.help_general_ephemeris, this.enabled,true);
    }

}
