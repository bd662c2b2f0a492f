/*
 * Adapter-style variant of the satellite map. createView builds a MapAroundSatelliteView once, on
 * the first call, and returns that same bare view on every later call, with no section wrapper
 * around it. The title is set in the constructor because no section header is created here.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DisplayScales;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.MapAroundSatelliteView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

/**
 * Shows a map around an artificial satellite.
 */
public class ShowMapAroundSatelliteAdapterView extends InformationBehavior {
    /**
     * This stays null until the first createView call and then serves as the cache for all later
     * calls.
     */
    public MapAroundSatelliteView mapView;

    public ShowMapAroundSatelliteAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
        title = context.getString(R.string.EmptyString);
    }

    @Override
    public final View createView(final Context context) {
        // Because of the cache, the context and celestialObject used on the first call fix the
        // map; later calls ignore their context argument.
        if (mapView == null) {
            mapView = new MapAroundSatelliteView(context, null);
            // The cast throws ClassCastException unless the object is an
            // ArtificialSatelliteObject, so this behavior only works for satellites.
            mapView.setSatellite((ArtificialSatelliteObject) celestialObject);
            // Width comes from DisplayScales.getMinDimension for the current context.
            mapView.setWidth(DisplayScales.getMinDimension(context));
        }
        return mapView;
    }
}
