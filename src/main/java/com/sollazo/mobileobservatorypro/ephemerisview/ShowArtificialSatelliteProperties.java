/*
 * Builds a properties section for an artificial satellite as a table. The table lists name, NORAD
 * number, operator country, purpose, orbital inclination and eccentricity, perigee, apogee, orbit
 * type, period, launch date, launch site, launch vehicle and comments. Every createView call makes
 * a new TableView and overwrites the table field with it. The table is wrapped in an
 * EphemerisInformationSectionView titled R.string.Properties with no help resource (-1).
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

public class ShowArtificialSatelliteProperties extends InformationBehavior {
    public TableView table;

    public ShowArtificialSatelliteProperties(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
    }

    @Override
    public final View createView(Context context) {
        this.table = new TableView(context, null);
        // Sets up scrolling and returns the collection that takes the thirteen fields below in the
        // order added.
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
        // Comments is added last through appendField, whose returned collection gets an
        // EmptyString entry and is passed to setupTable with the first one.
        SpannableStringCollection spannableStringCollection2 = EventTableHelpers.appendField(createSpannableCollection, PhysicalDataTableField.Comments, context);
        spannableStringCollection2.addHtml(context.getString(R.string.EmptyString));
        // Start alignment, vertical padding 1 and auto colouring are set before setupTable so that
        // the rows are built with them.
        this.table.setCellGravity(Gravity.START);
        this.table.setVerticalFieldPadding(1);
        this.table.setAutoColor(true);
        this.table.setupTable(createSpannableCollection, spannableStringCollection2);
        // The enabled flag from the behaviour is passed to the section along with the new table.
        return new EphemerisInformationSectionView(context, null, R.string.Properties, this.table, true, -1, this.enabled, true);
    }
}
