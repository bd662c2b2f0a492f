/*
 * Holds the coordinate rotations shared by the satellite-package objects. There are two fixed 3x3
 * matrices, each stored row by row as a nine-element array, and two precession routines. Each
 * routine builds a matrix from an epoch year and applies it to a three-vector. precessForTelescope
 * multiplies the vector by that matrix, while precessForTimes multiplies it by the transpose of
 * the same matrix. Subclasses store their computed vector in position and set mode.
 */
package com.sollazo.mobileobservatorypro.satellites;

import unnamed.ProductHelpers;
import unnamed.ProductMath;
import unnamed.GeneralHelpers;
import unnamed.TrigHelpers;

public class Catalog {
    /**
     * Set by subclasses; NamedObject sets it to 1 when it computes a position.
     */
    public int mode;
    /**
     * Three-element vector filled by subclasses. NamedObject replaces the array on each
     * computation.
     */
    public double[] position;

    // Rotation matrix built from the fixed angles 4.926191813753995, 5.707226654021458 and 1.0925761117484503 rad
    public static final double[] rotationMatrixA = {
            GeneralHelpers.subtractCosProduct(1.0925761117484503, Math.sin(5.707226654021458) * Math.sin(4.926191813753995), Math.cos(4.926191813753995) * Math.cos(5.707226654021458)),
            TrigHelpers.cosTimesPlus(1.0925761117484503, Math.sin(5.707226654021458) * Math.cos(4.926191813753995), Math.sin(4.926191813753995) * Math.cos(5.707226654021458)),
            Math.sin(5.707226654021458) * Math.sin(1.0925761117484503),
            GeneralHelpers.subtractCosProduct(1.0925761117484503, Math.cos(5.707226654021458) * Math.sin(4.926191813753995), -Math.cos(4.926191813753995) * Math.sin(5.707226654021458)),
            TrigHelpers.cosTimesPlus(1.0925761117484503, Math.cos(5.707226654021458) * Math.cos(4.926191813753995), -Math.sin(4.926191813753995) * Math.sin(5.707226654021458)),
            Math.cos(5.707226654021458) * Math.sin(1.0925761117484503),
            Math.sin(4.926191813753995) * Math.sin(1.0925761117484503),
            -Math.cos(4.926191813753995) * Math.sin(1.0925761117484503),
            Math.cos(1.0925761117484503)
    };

    // Precession-style rotation matrix built from the fixed angles 0.005587729777901579, 0.004857910654906528 and 0.005588689708990176 rad
    public static final double[] rotationMatrixB = {
            GeneralHelpers.subtractSinProduct(0.005588689708990176, Math.sin(0.005587729777901579), Math.cos(0.005587729777901579) * Math.cos(0.004857910654906528) * Math.cos(0.005588689708990176)),
            GeneralHelpers.subtractSinProduct(0.005588689708990176, Math.cos(0.005587729777901579), -Math.sin(0.005587729777901579) * Math.cos(0.004857910654906528) * Math.cos(0.005588689708990176)),
            -Math.sin(0.004857910654906528) * Math.cos(0.005588689708990176),
            TrigHelpers.cosTimesPlus(0.005588689708990176, Math.sin(0.005587729777901579), Math.cos(0.005587729777901579) * Math.cos(0.004857910654906528) * Math.sin(0.005588689708990176)),
            TrigHelpers.cosTimesPlus(0.005588689708990176, Math.cos(0.005587729777901579), -Math.sin(0.005587729777901579) * Math.cos(0.004857910654906528) * Math.sin(0.005588689708990176)),
            -Math.sin(0.004857910654906528) * Math.sin(0.005588689708990176),
            Math.cos(0.005587729777901579) * Math.sin(0.004857910654906528),
            -Math.sin(0.005587729777901579) * Math.sin(0.004857910654906528),
            Math.cos(0.004857910654906528)
    };

    /**
     * Reads the telescope's epoch year, converts it to centuries since 2000, and builds three
     * angles in degrees as cubic polynomials in that value. The angles are then converted to
     * radians and formed into a rotation matrix, which multiplies torig into talt. Both arrays
     * need at least three elements. They must not be the same array: talt[0] is written before
     * talt[1] and talt[2] read torig[0].
     */
    public static void precessForTelescope ( final Telescope tel, final double[] torig, double[] talt ) {
        // Centuries since the year 2000
        final double eq = (tel.getEpochYear () - 2000.0) / 100.0;
        // This term is shared by zeta and zee. For epoch 2050, eq = 0.5, so linear = 0.5 ×
        // 0.6406161 = 0.32030805 degrees.
        final double linear = eq * 0.6406161;
        // zeta and zee share the linear term but use different quadratic coefficients (8.39e-05
        // versus 0.0003041) and cubic coefficients (5e-06 versus 5.1e-06). theta has its own
        // linear coefficient, 0.556753, and subtracts its higher terms.
        final double zeta = 5e-06 * eq * eq * eq + ProductHelpers.productPlus(eq, 8.39e-05, eq, linear);
        final double zee = ProductHelpers.productPlus(eq, 0.0003041, eq, linear) + 5.1e-06 * eq * eq * eq;
        final double theta = ProductMath.subtractTripleProduct(eq, 0.0001185, eq, eq * 0.556753) - 1.16e-05 * eq * eq * eq;
        // 57.29577951308232 is the number of degrees per radian, so each angle is turned from
        // degrees into radians before the trigonometric calls.
        final double zetaRad = zeta / 57.29577951308232;
        final double zeeRad = zee / 57.29577951308232;
        final double thetaRad = theta / 57.29577951308232;

        // Row-major layout: indices 0–2 are the first row, 3–5 the second and 6–8 the third. The
        // two routines below read this layout differently.
        final double []rotation = {
            GeneralHelpers.subtractSinProduct(zeeRad, Math.sin(zetaRad), Math.cos(zetaRad) * Math.cos(thetaRad) * Math.cos(zeeRad)),
            GeneralHelpers.subtractSinProduct(zeeRad, Math.cos(zetaRad), -Math.sin(zetaRad) * Math.cos(thetaRad) * Math.cos(zeeRad)),
            -Math.sin(thetaRad) * Math.cos(zeeRad),
            TrigHelpers.cosTimesPlus(zeeRad, Math.sin(zetaRad), Math.cos(zetaRad) * Math.cos(thetaRad) * Math.sin(zeeRad)),
            TrigHelpers.cosTimesPlus(zeeRad, Math.cos(zetaRad), -Math.sin(zetaRad) * Math.cos(thetaRad) * Math.sin(zeeRad)),
            -Math.sin(thetaRad) * Math.sin(zeeRad),
            Math.cos(zetaRad) * Math.sin(thetaRad),
            -Math.sin(zetaRad) * Math.sin(thetaRad),
            Math.cos(thetaRad)
        };

        // talt[i] is row i of the matrix dotted with torig, so the matrix itself is applied.
        talt[0] = (rotation[0]*torig[0])+(rotation[1]*torig[1])+(rotation[2]*torig[2]) ;
        talt[1] = (rotation[3]*torig[0])+(rotation[4]*torig[1])+(rotation[5]*torig[2]) ;
        talt[2] = (rotation[6]*torig[0])+(rotation[7]*torig[1])+(rotation[8]*torig[2]) ;
    }

    /**
     * Builds the same matrix as precessForTelescope, using the epoch year of a Times object. It
     * then applies the transpose, reading columns instead of rows. The same rules apply: torig and
     * talt need three elements each and must be separate arrays.
     */
    public static void precessForTimes ( final Times times, final double[] torig, double[] talt ) {
        // Centuries since the year 2000
        final double eq = (times.getEpochYear () - 2000.0) / 100.0;
        final double linear = eq * 0.6406161;
        final double zeta = 5e-06 * eq * eq * eq + ProductHelpers.productPlus(eq, 8.39e-05, eq, linear);
        final double zee = ProductHelpers.productPlus(eq, 0.0003041, eq, linear) + 5.1e-06 * eq * eq * eq;
        final double theta = ProductMath.subtractTripleProduct(eq, 0.0001185, eq, eq * 0.556753) - 1.16e-05 * eq * eq * eq;
        final double zetaRad = zeta / 57.29577951308232;
        final double zeeRad = zee / 57.29577951308232;
        final double thetaRad = theta / 57.29577951308232;

        final double []rotation = {
                GeneralHelpers.subtractSinProduct(zeeRad, Math.sin(zetaRad), Math.cos(zetaRad) * Math.cos(thetaRad) * Math.cos(zeeRad)),
                GeneralHelpers.subtractSinProduct(zeeRad, Math.cos(zetaRad), -Math.sin(zetaRad) * Math.cos(thetaRad) * Math.cos(zeeRad)),
                -Math.sin(thetaRad) * Math.cos(zeeRad),
                TrigHelpers.cosTimesPlus(zeeRad, Math.sin(zetaRad), Math.cos(zetaRad) * Math.cos(thetaRad) * Math.sin(zeeRad)),
                TrigHelpers.cosTimesPlus(zeeRad, Math.cos(zetaRad), -Math.sin(zetaRad) * Math.cos(thetaRad) * Math.sin(zeeRad)),
                -Math.sin(thetaRad) * Math.sin(zeeRad),
                Math.cos(zetaRad) * Math.sin(thetaRad),
                -Math.sin(zetaRad) * Math.sin(thetaRad),
                Math.cos(thetaRad)
        };

        // Applies the transposed rotation
        talt[0] = (rotation[0]*torig[0])+(rotation[3]*torig[1])+(rotation[6]*torig[2]) ;
        talt[1] = (rotation[1]*torig[0])+(rotation[4]*torig[1])+(rotation[7]*torig[2]) ;
        talt[2] = (rotation[2]*torig[0])+(rotation[5]*torig[1])+(rotation[8]*torig[2]) ;
    }

    public Catalog() {}
}
