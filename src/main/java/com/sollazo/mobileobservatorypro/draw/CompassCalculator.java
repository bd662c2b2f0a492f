/*
 * Fills a CompassData with a celestial object's horizontal position at datePosition, plus a path
 * of 24 hourly horizontal positions starting at that moment. datePosition must be assigned before
 * calculate() is called. The constructor works on an ephemeris object created from the given one,
 * with its computing flag set. With no object, calculate() leaves compassData null.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;

import org.joda.time.DurationFieldType;

public class CompassCalculator {
    public CelestialObject celestialObject;
    public CompassData compassData = null;
    public DatePosition datePosition;

    public CompassCalculator(Context context, CelestialObject celestialObject) {
        if (celestialObject != null) {
            CelestialObject createEphemerisObject = celestialObject.createEphemerisObject(context);
            this.celestialObject = createEphemerisObject;
            this.celestialObject.computing = true;
        } else {
            this.celestialObject = null;
        }
    }

    public CompassCalculator() {
    }

    public void calculate() {
        CelestialObject celestialObject = this.celestialObject;
        if (celestialObject == null) {
            this.compassData = null;
            return;
        }
        try {
            CompassData compassData = new CompassData();
            this.compassData = compassData;
            Coordinates3D coordinatesAt = celestialObject.getCoordinatesAt(this.datePosition);
            Ephemeris.setHorizontalFromCoords(this.datePosition, coordinatesAt, this.compassData.objectPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);
            // Stepping a copy keeps the caller's datePosition unchanged.
            DatePosition copy = this.datePosition.copy();
            this.compassData.objectPath.clear();
            Coordinates3D coordinates3D = new Coordinates3D();
            // i counts minutes, 0 to 1380 in steps of 60, giving 24 samples that span one day from
            // datePosition.
            for (int i = 0; i < 1440; i += 60) {
                Ephemeris.setHorizontalFromCoords(copy, this.celestialObject.getCoordinatesAt(copy), coordinates3D, ObjectCoordinatesManager.altitudeRefractionCalculator);
                this.compassData.objectPath.add(coordinates3D.copy());
                copy.add(DurationFieldType.minutes(), 60);
            }
        } catch (Exception unused) {
        }
    }
}
