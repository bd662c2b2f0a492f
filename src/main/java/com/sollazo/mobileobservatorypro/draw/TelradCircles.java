/*
 * A plain type built from an inner-circle paint and an outer-circles paint.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.graphics.Paint;

public class TelradCircles {
    public TelradCircles(Paint innerCirclePaint, Paint outerCirclesPaint) {
    }
}
