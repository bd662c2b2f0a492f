/*
 * Gives the same satellite position table as the section variant, with the same ten fields
 * followed by magnitude. It returns the bare TableView without a section wrapper. The title is set
 * to R.string.Ephemeris and selection to -1 at construction. The table is built on the first
 * createView call and reused after that.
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

public class ShowArtificialSatellitePositionEphemerisAdapterView extends InformationBehavior  {
    public TableView table;

    public ShowArtificialSatellitePositionEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
        this.title = context.getString(R.string.Ephemeris);
        this.selection = -1;
    }

    @Override
    public final View createView(Context context) {
        // Built only once; every later call returns the same table, made with the first call's
        // Context, and skips the setup below.
        if (this.table == null) {
            this.table = new TableView(context, null);
            // Prepares scrolling and returns the collection that collects the position fields in
            // the order added.
            SpannableStringCollection createSpannableCollection = StringBuilderUtils.setScrollAndCreateCollection(this.table, false, context, true);
            createSpannableCollection.addField(PhysicalDataTableField.RAGeo);
            createSpannableCollection.addField(PhysicalDataTableField.DeclinationGeo);
            createSpannableCollection.addField(PhysicalDataTableField.RATopo);
            createSpannableCollection.addField(PhysicalDataTableField.DeclinationTopo);
            createSpannableCollection.addField(PhysicalDataTableField.AltitudeSatellite);
            createSpannableCollection.addField(PhysicalDataTableField.DistanceSatelliteTopo);
            createSpannableCollection.addField(PhysicalDataTableField.Velocitykmh);
            createSpannableCollection.addField(PhysicalDataTableField.Azimuth);
            createSpannableCollection.addField(PhysicalDataTableField.Altitude);
            createSpannableCollection.addField(PhysicalDataTableField.PhaseAngle);
            // Magnitude goes in last through appendField, whose returned collection gets an
            // EmptyString entry and is passed to setupTable with the first one.
            SpannableStringCollection spannableStringCollection2 = EventTableHelpers.appendField(createSpannableCollection, PhysicalDataTableField.Magnitude, context);
            spannableStringCollection2.addHtml(context.getString(R.string.EmptyString));
            // Start-aligned cells, vertical padding 1 and auto colouring are set before setupTable
            // so that they apply when the rows are built.
            this.table.setCellGravity(Gravity.START);
            this.table.setVerticalFieldPadding(1);
            this.table.setAutoColor(true);
            this.table.setupTable(createSpannableCollection, spannableStringCollection2);
        }
        // Returned without an EphemerisInformationSectionView, unlike the section variant, so the
        // caller supplies any frame.
        return this.table;
    }
}
