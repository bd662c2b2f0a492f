/*
 * Builds a table of a comet's physical data (magnitude, then phase angle), creating it once per
 * instance. The constructor fixes the section title and help resource. createView creates the
 * TableView on its first call and returns that same instance afterwards, so the fields are
 * configured only once.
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

public class ShowCometPhysicalEphemerisAdapterView extends InformationBehavior {
    /**
     * Null until the first createView call, then reused for every later call.
     */
    public TableView table;

    public ShowCometPhysicalEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);

        title = context.getString(R.string.PhysicalData);
        selection = R.raw.help_physical_comet;
    }

    @Override
    public final View createView(Context context) {
        // This guard stops repeat calls from building a new table and adding the fields again.
        if (table == null) {
            table = new TableView(context, null);

            // create spannable string builder
            SpannableStringCollection spannableStringCollection = StringBuilderUtils.setScrollAndCreateCollection(table, false, context, true);
            spannableStringCollection.addField(PhysicalDataTableField.Magnitude);
            // The collection returned here is the second argument to setupTable below. The empty
            // string resource is added to it.
            SpannableStringCollection secondCollection = EventTableHelpers.appendField(spannableStringCollection, PhysicalDataTableField.PhaseAngle, context);
            secondCollection.addHtml(context.getString(R.string.EmptyString));

            table.setCellGravity(Gravity.START);
            table.setVerticalFieldPadding(1);
            table.setAutoColor(true);
            table.setupTable(spannableStringCollection, secondCollection);
        }
        return table;
    }
}
