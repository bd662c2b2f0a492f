/*
 * Maps each EventsType to the calculator that serves it, and is the single place that decides
 * which calculator class and which count argument a screen gets. Several types share one
 * calculator: both all-object types and NOTIFICATIONS build an AllObjectsEventsCalculator and
 * differ only in the count passed, while the three eclipse types pass their own type on to
 * EclipseEventsCalculator.
 */
package com.sollazo.mobileobservatorypro.events;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;

public class EventsCalculatorFactory {

    public enum EventsType {
        SINGLE_OBJECT_EVENTS,
        ALL_OBJECT_EVENTS,
        ALL_OBJECT_EVENTS_TODAY,
        SOLAR_ECLIPSE_EVENTS,
        LUNAR_ECLIPSE_EVENTS,
        ECLIPSE_EVENTS,
        NOTIFICATIONS
    }

    public static EventsCalculator create(Context context, DatePosition datePosition, EventsType calculatorType) {
        switch (calculatorType) {
            case SINGLE_OBJECT_EVENTS:
                // A single-object calculator is built here with a null object name.
                return new EventsCalculator(context, null, datePosition);
            case ALL_OBJECT_EVENTS:
            case ALL_OBJECT_EVENTS_TODAY:
                return new AllObjectsEventsCalculator(context, datePosition, 1);
            case NOTIFICATIONS:
                // Same calculator as above, but with 3 in place of 1.
                return new AllObjectsEventsCalculator(context, datePosition, 3);
            case SOLAR_ECLIPSE_EVENTS:
            case LUNAR_ECLIPSE_EVENTS:
            case ECLIPSE_EVENTS:
                return new EclipseEventsCalculator(context, datePosition, calculatorType);
            // Every EventsType constant is matched above, so no current value reaches this branch.
            default:
                return null;
        }
    }
}
