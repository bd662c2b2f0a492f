/*
 * Returns the solar-system position table without a wrapping section and builds it only once per
 * instance. The constructor sets the inherited title and selection to the Ephemeris string and the
 * position help resource. createView builds the table on its first call and returns the same
 * TableView on every later call. The rows match the section variant: heliocentric coordinates, Sun
 * distances and elongation are added only when hasHelioCoordinates holds, and an angular-velocity
 * field is added through EventTableHelpers.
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
import unnamed.MiscUtils;
import unnamed.StringBuilderUtils;

public class ShowSolarSystemPositionEphemerisAdapterView
        extends InformationBehavior {

    /**
     * Acts as the cache for createView: non-null means the table is already built, and the context
     * passed to later calls is not used.
     */
    public TableView tableView;

    public ShowSolarSystemPositionEphemerisAdapterView(Context context,
                                            CelestialObject celestialObject,
                                            ObservationStateModel stateModel,
                                            boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
        title = context.getString(R.string.Ephemeris);
        selection = R.raw.help_position_solarsystem;
    }

    @Override
    public final View createView(Context context) {
        // Because the build runs once, hasHelioCoordinates is checked only then; if the kind later
        // differs, the rows of the cached table do not change.
        if(tableView==null) {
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

            // Example: kind 0 gives 12 addField rows, and any other kind gives 17, adding the two
            // heliocentric ecliptic rows, the two Sun distances and the elongation.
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

            // The value collection comes back from appendField and receives one EmptyString entry
            // before setupTable runs.
            SpannableStringCollection valueCollection =
                    EventTableHelpers.appendField(labelCollection,
                            PhysicalDataTableField.AngularVelocity,
                            context);

            valueCollection.addHtml(context.getString(R
                    .string.EmptyString));
            tableView.setCellGravity(Gravity.START);
            tableView.setVerticalFieldPadding(1);
            tableView.setAutoColor(true);
            tableView.setupTable(labelCollection, valueCollection);

        }
        return tableView;
    }

    /**
     * Any kind but 0 counts as having heliocentric coordinates.
     */
    public final boolean hasHelioCoordinates() {
        return celestialObject.getKind() != 0;
    }
}
