package com.sollazo.mobileobservatorypro.astronomy;

import java.util.ArrayList;

public class RiseSetEventManager {
    public int cursor = 0;
    public final ArrayList events = new ArrayList();

    /**
     * Adds 24 to each event time before noon, so 3.5 becomes 27.5 on the event itself and the
     * shift persists after sorting.
     */
    public final void sortByTime() {
        ArrayList eventTimes = new ArrayList();
        for (int i = 0; i < this.events.size(); i++) {
            // From noon onwards is day, and day must be in increasing order (not cyclic)
            // for sorting correctly
            RiseSetEvent event = (RiseSetEvent) this.events.get(i);
            if (event.time < 12) {
                event.time = event.time + 24;
            }
            eventTimes.add(event.time);
        }
        // Sort both arrays
        Sorting.cocktailSortDoubles(eventTimes, this.events);
        // Sorting changes the order, so the cursor restarts at the first event.
        this.cursor = 0;
    }
}
