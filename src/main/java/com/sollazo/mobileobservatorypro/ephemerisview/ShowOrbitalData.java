/*
 * Builds the OrbitalElements section from the table that the object's getVisibilityTable returns
 * for the current date position. The table is built anew on each call and passed in with the
 * enabled field.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.table.TableView;

public class ShowOrbitalData extends InformationBehavior {

    public ShowOrbitalData(Context context, CelestialObject celestialObject,
                              ObservationStateModel stateModel, boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
    }

    @Override
    public final View createView(final Context context) {
        // The date is read from the shared state when createView runs, so each call reflects the
        // current observation time.
        DatePosition datePosition = stateModel.datePosition;
        TableView table = celestialObject.getVisibilityTable(context, datePosition);
        EphemerisInformationSectionView viewGroup =
                new EphemerisInformationSectionView(context, null, R.string.OrbitalElements, table,
                        true, -1, enabled, true);
        return viewGroup;
    }
}
