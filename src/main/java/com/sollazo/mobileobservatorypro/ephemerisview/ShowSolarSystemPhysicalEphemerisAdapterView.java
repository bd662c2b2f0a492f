/*
 * Returns the same physical-ephemeris table as the section variant, but without a wrapping section
 * and built only once per instance. The constructor sets the inherited title and selection to the
 * Physical ephemeris string and its help resource. createView builds the table on its first call,
 * with magnitude, angular diameter, phase angle and illuminated fraction labels followed by any
 * entries the object appends. Every later call returns the cached table.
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

import unnamed.StringBuilderUtils;

public class ShowSolarSystemPhysicalEphemerisAdapterView extends
        InformationBehavior {

    /**
     * Acts as the cache: while it is non-null, createView returns it unchanged and does not use
     * the context it is given.
     */
    public TableView tableView;

    public ShowSolarSystemPhysicalEphemerisAdapterView(Context context,
                    CelestialObject celestialObject,
                    ObservationStateModel stateModel,
                    boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
        title = context.getString(R.string.PhysicalEphemeris);
        selection = R.raw.help_physical_solarsystem;
    }

    @Override
    public final View createView(Context context) {

        // Setting tableView back to null makes the next call build a fresh table with that call's
        // context.
        if(tableView==null) {
            CelestialObject mcelestialObject = celestialObject;
            tableView = new TableView(context, null);
            SpannableStringCollection labelCollection =
                    StringBuilderUtils.setScrollAndCreateCollection(tableView,
                            false, context, true);
            labelCollection.addField(PhysicalDataTableField.Magnitude);
            labelCollection.addField(PhysicalDataTableField.AngularDiameter);
            labelCollection.addField(PhysicalDataTableField.PhaseAngle);
            labelCollection.addField(PhysicalDataTableField.IlluminatedFraction);
            // appendInfo adds the object's own entries after the four fixed labels, and it runs
            // only once because this block runs only on the first build.
            mcelestialObject.appendInfo(context, labelCollection);
            SpannableStringCollection valueCollection =
                    new SpannableStringCollection(context);
            // The value column holds just the EmptyString entry when setupTable runs.
            valueCollection.addHtml(context.getString(R.string.EmptyString));
            tableView.setCellGravity(Gravity.START);
            tableView.setVerticalFieldPadding(2);
            tableView.setAutoColor(true);
            tableView.setupTable(labelCollection, valueCollection);
        }
        return tableView;
    }
}
