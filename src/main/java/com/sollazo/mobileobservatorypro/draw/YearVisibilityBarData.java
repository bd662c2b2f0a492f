/*
 * Holds the arrays and ranges that YearVisibilityBarCalculator fills for one year bar. The
 * no-argument constructor pre-allocates the four monthly arrays with 12 zeros; the calculator
 * later replaces them. The other arrays stay null until filled. copy produces a second holder that
 * shares every array.
 */
package com.sollazo.mobileobservatorypro.draw;

public class YearVisibilityBarData {

    public int colors[];
    public float colorPositions[];
    public float altitudes[];
    public float monthlyAltitudes[];
    public float monthlySecondary[];
    public int monthlyDays[];
    public int monthlyMidDays[];
    public float barPositions[];
    public float maxAltitude;
    public float minAltitude;
    public float minSecondary;
    public float maxSecondary;
    public float secondaryValues[];

    /**
     * Only the monthly arrays are allocated; colour, daily and position arrays remain null.
     */
    public YearVisibilityBarData(){
        monthlyAltitudes = new float[12];
        monthlySecondary = new float[12];
        monthlyDays = new int[12];
        monthlyMidDays = new int[12];
    }

    // Creates an instance without allocating the monthly arrays
    public YearVisibilityBarData(int ignored) {
    }

    /**
     * Shallow: each array reference is shared, so changing an element through either instance
     * shows in both, while the min and max floats are copied by value.
     */
    public final YearVisibilityBarData copy() {

        // Uses the constructor that skips allocation, since every array field is overwritten just
        // below.
        YearVisibilityBarData copy = new YearVisibilityBarData(0);

        copy.colors = colors;
        copy.colorPositions = colorPositions;
        copy.altitudes = altitudes;
        copy.barPositions = barPositions;
        copy.monthlyAltitudes = monthlyAltitudes;
        copy.monthlySecondary = monthlySecondary;
        copy.monthlyDays = monthlyDays;
        copy.monthlyMidDays = monthlyMidDays;
        copy.minAltitude = minAltitude;
        copy.maxAltitude = maxAltitude;
        copy.secondaryValues = secondaryValues;
        copy.maxSecondary = maxSecondary;
        copy.minSecondary = minSecondary;

        return copy;
    }
}
