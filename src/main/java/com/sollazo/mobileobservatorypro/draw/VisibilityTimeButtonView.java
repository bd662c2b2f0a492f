/*
 * Inflates a small layout showing, for one object at one instant, the date, the time, the object's
 * compass direction and its altitude, plus an optional description.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.MyDateFormats;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import org.joda.time.MutableDateTime;

public class VisibilityTimeButtonView extends LinearLayout {
    public VisibilityTimeButtonView(Context context, DatePosition datePosition, CelestialObject value, int descriptionId) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.visibility_time_button, this);

        TextView textViewDescription = (TextView) container.findViewById(R.id.textViewDescription);
        TextView textViewDate = (TextView) container.findViewById(R.id.textViewDate);
        TextView textViewTime = (TextView) container.findViewById(R.id.textViewTime);
        TextView textViewAzAlt = (TextView) container.findViewById(R.id.textViewAzAlt);

        // This instance supplies only the time format; the date text uses the static DateFormats
        // helper.
        MyDateFormats dateFormats = MyDateFormats.getInstance(context);

        textViewDate.setText(DateFormats.formatDate(datePosition.getDateTime()));

        Coordinates3D coords = value.getCoordinatesAt(datePosition);
        Coordinates3D horizontal = new Coordinates3D();

        // Converts to horizontal coordinates with the shared refraction calculator. horizontal.x
        // is the value passed to getDirectionName, and horizontal.y is the altitude in radians,
        // shown to one decimal in degrees.
        Ephemeris.setHorizontalFromCoords(datePosition, coords, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
        MutableDateTime dateTime = datePosition.getDateTime();
        textViewTime.setText(dateFormats.dateFormats.formatTime(dateTime));
        textViewAzAlt.setText(Ephemeris.getDirectionName(context, horizontal.x) + ", " + NiceLayout.formatByPrecision(Math.toDegrees(horizontal.y), 1) + "°");

        // Ids of zero or below leave the description as the layout provides it; a positive id is
        // read as a string resource by setText(int).
        if (descriptionId > 0) {
            textViewDescription.setText(descriptionId);
        }
    }
}
