package com.sollazo.mobileobservatorypro.astronomy;

/**
 * Implementations return altitude in radians. The arguments are radians, because implementations
 * pass them straight to Math.sin.
 */
public interface AltitudeFromRADecBehavior {
    // sinLatitude and cosLatitude are the sine and cosine of the observer latitude
    double computeAltitude(double objectRA,
                           double objectDec,
                           double siderealTime,
                           double sinLatitude,
                           double cosLatitude);
}
