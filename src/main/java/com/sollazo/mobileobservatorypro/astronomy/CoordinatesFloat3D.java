/*
 * A float counterpart of Coordinates3D with public mutable fields. Its getters and setZ are not
 * final, so subclasses may override them. The double-taking constructors narrow each value by a
 * cast.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class CoordinatesFloat3D {
    public float x = 0;
    public float y = 0;
    public float z = 0;

    public CoordinatesFloat3D() {
        super();
    }

    public CoordinatesFloat3D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Each double is cast to float, so values beyond float precision are rounded.
     */
    public CoordinatesFloat3D(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;

    }

    public CoordinatesFloat3D(double x, double y) {
        this.x = (float) x;
        this.y = (float) y;

    }

    public CoordinatesFloat3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float value) {
        z = value;
    }

    /**
     * Multiplies x and y by 180/π in double arithmetic and keeps z. The result goes through the
     * double constructor and is narrowed back to float.
     */
    public final CoordinatesFloat3D toDegrees() {
        return new CoordinatesFloat3D(x * 57.29577951308232, y
                * 57.29577951308232, z);
    }

    @Override
    public final String toString() {
        return "x=" + x + ", y=" + y + ", z=" + z;
    }

}
