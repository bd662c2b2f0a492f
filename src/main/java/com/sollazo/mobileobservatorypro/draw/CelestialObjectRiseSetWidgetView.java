/*
 * A RelativeLayout that inflates celestial_object_rise_set_widget_view into itself and keeps the
 * Context for name lookups.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;

public class CelestialObjectRiseSetWidgetView extends RelativeLayout {
    public final Context context;

    public CelestialObjectRiseSetWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.celestial_object_rise_set_widget_view, this);
    }

    /**
     * Writes the object's display name, resolved with the stored Context, into R.id.textViewName;
     * the object must not be null.
     */
    public void setCelestialObject(CelestialObject celestialObject) {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        ((TextView) findViewById(R.id.textViewName)).setText(celestialObject.getDisplayName(this.context));
    }
}
