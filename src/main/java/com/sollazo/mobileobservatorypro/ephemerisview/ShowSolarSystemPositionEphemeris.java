/*
 * Builds an Ephemeris section around a position table for a solar-system object. Its label column
 * lists the constellation, geocentric and topocentric equatorial coordinates, geocentric ecliptic
 * coordinates, distances, hour angle, azimuth and altitude. Heliocentric ecliptic coordinates, Sun
 * distances and elongation are added only when hasHelioCoordinates holds. An angular-velocity
 * field is added through EventTableHelpers, which also returns the value collection. The table is
 * rebuilt on every call, and the section carries the solar-system position help resource.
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
import unnamed.MiscUtils;
import unnamed.StringBuilderUtils;

public class ShowSolarSystemPositionEphemeris extends InformationBehavior {

    /**
     * Holds the table built by the most recent createView call.
     */
    public TableView tableView;

    public ShowSolarSystemPositionEphemeris(Context context,
                                            CelestialObject celestialObject,
                                            ObservationStateModel stateModel,
                                            boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        tableView = new TableView(context, null);
        SpannableStringCollection labelCollection =
                StringBuilderUtils.setScrollAndCreateCollection(tableView,
                        false, context, true);
        labelCollection.addField(PhysicalDataTableField.Constellation);

        labelCollection.addField(PhysicalDataTableField.RAGeo);
        labelCollection.addField(PhysicalDataTableField.DeclinationGeo);
        labelCollection.addField(PhysicalDataTableField.RATopo);
        labelCollection.addField(PhysicalDataTableField.DeclinationTopo);

        labelCollection.addField(PhysicalDataTableField.EclipticLongitudeGeo);
        labelCollection.addField(PhysicalDataTableField.EclipticLatitudeGeo);

        // hasHelioCoordinates is checked three times; for an object of kind 0 the table gets 12
        // addField rows, and for any other kind it gets 17, adding the ecliptic pair, the two Sun
        // distances and the elongation.
        if (hasHelioCoordinates()) {
            labelCollection.addField(PhysicalDataTableField.EclipticLongitudeHelio);

            labelCollection.addField(PhysicalDataTableField.EclipticLatitudeHelio);
        }
        labelCollection.addField(PhysicalDataTableField.Distance);

        labelCollection.addField(PhysicalDataTableField.DistanceEarthAU);


        if (hasHelioCoordinates()) {
            labelCollection.addField(PhysicalDataTableField.DistanceSun);

            labelCollection.addField(PhysicalDataTableField.DistanceAU);
        }
        labelCollection.addField(PhysicalDataTableField.HourAngle);
        labelCollection.addField(PhysicalDataTableField.Azimuth);
        labelCollection.addField(PhysicalDataTableField.Altitude);

        if (hasHelioCoordinates()) {
            labelCollection.addField(PhysicalDataTableField.Elongation);
        }

        // appendField receives the label collection and the angular-velocity field and returns the
        // value collection, which then gets one EmptyString entry.
        SpannableStringCollection valueCollection =
                EventTableHelpers.appendField(labelCollection,
                        PhysicalDataTableField.AngularVelocity,
                        context);

        valueCollection.addHtml(context.getString(R
                .string.EmptyString));
        tableView.setCellGravity(Gravity.START);
        // The vertical padding here is 1, tighter than the 2 used by the physical ephemeris table.
        tableView.setVerticalFieldPadding(1);
        tableView.setAutoColor(true);
        tableView.setupTable(labelCollection, valueCollection);

        return new
                EphemerisInformationSectionView(context, null,
                R.string.Ephemeris, tableView, true,
                R.raw.help_position_solarsystem, enabled, true);
    }

    /**
     * True for any kind other than 0; the kind is read from the object again on each call rather
     * than stored.
     */
    public final boolean hasHelioCoordinates() {
        return celestialObject.getKind() != 0;
    }
}
