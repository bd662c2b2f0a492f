/*
 * Information behaviour that shows one text view under the title R.string.Alert, with selection
 * set to -1. createView builds the TextView on its first call and returns that same instance on
 * every later call.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.TextViewTools;

public class ShowArtificialSatelliteDatabaseCheckAdapterView extends InformationBehavior  {
    public TextView view;

    public ShowArtificialSatelliteDatabaseCheckAdapterView(Context context, CelestialObject celestialObject, ObservationStateModel observationStateModel, boolean z) {
        super(context, celestialObject, observationStateModel, z);
        this.title = context.getString(R.string.Alert);
        this.selection = -1;
    }

    @Override
    public final View createView(Context context) {
        // Built only once; a later call with another Context still returns the view made with the
        // first one, keeping any text already set on it.
        if (this.view == null) {
            this.view = new TextView(context);
            this.view.setTextAppearance(R.style.TextViewNormal);
            // 4 dp converted to pixels and used on all four sides.
            int pixels = TextViewTools.dpToPixels(4.0f);
            this.view.setPadding(pixels, pixels, pixels, pixels);
        }
        return this.view;
    }
}
