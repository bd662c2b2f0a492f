package com.sollazo.mobileobservatorypro.opengl;

/**
 * A 3D vector of the legacy GL views (Miniglu, the planet and solar-system renderers). The
 * operations take their operands as arguments and return a new vector, leaving the receiver as
 * it is.
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** a - b. */
    public Vector3 Vector3Sub(Vector3 a, Vector3 b) {
        return new Vector3(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    /** -v. */
    public Vector3 Vector3Negate(Vector3 v) {
        return new Vector3(-v.x, -v.y, -v.z);
    }

    /** a x b. */
    public Vector3 Vector3CrossProduct(Vector3 a, Vector3 b) {
        return new Vector3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    /** v scaled to length 1. */
    public Vector3 normalise(Vector3 v) {
        double length = Math.sqrt(v.x * v.x + v.y * v.y + v.z * v.z);
        return new Vector3(v.x / length, v.y / length, v.z / length);
    }

    /** The distance between the points a and b. */
    public double Vector3Distance(Vector3 a, Vector3 b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        double dz = a.z - b.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** The 3x3 matrix m[row][column] whose rows are a, b and c. */
    public double[][] Matrix3MakeWithRows(Vector3 a, Vector3 b, Vector3 c) {
        return new double[][] { { a.x, a.y, a.z }, { b.x, b.y, b.z }, { c.x, c.y, c.z } };
    }
}
