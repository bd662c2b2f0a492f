/*
 * Builds the dashboard item for a celestial object's general data. The constructor asks the
 * object, when one is given, to create its ephemeris object, then looks up the GeneralData string
 * resource.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowGeneralEphemerisDashboardView extends AbstractDashboardItemView {

    public ShowGeneralEphemerisDashboardView(Context context, CelestialObject celestialObject,
            ObservationStateModel observationStateModel, boolean showHypothesesButton,
            int tablePadding) {
        // A null object is accepted; the ephemeris setup is then skipped instead of throwing.
        if (celestialObject != null)
            celestialObject.createEphemerisObject(context);
        context.getString(R.string.GeneralData);
    }
}
