/*
 * Gives the same satellite properties table as the section variant, from name through launch
 * vehicle followed by comments, but returns the bare TableView. The title is set to
 * R.string.Properties at construction, and selection is left as the superclass set it. The table
 * is built on the first createView call and reused after that, so setup runs only once per
 * instance.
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

public class ShowArtificialSatellitePropertiesAdapterView extends InformationBehavior {
    public TableView table;

    public ShowArtificialSatellitePropertiesAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
        this.title = context.getString(R.string.Properties);
    }

    @Override
    public final View createView(Context context) {
        // Built only once; later calls return the same table made with the first call's Context
        // and skip all setup.
        if (this.table == null) {
            this.table = new TableView(context, null);
            // Prepares scrolling and returns the collection that keeps the thirteen property
            // fields in the order added.
            SpannableStringCollection createSpannableCollection = StringBuilderUtils.setScrollAndCreateCollection(this.table, false, context, true);
            createSpannableCollection.addField(PhysicalDataTableField.Name);
            createSpannableCollection.addField(PhysicalDataTableField.NORADNumber);
            createSpannableCollection.addField(PhysicalDataTableField.OperatorCountry);
            createSpannableCollection.addField(PhysicalDataTableField.Purpose);
            createSpannableCollection.addField(PhysicalDataTableField.OrbitalInclination);
            createSpannableCollection.addField(PhysicalDataTableField.OrbitalEccentricity);
            createSpannableCollection.addField(PhysicalDataTableField.Perigee);
            createSpannableCollection.addField(PhysicalDataTableField.Apogee);
            createSpannableCollection.addField(PhysicalDataTableField.OrbitType);
            createSpannableCollection.addField(PhysicalDataTableField.SatellitePeriod);
            createSpannableCollection.addField(PhysicalDataTableField.LaunchDate);
            createSpannableCollection.addField(PhysicalDataTableField.LaunchSite);
            createSpannableCollection.addField(PhysicalDataTableField.LaunchVehicle);
            // Comments goes in last through appendField; the returned collection gets an
            // EmptyString entry and is passed to setupTable together with the first.
            SpannableStringCollection spannableStringCollection2 = EventTableHelpers.appendField(createSpannableCollection, PhysicalDataTableField.Comments, context);
            spannableStringCollection2.addHtml(context.getString(R.string.EmptyString));
            // Start-aligned cells, vertical padding 1 and auto colouring must be set before
            // setupTable to take effect on the built rows.
            this.table.setCellGravity(Gravity.START);
            this.table.setVerticalFieldPadding(1);
            this.table.setAutoColor(true);
            this.table.setupTable(createSpannableCollection, spannableStringCollection2);
        }
        // Returned without a section wrapper, so the caller supplies any frame or title.
        return this.table;
    }
}
