/*
 * Searches a sampled day for when a celestial object is visible, stands highest, or is visible
 * together with a second object. The search methods step a local copy of a time by a minute
 * interval. At each sample they convert Sun and object coordinates to horizontal ones through
 * Ephemeris with the shared ObjectCoordinatesManager refraction calculator, then ask
 * CelestialVisibilityPolicy whether the sample counts. The static methods use only their
 * arguments. The instance methods search around start and accept only times inside
 * rangeStart..rangeEnd, while the findMaxAltitude family stores the winning moment in
 * bestPosition.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;

import java.util.ArrayList;

import org.joda.time.DurationFieldType;

public class SearchBestVisibility {

    /**
     * Set to a copy of the highest visible sample by findMaxAltitude, findMaxAltitudeWindow and
     * findMaxAltitudeDay; a scan that finds nothing visible leaves it as it was, so a value from
     * an earlier call can remain.
     */
    public DatePosition bestPosition;
    public final DatePosition start;
    /**
     * Inclusive bounds that findPeakInRange, findFirstVisibleInRange and findJointVisibility test
     * a candidate time against.
     */
    public DatePosition rangeStart;
    public DatePosition rangeEnd;

    /**
     * Copies start and widens the range by one day on either side, e.g. a start at 20:00 gives
     * 20:00 the day before through 20:00 the day after.
     */
    public SearchBestVisibility(DatePosition start) {
        this.start = start.copy();

        rangeStart = start.copy();
        rangeEnd = start.copy();
        rangeStart.add(DurationFieldType.days(), -1);
        rangeEnd.add(DurationFieldType.days(), 1);
    }

    public SearchBestVisibility(DatePosition pos, DatePosition start, DatePosition end) {
        // Stores pos itself, not a copy, so later changes to the caller's object also move start.
        this.start = pos;

        // A missing bound collapses the range to the single instant pos, so only a hit exactly at
        // pos can pass.
        if (start == null || end == null) {
            this.rangeStart = pos.copy();
            this.rangeEnd = pos.copy();
            return;
        }
        // When pos, start and end are the same instant, the range is widened by a day each way, as
        // in the one-argument constructor.
        if (pos.getTimeInMillis() == start.getTimeInMillis() && pos.getTimeInMillis() == end.getTimeInMillis()) {
            this.rangeStart = start.copy();
            this.rangeEnd = end.copy();
            rangeStart.add(DurationFieldType.days(), -1);
            rangeEnd.add(DurationFieldType.days(), 1);
            return;
        }

        // Otherwise the given objects are kept without copying.
        this.rangeStart = start;
        this.rangeEnd = end;

    }

    /**
     * Fills altitudes with the Sun's horizontal y value every 10 minutes, from 12:00 of
     * localTime's day through 12:00 the next day: 145 entries. The list is cleared first. This is
     * the per-step list findBestVisibleTimeCached indexes.
     */
    public static void collectAltitudes(final DatePosition localTime, final ArrayList altitudes) {
        DatePosition time = localTime.copy();
        time.setTime(12, 0, 0, 0);        // 12 hs

        altitudes.clear();
        int minutes = 0;
        final Coordinates3D hr_coordinatesMoon = new Coordinates3D();
        final Coordinates3D lstSun = new Coordinates3D();
        while (Math.abs(minutes) <= 1440) {
            SunSingleton.Companion.getSunAt(time, hr_coordinatesMoon);

            Ephemeris.setHorizontalFromCoords(time, hr_coordinatesMoon, lstSun, ObjectCoordinatesManager.altitudeRefractionCalculator);

            altitudes.add(lstSun.y);
            minutes += 10;
            time.add(DurationFieldType.minutes(), 10);
        }
    }


    /**
     * Scans 24 hours from noon in jumpMinute steps and returns a copy of the visible sample where
     * the object stands highest, or null. The loop ends only once |minutes| passes 1440, so
     * jumpMinute must be nonzero; a step of 30 gives 49 samples. The Sun altitude given to the
     * policy comes from getApparentAltitude.
     */
    public static DatePosition findBestVisibleTime(final int jumpMinute, final DatePosition fromTime, final CelestialObject celestialObjectToCheck) {
        DatePosition nextPosition = fromTime.copy();
        nextPosition.setTime(12, 0, 0, 0);        // 12 hs

        Coordinates3D ecc_coordinatesObject = celestialObjectToCheck.getCoordinates(nextPosition);

        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        final Coordinates3D lstCoordinatesSun = new Coordinates3D();

        int minutes = 0;
        // Starting value below any altitude expected in radians.
        double highAltitude = -999;
        DatePosition higherAltitudePos = null;
        while (Math.abs(minutes) <= 1440) {
            // Only kind 1 objects are recomputed per sample; any other object keeps the noon
            // coordinates for the whole day.
            if (celestialObjectToCheck.getKind() == 1) {
                ecc_coordinatesObject = celestialObjectToCheck.getCoordinates(nextPosition);
            }
            SunSingleton.Companion.getSunAt(nextPosition, ecc_coordinatesSun);
            final double zenith = Ephemeris.getApparentAltitude(
                    TimeSingleton.Companion.getSiderealTimeFor(nextPosition),
                    ecc_coordinatesSun.x, ecc_coordinatesSun.y, nextPosition);

            Ephemeris.setHorizontalFromCoords(nextPosition, ecc_coordinatesObject, lstCoordinatesSun, ObjectCoordinatesManager.altitudeRefractionCalculator);
            final boolean isV = CelestialVisibilityPolicy.isVisibleInWindow(celestialObjectToCheck, nextPosition, zenith, lstCoordinatesSun.y, celestialObjectToCheck.getAltitudeThreshold(), Math.toRadians(celestialObjectToCheck.getHorizonAltitude()));

            if (isV) {
                if (lstCoordinatesSun.y > highAltitude) {
                    higherAltitudePos = nextPosition.copy();
                    highAltitude = lstCoordinatesSun.y;
                }

            }

            minutes += jumpMinute;
            nextPosition.add(DurationFieldType.minutes(), jumpMinute);
        }
        return higherAltitudePos;
    }

    /**
     * Same scan as findBestVisibleTime, with the arguments in a different order, but the Sun
     * altitude for step ii is read from h_Objects. h_Objects must hold one Double per step from
     * noon of the same day, 1440/jumpMinute + 1 entries; the 145 from collectAltitudes match a
     * 10-minute step.
     */
    public static DatePosition findBestVisibleTimeCached(final DatePosition fromTime, final CelestialObject celestialObjectToCheck, final int jumpMinute, final ArrayList h_Objects) {
        DatePosition nextPosition = fromTime.copy();
        nextPosition.setTime(12, 0, 0, 0);        // 12 hs
        Coordinates3D ecc_coordinatesObject = celestialObjectToCheck.getCoordinates(nextPosition);

        final Coordinates3D lstCoordinatesSun = new Coordinates3D();

        int minutes = 0;
        double highAltitude = -999;
        int ii = 0;
        DatePosition higherAltitudePos = null;
        while (Math.abs(minutes) <= 1440) {
            if (celestialObjectToCheck.getKind() == 1) {
                ecc_coordinatesObject = celestialObjectToCheck.getCoordinates(nextPosition);
            }
            Ephemeris.setHorizontalFromCoords(nextPosition, ecc_coordinatesObject, lstCoordinatesSun, ObjectCoordinatesManager.altitudeRefractionCalculator);
            final boolean isV = CelestialVisibilityPolicy.isVisibleInWindow(celestialObjectToCheck, nextPosition, (Double) h_Objects.get(ii), lstCoordinatesSun.y, celestialObjectToCheck.getAltitudeThreshold(), Math.toRadians(celestialObjectToCheck.getHorizonAltitude()));

            if (isV) {
                if (lstCoordinatesSun.y > highAltitude) {
                    higherAltitudePos = nextPosition.copy();
                    highAltitude = (float) lstCoordinatesSun.y;
                }

            }

            minutes += jumpMinute;
            nextPosition.add(DurationFieldType.minutes(), jumpMinute);
            ii++;
        }
        return higherAltitudePos;

    }

    /**
     * Scans 24 hours centred on start, from 12 hours before to 12 hours after. It looks for the
     * highest sample where the object clears its horizon altitude and the Sun is below the
     * object's threshold. The range is checked only after the scan, so an overall peak outside
     * rangeStart..rangeEnd yields null even when a lower qualifying sample lay inside.
     */
    public final DatePosition findPeakInRange(final CelestialObject obj, final int jumpMinute) {
        DatePosition nextTime = start.copy();
        nextTime.add(DurationFieldType.minutes(), -720);
        Coordinates3D ecc_coordinatesObject = obj.getCoordinates(nextTime);
        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        final Coordinates3D hr_coordinatesSun = new Coordinates3D();
        final Coordinates3D hr_coordinatesObject = new Coordinates3D();
        double highAltitude = -999;
        DatePosition higherAltitudePos = null;
        int minutes = 0;
        while (Math.abs(minutes) <= 1440) {
            if (obj.getKind() == 1) {
                ecc_coordinatesObject = obj.getCoordinates(nextTime);
            }
            SunSingleton.Companion.getSunAt(nextTime, ecc_coordinatesSun);

            AltitudeFromRADecRefraction myAltitudeFromRADecRefraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesSun, hr_coordinatesSun, myAltitudeFromRADecRefraction);

            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesObject, hr_coordinatesObject, myAltitudeFromRADecRefraction);
            // getHorizonAltitude is in degrees and is converted; getAltitudeThreshold is compared
            // with the Sun altitude unconverted.
            if (hr_coordinatesObject.y > Math.toRadians(obj.getHorizonAltitude()) && hr_coordinatesObject.y > highAltitude && hr_coordinatesSun.y < obj.getAltitudeThreshold()) {
                higherAltitudePos = nextTime.copy();
                highAltitude = hr_coordinatesObject.y;
            }
            minutes += jumpMinute;
            nextTime.add(DurationFieldType.minutes(), jumpMinute);
        }
        if (higherAltitudePos != null && higherAltitudePos.getTimeInMillis() >= rangeStart.getTimeInMillis() && higherAltitudePos.getTimeInMillis() <= rangeEnd.getTimeInMillis()) {
            return higherAltitudePos;
        }

        return null;

    }

    /**
     * Searches outward from start and returns the first visible sample inside the range, as the
     * DatePosition itself. The offsets visited are 0, +j, -j, +2j, -2j and so on, so with j = 10
     * the 145 samples reach ±720 minutes. The Sun's coordinates are taken once at start; only
     * their horizontal conversion is redone per sample.
     */
    public final DatePosition findFirstVisibleInRange(final CelestialObject obj, final int jumpMinute) {
        int plusMinus = 1;
        DatePosition nextTime = start.copy();
        Coordinates3D ecc_coordinatesObject = obj.getCoordinates(nextTime);
        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        SunSingleton.Companion.getSunAt(nextTime, ecc_coordinatesSun);
        final Coordinates3D hr_coordinatesSun = new Coordinates3D();
        final Coordinates3D hr_coordinatesObject = new Coordinates3D();

        int minutes = 0;
        while (Math.abs(minutes) <= 1440) {
            if (obj.getKind() == 1) {
                ecc_coordinatesObject = obj.getCoordinates(nextTime);
            }

            AltitudeFromRADecRefraction myAltitudeFromRADecRefraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesSun, hr_coordinatesSun, myAltitudeFromRADecRefraction);

            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesObject, hr_coordinatesObject, myAltitudeFromRADecRefraction);

            boolean isV = CelestialVisibilityPolicy.isVisibleNow(obj, nextTime, hr_coordinatesSun, hr_coordinatesObject);

            if (isV && nextTime.getTimeInMillis() >= rangeStart.getTimeInMillis() && nextTime.getTimeInMillis() <= rangeEnd.getTimeInMillis()) {
                return nextTime;
            }

            minutes += jumpMinute;
            nextTime.add(DurationFieldType.minutes(), plusMinus * jumpMinute);
            // alternate the search direction with growing steps: 1, -2, 3, -4, ...
            plusMinus = (int) (-1 * plusMinus + Math.signum(-1 * plusMinus));
        }

        return null;

    }

    /**
     * Same outward search with a fixed 10-minute step. It returns the first in-range sample where
     * both objects pass isVisibleInWindow, with all three altitudes taken from getApparentAltitude
     * at one shared sidereal time. The Sun's coordinates stay fixed at start. Returns null if
     * nothing qualifies within ±720 minutes.
     */
    public final DatePosition findJointVisibility(final CelestialObject obj, final CelestialObject obj2) {
        int plusMinus = 1;
        DatePosition nextTime = start.copy();

        Coordinates3D ecc_coordinatesObject = obj.getCoordinates(nextTime);
        Coordinates3D ecc_coordinatesObject2 = obj2.getCoordinates(nextTime);
        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        SunSingleton.Companion.getSunAt(nextTime, ecc_coordinatesSun);

        int minutes = 0;
        while (Math.abs(minutes) <= 1440) {

            if (obj.getKind() == 1) {
                ecc_coordinatesObject = obj.getCoordinates(nextTime);

            }
            if (obj2.getKind() == 1) {
                ecc_coordinatesObject2 = obj2.getCoordinates(nextTime);
            }

            final double siderealTime = TimeSingleton.Companion.getSiderealTimeFor(nextTime);
            final double zenith = Ephemeris.getApparentAltitude(siderealTime, ecc_coordinatesSun.x, ecc_coordinatesSun.y, nextTime);
            final double zenithObject = Ephemeris.getApparentAltitude(siderealTime, ecc_coordinatesObject.x, ecc_coordinatesObject.y, nextTime);
            final double zenithObject2 = Ephemeris.getApparentAltitude(siderealTime, ecc_coordinatesObject2.x, ecc_coordinatesObject2.y, nextTime);

            if (CelestialVisibilityPolicy.isVisibleInWindow(obj, nextTime, zenith, zenithObject, obj.getAltitudeThreshold(),
                    Math.toRadians(obj.getHorizonAltitude()))
                    && CelestialVisibilityPolicy.isVisibleInWindow(obj2, nextTime, zenith, zenithObject2, obj2.getAltitudeThreshold(),
                    Math.toRadians(obj2.getHorizonAltitude()))
                    && nextTime.getTimeInMillis() >= rangeStart.getTimeInMillis() && nextTime.getTimeInMillis() <= rangeEnd.getTimeInMillis()) {
                return nextTime;
            }

            minutes += 10;
            nextTime.add(DurationFieldType.minutes(), plusMinus * 10);
            // alternate the search direction with growing steps: 1, -2, 3, -4, ...
            plusMinus = (int) (-1 * plusMinus + Math.signum(-1 * plusMinus));
        }

        return null;

    }

    /**
     * Scans 24 hours from noon and returns the highest visible altitude as a float, or -99 when
     * nothing is visible; each new highest sample is copied to bestPosition.
     */
    public final float findMaxAltitude(final CelestialObject obj, final DatePosition currentDate, final int jumpMinute, final boolean justVisible) {
        DatePosition nextTime = currentDate.copy();
        nextTime.setTime(12, 0, 0, 0);        // 12 hs

        Coordinates3D ecc_coordinatesObject = obj.getCoordinates(nextTime);

        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        // The Sun's coordinates are taken once at noon; only the horizontal conversion follows the
        // time.
        SunSingleton.Companion.getSunAt(nextTime, ecc_coordinatesSun);

        final Coordinates3D hr_coordinatesSun = new Coordinates3D();
        final Coordinates3D hr_coordinatesObject = new Coordinates3D();
        float highAltitude = -99;
        int minutes = 0;

        while (Math.abs(minutes) <= 1440) {
            // With justVisible true, even kind 1 objects keep their noon coordinates for the whole
            // scan.
            if (obj.getKind() == 1 && !justVisible) {
                ecc_coordinatesObject = obj.getCoordinates(nextTime);
            }
            final AltitudeFromRADecRefraction myAltitudeFromRADecRefraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesSun, hr_coordinatesSun, myAltitudeFromRADecRefraction);

            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesObject, hr_coordinatesObject, myAltitudeFromRADecRefraction);

            final boolean isV = CelestialVisibilityPolicy.isVisibleNow(obj, nextTime, hr_coordinatesSun, hr_coordinatesObject);

            if (isV) {
                if (hr_coordinatesObject.y > highAltitude) {
                    highAltitude = (float) hr_coordinatesObject.y;
                    bestPosition = nextTime.copy();
                }

            }

            minutes += jumpMinute;
            nextTime.add(DurationFieldType.minutes(), jumpMinute);
        }
        return highAltitude;

    }

    /**
     * Evening scan: starts at 14:00 and runs 480 minutes to 22:00, or 540 minutes to 23:00 for
     * comets. With jumpMinute 60 a non-comet gets 9 samples. Returns -99 and leaves bestPosition
     * alone if nothing is visible.
     */
    public final float findMaxAltitudeWindow(final int jumpMinute, final DatePosition currentDate, final CelestialObject obj) {
        DatePosition nextTime = currentDate.copy();
        int minusMinute = 480;
        if (obj.getType().equals(CelestialObjectFactory.Type.Comet)) {
            minusMinute = 540;
        }

        nextTime.setTime(14, 0, 0, 0);        // 14 hs

        Coordinates3D ecc_coordinatesObject = obj.getCoordinates(nextTime);

        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        SunSingleton.Companion.getSunAt(nextTime, ecc_coordinatesSun);

        final Coordinates3D hr_coordinatesSun = new Coordinates3D();
        final Coordinates3D hr_coordinatesObject = new Coordinates3D();
        float highAltitude = -99;
        int minutes = 0;

        while (Math.abs(minutes) <= minusMinute) {
            if (obj.getKind() == 1) {
                ecc_coordinatesObject = obj.getCoordinates(nextTime);
            }
            final AltitudeFromRADecRefraction myAltitudeFromRADecRefraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesSun, hr_coordinatesSun, myAltitudeFromRADecRefraction);

            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesObject, hr_coordinatesObject, myAltitudeFromRADecRefraction);

            final boolean isV = CelestialVisibilityPolicy.isVisibleNow(obj, nextTime, hr_coordinatesSun, hr_coordinatesObject);

            if (isV) {
                if (hr_coordinatesObject.y > highAltitude) {
                    highAltitude = (float) hr_coordinatesObject.y;
                    bestPosition = nextTime.copy();
                }

            }

            minutes += jumpMinute;
            nextTime.add(DurationFieldType.minutes(), jumpMinute);
        }
        return highAltitude;
    }

    /**
     * Morning counterpart of findMaxAltitudeWindow: starts at 02:00 for 480 minutes, or at 01:00
     * for 540 minutes for comets, so both scans end at 10:00.
     */
    public final float findMaxAltitudeDay(final int jumpMinute, final DatePosition currentDate, final CelestialObject obj) {
        DatePosition nextTime = currentDate.copy();
        int minusMinute = 480;
        int minus = 2;
        if (obj.getType().equals(CelestialObjectFactory.Type.Comet)) {
            minusMinute = 540;
            minus = 1;
        }

        // setTime takes minus as the hour.
        nextTime.setTime(minus, 0, 0, 0);

        Coordinates3D ecc_coordinatesObject = obj.getCoordinates(nextTime);

        final Coordinates3D ecc_coordinatesSun = new Coordinates3D();
        SunSingleton.Companion.getSunAt(nextTime, ecc_coordinatesSun);

        final Coordinates3D hr_coordinatesSun = new Coordinates3D();
        final Coordinates3D hr_coordinatesObject = new Coordinates3D();
        float highAltitude = -99;
        int minutes = 0;

        while (Math.abs(minutes) <= minusMinute) {
            if (obj.getKind() == 1) {
                ecc_coordinatesObject = obj.getCoordinates(nextTime);
            }
            final AltitudeFromRADecRefraction myAltitudeFromRADecRefraction = ObjectCoordinatesManager.altitudeRefractionCalculator;
            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesSun, hr_coordinatesSun, myAltitudeFromRADecRefraction);

            Ephemeris.setHorizontalFromCoords(nextTime, ecc_coordinatesObject, hr_coordinatesObject, myAltitudeFromRADecRefraction);

            final boolean isV = CelestialVisibilityPolicy.isVisibleNow(obj, nextTime, hr_coordinatesSun, hr_coordinatesObject);

            if (isV) {
                if (hr_coordinatesObject.y > highAltitude) {
                    highAltitude = (float) hr_coordinatesObject.y;
                    bestPosition = nextTime.copy();
                }

            }

            minutes += jumpMinute;
            nextTime.add(DurationFieldType.minutes(), jumpMinute);
        }
        return highAltitude;
    }
}
