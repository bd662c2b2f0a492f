/*
 * Builds a section that shows a satellite's position ephemeris as a table. The table holds
 * geocentric and topocentric right ascension and declination, satellite height, topocentric
 * distance, speed in km/h, azimuth, altitude, phase angle and magnitude. Every createView call
 * makes a new TableView, overwrites the table field with it, and wraps it in an
 * EphemerisInformationSectionView titled R.string.Ephemeris.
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

public class ShowArtificialSatellitePositionEphemeris extends InformationBehavior {
    public TableView table;

    public ShowArtificialSatellitePositionEphemeris(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
    }

    @Override
    public final View createView(Context context) {
        this.table = new TableView(context, null);
        // Sets up scrolling on the new table and returns the collection that the fields below are
        // added to, in the order they are kept.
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
        // Magnitude is added last through appendField, which returns a second collection; an
        // EmptyString entry is added to it, and both collections then go to setupTable.
        SpannableStringCollection spannableStringCollection2 = EventTableHelpers.appendField(createSpannableCollection, PhysicalDataTableField.Magnitude, context);
        spannableStringCollection2.addHtml(context.getString(R.string.EmptyString));
        // Cells are aligned to the start edge with vertical field padding 1, and auto colouring is
        // turned on before setupTable fills the table.
        this.table.setCellGravity(Gravity.START);
        this.table.setVerticalFieldPadding(1);
        this.table.setAutoColor(true);
        this.table.setupTable(createSpannableCollection, spannableStringCollection2);
        // Help resource -1 means no help text for this section; the enabled flag comes from the
        // behaviour.
        return new EphemerisInformationSectionView(context, null, R.string.Ephemeris, this.table, true, -1, this.enabled, true);
    }
}
