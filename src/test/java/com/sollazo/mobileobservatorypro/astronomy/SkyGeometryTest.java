package com.sollazo.mobileobservatorypro.astronomy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The angular separation of two stars, and a star's altitude at transit with and without
 * refraction (J2000 places; expected values from spherical trigonometry and Saemundsson's
 * refraction formula).
 */
public class SkyGeometryTest {

    private static double rad(double degrees) {
        return Math.toRadians(degrees);
    }

    @Test
    public void separationOfBetelgeuseAndRigel() {
        double sep = SphericalMath.angularSeparation(rad(88.792939), rad(7.407064), rad(78.634467), rad(-8.201638));
        assertEquals(18.606, Math.toDegrees(sep), 0.001);
        // the rounding-safe (Vincenty) form gives the same angle
        double central = SphericalMath.centralAngle(rad(88.792939), rad(7.407064), rad(78.634467), rad(-8.201638));
        assertEquals(Math.toDegrees(sep), Math.toDegrees(central), 1e-9);
    }

    @Test
    public void siriusAtTransitFromParis() {
        double lat = rad(48.8566);
        double ra = rad(101.287155);
        double dec = rad(-16.716116);
        // on the meridian the local sidereal time equals the right ascension
        double trueAltitude = new AltitudeFromRADec().computeAltitude(ra, dec, ra, Math.sin(lat), Math.cos(lat));
        assertEquals(24.4273, Math.toDegrees(trueAltitude), 1e-4);
        // refraction lifts it by about 2.2 arc minutes
        double apparent = new AltitudeFromRADecRefraction().computeAltitude(ra, dec, ra, Math.sin(lat), Math.cos(lat));
        assertEquals(2.21, (Math.toDegrees(apparent) - Math.toDegrees(trueAltitude)) * 60.0, 0.02);
    }
}
