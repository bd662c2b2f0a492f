/*
 * An empty type whose constructor takes four floats and keeps none of them.
 */
package com.sollazo.mobileobservatorypro;

class Line {
    public Line(final float v, final float v2, final float v3, final float v4) {
        super();
    }
}
