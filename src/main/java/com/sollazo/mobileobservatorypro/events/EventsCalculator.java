package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.draw.TextProgressBar;

import org.joda.time.DurationFieldType;

/**
 * Computes events for one object, starting one day before the given date, and skips the search
 * when that start day matches the previous call.
 */
public class EventsCalculator {

    public final EventsObjects objects;
    public final Context context;
    public final CelestialObject celestialObject;
    public DatePosition lastPosition;

    public EventsCalculator(Context context, String celestialObjectName, DatePosition datePosition) {
        // loads the shared event objects on first use
        objects = EventsObjects.getInstance(context, datePosition);

        this.context = context;
        celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(context, celestialObjectName, datePosition);
    }

    public EventManager calculate(EventsPreferences preferences, DatePosition datePosition, TextProgressBar progress) {
        // Returns null when the thread is interrupted, the date is null, or the start day repeats
        // the last one.
        if (!Thread.currentThread().isInterrupted() && datePosition != null) {

            DatePosition searchStartDatePosition = datePosition.copy();
            searchStartDatePosition.add(DurationFieldType.days(), -1); // search starts one day before the given date position

            if (lastPosition == null || !lastPosition.isSameDay(searchStartDatePosition)) {

                if (!Thread.currentThread().isInterrupted()) {

                    // Recorded before the search runs, and cleared again if this run is
                    // interrupted so a repeat call for the same day searches again.
                    lastPosition = searchStartDatePosition.copy();

                    EventManager eventManager = celestialObject.getEvents(context,
                            lastPosition, preferences.onlyVisibleEvents, progress);

                    if (!Thread.currentThread().isInterrupted()) {
                        return eventManager;
                    }
                    lastPosition = null;
                }
            }
        }
        return null;
    }
}
