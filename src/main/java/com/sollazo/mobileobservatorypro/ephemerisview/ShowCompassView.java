/*
 * Builds a new altitude/azimuth compass section on every createView call. A vertical LinearLayout
 * centres a CompassLargeView, and the layout is wrapped in an EphemerisInformationSectionView with
 * the compass help resource. compassView is reassigned each time, so it always refers to the view
 * from the latest call.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DisplayScales;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.CompassLargeView;
import com.sollazo.mobileobservatorypro.draw.EphemerisInformationSectionView;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class ShowCompassView extends InformationBehavior {

    public CompassLargeView compassView;

    public ShowCompassView(Context context, CelestialObject celestialObject, ObservationStateModel stateModel, boolean enabled) {
        super(context, celestialObject, stateModel, enabled);
    }

    @Override
    public final View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        compassView = new CompassLargeView(context, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layout.addView(compassView, layoutParams);
        // The width is 0.8 times the smaller display dimension; for example, a minimum dimension
        // of 1000 gives a width of 800.
        compassView.setWidth(DisplayScales.getMinDimension(context) * 0.8f);

        layout.setGravity(Gravity.CENTER);

        // Passes this instance's enabled flag through; the other section options are literals.
        return new EphemerisInformationSectionView(context,null,R.string.AltitudeAzimuth,layout,true,R.raw.help_compass, this.enabled,true);
    }
}
