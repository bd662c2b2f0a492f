/*
 * Computes altitude the same way as the uncorrected implementation, then adds an atmospheric
 * refraction term, so the returned value, still in radians, is the apparent rather than geometric
 * altitude.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import unnamed.CommonHelpers;

public class AltitudeFromRADecRefraction implements AltitudeFromRADecBehavior {

    @Override
    public final double computeAltitude(double objectRA,
                                        double objectDec,
                                        double siderealTime,
                                        double sinLatitude,
                                        double cosLatitude) {
        final double sinDecSinLatitude = Math.sin(objectDec) * sinLatitude;
        double altitude = Math.asin(CommonHelpers.cosineTerm(siderealTime - objectRA, Math.cos(objectDec) * cosLatitude, sinDecSinLatitude));
        // 180/π, turning the radian altitude into degrees for the correction formula, whose
        // tangent argument is converted back with π/180.
        final double x = 57.29577951308232;
        final double y = 0.00029670597;
        double H = altitude * x;
        // refraction correction for the true altitude H in degrees
        double R = y / Math.tan((H + (10.3 / (H + 5.11))) * 0.017453292519943295d);
        // For a true altitude of 0°, the tangent argument is 10.3/5.11 ≈ 2.016°, tan ≈ 0.0352, so
        // R ≈ 0.00843 rad (about 0.48°) is added.
        return altitude + R;
    }
}
