/*
 * Computes a fixed position vector from a constant point on the x axis. The point is rotated by
 * the transpose of Catalog.rotationMatrixA, then by rotationMatrixB, then by a small final step
 * that leaves the z component alone. The result is stored in the inherited position field, with
 * mode set to 1.
 */
package com.sollazo.mobileobservatorypro.satellites;

import unnamed.GeneralHelpers;
import unnamed.TrigHelpers;

public class NamedObject extends Catalog {
    /**
     * position is replaced by a new array on every call. A caller still holding the previous array
     * does not see the new values.
     */
    public void computeEquatorialPosition() {
        double[] point = {2.623E11, 0.0, 0.0};
        mode = 1;
        position = new double[3];
        double[] result = new double[3];
        double[] first = Catalog.rotationMatrixA;

        // Transposed first rotation applied to the fixed point
        double x = first[0] * point[0] + first[3] * point[1] + first[6] * point[2];
        double y = first[1] * point[0] + first[4] * point[1] + first[7] * point[2];
        double z = first[2] * point[0] + first[5] * point[1] + first[8] * point[2];

        double[] second = Catalog.rotationMatrixB;
        double rotatedX = second[0] * x + second[1] * y + second[2] * z;
        double rotatedY = second[3] * x + second[4] * y + second[5] * z;
        // The third component comes straight from the second rotation, because the final step
        // changes only x and y.
        result[2] = second[6] * x + second[7] * y + second[8] * z;

        // Final small rotation by 8.726646259971648e-06 rad
        result[0] = GeneralHelpers.subtractSinProduct(8.726646259971648e-06, rotatedY, Math.cos(8.726646259971648e-06) * rotatedX);
        result[1] = TrigHelpers.cosTimesPlus(8.726646259971648e-06, rotatedY, Math.sin(8.726646259971648e-06) * rotatedX);
        // Values are built in a temporary array and copied into position only at the end.
        for (int i = 0; i < 3; i++) {
            position[i] = result[i];
        }
    }
}
