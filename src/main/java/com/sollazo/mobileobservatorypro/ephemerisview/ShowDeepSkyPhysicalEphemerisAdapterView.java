/*
 * Supplies the deep-sky physical data table for adapter-style display. The constructor sets the
 * title and help resource. createView creates a TableView on first use and returns that same
 * instance on later calls. No rows or fields are added to the table here.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowDeepSkyPhysicalEphemerisAdapterView extends InformationBehavior {
    public TableView table;

    public ShowDeepSkyPhysicalEphemerisAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);

        title = context.getString(R.string.PhysicalData);
        selection = R.raw.help_physical_deepsky;
    }

    @Override
    public final View createView(Context context) {
        if (table == null) {
            table = new TableView(context, null);
        }
        return table;
    }
}
