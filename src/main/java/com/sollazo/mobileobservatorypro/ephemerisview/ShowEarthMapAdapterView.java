/*
 * Supplies an Earth map for an artificial satellite in adapter-style display. The constructor sets
 * only the EarthMap title. createView builds the EarthMapSatelliteView once, passes it the
 * satellite, and returns that same view on later calls.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EarthMapSatelliteView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowEarthMapAdapterView extends InformationBehavior {

    public EarthMapSatelliteView earthMapView;

    public ShowEarthMapAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);

        title = context.getString(R.string.EarthMap);
    }

    @Override
    public final View createView(Context context) {
        if (earthMapView == null) {
            earthMapView = new EarthMapSatelliteView(context,null);
            // Precondition: celestialObject must be an ArtificialSatelliteObject; any other type
            // makes this cast throw ClassCastException.
            ArtificialSatelliteObject satellite = (ArtificialSatelliteObject)celestialObject;
            earthMapView.setSatellite(satellite);
        }

        return earthMapView;
    }
}
