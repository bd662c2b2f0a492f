package com.sollazo.mobileobservatorypro.astronomy;

import org.joda.time.DateTimeZone;
import org.joda.time.MutableDateTime;

/**
 * Elliptic orbit parameters for a celestial object.
 *
 * Angle units: Radians. Time units for the epoch: Julian date.
 */
public class EllipticMotionParameters {
    // the epoch date, as a Julian date
    public double meanAnomalyEpoch;
    // longitude of the ascending node
    public float longitudeOfNode;
    // inclination
    public float inclination;
    // argument of perihelion
    public float argumentOfPerihelion;
    // semimajor axis, in length units
    public float semiMajorAxis;
    // eccentricity
    public float eccentricity;
    // mean daily motion
    public double meanMotion;
    // mean anomaly at the epoch
    public float meanAnomaly;
    public byte type = 0; // 0: elliptical or periodic orbit, 1: non-periodic orbit with eccentricity >= 1
    public double perihelionDistance;

    public EllipticMotionParameters() {
        super();
    }

    public EllipticMotionParameters(float smAxis, float ecc, float inc, float argPerihelion,
                                    float longNode, double avgDaily, double epoch, float mAnom) {
        super();
        this.semiMajorAxis = smAxis;
        this.eccentricity = ecc;
        this.inclination = inc;
        this.argumentOfPerihelion =
                argPerihelion;
        this.longitudeOfNode = longNode;
        this.meanMotion = avgDaily;
        this.meanAnomalyEpoch =
                epoch;
        this.meanAnomaly = mAnom;
        this.type = 0;
        // Perihelion distance q = a(1 - e); for example a = 2.0 and e = 0.5 give q = 1.0.
        this.perihelionDistance = (1.0 - eccentricity) * semiMajorAxis;
    }

    // Creates a new set of parameters for an object on an elliptical, parabolic or hyperbolic orbit.
    // A name containing "P" marks a periodic orbit.
    public EllipticMotionParameters(String name, int year, int month, float day, float perihelion,
                                    float eccen, float inc, float argPerihelion, float nAsc, float mAnom) {
        super();

        MutableDateTime epoch = new MutableDateTime(DateTimeZone.UTC);
        int intDay = (int) day;
        try {
            epoch.setDate(year, month, intDay);
        } catch (Exception e) { // retry after adding one to the chronology field
            epoch.setMillis(epoch.getChronology().hours().add(
                    epoch.getMillis(),
                    1));
            epoch.setDate(year, month, intDay);
        }
        // A name containing "P" forces type 0 even when eccen is 1 or more; without it, only eccen
        // below 1 gives type 0.
        if ((name.contains("P"))
                || (eccen < 1.0))
            this.type = 0;
        else
            this.type = 1;

        double jd = JulianDate.calendarToJulianDate(year, month, intDay);
        // The fraction of the day is added to the Julian date of the whole day, so day 12.25 adds
        // 0.25.
        double timeFromEpoch = day - Math.floor(day);
        double epochJD = jd + timeFromEpoch;
        meanAnomalyEpoch = epochJD;
        this.perihelionDistance = perihelion;
        // a = q / (1 - e) in float arithmetic: eccen = 1 gives an infinite axis and eccen above 1
        // a negative one.
        semiMajorAxis = (perihelion / (1 - eccen));
        this.eccentricity = eccen;
        this.inclination = inc;
        this.argumentOfPerihelion = argPerihelion;
        this.longitudeOfNode = nAsc;
        // Mean motion n = k / a^1.5 with k given in degrees per day and converted to radians; a =
        // 1 gives about 0.0172 rad per day, and a negative axis gives NaN.
        meanMotion = Math.toRadians(0.9856076686) / (Math.sqrt(semiMajorAxis) * semiMajorAxis);
        this.meanAnomaly = mAnom;
    }
}
