/*
 * Angle and coordinate helpers. normalizeAngle folds an angle into the range [0, 2π), and
 * cartesianToSpherical turns an x, y, z vector into longitude, latitude and radius.
 */
package com.sollazo.mobileobservatorypro.satellites;

import java.text.DecimalFormat;

final class Hmelib {
    public static final int DEFAULT_MODE = 0 ;

    static {
        new DecimalFormat("00");
        new DecimalFormat("0000");
        new DecimalFormat("00.0");
        new DecimalFormat("0");
        new DecimalFormat("0.0");
        new DecimalFormat("0.000");
        new DecimalFormat("0.000000");
        new DecimalFormat("0.000000000");
        new DecimalFormat("0.000E00");
        new DecimalFormat("#");
    }

    /**
     * The two loops bring theta into (-π, π]; any negative result then gets 2π added. For example,
     * -π/2 becomes 3π/2, and 7π steps down through 5π and 3π to π, which is returned unchanged.
     */
    public static double normalizeAngle ( double theta ) {
        while (theta <= -Math.PI)
            theta+= 2 * Math.PI ;
        while (theta > Math.PI)
            theta-= 2 * Math.PI ;
        if (theta < .0)
            theta += 2 * Math.PI ;
        return theta ;
    }

    /**
     * Writes longitude in [0, 2π) to index 0, latitude in [-π/2, π/2] to index 1 and radius to
     * index 2. The zero vector yields all zeros, which avoids dividing by a zero length.
     */
    public static void cartesianToSpherical ( final double []cart, double []sphere ) {
        if (cart[0]==.0 && cart[1]==.0 && cart[2]==.0) {
            sphere[0] = sphere[1] = sphere[2] = .0;
            return ;
        }
        final double r = sphere[2] = Math.sqrt ( (cart[0]*cart[0])+(cart[1]*cart[1])+(cart[2]*cart[2]) ) ;

        final double nx = cart[0]/r ;
        final double ny = cart[1]/r ;

        sphere[1] = Math.asin(cart[2]/r) ;
        // Scaling x and y by the same positive r leaves the atan2 angle unchanged. For example,
        // (0, -1, 0) gives -π/2, which is then lifted to 3π/2.
        sphere[0] = Math.atan2(ny,nx) ;
        if (sphere[0] < .0)
            sphere[0] += 2 * Math.PI ;
    }
}
