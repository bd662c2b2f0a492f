/*
 * Holds a full report on one celestial object. It has the same texts as the compact report plus
 * ephemeris text and a VisibilityReport. Only the context and object are set in the constructor,
 * so the other fields stay null, or 0 for brightness, until assigned elsewhere.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

public class CompleteReport {

    public final Context context;
    public final CelestialObject celestialObject;
    public String title;
    public String description;
    public String magnitude;
    public String coordinates;
    public String constellation;
    public String ephemeris;
    /**
     * Stays null unless assigned, so readers must check it before use.
     */
    public VisibilityReport visibility;
    public float brightness;
    /** The texts PhysicalDataTableField assembles the report from. */
    public String riseSetText;
    public String equatorialText;
    public String horizontalText;
    public String magnitudeText;
    public String bestVisibilityText;

    public CompleteReport(Context context, CelestialObject celestialObject) {
        this.context = context;
        this.celestialObject = celestialObject;
    }
}
