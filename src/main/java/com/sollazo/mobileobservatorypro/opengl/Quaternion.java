package com.sollazo.mobileobservatorypro.opengl;

/**
 * A rotation quaternion (x, y, z, w) of the legacy GL views. Matrices are 3x3 arrays m[row][column]
 * acting on column vectors (v' = m v), as Vector3.Matrix3MakeWithRows builds them.
 */
public class Quaternion {
    public double x;
    public double y;
    public double z;
    public double w;

    public Quaternion(double x, double y, double z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** this * q: the rotation q followed by this one. */
    public Quaternion mulThis(Quaternion q) {
        return new Quaternion(
                w * q.x + x * q.w + y * q.z - z * q.y,
                w * q.y - x * q.z + y * q.w + z * q.x,
                w * q.z + x * q.y - y * q.x + z * q.w,
                w * q.w - x * q.x - y * q.y - z * q.z);
    }

    /** The quaternion of the rotation matrix m. */
    public Quaternion QuaternionMakeWithMatrix3(double[][] m) {
        double trace = m[0][0] + m[1][1] + m[2][2];
        if (trace > 0.0) {
            double s = Math.sqrt(trace + 1.0) * 2.0;
            return new Quaternion((m[2][1] - m[1][2]) / s, (m[0][2] - m[2][0]) / s, (m[1][0] - m[0][1]) / s, 0.25 * s);
        } else if (m[0][0] > m[1][1] && m[0][0] > m[2][2]) {
            double s = Math.sqrt(1.0 + m[0][0] - m[1][1] - m[2][2]) * 2.0;
            return new Quaternion(0.25 * s, (m[0][1] + m[1][0]) / s, (m[0][2] + m[2][0]) / s, (m[2][1] - m[1][2]) / s);
        } else if (m[1][1] > m[2][2]) {
            double s = Math.sqrt(1.0 + m[1][1] - m[0][0] - m[2][2]) * 2.0;
            return new Quaternion((m[0][1] + m[1][0]) / s, 0.25 * s, (m[1][2] + m[2][1]) / s, (m[0][2] - m[2][0]) / s);
        } else {
            double s = Math.sqrt(1.0 + m[2][2] - m[0][0] - m[1][1]) * 2.0;
            return new Quaternion((m[0][2] + m[2][0]) / s, (m[1][2] + m[2][1]) / s, 0.25 * s, (m[1][0] - m[0][1]) / s);
        }
    }

    /** The rotation angle in radians (0..2 pi). */
    public double QuaternionAngle() {
        return 2.0 * Math.acos(Math.max(-1.0, Math.min(1.0, w)));
    }

    /** The unit rotation axis; +x for the identity, which has none. */
    public Vector3 QuaternionAxis() {
        double s = Math.sqrt(x * x + y * y + z * z);
        if (s < 1e-12) {
            return new Vector3(1.0, 0.0, 0.0);
        }
        return new Vector3(x / s, y / s, z / s);
    }

    /** The rotation matrix of this quaternion. */
    public double[][] toMatrix() {
        return new double[][] {
                { 1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w) },
                { 2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w) },
                { 2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y) } };
    }

    /** m transposed (for a rotation, its inverse). */
    public double[][] tranposeMatrix(double[][] m) {
        double[][] t = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                t[i][j] = m[j][i];
            }
        }
        return t;
    }

    /** m v. */
    public Vector3 Matrix3MultiplyVector3(double[][] m, Vector3 v) {
        return new Vector3(
                m[0][0] * v.x + m[0][1] * v.y + m[0][2] * v.z,
                m[1][0] * v.x + m[1][1] * v.y + m[1][2] * v.z,
                m[2][0] * v.x + m[2][1] * v.y + m[2][2] * v.z);
    }
}
