/*
 * Holds the three settings that shape an event search, either read from SharedPreferences or fixed
 * by event type, and compares them by value.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.SharedPreferences;

import java.util.Map;

public class EventsPreferences {
    public final boolean onlyVisibleEvents;
    public final boolean longDescription;
    public final double days;
    /**
     * Set only in the default branch of the first constructor; it is null otherwise and takes no
     * part in equals or hashCode.
     */
    public Map allPreferences;

    public EventsPreferences(SharedPreferences sharedPreferences,
                             EventsCalculatorFactory.EventsType eventsType) {
        switch (eventsType) {
            case ALL_OBJECT_EVENTS_TODAY:
            case NOTIFICATIONS:
                onlyVisibleEvents = false;
                longDescription = true;
                // The today and notification types ignore stored settings and use fixed values:
                // all events, long text, three days.
                days = 3;
                break;

            default:
                onlyVisibleEvents = sharedPreferences.getBoolean("v4_preferenceOnlyVisibleEvents", false);
                longDescription = sharedPreferences.getBoolean("v4_preferenceLongEventsDescription", true);
                // The day count is stored as a string; parseInt throws NumberFormatException if it
                // is not an integer, for example "15.5".
                days = Integer.parseInt(sharedPreferences.getString("v4_preferenceEventDays", "15"));
                allPreferences = sharedPreferences.getAll();
                break;
        }
    }

    /**
     * Leaves allPreferences null.
     */
    public EventsPreferences(boolean onlyVisibleEvents, double eventDays, boolean longDescription) {
        super();
        this.onlyVisibleEvents = onlyVisibleEvents;
        this.days = eventDays;
        this.longDescription = longDescription;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (longDescription ? 1231 : 1237);
        result = prime * result + (onlyVisibleEvents ? 1231 : 1237);
        long temp;
        temp = Double.doubleToLongBits(days);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EventsPreferences other = (EventsPreferences) obj;
        if (longDescription != other.longDescription)
            return false;
        if (onlyVisibleEvents != other.onlyVisibleEvents)
            return false;
        // Compares the bit patterns, so NaN equals NaN but 0.0 and -0.0 differ, which keeps equals
        // consistent with hashCode.
        return Double.doubleToLongBits(days) == Double
                .doubleToLongBits(other.days);
    }

}
