/*
 * A mutable triple of doubles. x and y are treated as angles in radians by normalize and
 * toDegrees, and z is carried along unchanged by both. It can be copied, compared by value, and
 * passed through Android Parcels or Java serialization.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Fields are public and mutable, so anything holding a reference can change it; copy() or copyTo()
 * give a separate object.
 */
public class Coordinates3D implements Parcelable, Serializable {

    public double x = 0;
    public double y = 0;
    public double z = 0;

    public Coordinates3D() {
        super();
    }

    public Coordinates3D(double _x, double _y) {
        x = _x;
        y = _y;
    }

    public Coordinates3D(double _x, double _y, double _z) {
        x = _x;
        y = _y;
        z = _z;
    }

    /**
     * assign, set and setCoordinates each overwrite all three components, and none of them
     * normalizes.
     */
    public final void assign(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void setCoordinates(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void add(final double xAdd, final double yAdd, final double zAdd) {
        x += xAdd;
        y += yAdd;
        z += zAdd;
    }

    /**
     * Normalizes the position to keep x (0,2*PI) and y (-PI,+PI).
     */
    public final void normalize() {
        final double TwoPI = 2. * Math.PI;
        x = x % TwoPI;
        if (x < 0.) {
            x += TwoPI;
        } else if (x >= TwoPI) {
            x -= TwoPI;
        }
        y = y % TwoPI;
        if (y < -Math.PI) {
            y += TwoPI;
        } else if (y > Math.PI) {
            y -= TwoPI;
        }
    }

    public final void copyTo(Coordinates3D target) {
        target.x = x;
        target.y = y;
        target.z = z;
    }

    public final Coordinates3D copy() {
        Coordinates3D result = new Coordinates3D();
        result.x = x;
        result.y = y;
        result.z = z;
        return result;
    }

    @Override
    public final String toString() {
        return "x=" + x + ", y=" + y + ", z=" + z;
    }

    /**
     * Requires an exact class match and compares with Double.compare, so NaN equals NaN and 0.0
     * differs from -0.0. This matches hashCode, which hashes the doubleToLongBits of each field.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Coordinates3D that = (Coordinates3D) o;

        if (Double.compare(that.z, z) != 0) {
            return false;
        }
        if (Double.compare(that.x, x) != 0) {
            return false;
        }
        return Double.compare(that.y, y) == 0;
    }

    @Override
    public final int hashCode() {
        long temp;
        temp = Double.doubleToLongBits(x);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(y);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(z);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    /**
     * pos must have at least three elements; each value is narrowed to float and may lose
     * precision.
     */
    public final void copyToFloats(float[] pos) {
        pos[0] = (float) x;
        pos[1] = (float) y;
        pos[2] = (float) z;
    }

    /**
     * Multiplies x and y by 180/π, so x = π gives 180. z is copied unconverted, and the result is
     * a new object.
     */
    public final Coordinates3D toDegrees() {
        return new Coordinates3D(x * 57.29577951308232, y
                * 57.29577951308232, z);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes x, y, z in the same order that createFromParcel reads them back; changing one order
     * without the other scrambles the fields.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(x);
        parcel.writeDouble(y);
        parcel.writeDouble(z);
    }

    public static final Creator<Coordinates3D> CREATOR = new Creator<Coordinates3D>() {

        @Override
        public Coordinates3D[] newArray(int size) {
            return new Coordinates3D[size];
        }

        @Override
        public Coordinates3D createFromParcel(Parcel parcel) {
            Coordinates3D eqPosition = new Coordinates3D();
            eqPosition.x = parcel.readDouble();
            eqPosition.y = parcel.readDouble();
            eqPosition.z = parcel.readDouble();
            return eqPosition;
        }
    };


}
