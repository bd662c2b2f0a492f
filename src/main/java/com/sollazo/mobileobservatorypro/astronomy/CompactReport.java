/*
 * Holds the title, description, magnitude, coordinate, constellation and brightness texts of a
 * short report on one celestial object. The constructor sets only the context and the object, so
 * every other field stays null, or 0 for brightness, until other code assigns it.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

public class CompactReport {

    public final Context context;
    public final CelestialObject celestialObject;
    public String title;
    public String description;
    public String magnitude;
    public String coordinates;
    public String constellation;
    public float brightness;
    /** The texts PhysicalDataTableField assembles the report from. */
    public String riseSetText;
    public String equatorialText;
    public String horizontalText;
    public String magnitudeText;
    public String bestVisibilityText;

    public CompactReport(Context context, CelestialObject celestialObject) {
        this.context = context;
        this.celestialObject = celestialObject;
    }
}
