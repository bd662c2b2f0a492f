/*
 * Builds one ConstellationSet per entry of a ConstellationNamesArray and a list of ten empty label
 * strings. It also provides a comparator that orders sets by ascending distance.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import java.util.ArrayList;
import java.util.Comparator;

public class ConstellationHelper {

    public final ArrayList constellationSets = new ArrayList<>();
    public final ArrayList labels = new ArrayList<>();

    /**
     * Every index below getSize() must already be filled by addConstellation, because the loop
     * reads nameMaps[i] and a missing map would throw a NullPointerException.
     */
    public ConstellationHelper(ConstellationNamesArray constellationArray) {

        for (int i = 0; i < constellationArray.getSize(); i++) {
            final String nameEn = (String) constellationArray.nameMaps[i].get(1);
            constellationArray.getMagnitude(i);
            constellationArray.getRightAscension(i);

            // One set is added per index, so constellationSets ends with exactly getSize()
            // elements in index order.
            constellationSets.add(new ConstellationSet());
        }

        for (int i = 0; i < 10; i++) {
            labels.add("");
        }
    }

    public class ConstellationDistanceComparator implements Comparator {

        @Override
        public final int compare(Object arg0, Object arg1) {
            final ConstellationSet item0 = (ConstellationSet) arg0;
            final ConstellationSet item1 = (ConstellationSet) arg1;
            // Double.compare puts the smaller distance first, so 1.5 sorts before 2.0, and it
            // gives NaN a fixed place after all numbers.
            return Double.compare(item0.getDistance(), item1.getDistance());
        }
    }

    public class ConstellationSet {

        private double distance;

        public final double getDistance() {
            return distance;
        }

    }

}
