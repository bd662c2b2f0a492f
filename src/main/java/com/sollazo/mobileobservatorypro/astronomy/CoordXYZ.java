/*
 * Overrides getZ and setZ as final with the base behavior, so subclasses cannot change them.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class CoordXYZ extends CoordinatesFloat3D {

    @Override
    public final float getZ() {
        return z;
    }

    @Override
    public final void setZ(float value) {
        z = value;
    }

}
