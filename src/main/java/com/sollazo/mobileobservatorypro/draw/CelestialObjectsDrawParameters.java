/*
 * Declares only a constructor taking two Paint objects and an int, and keeps no fields.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Paint;

public class CelestialObjectsDrawParameters {
    public CelestialObjectsDrawParameters(Paint paint, Paint paint2, int i) {
    }
}
