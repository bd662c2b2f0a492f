/*
 * Keeps a list of events together with a cursor index. addEvent can drop events that are not
 * visible and tracks the latest date accepted. retainBetween filters the list by date, sortByTime
 * orders it and resets the cursor, and getCurrentEvent and advance step through it. The cursor is
 * not checked against the list size, so callers must keep it in range.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.MiscUtils;

public class EventManager {
    public ArrayList<Event> events;
    public int currentIndex;
    public boolean visibleOnly;
    /**
     * Latest date among events accepted by addEvent; null until the first one. retainBetween,
     * sortByTime and the copy constructor do not update it.
     */
    public DatePosition latestDatePosition;

    public EventManager(boolean visibleOnly) {
        this.currentIndex = 0;
        this.events = new ArrayList<>();
        this.latestDatePosition = null;
        this.visibleOnly = visibleOnly;
    }

    /**
     * The new list holds the same Event objects as the source; latestDatePosition starts null
     * instead of being copied.
     */
    public EventManager(EventManager eventManager) {
        this.currentIndex = 0;
        this.events = new ArrayList<>();
        this.latestDatePosition = null;
        this.currentIndex = eventManager.currentIndex;
        this.visibleOnly = eventManager.visibleOnly;
        this.events = new ArrayList<>(eventManager.events);
    }

    public final void addEvent(Event event) {
        if (event != null && (!this.visibleOnly || event.isVisible())) {
            this.events.add(event);
            // For events added at JD 100 and then JD 90, the value stays at the JD 100 position.
            // Only a strictly later date replaces it.
            if (this.latestDatePosition == null || event.getDatePosition().after(this.latestDatePosition)) {
                this.latestDatePosition = event.getDatePosition().copy();
            }
        }
    }

    public final void retainBetween(DatePosition datePositionEarliest, DatePosition datePositionLatest) {
        ArrayList<Event> arrayList = new ArrayList<>(this.events);
        this.events.clear();
        for (Event next : arrayList) {
            // An event is kept only when earliest.before(its date) and latest.after(its date) both
            // hold, and kept events keep their relative order.
            if (datePositionEarliest.before(next.getDatePosition()) && datePositionLatest.after(next.getDatePosition())) {
                this.events.add(next);
            }
        }
    }

    public final Event getCurrentEvent() {
        // ArrayList.get throws IndexOutOfBoundsException when currentIndex is past the end, for
        // example on an empty list.
        return this.events.get(this.currentIndex);
    }

    public final DatePosition peekDatePosition() {
        if (this.events.size() > 0) {
            // Returns a copy of the position, or null when the list is empty.
            return ((Event) MiscUtils.getFromEnd(1, this.events)).getDatePosition().copy();
        }
        return null;
    }

    public final Event peekEvent() {
        if (this.events.size() > 0) {
            return (Event) MiscUtils.getFromEnd(1, this.events);
        }
        return null;
    }

    public final void advance() {
        int i = this.currentIndex;
        this.currentIndex = i + 1;
        this.events.get(i);
    }

    public final void sortByTime() {
        // The cursor is reset to 0 because sorting changes which event each index points to.
        Collections.sort(this.events, new EventsTimeComparator(1));
        this.currentIndex = 0;
    }
}
