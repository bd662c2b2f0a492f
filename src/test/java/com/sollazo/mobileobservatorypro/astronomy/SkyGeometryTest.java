package com.sollazo.mobileobservatorypro.astronomy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A star's altitude at transit, with and without refraction (J2000 place of Sirius; expected
 * values from spherical trigonometry and Saemundsson's refraction formula).
 */
public class SkyGeometryTest {

    private static double rad(double degrees) {
        return Math.toRadians(degrees);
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
