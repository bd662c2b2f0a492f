/*
 * Builds an Earth map section for an artificial satellite on every createView call. A centred
 * EarthMapSatelliteView sits inside a vertical LinearLayout, and the layout is wrapped in an
 * EphemerisInformationSectionView titled EarthMap. earthMapView is replaced on each call.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DisplayScales;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EarthMapSatelliteView;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowEarthMapView extends InformationBehavior {

    public EarthMapSatelliteView earthMapView;

    public ShowEarthMapView (Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        earthMapView = new EarthMapSatelliteView(context,null);
        // Requires an ArtificialSatelliteObject; any other object type fails this cast with
        // ClassCastException.
        ArtificialSatelliteObject satellite = (ArtificialSatelliteObject)celestialObject;
        earthMapView.setSatellite(satellite);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.addView(earthMapView, layoutParams);

        // The map width is the full smaller display dimension, whereas the compass views use 80%
        // of it.
        earthMapView.setWidth(DisplayScales.getMinDimension(context));

        layout.setGravity(Gravity.CENTER);

        // The section gets -1 in place of a help resource and a literal false for enabled,
        // independent of this.enabled.
        return new EphemerisInformationSectionView(context,null,R.string.EarthMap,layout,true,-1, false,true);
    }
}
