/*
 * Holds one celestial object's short report: the Android Context and the object, fixed at
 * construction, plus a VisibilityReport, display texts, and the maximum altitude and brightness.
 * The constructor sets only context and celestialObject; every other field stays null or zero
 * until assigned.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

public class ShortReport {

    public final Context context;
    public final CelestialObject celestialObject;

    public VisibilityReport report;

    public String riseText;
    public String transitText;
    public String setText;
    public String visibilityText;
    public String statusText;
    public float maxAltitude;
    public float brightness;
    /** The texts PhysicalDataTableField assembles the report from. */
    public String riseSetText;
    public String equatorialText;
    public String horizontalText;
    public String magnitudeText;
    public String bestVisibilityText;

    public ShortReport(Context context, CelestialObject celestialObject) {
        this.context = context;
        this.celestialObject = celestialObject;
    }

}
