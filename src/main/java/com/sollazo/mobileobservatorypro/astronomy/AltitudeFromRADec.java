/*
 * Computes an object's geometric altitude in radians from right ascension, declination, sidereal
 * time and the observer latitude's sine and cosine, with no refraction term: the hour angle,
 * cos(dec)·cos(lat) and sin(dec)·sin(lat) go to CommonHelpers.cosineTerm, and Math.asin turns the
 * result into an angle.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import unnamed.CommonHelpers;

/**
 * Object altitude computed without refraction, in radians.
 */
public class AltitudeFromRADec implements AltitudeFromRADecBehavior {

    @Override
    public final double computeAltitude(double objectRA,
                                        double objectDec,
                                        double siderealTime,
                                        double sinLatitude,
                                        double cosLatitude) {

        final double sinDecSinLatitude = Math.sin(objectDec) * sinLatitude;
        return Math.asin(CommonHelpers.cosineTerm(siderealTime - objectRA,
                Math.cos(objectDec) * cosLatitude,
                sinDecSinLatitude));
    }
}
