/*
 * Orders Event objects by their JD value, ascending or descending depending on a setting.
 */
package com.sollazo.mobileobservatorypro.events;

import java.util.Comparator;

class EventsTimeComparator implements Comparator {

    public final int lesserResult;
    public final int greaterResult;

    /**
     * A setting of 1 sorts ascending: JD 10 before JD 12 returns -1. Any other value reverses
     * this, so JD 10 sorts after JD 12.
     */
    public EventsTimeComparator(int sortOrderEvents) {
        if (sortOrderEvents == 1) {
            greaterResult = 1;
            lesserResult = -1;
        } else {
            greaterResult = -1;
            lesserResult = 1;
        }
    }

    @Override
    public final int compare(Object o1, Object o2) {
        double jd1 = ((Event) o1).getJD();
        double jd2 = ((Event) o2).getJD();
        // Ties return 0, so a stable sort keeps events with equal JD in their input order.
        if (jd1 > jd2)
            return greaterResult;
        else if (jd1 == jd2)
            return 0;
        else
            return lesserResult;
    }
}
