/*
 * Computes, for one moment, the horizontal positions that the large compass draws: one per object
 * in a collection, the Sun, the Moon and, optionally, one chosen object together with its track
 * over a full day. The constructor prepares the inputs. Each calculate() call then builds a fresh
 * CompassData from this.datePosition. Every position goes through
 * Ephemeris.setHorizontalFromCoords with the same refraction calculator, and the results are left
 * in compassData.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

public class CompassLargeMultiCalculator extends CompassCalculator {
    /**
     * Null whenever the constructor got null or an empty collection, so calculate() can skip the
     * per-object loop with a single null check.
     */
    public final CelestialObjectCollection celestialObjects;

    /**
     * compassData starts null and is built only by calculate(). The single object is replaced by
     * the ephemeris object it creates, which is flagged computing before any position is asked of
     * it.
     */
    public CompassLargeMultiCalculator(Context context, CelestialObjectCollection celestialObjects, CelestialObject celestialObject) {
        this.compassData = null;
        if (celestialObjects == null || celestialObjects.objects.size() <= 0) {
            this.celestialObjects = null;
        } else {
            this.celestialObjects = celestialObjects;
        }

        if (celestialObject != null) {
            this.celestialObject = celestialObject.createEphemerisObject(context);
            this.celestialObject.computing = true;
        } else {
            this.celestialObject = null;
        }
    }

    @Override
    public final void calculate() {
        CelestialObjectCollection celestialObjects = this.celestialObjects;

        Coordinates3D coords;
        Coordinates3D position;
        Coordinates3D moonPosition;
        Coordinates3D horizon;

        try {
            // A new CompassData on each call means lists from an earlier run never carry over.
            // objectPositions gets one entry per object in collection order, and the view relies
            // on that order to pair each position with celestialObjects.get(i).
            this.compassData = new CompassData();
            this.compassData.celestialObjects = celestialObjects;
            this.compassData.objectPositions.clear();
            if (celestialObjects != null) {
                for (CelestialObject celestialObject : celestialObjects.objects) {
                    celestialObject.computing = true;
                    coords = celestialObject.getCoordinatesAt(this.datePosition);
                    position = new Coordinates3D();
                    Ephemeris.setHorizontalFromCoords(this.datePosition, coords, position, ObjectCoordinatesManager.altitudeRefractionCalculator);
                    this.compassData.objectPositions.add(position);
                }
            }

            // The SunObject made here also drives the path loop below, where update() moves it to
            // each sample time.
            SunObject sunObject = new SunObject();
            coords = sunObject.getCoordinatesAt(this.datePosition);
            Ephemeris.setHorizontalFromCoords(this.datePosition, coords, this.compassData.sunPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);
            this.compassData.moonObject = new MoonObject();
            moonPosition = this.compassData.moonObject.getCoordinatesAt(this.datePosition);
            Ephemeris.setHorizontalFromCoords(this.datePosition, moonPosition, this.compassData.moonPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);

            CelestialObject celestialObject2 = this.celestialObject;
            if (celestialObject2 != null) {
                coords = celestialObject2.getCoordinatesAt(this.datePosition);
                Ephemeris.setHorizontalFromCoords(this.datePosition, coords, this.compassData.objectPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);

                // Shift back by the hour angle plus 12 hours so the path starts half a day before transit
                int hours = -(int) (Math.toDegrees(Ephemeris.getHourAngle(this.datePosition, coords.x)) / 15.0 + 12.0);
                // Example: an hour angle of 37.5° gives 2.5 + 12 = 14.5, which the int cast
                // truncates to 14, so the start is 14 hours back. Minutes and seconds are then
                // zeroed, which puts the start on a whole hour.
                DatePosition datePosition3 = this.datePosition.copy();
                datePosition3.add(DurationFieldType.hours(), hours);
                datePosition3.set(DateTimeFieldType.minuteOfHour(), 0);
                datePosition3.set(DateTimeFieldType.secondOfMinute(), 0);

                this.compassData.objectPath.clear();
                this.compassData.hourlyPositions.clear();
                this.compassData.sunAltitudes.clear();
                position = new Coordinates3D();
                final Coordinates3D horizon2 = new Coordinates3D();
                // 1440 minutes in 5-minute steps gives 288 samples over a full day, so objectPath
                // and sunAltitudes each end with 288 entries. position and horizon2 are reused as
                // outputs on every step.
                for (int i = 0, len = 1440, STEP = 5; i < len; i += STEP) {
                    horizon = this.celestialObject.getCoordinatesAt(datePosition3);
                    Ephemeris.setHorizontalFromCoords(datePosition3, horizon, position, ObjectCoordinatesManager.altitudeRefractionCalculator);
                    this.compassData.objectPath.add(position.copy());

                    sunObject.update(datePosition3);
                    Ephemeris.setHorizontalFromCoords(datePosition3, sunObject.getEquatorialCoordinates(), horizon2, ObjectCoordinatesManager.altitudeRefractionCalculator);
                    this.compassData.sunAltitudes.add(horizon2.y);

                    // Because the start sits on a whole hour, i % 60 == 0 picks the 24 samples
                    // that fall on the hour, each paired with its hour-of-day label; for example,
                    // i = 120 is two hours after the start.
                    if (i % 60 == 0) {
                        this.compassData.hourlyPositions.add(position.copy());
                        this.compassData.hourLabels.add(datePosition3.get(DateTimeFieldType.hourOfDay()));
                    }

                    datePosition3.add(DurationFieldType.minutes(), STEP);
                }
            }
        } catch (Exception e) {

        }
    }
}
