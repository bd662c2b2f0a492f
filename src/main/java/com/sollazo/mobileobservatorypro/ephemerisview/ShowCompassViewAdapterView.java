/*
 * Supplies a compass view for adapter-style display. The constructor sets the AltitudeAzimuth
 * title and the compass help resource. createView builds a CompassLargeView once, sized to 80% of
 * the smaller display dimension, and returns that same view on later calls.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DisplayScales;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.CompassLargeView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowCompassViewAdapterView extends InformationBehavior {

    public CompassLargeView compassView;

    public ShowCompassViewAdapterView (Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);

        title = context.getString(R.string.AltitudeAzimuth);
        selection = R.raw.help_compass;
    }

    @Override
    public final View createView(Context context) {
        // Once the view is built, later calls neither resize it nor use their context argument.
        if (compassView == null) {
            compassView = new CompassLargeView(context, null);

            compassView.setWidth(DisplayScales.getMinDimension(context) * 0.8f);
        }

        return compassView;
    }
}
