/*
 * Adapter-style variant of the OrbitalElements table. It asks the object's getVisibilityTable for
 * a table on the first call only and returns that bare, cached table from then on. The title and
 * selection fields are set in the constructor in place of a section header.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowOrbitalDataAdapterView extends InformationBehavior {
    /**
     * This stays null until the first createView call and then serves as the cache.
     */
    public TableView table;

    public ShowOrbitalDataAdapterView(Context context, CelestialObject celestialObject,
                                         ObservationStateModel stateModel,
                                         boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
        title = context.getString(R.string.OrbitalElements);
        selection = -1;
    }

    @Override
    public final View createView(final Context context) {
        // The date position is read only on the first call, so later changes to the state's date
        // do not rebuild this table.
        if (table == null) {
            DatePosition datePosition = stateModel.datePosition;
            table = celestialObject.getVisibilityTable(context, datePosition);
        }
        return table;
    }
}
