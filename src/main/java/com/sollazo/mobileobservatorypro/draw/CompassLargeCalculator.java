/*
 * Extends the compass calculation with the sun and moon positions, a full-day object path sampled
 * every 5 minutes, sun altitudes at the same instants, and hourly positions labelled with their
 * hour of day. The day window starts at a whole hour chosen from the object's hour angle. Any
 * exception, including one from a null celestialObject, leaves compassData null.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.MoonObject;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationFieldType;

public class CompassLargeCalculator extends CompassCalculator {
    public CompassLargeCalculator(Context context, CelestialObject celestialObject) {
        super(context, celestialObject);
    }

    @Override // com.sollazo.mobileobservatorypro.draw.CompassCalculator
    public final void calculate() {
        try {
            this.compassData = new CompassData();
            Coordinates3D coordinatesAt = this.celestialObject.getCoordinatesAt(this.datePosition);
            Ephemeris.setHorizontalFromCoords(this.datePosition, coordinatesAt, this.compassData.objectPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);
            SunObject sunObject = new SunObject();
            Coordinates3D coordinatesAt2 = sunObject.getCoordinatesAt(this.datePosition);
            Ephemeris.setHorizontalFromCoords(this.datePosition, coordinatesAt2, this.compassData.sunPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);
            this.compassData.moonObject = new MoonObject();
            Coordinates3D coordinatesAt3 = this.compassData.moonObject.getCoordinatesAt(this.datePosition);
            Ephemeris.setHorizontalFromCoords(this.datePosition, coordinatesAt3, this.compassData.moonPosition, ObjectCoordinatesManager.altitudeRefractionCalculator);
            // The hour angle in degrees divided by 15 gives hours; adding 12 and truncating sets
            // how far back to start. With a 30 degree hour angle this is 2 + 12 = 14, so sampling
            // begins 14 hours earlier, which places the meridian transit, 2 hours ago, about 12
            // hours into the 24-hour window.
            int degrees = (int) ((Math.toDegrees(Ephemeris.getHourAngle(this.datePosition, coordinatesAt.x)) / 15.0d) + 12.0d);
            DatePosition copy = this.datePosition.copy();
            copy.add(DurationFieldType.hours(), -degrees);
            // Zeroing minutes and seconds puts every sample where i is a multiple of 60 on a whole
            // hour, so the hour labels match the stored positions.
            copy.set(DateTimeFieldType.minuteOfHour(), 0);
            copy.set(DateTimeFieldType.secondOfMinute(), 0);
            this.compassData.objectPath.clear();
            this.compassData.hourlyPositions.clear();
            this.compassData.sunAltitudes.clear();
            Coordinates3D coordinates3D = new Coordinates3D();
            Coordinates3D coordinates3D2 = new Coordinates3D();
            // 1440 minutes in 5-minute steps gives 288 path points and sun altitudes, and every
            // twelfth sample adds one of 24 hourly positions.
            for (int i = 0; i < 1440; i += 5) {
                Coordinates3D coordinatesAt4 = this.celestialObject.getCoordinatesAt(copy);
                Ephemeris.setHorizontalFromCoords(copy, coordinatesAt4, coordinates3D, ObjectCoordinatesManager.altitudeRefractionCalculator);
                this.compassData.objectPath.add(coordinates3D.copy());
                sunObject.update(copy);
                Ephemeris.setHorizontalFromCoords(copy, sunObject.getEquatorialCoordinates(), coordinates3D2, ObjectCoordinatesManager.altitudeRefractionCalculator);
                // Only the y component of the sun's horizontal coordinates is kept for each
                // sample.
                this.compassData.sunAltitudes.add(Double.valueOf(coordinates3D2.y));
                if (i % 60 == 0) {
                    this.compassData.hourlyPositions.add(coordinates3D.copy());
                    this.compassData.hourLabels.add(Integer.valueOf(copy.get(DateTimeFieldType.hourOfDay())));
                }
                copy.add(DurationFieldType.minutes(), 5);
            }
        } catch (Exception unused) {
            this.compassData = null;
        }
    }
}
