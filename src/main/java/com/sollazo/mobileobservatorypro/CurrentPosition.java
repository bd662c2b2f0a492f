/*
 * Holds the observer's shared location for the whole process and moves the shared CurrentDate into
 * the new location's time zone whenever the location changes.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import java.util.Objects;

import org.joda.time.MutableDateTime;

public class CurrentPosition {

    public GeoLocation location;

    public static CurrentPosition instance;

    public static synchronized CurrentPosition getInstance(Context context, boolean useSavedLocation) {
        // The location is chosen on the first call only; later calls ignore useSavedLocation. When
        // nothing is saved, a placeholder in UTC with zero coordinates is used.
        if (instance == null) {
            context = context.getApplicationContext();
            instance = new CurrentPosition();
            if (useSavedLocation) {
                instance.location = SettingsManager.loadGeoLocation(context);
                if (instance.location == null)
                {
                    instance.location = new GeoLocation("...", "UTC", 0.0f, 0.0f);
                }
                else
                    instance.location.getId();
            } else {
                instance.location = new GeoLocation("...", "UTC", 0.0f, 0.0f);
            }
        }
        return instance;
    }

    public final void setLocation(Context context, GeoLocation location) {
        if (location == null)
            return;
        if (!Objects.equals(this.location, location)) {
            // Copies into a new object so the caller's GeoLocation is not aliased; an equal
            // location changes nothing.
            this.location = new GeoLocation();
            location.copyTo(this.location);
            CurrentDate d = CurrentDate.getInstance(context);
            final MutableDateTime dateTime = d.dateTime;
            // Joda's setZone keeps the instant and changes only the zone, so the same moment is
            // shown in the new local time.
            dateTime.setZone(this.location.getDateTimeZone());
            d.setDateTime(dateTime);
        }
    }

}
