/*
 * A mutable three-component double vector whose fields are public and written in place, with a
 * copy method for an independent duplicate.
 */
package com.sollazo.mobileobservatorypro.skyrenderer;

public class Vec3 {
    // Fields
    public double x;
    public double y;
    public double z;

    // Constructors
    public Vec3() {
    }

    /**
     * Fills every component with one value: Vec3(2) is (2, 2, 2).
     */
    public Vec3(double value) {
        this.x = value;
        this.y = value;
        this.z = value;
    }

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Copy method
    public final Vec3 copy() {
        // Returns a new object, so changing either vector afterwards leaves the other unchanged.
        Vec3 result = new Vec3();
        result.x = this.x;
        result.y = this.y;
        result.z = this.z;
        return result;
    }
}
