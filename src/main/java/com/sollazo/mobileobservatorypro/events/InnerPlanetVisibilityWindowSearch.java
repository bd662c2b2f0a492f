/*
 * Static helpers that find the highest point of a solar-system object in a morning or evening
 * window of one day. findDayVisibility samples an eight-hour span from the window's start hour,
 * keeps samples whose getDistance sign matches the window, and records the highest one that
 * CelestialVisibilityPolicy accepts as a DayVisibility. A VisibilitySegment holds such results for
 * its first and last day, and findBoundaryResult turns one of them into a Result when its best
 * time lies in a Julian-day range.
 */
package com.sollazo.mobileobservatorypro.events;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADecRefraction;
import com.sollazo.mobileobservatorypro.astronomy.CelestialVisibilityPolicy;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton;

import org.joda.time.DurationFieldType;

final class InnerPlanetVisibilityWindowSearch {

	/**
	 * startHour is where the scan begins; with the 480-minute span, MORNING covers 02:00 to 10:00
	 * and EVENING 14:00 to 22:00.
	 */
	public enum WindowTime {
		MORNING(2, false),
		EVENING(14, true);

		public final int startHour;
		public final boolean isEvening;

		WindowTime(int startHour, boolean isEvening) {
			this.startHour = startHour;
			this.isEvening = isEvening;
		}
	}

	public enum Boundary {
		START,
		END
	}

	public static final class Result {
		public final DatePosition position;
		public final double value;

		public Result(DatePosition position, double value) {
			this.position = position;
			this.value = value;
		}
	}

	public static final class DayVisibility {
		public final boolean visible;
		public final boolean hasBestPosition;
		public final DatePosition bestPosition;
		public final double bestAltitude;

		public DayVisibility(boolean visible, boolean hasBestPosition, DatePosition bestPosition, double bestAltitude) {
			this.visible = visible;
			this.hasBestPosition = hasBestPosition;
			this.bestPosition = bestPosition;
			this.bestAltitude = bestAltitude;
		}
	}

	public static final class VisibilitySegment {
		public DayVisibility startDay;
		public DayVisibility endDay;

		public final Result findBoundaryResult(Boundary boundary, double firstJd, double lastJd) {
			DayVisibility day = boundary == Boundary.START ? startDay : endDay;
			// Returns null when the chosen day is missing, had no accepted sample, or its best
			// time lies outside firstJd to lastJd, both ends included.
			if (day == null || day.bestPosition == null) return null;

			double jd = day.bestPosition.getJD();
			if (jd < firstJd || jd > lastJd) return null;
			return new Result(day.bestPosition, day.bestAltitude);
		}
	}

	public static DayVisibility findDayVisibility(SolarSystemObject solarSystemObject, DatePosition datePos, WindowTime windowTime, int step) {
		DatePosition datePos2 = datePos.copy();
		datePos2.setTime(windowTime.startHour, 0, 0, 0);
		DatePosition bestPosition = null;
		// Starts below any altitude, so the first accepted sample replaces it; it is returned as
		// is when no sample is accepted.
		double bestAltitude = -99.0;
		boolean visible = false;
		Coordinates3D sunCoords = new Coordinates3D();
		Coordinates3D horiSun = new Coordinates3D();
		Coordinates3D horiPlanet = new Coordinates3D();
		// step must be positive; with a step of 10, 49 samples are taken at minutes 0 to 480.
		for (int minutes = 0; minutes <= 480; minutes += step) {
			DatePosition minuteDate = datePos2.copy();
			minuteDate.add(DurationFieldType.minutes(), minutes);
			// update changes the object's state, so equatorialCoordinates and getDistance are read
			// right after it for this sample.
			solarSystemObject.update(minuteDate);
			Coordinates3D planetEq = solarSystemObject.equatorialCoordinates;
			double distance = solarSystemObject.getDistance();
			// Evening needs a positive distance and morning a negative one; a distance of exactly
			// 0 matches neither.
			if (windowTime.isEvening ? (distance > 0.0) : (distance < 0.0)) {
				SunSingleton.Companion.getSunAt(minuteDate, sunCoords);
				AltitudeFromRADecRefraction calculator = ObjectCoordinatesManager.altitudeRefractionCalculator;
				Ephemeris.setHorizontalFromCoords(minuteDate, sunCoords, horiSun, calculator);
				Ephemeris.setHorizontalFromCoords(minuteDate, planetEq, horiPlanet, calculator);
				if (CelestialVisibilityPolicy.isVisibleInWindow(
					solarSystemObject,
					minuteDate,
					horiSun.y,
					horiPlanet.y,
					solarSystemObject.getAltitudeThreshold(),
					Math.toRadians(solarSystemObject.getHorizonAltitude())) && horiPlanet.y > bestAltitude) {
					bestPosition = minuteDate.copy();
					bestAltitude = horiPlanet.y;
				}
				// Set for every sample passing the sign test, even when the visibility policy
				// rejects it, so visible can be true while hasBestPosition is false.
				visible = true;
			}
		}
		return new DayVisibility(visible, bestPosition != null, bestPosition, bestAltitude);
	}
}
