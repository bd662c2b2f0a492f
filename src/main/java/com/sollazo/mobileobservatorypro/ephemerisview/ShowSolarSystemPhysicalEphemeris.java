/*
 * Builds a Physical ephemeris section around a two-column table. The label column lists magnitude,
 * angular diameter, phase angle and illuminated fraction, followed by any entries the celestial
 * object appends itself. The value column starts with a single entry from the EmptyString
 * resource. The table is created anew on every call and kept in a public field, and the section is
 * given the solar-system physical help resource.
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

import unnamed.StringBuilderUtils;

public class ShowSolarSystemPhysicalEphemeris extends InformationBehavior {

    /**
     * Points at the table built by the most recent createView call.
     */
    public TableView tableView;

    public ShowSolarSystemPhysicalEphemeris(Context context,
                                            CelestialObject celestialObject,
                                            ObservationStateModel stateModel,
                                            boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        CelestialObject mcelestialObject = celestialObject;
        tableView = new TableView(context, null);
        // The helper takes the table and returns the label collection; the four fixed fields are
        // added before appendInfo runs, so any object-specific entries come after them.
        SpannableStringCollection labelCollection =
                StringBuilderUtils.setScrollAndCreateCollection(tableView,
                        false,context, true);
        labelCollection.addField(PhysicalDataTableField.Magnitude);
        labelCollection.addField(PhysicalDataTableField.AngularDiameter);
        labelCollection.addField(PhysicalDataTableField.PhaseAngle);
        labelCollection.addField(PhysicalDataTableField.IlluminatedFraction);
        mcelestialObject.appendInfo(context,labelCollection);
        // No values are taken from the object here; the value column holds only the EmptyString
        // entry when setupTable runs.
        SpannableStringCollection valueCollection =
                new SpannableStringCollection(context);
        valueCollection.addHtml(context.getString(R.string.EmptyString));
        // These options are set before setupTable, so the table is built with start alignment, a
        // vertical padding of 2 and automatic colouring.
        tableView.setCellGravity(Gravity.START);
        tableView.setVerticalFieldPadding(2);
        tableView.setAutoColor(true);
        tableView.setupTable(labelCollection,valueCollection);
        return new
                EphemerisInformationSectionView(context, null,
                R.string.PhysicalEphemeris, tableView,
                true, R.raw.help_physical_solarsystem,
                this.enabled, true);
    }
}
