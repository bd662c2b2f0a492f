/*
 * Overrides getX and getY as final, returning the same fields the base getters return.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class CoordRADec extends CoordinatesFloat3D {
    @Override
    public final float getY() {
        return y;
    }

    @Override
    public final float getX() {
        return x;
    }
}
