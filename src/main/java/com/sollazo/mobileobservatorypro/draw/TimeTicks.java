/*
 * A package-private class with one constructor taking a position, a radius, two paints, a count,
 * an angle and a 24-hour flag.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Paint;

class TimeTicks {

    public TimeTicks(float x, float y, float radius_t, Paint paint_tick10, Paint paint_tick5, int n, float angle, boolean is24Hour) {
    }
}//class TimeTicks
