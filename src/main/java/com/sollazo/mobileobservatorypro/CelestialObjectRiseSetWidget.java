/*
 * Refreshes a home-screen widget on each update. It sets the shared current date to now in the
 * observer's time zone and computes horizontal coordinates, rise and set for the sun and the moon.
 * It also renders the moon into an offscreen pixel buffer and binds the widget's list view to
 * WidgetService. The views are pushed by component name, so every instance of this provider gets
 * the same views, not only the ids passed in. Any exception is logged and leaves the widget as it
 * was.
 */
package com.sollazo.mobileobservatorypro;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADecRefraction;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.mobileobservatorypro.opengl.PlanetOpenGLPixelBuffer;

import org.joda.time.MutableDateTime;

import timber.log.Timber;

public class CelestialObjectRiseSetWidget extends AppWidgetProvider {

    /**
     * Context, date position and current position kept from the most recent onUpdate call.
     */
    public Context context;
    public DatePosition datePosition = null;
    public CurrentPosition currentPosition;
	
    @Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.context = context;
        MyTime myTime = new MyTime(context);
        RemoteViews views = myTime.views;
        final ComponentName thisWidget = myTime.componentName;

        try {
            CurrentDate currentDate = CurrentDate.getInstance(this.context);
            currentPosition = CurrentPosition.getInstance(this.context, true);
            // Without a date or a location, nothing is pushed to the widget for this update.
            if (currentDate != null && currentPosition.location != null) {
                // Writes into the shared CurrentDate singleton, so other code that reads it
                // afterwards sees this time.
                currentDate.dateTime = MutableDateTime.now(currentPosition.location.getDateTimeZone());
                datePosition = new DatePosition(currentDate, currentPosition);

                SunObject sun = new SunObject();
                Coordinates3D sunRADec = sun.getCoordinatesAt(datePosition);
                Coordinates3D sunHorizontal = new Coordinates3D();
                // One static refraction calculator from ObjectCoordinatesManager serves both the
                // sun and moon conversions.
                AltitudeFromRADecRefraction refraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
                Ephemeris.setHorizontalFromRADecNow(datePosition, sunRADec.x, sunRADec.y, sunHorizontal, refraction);
                sun.calculateRise(datePosition);
                sun.calculateSet(datePosition);

                MoonObject moon = new MoonObject();
                Coordinates3D moonRADec = moon.getCoordinatesAt(datePosition);
                PlanetOpenGLPixelBuffer moonBuffer = new PlanetOpenGLPixelBuffer(200, 200);
                moonBuffer.initialize(moon, 1, 0, 0.55f, datePosition, this.context);


                Coordinates3D moonHorizontal = new Coordinates3D();
                Ephemeris.setHorizontalFromRADecNow(datePosition, moonRADec.x, moonRADec.y, moonHorizontal, refraction);
                moon.calculateRise(datePosition);
                moon.calculateSet(datePosition);

                final Intent i = new Intent(this.context, WidgetService.class);
                // Putting the intent's own URI form into its data keeps RemoteViews adapter
                // intents distinct under Intent.filterEquals, which ignores extras.
                i.setData(Uri.parse(i.toUri(Intent.URI_INTENT_SCHEME)));
                views.setRemoteAdapter(R.id.listView, i);

                appWidgetManager.updateAppWidget(thisWidget, views);
            }
        } catch (Exception e) {
            Timber.Forest forest = Timber.Forest;
            // A tag set on the Forest applies only to the next log call.
            forest.tag("CelestialObjectRiseSetWidget");
            forest.e(e, "Error updating widget");
        }
	}

    /**
     * Bundles the RemoteViews for the widget layout with the ComponentName that identifies this
     * provider.
     */
    public class MyTime {

        public final RemoteViews views;
        public final ComponentName componentName;

        public MyTime(Context context) {
            views = new RemoteViews(context.getPackageName(), R.layout.celestial_object_rise_set_widget);
            componentName = new ComponentName(context, CelestialObjectRiseSetWidget.class);
        }
    }

}
