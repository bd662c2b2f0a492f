/*
 * GLU-style helpers for OpenGL ES 1.x. projectPoint reads the current viewport and matrices, runs
 * the point through them with multiplyMatrixVector, and maps it to window pixels with y counted
 * from the top. rotateTowardTarget builds a look-at basis and stores it as a quaternion in the
 * static rotation field. It then applies that quaternion with glRotatef.
 */
package com.sollazo.mobileobservatorypro.opengl;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

class Miniglu {
    /**
     * Static and overwritten by every rotateTowardTarget call, so all callers share one value.
     */
    public static Quaternion rotation = new Quaternion(0.0d, 0.0d, 0.0d, 1.0d);

    // Maps object coordinates to window coordinates like gluProject; result[2] receives the clip-space w.
    public static void projectPoint(GL10 gl, double objX, double objY, double objZ, double[] result) {
        float[] modelview = new float[16];
        float[] projection = new float[16];
        int[] viewport = new int[4];
        // Throws ClassCastException unless the GL object also implements GL11, which the matrix
        // queries need.
        GL11 gl11 = (GL11) gl;
        gl11.glGetIntegerv(2978, viewport, 0);
        gl11.glGetFloatv(2982, modelview, 0);
        gl11.glGetFloatv(2983, projection, 0);
        double[] point = new double[4];
        double[] transformed = new double[4];
        point[0] = objX;
        point[1] = objY;
        point[2] = objZ;
        point[3] = 1.0;
        Miniglu.multiplyMatrixVector(modelview, point, transformed);
        Miniglu.multiplyMatrixVector(projection, transformed, point);
        // A w of 0 is replaced by 1, so the point is used unscaled instead of being divided by
        // zero.
        if (point[3] == 0.0) {
            point[3] = 1.0;
        }
        point[0] = point[0] / point[3];
        point[1] = point[1] / point[3];
        point[2] = point[2] / point[3];
        // Maps -1..1 to 0..1; for example, x = 0 becomes 0.5, the viewport centre.
        point[0] = point[0] * 0.5 + 0.5;
        point[1] = point[1] * 0.5 + 0.5;
        point[2] = point[2] * 0.5 + 0.5;
        point[0] = point[0] * viewport[2] + viewport[0];
        // Flips y so that 0 is the top row: viewport (0, 0, 1080, 1920) and a mapped y of 0.75
        // give 1920 - 1440 = 480.
        point[1] = viewport[3] - (point[1] * viewport[3] + viewport[1]);
        result[0] = point[0];
        result[1] = point[1];
        // The window depth computed in point[2] is not returned.
        result[2] = point[3];
    }

    public static void rotateTowardTarget(GL10 gl, double eyeX, double eyeY, double eyeZ, double targetX, double targetY, double targetZ) {
        Vector3 up = new Vector3(0.0, 0.0, 0.0);
        Vector3 eye = new Vector3(0.0, 0.0, 0.0);
        Vector3 center = new Vector3(0.0, 0.0, 0.0);
        Vector3 target = new Vector3(0.0, 0.0, 0.0);
        new Vector3(0.0, 0.0, 0.0);
        // When eye and target share a z value, eyeZ is nudged by 1e-6; for example, 5 becomes
        // 5.000001.
        if (eyeZ == targetZ) {
            eyeZ += 1.0E-6;
        }
        target.x = targetX;
        target.y = targetY;
        target.z = targetZ;
        eye.x = eyeX;
        eye.y = eyeY;
        eye.z = eyeZ;
        center.x = target.x;
        center.y = target.y;
        center.z = target.z;
        up.x = 0.0;
        up.y = 1.0;
        up.z = 0.0;
        Vector3 direction = new Vector3(0.0, 0.0, 0.0).Vector3Sub(center, eye);
        Vector3 forward = direction.normalise(direction);
        Vector3 side = direction.Vector3CrossProduct(forward, up);
        Vector3 normalisedSide = side.normalise(side);
        // The rows are the normalised side, side × forward and the negated forward, with world up
        // fixed at +y.
        double[][] matrix = side.Matrix3MakeWithRows(normalisedSide, side.Vector3CrossProduct(normalisedSide, forward), side.Vector3Negate(forward));
        rotation = rotation.QuaternionMakeWithMatrix3(matrix);
        Vector3 axis = rotation.QuaternionAxis();
        // The quaternion angle is converted from radians to degrees for glRotatef.
        gl.glRotatef((float) (rotation.QuaternionAngle() * 57.29577951308232), (float) axis.x, (float) axis.y, (float) axis.z);
    }

    // Multiplies a column-major 4x4 matrix by a 4-component vector.
    public static void multiplyMatrixVector(float[] matrix, double[] vector, double[] result) {
        // result must be a different array from vector, because vector is read again after
        // result[i] is written.
        for (int i = 0; i < 4; i++) {
            result[i] = vector[0] * matrix[i];
            result[i] = (vector[1] * matrix[i + 4]) + result[i];
            result[i] = (vector[2] * matrix[i + 8]) + result[i];
            result[i] = (vector[3] * matrix[i + 12]) + result[i];
        }
    }
}
