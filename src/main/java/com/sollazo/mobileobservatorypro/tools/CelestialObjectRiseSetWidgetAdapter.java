/*
 * List adapter that shows one rise/set widget view per celestial object in the given list, and
 * binds each row to the object at its position.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.CelestialObjectRiseSetWidgetView;

import java.util.ArrayList;

class CelestialObjectRiseSetWidgetAdapter extends ArrayAdapter<CelestialObject> {
    public final Context context;
    public final ArrayList<CelestialObject> celestialObjects;

    public CelestialObjectRiseSetWidgetAdapter(final Context context, final ArrayList<CelestialObject> celestialObjects) {
        // The layout id is passed to ArrayAdapter, but getView builds its own view and never
        // inflates this layout.
        super(context, R.layout.celestial_object_rise_set_widget_view, celestialObjects);
        this.context = context;
        this.celestialObjects = celestialObjects;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new widget view is created on every call, and convertView is not reused.
        final var celestialObjectRiseSetWidgetView = new CelestialObjectRiseSetWidgetView(context, null);
        celestialObjectRiseSetWidgetView.setCelestialObject(celestialObjects.get(position));
        return celestialObjectRiseSetWidgetView;
    }
}
