/*
 * Static routines that convert sky positions between ecliptic, equatorial and horizontal frames,
 * apply precession angles, topocentric parallax and refraction, and compute sidereal time, Delta
 * T, day length and compass names. Sidereal time is the common input: an hour angle is local
 * sidereal time minus right ascension, and several methods fold it into [−π, π] with a single 2π
 * correction. TimeSingleton holds shared mutable state, the last Julian date, a cached sidereal
 * time and a DatePosition buffer, which getCachedSiderealTime overwrites. Angles are radians and
 * 6.283185307179586 is 2π; most output longitudes are wrapped into [0, 2π).
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.JDPosition;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.MutableDateTime;

import unnamed.CommonHelpers;
import unnamed.GeneralHelpers;
import unnamed.GraphicsHelpers;
import unnamed.PolynomialHelpers;
import unnamed.UiHelpers;

/**
 * Various calculations for astronomical coordinates and transformations. Angles are in radians
 * unless stated otherwise.
 */
public class Ephemeris {

    /**
     * Location with zero latitude and longitude; getCachedSiderealTime copies dates onto it so the
     * cached value does not depend on the caller's position.
     */
    public static final GeoLocation defaultLocation = new GeoLocation("...", "NOTIMEZONE", 0.0F, 0.0F);

    /** converts an ecliptic longitude (at latitude zero) to equatorial coordinates for the obliquity b */
    public static void setHorizontalFromGalactic(double l, double b, Coordinates3D into) {
        // The constant zero arguments to tan, sin and cos fix the input latitude at zero, as the
        // doc comment says.
        double sinL = Math.sin(l);
        double cosBSinL = Math.cos(b) * sinL;
        double ra = Math.atan2(GeneralHelpers.subtractSinProduct(b, Math.tan(0.0), cosBSinL), Math.cos(l));
        // atan2 returns (−π, π], so a negative result is lifted into [0, 2π): for example −0.5
        // becomes 5.783.
        if (ra < 0.0)
            ra += 6.283185307179586;

        double sinZero = Math.sin(0.0);
        double cosBSinZero = Math.cos(b) * sinZero;
        double cosZero = Math.cos(0.0);
        // The third component is always set to 0.0, so any distance already in into is discarded.
        into.assign(ra, Math.asin(GeneralHelpers.addSinProduct(l, Math.sin(b) * cosZero, cosBSinZero)), 0.0);
    }

    /** sets a fixed pole position (longitude and latitude) into the given coordinates. */
    public static void setFixedPole(Coordinates3D into) {
        // Every input is a constant, so each call writes the same pair; only x and y are set and
        // into.z is left as it was.
        double lon, lat, cosLat, sinLat;

        sinLat = Math.sin(0.4782202);
        cosLat = Math.cos(0.4782202);

        // The 0.24347 offset is added after atan2, so the sum can be negative and is wrapped into
        // [0, 2π) on the next line.
        lon = Math.atan2(Math.sin(-5.288347), Math.cos(-5.288347) * sinLat - Math.tan(1.5707963267948966) * cosLat)
                + 0.24347;
        if (lon < 0.0)
            lon += 6.283185307179586;

        lat = Math.asin(CommonHelpers.cosineTerm(-5.288347, Math.cos(1.5707963267948966) * cosLat,
                Math.sin(1.5707963267948966) * sinLat));
        into.x = lon;
        into.y = lat;
    }
    
    
    /**
     * Seconds become fractions of an hour and milliseconds are ignored; 14:30:36 gives 14 + 0.5 +
     * 0.01 = 14.51.
     */
    public static double getDecimalHour(DatePosition time) {
        return time.get(DateTimeFieldType.hourOfDay()) + time.get(DateTimeFieldType.minuteOfHour())/60.0 + time.get(DateTimeFieldType.secondOfMinute()) / 3600.0;
    }

    
    /**
     * Inputs are (longitude, latitude, distance) triples. b's direction is reversed before
     * combining, with π added to its longitude and its latitude negated. Both are combined in
     * Cartesian form and the result is converted back to spherical coordinates in diff.
     */
    public static void subtractSpherical(Coordinates3D a, Coordinates3D b, Coordinates3D diff) {
        double lon1 = a.x;
        double lat1 = a.y;
        double r1 = a.z;
        double lon2 = b.x + Math.PI;
        double lat2 = -b.y;
        double r2 = b.z;
        // put them into cartesian space
        double x1 = (r1 * Math.cos(lat1) * Math.cos(lon1));
        double y1 = (r1 * Math.cos(lat1) * Math.sin(lon1));
        double z1 = (r1 * Math.sin(lat1));
        // the subtraction
        double x = GeneralHelpers.subtractCosProduct(lon2, Math.cos(lat2) * r2, x1);
        double y = GeneralHelpers.subtractSinProduct(lon2, Math.cos(lat2) * r2, y1);
        double z = GeneralHelpers.subtractSinProduct(lat2, r2, z1);
        // back to spherical coordinates
        double distance = Math.sqrt(x * x + y * y + z * z);
        // The in-plane length feeds atan2 for the latitude, which keeps it in [−π/2, π/2] without
        // an asin domain check; a zero vector gives distance 0 and both angles 0.
        double xyMag = Math.sqrt(x * x + y * y);
        double longitude = Math.atan2(y, x);
        if (longitude < 0)
            longitude += 6.283185307179586;
        double latitude = Math.atan2(z, xyMag);
        diff.assign(longitude, latitude, distance);
    }

    
    /**
     * Only one 2π correction is applied. With sidereal time 0.2 and ra 6.0 the raw value −5.8
     * becomes 0.483.
     */
    public static double getHourAngle(DatePosition date, double ra) {
        double hourAngle = TimeSingleton.Companion.getSiderealTimeFor(date) - ra;
        if (hourAngle > Math.PI)
            hourAngle -= 6.283185307179586;
        else if (hourAngle < -Math.PI)
            hourAngle += 6.283185307179586;
        return hourAngle;
    }

    /**
     * Returns hours of daylight. The circumpolar tests come first so the rise and set search is
     * skipped when the sun stays up (24) or stays down (0) all day.
     */
    public static double getDayLength(DatePosition date) {

        Coordinates3D horSun = new Coordinates3D();
        // horSun is handed to getSunAt and its y component is read by the circumpolar tests below.
        SunObject sun = SunSingleton.Companion.getSunAt(date, horSun);
        if (isCircumpolarAbove(date.getGeoLocation(), horSun, sun.horizonAltitude))
            return 24.0;
        if (isCircumpolarBelow(date.getGeoLocation(), horSun, sun.horizonAltitude))
            return 0;

        RiseSetEvent sunrise = sun.calculateRise(date);
        RiseSetEvent sunset = sun.calculateSet(date);
        double timeDiff = sunset.time - sunrise.time;
        // Wrapping covers a sunset that falls after midnight: rise 18.0 and set 2.0 give −16.0,
        // which becomes 8.0 hours.
        return normalizeHours(timeDiff);
    }

    /**
     * converts latitude, longitude, and distance to their x, y, and z components.
     * Assumes radians
     */
    public static void toCartesian(Coordinates3D spherical, Coordinates3D cartesianOut) {
        // spherical.x is longitude, y latitude, z distance; lon 0, lat 0, distance 2 gives (2, 0,
        // 0).
        double yLon;
        yLon = spherical.z * Math.cos(spherical.y);
        cartesianOut.x = yLon * Math.cos(spherical.x);
        cartesianOut.y = yLon * Math.sin(spherical.x);
        cartesianOut.z = spherical.z * Math.sin(spherical.y);
    }

    /**
     * Calculates the atmospheric refraction in radians for the given true altitude in radians.
     */

    public static float getRefraction(double trueAltitude) {
        double trueAltitudeDeg = 57.29577951308232 * trueAltitude;
        // The clamp keeps trueAltitudeDeg + 5.11 at 4.11 or more, away from the zero of that
        // denominator at −5.11 degrees.
        trueAltitudeDeg = Math.max(-1.0, Math.min(trueAltitudeDeg, 90.0));

        // At altitude 0 the tangent argument is 10.3 / 5.11 = 2.0157 degrees, and the result is
        // about 0.00843 rad.
        return (float) (0.00029670597 / Math.tan((trueAltitudeDeg + 10.3 / (trueAltitudeDeg + 5.11)) * 0.017453292519943295));
    }

    /**
     * Gets the sidereal time (in hour angle radians) for the given Julian dates and longitude in
     * degrees.
     */
    public static double getSiderealTime(double epochModifiedJulianDay, double currentModifiedJD, double longitude) {
        // longitude is in degrees because it is added to the degree baseline; everything stays in
        // degrees until the conversion to radians below.
        double baseSiderealPerDay = 360.98564736629;
        double baseline = longitude + 280.46061837;
        double degrees_since_epoch = UiHelpers.mapDouble(epochModifiedJulianDay,
                2451545.0,
                baseSiderealPerDay, baseline
        );
        // Julian centuries from JD 2451545.0 to the current date, 36525 days each; it drives the
        // quadratic and cubic terms.
        double t_0 = (currentModifiedJD - 2451545.0) / 36525;

        double res = (GraphicsHelpers.multiplyAddScaled(t_0, 0.000387933, t_0, degrees_since_epoch))
                - t_0 * t_0 * t_0 / 38710000.0;
        res *= 0.017453292519943295;
        // Java's % keeps the sign, so the remainder lies in (−2π, 2π). The negative branch below
        // lifts, for example, −1.0 to 5.283.
        res %= 6.283185307179586;

        if (res >= 6.283185307179586)
            res -= 6.283185307179586;

        else if (res < 0.0)
            res += 6.283185307179586;

        return res;
    }

    /**
     * Lazily caches the sidereal time in the TimeSingleton; it is only recalculated when the
     * Julian date of the given position changes.
     */
    
    public static double getCachedSiderealTime(DatePosition datePosition) {
        // The cache key is the exact Julian date of the argument; any change, however small,
        // forces a recomputation.
        TimeSingleton timeSingleton = TimeSingleton.Companion.getInstance();
        DatePosition dateBuffer = timeSingleton.getDatePosition();
        double julianDate = JulianDate.toJulianDate(datePosition);
        if (timeSingleton.getLastJd() != julianDate) {
            timeSingleton.setLastJd(julianDate);
            // The singleton's buffer is overwritten with the caller's date at defaultLocation, so
            // the value computed next is for longitude zero.
            datePosition.copyTo(dateBuffer, defaultLocation);
            double currentJD = JulianDate.toJulianDate(dateBuffer);
            // The epoch argument is the caller's Julian date, stored just above, and the current
            // argument is the Julian date of the buffer copy.
            timeSingleton.setCachedSiderealTime(getSiderealTime(timeSingleton.getLastJd(), currentJD, 0.0));
        }
        return timeSingleton.getCachedSiderealTime();
    }

    /**
     * returns the sidereal time in hour angle rads at 00:00 ut of the given date.
     * No new object allocations.
     */
    public static double getSiderealTimeOf(JDPosition date) {
        // The callers pass 0h UT of the day (JulianDate.midnightJulianDate already took the zone
        // offset into account). floor(jd - 0.5) + 0.5 gives the Julian date of the preceding 0h;
        // for example 2451545.3 gives 2451544.5.
        return getSiderealTime(
                Math.floor(date.getJd() - 0.5) + 0.5,
                Math.floor(date.getJd() - 0.5) + 0.5,
                0);
    }

    /**
     * Keeps only year, month and day as read in date's own zone and rebuilds them as 0h UTC, so
     * the time of day is dropped. A new DatePosition at zero latitude and longitude is allocated
     * on every call.
     */
    public static double getSiderealTimeAtDate(MutableDateTime date) {
        MutableDateTime datePart = new MutableDateTime(DateTimeZone.UTC);
        int year = date.get(DateTimeFieldType.year());
        int month = date.get(DateTimeFieldType.monthOfYear());
        int day = date.get(DateTimeFieldType.dayOfMonth());
        datePart.setMillis(datePart.getChronology().getDateTimeMillis(year, month, day, 0, 0, 0, 0));
        DatePosition datePosition = new DatePosition(datePart, new GeoLocation("...", "NOTIMEZONE", 0.0F, 0.0F), true, 0.0);
        return TimeSingleton.Companion.getSiderealTimeFor(datePosition);
    }

   
    /**
     * Wraps any hour count into [0, 24): −3.0 gives 21.0 and 25.5 gives 1.5.
     */
    public static double normalizeHours(double hours) {
        double wrappedValue = hours % 24.0;
        return wrappedValue < 0 ? (wrappedValue + 24.0) : wrappedValue;
    }

    /** returns a copy of the event with its time wrapped into 0..24 hours */
    public static RiseSetEvent normalizeEventTime(RiseSetEvent event) {
        // The same wrap as normalizeHours. A new event is built and the argument is not changed;
        // 26.0 becomes 2.0 and the other fields are copied.
        double wrappedValue = event.time % 24.0;
        double time = wrappedValue < 0.0 ? wrappedValue + 24.0 : wrappedValue;
        return new RiseSetEvent(time, event.azimuth, event.altitude, event.horizonType, event.eventType);
    }


    /**
     * Uses the zone offset at this instant, so daylight saving counts; 19,800,000 ms divided by
     * 3.6e6 ms per hour gives 5.5.
     */
    public static float timeZoneOffsetHours(MutableDateTime date) {
        DateTimeZone tz = date.getZone();
        return (float) ((tz.getOffset(
                date.getMillis())) /3.6e+6);
    }

    /**
     * The latitude sign folds the southern hemisphere onto the northern one. At latitude 60
     * degrees (1.0472), declination −0.6 and horizon 0, 1.0472 − 1.5708 + 0.6 = 0.076 > 0, so the
     * object never rises. At latitude 0 the sign is 0 and the test reduces to −π/2 >
     * −horizonAltitude.
     */
    public static boolean isCircumpolarBelow(GeoLocation location, Coordinates3D host2object, double horizonAltitude) {
        double scalar = Math.toRadians(location.getLatitudeDeg());
        double sign = Math.signum(scalar);
        return scalar * sign - 1.5707963267948966 - sign * host2object.y > -horizonAltitude;
    }

    /**
     * Same folding as isCircumpolarBelow. At latitude 70 degrees (1.2217), declination 0.4 and
     * horizon 0, 1.2217 + 0.4 − 1.5708 = 0.051 > 0, so the object never sets.
     */
    public static boolean isCircumpolarAbove(GeoLocation location, Coordinates3D host2object, double horizonAltitude) {
        double scalar = Math.toRadians(location.getLatitudeDeg());
        double sign = Math.signum(scalar);
        return sign * scalar + (sign * host2object.y - 1.5707963267948966) > horizonAltitude;
    }

    /**
     * Converts an array of entries of four floats (RA, Dec and two further values) into azimuth and
     * altitude for the given local sidereal time; the two further values are copied unchanged.
     */

    public static void setHorizontalFromRADecArray(float[] in, float[] out, float lst, float sinLat,
                                                   float cosLat) {
        // Integer division drops a trailing partial entry of 1 to 3 floats; out must hold at least
        // 4 × numObjects floats.
        int numObjects = in.length / 4;
        for (int i = 0; i < numObjects; i++) {
            int o = i * 4;
            float ra = in[o];
            float dec = in[o + 1];
            double hourAngle = lst - ra;
            double sinLHA = Math.sin(hourAngle);
            double cosLHA = Math.cos(hourAngle);
            // π in float precision is added to atan2's [−π, π] result, so azimuths fall in [0,
            // 2π].
            out[o] = (float) (3.1415927410125732 + Math.atan2(sinLHA, (cosLHA * sinLat)
                    - (Math.tan(dec) * cosLat)));

            out[o + 1] = (float) Math.asin(CommonHelpers.cosineTerm(hourAngle, Math.cos(dec) * cosLat,
                    Math.sin(dec) * sinLat));
            out[o + 2] = in[o + 2];
            out[o + 3] = in[o + 3];
        }
    }

    /**
     * Converts ecliptic coordinates to equatorial ones for the obliquity epsilon; the longitude is
     * shifted by longitudeOffset and the resulting right ascension by raOffset.
     */
    public static void setPositionFromEcliptic(double longitudeOffset, double raOffset, double epsilon, float longitude,
                                               float latitude, Coordinates3D out) {
        // Only out.x and out.y are written. The right ascension is not wrapped, so with raOffset
        // it can fall outside [0, 2π).
        double lat = latitude;
        double cosLat = Math.cos(lat);
        double sinLat = Math.sin(lat);
        double lon = longitude + longitudeOffset;
        double y = Math.sin(lon) * cosLat;
        double cosEpsCosLat = Math.cos(epsilon) * cosLat;
        double x = GeneralHelpers.subtractSinProduct(epsilon, sinLat, Math.cos(lon) * cosEpsCosLat);
        double sinEpsCosLat = Math.sin(epsilon) * cosLat;
        double dec = Math.asin(CommonHelpers.cosineTerm(epsilon, sinLat, Math.cos(lon) * sinEpsCosLat));
        out.x = Math.atan2(y, x) + raOffset;
        out.y = dec;
    }

    /**
     * The same computation as setPositionFromEcliptic, but the results are narrowed to float and
     * written to out[0] and out[1].
     */
    public static void setPositionFromEclipticArray(double longitudeOffset, double raOffset, double epsilon, float longitude,
                                                    float latitude, float[] out) {
        double lat = latitude;
        double cosLat = Math.cos(lat);
        double sinLat = Math.sin(lat);
        double lon = longitude + longitudeOffset;
        double y = Math.sin(lon) * cosLat;
        double cosEpsCosLat = Math.cos(epsilon) * cosLat;
        double x = GeneralHelpers.subtractSinProduct(epsilon, sinLat, Math.cos(lon) * cosEpsCosLat);
        double sinEpsCosLat = Math.sin(epsilon) * cosLat;
        double sinDec = CommonHelpers.cosineTerm(epsilon, sinLat, Math.cos(lon) * sinEpsCosLat);
        out[0] = (float) (Math.atan2(y, x) + raOffset);
        out[1] = (float) Math.asin(sinDec);
    }

    /**
     * in[0] is the longitude offset, in[1] the right ascension offset and in[2] the obliquity
     * passed to setPositionFromEclipticArray.
     */
    public static void convertEclipticArray(float longitude, float latitude, float[] in, float[] out) {

        // in needs at least 3 entries, out at least 2
        setPositionFromEclipticArray(in[0], in[1], in[2], longitude, latitude, out);

    }

    /**
     * sets the precession angles zeta, z and theta (radians) from J2000.0 to the given epoch.
     */
    public static void setPrecessionForward(double targetEpoch, Coordinates3D target) {
        // t is in Julian centuries from J2000.0; JD 2469807.5 gives 18262.5 / 36525 = 0.5.
        double t = (targetEpoch - 2451545.0) / 36525.0;
        double t2 = t * t;
        double t3 = t2 * t;
        double linearTerm = t * 2306.2181;

        // The polynomial coefficients are in arcseconds and 4.84813681109536e-06 is radians per
        // arcsecond. The first two angles share linearTerm and the third has its own series.
        target.set(
                PolynomialHelpers.addProductScaled(t3, 0.017998, 0.30188 * t2 + linearTerm, 4.84813681109536e-06),
                PolynomialHelpers.addProductScaled(t3, 0.018203, 1.09468 * t2 + linearTerm, 4.84813681109536e-06),
                GraphicsHelpers.scaledDifference(t3, 0.041833, t * 2004.3109 - t2 * 0.42665, 4.84813681109536e-06));
    }

    /** sets the precession angles zeta, z and theta (radians) from the given epoch back to J2000.0 */
    public static void setPrecessionBackward(double targetEpoch, Coordinates3D target) {
        // j is always −t. The series runs in powers of j while t shifts its coefficients, giving
        // the angles for the way back to J2000.0.
        double t = (targetEpoch - 2451545.0) / 36525.0;
        double j = (2451545.0 - targetEpoch) / 36525.0;
        double j2 = j * j;
        double t2 = t * t;
        double j3 = j2 * j;
        double linearTerm = GraphicsHelpers.scaledDifference(t2, 0.000139, 1.39656 * t + 2306.2181, j);
        target.set(
                PolynomialHelpers.addProductScaled(j3, 0.017998, (0.30188 - 0.000344 * t) * j2 + linearTerm,
                        4.84813681109536e-06),
                PolynomialHelpers.addProductScaled(j3, 0.018203, (6.6e-05 * t + 1.09468) * j2 + linearTerm,
                        4.84813681109536e-06),
                GraphicsHelpers.scaledDifference(j3, 0.041833,
                        GraphicsHelpers.scaledDifference(t2, 0.000217, 2004.3109 - 0.8533 * t, j)
                                - (t * 0.000217 + 0.42665) * j2,
                        4.84813681109536e-06));
    }

    
    public static double toUniversalTime(double ephemerisTime) {
        // ΔT is in seconds and dividing by 86400 turns it into days; 60 s is 0.000694 day.
        return ephemerisTime - getDeltaT(ephemerisTime) / 86400.0;
    }

   
    public static double toDynamicTime(double universalTime) {
        // Each direction takes ΔT at its own argument, so toDynamicTime(toUniversalTime(x))
        // returns x unless the two values straddle a step in getDeltaT.
        return universalTime + getDeltaT(universalTime) / 86400.0;
    }

    /**
     * Applies the topocentric parallax to the equatorial position (alpha, delta, rho) for an observer
     * at the given latitude in degrees; the hour angle is derived from the sidereal time for the
     * given Julian dates and longitude.
     */

    public static void applyParallax(double epochJD, double currentJD,
                                     float longitude, float latitudeDeg, double alpha, double delta, double rho, Coordinates3D out) {
        // latitudeDeg is in degrees here, unlike the radian latitudes elsewhere. plx is inversely
        // proportional to rho, so doubling the distance halves the shift, and rho 0 gives an
        // infinite plx.
        double lat = Math.toRadians(latitudeDeg);
        double u = Math.atan(Math.tan(lat) * 0.99664719);
        // The height term here is a fixed constant, where applyParallaxToPosition and
        // applyParallaxToJD use elevation / 6378140.0.
        double p = GeneralHelpers.addSinProduct(lat, 0.0002674760980473931, Math.sin(u) * 0.99664719);
        double p2 = CommonHelpers.cosineTerm(lat, 0.0002674760980473931, Math.cos(u));
        double plx = 4.2634515103856e-05 / rho;

        // The hour angle comes from getSiderealTime with the given longitude and is folded into
        // [−π, π] below.
        double hAng = getSiderealTime(epochJD, currentJD, longitude) - alpha;

        if (hAng > Math.PI)
            hAng -= 6.283185307179586;
        else if (hAng < -Math.PI)
            hAng += 6.283185307179586;

        double d0 = Math.atan2(Math.sin(hAng) * (-p2 * plx),
                GeneralHelpers.subtractCosProduct(hAng, p2 * plx, Math.cos(delta)));

        // x becomes the right ascension shifted by d0, y the new declination, and rho is passed
        // through unchanged.
        out.set(
                (alpha + d0),
                Math.atan2(Math.cos(d0) * (Math.sin(delta) - p * plx),
                        GeneralHelpers.subtractCosProduct(hAng, p2 * plx, Math.cos(delta))),
                rho);
    }

    /**
     * host2object holds (right ascension, declination, distance). The hour angle comes from
     * getHourAngle, so the sidereal time is the one TimeSingleton gives for date.
     */
    public static void applyParallaxToPosition(DatePosition date, Coordinates3D host2object, Coordinates3D target) {
        double alpha = host2object.x;
        double delta = host2object.y;
        double rho = host2object.z;

        double lat = Math.toRadians(date.getLatitudeDeg());
        double u = Math.atan(Math.tan(lat) * 0.99664719);

        double elevation = date.getElevation();
        double siLat = (0.99664719 * Math.sin(u));
        // The observer's elevation scaled by 6378140.0; 1000 gives 0.000157.
        double oSea = elevation / 6378140.0;
        double p = GeneralHelpers.addSinProduct(lat, oSea, siLat);
        double p2 = CommonHelpers.cosineTerm(lat, oSea, Math.cos(u));
        double plx = 4.2634515103856e-05 / rho;

        double hAng = getHourAngle(date, alpha);

        double d0 = Math.atan2(-p2 * plx * Math.sin(hAng),
                GeneralHelpers.subtractCosProduct(hAng, p2 * plx, Math.cos(delta)));
        target.set((alpha + d0),
                Math.atan2(Math.cos(d0) * (Math.sin(delta) - p * plx),
                        GeneralHelpers.subtractCosProduct(hAng, p2 * plx, Math.cos(delta))),
                rho);
    }

    /**
     * The same parallax as applyParallaxToPosition, but latitude is read directly in radians and
     * the sidereal time comes from the JDPosition.
     */
    public static void applyParallaxToJD(JDPosition date, double alpha, double delta, double rho, Coordinates3D target) {
        double lat = date.getLatitudeRad();
        double u = Math.atan(Math.tan(lat) * 0.99664719);

        double elevation = date.getElevation();
        double siLat = (0.99664719 * Math.sin(u));
        double oSea = elevation / 6378140.0;
        double p = GeneralHelpers.addSinProduct(lat, oSea, siLat);
        double p2 = CommonHelpers.cosineTerm(lat, oSea, Math.cos(u));
        double plx = 4.2634515103856e-05 / rho;

        double hAng = date.getSiderealTime() - alpha;
        if (hAng > Math.PI)
            hAng -= 6.283185307179586;
        else if (hAng < -Math.PI)
            hAng += 6.283185307179586;
        // The denominator is computed once and reused by both atan2 calls.
        double denominator = GeneralHelpers.subtractCosProduct(hAng, p2 * plx, Math.cos(delta));
        double d0 = Math.atan2(Math.sin(hAng) * (-p2 * plx), denominator);
        target.set((alpha + d0),
                Math.atan2(Math.cos(d0) * (Math.sin(delta) - p * plx), denominator), rho);
    }

    public static void applyParallaxFromCoords(JDPosition jdPosition, Coordinates3D point, Coordinates3D target) {
        // point.x, y and z are taken as right ascension, declination and distance.
        applyParallaxToJD(jdPosition, point.x, point.y, point.z, target);
    }

    /** returns the altitude including the atmospheric refraction */
    public static double getApparentAltitude(double siderealTime, double ra, double dec, DatePosition datePosition) {
        double sinLocalLat = datePosition.getSinLat();
        double cosLocalLat = datePosition.getCosLat();
        double sinObjectDec = Math.sin(dec);

        // The hour angle siderealTime − ra goes into the trigonometry without wrapping.
        double altitude = Math.asin(CommonHelpers.cosineTerm(siderealTime - ra,
                Math.cos(dec) * cosLocalLat,
                sinObjectDec * sinLocalLat));
        double altitudeDeg = 57.29577951308232 * altitude;

        // The refraction term matches getRefraction, but without its clamp, so altitudes near
        // −5.11 degrees drive the tangent argument toward its pole; at altitude 0 it adds about
        // 0.00843 rad.
        return 0.00029670597 / Math.tan((10.3 / (5.11 + altitudeDeg) + altitudeDeg) * 0.017453292519943295) + altitude;
    }

   
    /**
     * siderealTime − longitude is passed as the sidereal argument, so both must share units.
     * latitude goes to sin and cos unconverted, so it is in radians.
     */
    public static double getAltitudeFromBehavior(double siderealTime, float longitude, float latitude, double ra, double dec, AltitudeFromRADecBehavior behavior ){
        double lat = latitude;
        return behavior.computeAltitude(ra, dec, siderealTime - longitude, Math.sin(lat), Math.cos(lat));
    }

    /**
     * All three arguments are radians; the result comes from asin and lies in [−π/2, π/2].
     */
    public static double getAltitude(double latitude, double dec, double hourAngle) {
        double sinLat = Math.sin(latitude);
        double sinDecSinLat = Math.sin(dec) * sinLat;
        double cosLat = Math.cos(latitude);
        return Math.asin(CommonHelpers.cosineTerm(hourAngle,
                Math.cos(dec) * cosLat,
                sinDecSinLat));
    }

    public static double getDailyMotionArcMinutes(CelestialObject object, JDPosition eTime, Context context) {
        // Both positions are taken from the object that createEphemerisObject returns, not from
        // the object passed in.
        CelestialObject clonedObject = object.createEphemerisObject(context);

        // Copied so the first position is held in its own object across the second
        // getHorizontalPosition call.
        Coordinates3D horEphemerisObject = clonedObject.getHorizontalPosition(eTime).copy();

        JDPosition eTimePlusOne = eTime.copy();
        eTimePlusOne.addDays(0.0006944444444444445); // one minute in the future

        Coordinates3D horObjectOneMinute = clonedObject.getHorizontalPosition(eTimePlusOne).copy();

        double dist = SphericalMath.centralAngleBetween(horEphemerisObject, horObjectOneMinute);
        double degsPerHour = (dist * 24.0);

        // dist × 24 × 60 = dist × 1440, which scales the one-minute separation to a whole day, in
        // the unit centralAngleBetween returns.
        return degsPerHour * 60.0;
    }

    /**
     * Only horPos.x and horPos.y are written. The azimuth is atan2 plus π, in [0, 2π]. The
     * altitude behavior receives lst itself, not the hour angle.
     */
    public static void setHorizontalFromRADec(double lst, DatePosition date, double ra, double dec, Coordinates3D horPos, AltitudeFromRADecBehavior getAlt) {
        double hourAngle = lst - ra;
        double sinLHA = Math.sin(hourAngle);
        double cosLHA = Math.cos(hourAngle);
        double sinLat = date.getSinLat();
        double cosLat = date.getCosLat();

        horPos.x = (Math.PI + Math.atan2(sinLHA, (cosLHA * sinLat) - (Math.tan(dec) * cosLat)));
        horPos.y = getAlt.computeAltitude(ra, dec, lst, sinLat, cosLat);
    }



    /**
     * Convert equatorial coordinates to horizontal coordinates for the current sidereal time of the
     * given date and location.
     */

    public static void setHorizontalFromRADecNow(DatePosition datePosition, double ra, double dec, Coordinates3D horPos, AltitudeFromRADecBehavior getAlt) {
        // The sidereal time comes from TimeSingleton for this date; the remaining work is done by
        // setHorizontalFromRADec.
        setHorizontalFromRADec(
                TimeSingleton.Companion.getSiderealTimeFor(datePosition),
                datePosition,
                ra, dec,
                horPos, getAlt);
    }

    public static void setHorizontalFromCoords(DatePosition datePosition, Coordinates3D ra2dec, Coordinates3D horPos, AltitudeFromRADecBehavior getAlt) {
        // Same as setHorizontalFromRADecNow, with ra2dec.x as right ascension and ra2dec.y as
        // declination.
        setHorizontalFromRADec(
                TimeSingleton.Companion.getSiderealTimeFor(datePosition),
                datePosition,
                ra2dec.x, ra2dec.y,
                horPos, getAlt);
    }

    /**
     * Uses the JDPosition's own sidereal time and its sinLat and cosLat fields. The hour angle is
     * not wrapped because it only feeds sin and cos.
     */
    public static void setHorizontalFromJD(JDPosition date, Coordinates3D ra2dec, Coordinates3D horPos, AltitudeFromRADecBehavior getAlt) {
        double hourAngle = date.getSiderealTime() - ra2dec.x;
        double sinLHA = Math.sin(hourAngle);
        double cosLHA = Math.cos(hourAngle);
        double sinLat = date.sinLat;
        double cosLat = date.cosLat;

        horPos.x = Math.PI + Math.atan2(sinLHA, (cosLHA * sinLat) - (Math.tan(ra2dec.y) * cosLat));
        horPos.y = getAlt.computeAltitude(ra2dec.x,ra2dec.y,date.getSiderealTime(),sinLat,cosLat);
    }

    /**
     * Uses the same atan2-plus-π convention as setHorizontalFromRADec, so the result lies in [0,
     * 2π].
     */
    public static double getAzimuthOf(double localLat, double dec, double hourAngle) {
        double sinLHA = Math.sin(hourAngle);
        double cosLHA = Math.cos(hourAngle);
        double sinLatCosLHA = Math.sin(localLat) * cosLHA;

        return Math.atan2(sinLHA, GeneralHelpers.subtractCosProduct(localLat, Math.tan(dec), sinLatCosLHA)) + Math.PI;
    }

    public static void setEquatorialFromHorizontal(Coordinates3D horizontalObj, double lst, double lat, Coordinates3D equa) {
        // horizontalObj.x is the azimuth, horizontalObj.y the altitude
        double azimuth = horizontalObj.x;
        double altitude = horizontalObj.y;
        // The azimuth goes straight into the trigonometry in the hour-angle slot, and the altitude
        // takes the place of the declination.
        double hourAngle = azimuth;
        double sinHA = Math.sin(hourAngle);
        double cosHA = Math.cos(hourAngle);
        double sinLatCosHA = Math.sin(lat) * cosHA;
        // The right ascension is not wrapped, so lst + π can push it beyond 2π.
        double ra = lst + Math.PI - Math.atan2(sinHA,
                GeneralHelpers.subtractCosProduct(lat, Math.tan(altitude), sinLatCosHA));
        double sinAlt = Math.sin(altitude);
        double sinLatSinAlt = Math.sin(lat) * sinAlt;
        double cosAlt = Math.cos(altitude);
        double dec = Math.asin(CommonHelpers.cosineTerm(hourAngle, Math.cos(lat) * cosAlt, sinLatSinAlt));
        equa.x = ra;
        equa.y = dec;
    }

   
    public static String getDirectionName(Context context, double longAngleRad) {
        double longAngleDeg = Math.toDegrees(longAngleRad);
        // Sixteen sectors of 22.5 degrees are centred on each direction, and north spans the wrap
        // through 0; 100 degrees falls in 78.75..101.25 and gives East.
        if ((longAngleDeg >= 348.75f) || (longAngleDeg < 11.25f))
            return context.getString(R.string.DirectionN);
        else if (longAngleDeg >= 11.25f && longAngleDeg < 33.75f)
            return context.getString(R.string.DirectionNNE);
        else if ((longAngleDeg >= 33.75f) && (longAngleDeg < 56.25f))
            return context.getString(R.string.DirectionNE);
        else if ((longAngleDeg >= 56.25f) && (longAngleDeg < 78.75f))
            return context.getString(R.string.DirectionENE);
        else if ((longAngleDeg >= 78.75f) && (longAngleDeg < 101.25f))
            return context.getString(R.string.DirectionE);
        else if ((longAngleDeg >= 101.25f) && (longAngleDeg < 123.75f))
            return context.getString(R.string.DirectionESE);
        else if ((longAngleDeg >= 123.75f) && (longAngleDeg < 146.25f))
            return context.getString(R.string.DirectionSE);
        else if ((longAngleDeg >= 146.25f) && (longAngleDeg < 168.75f))
            return context.getString(R.string.DirectionSSE);
        else if ((longAngleDeg >= 168.75f) && (longAngleDeg < 191.25f))
            return context.getString(R.string.DirectionS);
        else if ((longAngleDeg >= 191.25f) && (longAngleDeg < 213.75f))
            return context.getString(R.string.DirectionSSW);
        else if ((longAngleDeg >= 213.75f) && (longAngleDeg < 236.25f))
            return context.getString(R.string.DirectionSW);
        else if ((longAngleDeg >= 236.25f) && (longAngleDeg < 258.75f))
            return context.getString(R.string.DirectionWSW);
        else if ((longAngleDeg >= 258.75f) && (longAngleDeg < 281.25f))
            return context.getString(R.string.DirectionW);
        else if ((longAngleDeg >= 281.25f) && (longAngleDeg < 303.75f))
            return context.getString(R.string.DirectionWNW);
        else if ((longAngleDeg >= 303.75f) && (longAngleDeg < 326.25f))
            return context.getString(R.string.DirectionNW);
        else if ((longAngleDeg >= 326.25f) && (longAngleDeg < 348.75f))
            return context.getString(R.string.DirectionNNW);
        // Reached only when no sector matches, for example negative angles or NaN; 360 degrees and
        // above still give North.
        return "";
    }

    public static void setEclipticFromSpherical(double longAngleRad, double latAngleRad, double dist, double obliquity, Coordinates3D into) {
        double sinLongAngle = Math.sin(longAngleRad);
        double cosLongAngle = Math.cos(longAngleRad);
        double longAngleOut;

        // Each step mirrors setEquatorialFromEcliptic with the opposite add or subtract helper.
        // The longitude is wrapped into [0, 2π) below.
        longAngleOut = Math.atan2(GeneralHelpers.addSinProduct(obliquity, Math.tan(latAngleRad), Math.cos(obliquity) * sinLongAngle), cosLongAngle);
        if (longAngleOut < 0)
            longAngleOut += 6.283185307179586;

        into.set(
                longAngleOut,
                Math.asin(GeneralHelpers.subtractSinProduct(longAngleRad, Math.sin(obliquity) * Math.cos(latAngleRad), Math.cos(obliquity) * Math.sin(latAngleRad))),
                dist);
    }

    public static void setEclipticFromCoords(Coordinates3D pointInSpace, double obliquity, Coordinates3D into) {
        // pointInSpace.x, y and z are passed as longitude, latitude and distance.
        setEclipticFromSpherical(pointInSpace.x, pointInSpace.y, pointInSpace.z, obliquity, into);
    }

    /**
     * Returns seconds. Three fixed steps apply from JD 2451544.5 onward. Earlier dates use a
     * linear term: JD 2433282.5 gives 18262.5 / 36525 × 60 = 30.0.
     */
    public static double getDeltaT(double jd) {
        if (jd >= 2451544.5 && jd < 2453371.5)
            return 60.0;
        if (jd >= 2453371.5 && jd < 2457023.5)
            return 62.0;
        if (jd >= 2457023.5)
            return 71.0;
        return (jd - 2415020.0) / 36525.0 * 60.0;
    }

    /**
     * converts ecliptic coordinates to equatorial coordinates for the given obliquity.
     */

    
    public static void setEquatorialFromEcliptic(Coordinates3D ecliptic, double obliquity, Coordinates3D out) {
        double longitude = ecliptic.x;
        double latitude = ecliptic.y;

        // atan2 yields (−π, π]; the result is wrapped into [0, 2π) before it is stored.
        double longAngleOut = Math.atan2(
                GeneralHelpers.subtractSinProduct(obliquity, Math.tan(latitude), Math.cos(obliquity) * Math.sin(longitude)), Math.cos(longitude));

        double latAngleOut = Math.asin(
                GeneralHelpers.addSinProduct(longitude, Math.cos(latitude) * Math.sin(obliquity), Math.sin(latitude) * Math.cos(obliquity)));

        // The distance is copied unchanged into out.z.
        double geoDist = ecliptic.z;
        if (longAngleOut < 0)
            longAngleOut += 6.283185307179586;

        out.set(longAngleOut, latAngleOut, geoDist);
    }
}
