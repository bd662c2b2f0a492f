/*
 * Builds a section that shows a map around an artificial satellite. createView wraps a new
 * MapAroundSatelliteView in a centering RelativeLayout and places that layout inside an
 * EphemerisInformationSectionView headed ShowOnMap. No view is cached here, unlike
 * ShowMapAroundSatelliteAdapterView, so each call creates a new map and replaces the mapView
 * field.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DisplayScales;
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.draw.MapAroundSatelliteView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowMapAroundSatelliteView extends InformationBehavior {
    public MapAroundSatelliteView mapView;

    public ShowMapAroundSatelliteView(Context context, CelestialObject celestialObject,
                                         ObservationStateModel stateModel,
                                         boolean showHypothesesButton) {
        super(context, celestialObject, stateModel, showHypothesesButton);
    }

    @Override
    public final View createView(final Context context) {
        // The outer layout takes the parent's width and wraps its own height, so its height
        // follows the map view.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        relativeLayout.setLayoutParams(layoutParams);
        mapView = new MapAroundSatelliteView(context, null);
        // The cast throws ClassCastException for any object that is not an
        // ArtificialSatelliteObject.
        mapView.setSatellite((ArtificialSatelliteObject) celestialObject);
        // The map is asked to fill the relative layout in both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(mapView, params);
        // The width is set after the map is added to the layout; it uses the same
        // DisplayScales.getMinDimension value as the adapter variant.
        mapView.setWidth(DisplayScales.getMinDimension(context));
        // Centering on both axes keeps the map in the middle if it ends up smaller than the
        // layout.
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Unlike most sections in this package, this one passes the literal false where others
        // pass the enabled field, and -1 where a help resource would go.
        EphemerisInformationSectionView viewGroup =
                new EphemerisInformationSectionView(context, null, R.string.ShowOnMap,
                        relativeLayout, false, -1, false, true);
        return viewGroup;
    }
}
