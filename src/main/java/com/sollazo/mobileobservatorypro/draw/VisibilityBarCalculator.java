/*
 * Builds the contents of a VisibilityBarData for one celestial object: formatted rise, culmination
 * and set details, a sampled altitude and magnitude track, and sky colour stops from the Sun's
 * twilight, rise and set events. Callers must set barData, date, startPosition and endPosition
 * first, because updateTimes, updateGradients and computeColorStops all read those dates and write
 * into barData without creating it. Event times are handled as hours: events before 12 on date are
 * replaced by the next day's, and 12 maps to the bar's left edge. updateGradients polls cancelled
 * at each sample and, when it is set, discards barData instead of finishing.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.NiceLayout;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D;
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEventManager;
import com.sollazo.mobileobservatorypro.astronomy.SunObject;
import com.sollazo.skyview.Stopwatch;

import org.joda.time.DurationFieldType;

public class VisibilityBarCalculator {
	public final CelestialObject celestialObject;
	public final SunObject sun = new SunObject();

	public VisibilityBarData barData = null;
	public boolean computing = false;
	/**
	 * Checked before each sample in updateGradients; when true, that method sets barData to null
	 * and computing to false, then returns. Nothing in this class sets or resets cancelled.
	 */
	public boolean cancelled = false;

	/**
	 * Returns 1 or 0 so computeColorStops can sum the results to size its arrays: with all eight
	 * sun events valid, length becomes 2 + 8 = 10.
	 */
	public static int addIfVisible(RiseSetEvent event, RiseSetEventManager ev) {
		if (event.isValid()) {
			ev.events.add(event);
			return 1;
		}
		return 0;
	}

	// date for which the bar is computed
	public DatePosition date;
	public DatePosition previousDate;
	// start and end of the bar
	public DatePosition startPosition;
	public DatePosition endPosition;

	/**
	 * Keeps the ephemeris object created from the argument, not the argument itself, and marks
	 * that object as computing.
	 */
	public VisibilityBarCalculator(Context context, CelestialObject celestialObject) {
		Stopwatch stopwatch = new Stopwatch();
		this.celestialObject = celestialObject.createEphemerisObject(context);
		this.celestialObject.computing = true;
	}

	/**
	 * Maps an altitude in radians to an opaque sky colour. At or below -18 degrees it is black.
	 * Between -18 and 0 the base colour (120, 130, 230) is scaled by (altitude + 18) / 18. Above 0
	 * it is the full base colour. For -9 degrees the factor is 0.5, giving (60, 65, 115).
	 */
	public static int altitudeColor(double rectAltitude) {
		double altitude = Math.toDegrees(rectAltitude);
		final double maxAltitude = 18;
		final double maxR = 120;
		final double maxG = 130;
		final double maxB = 230;

		double a;
		double r, g, b;

		if (altitude > -maxAltitude) {
			a = ((altitude + maxAltitude) / maxAltitude);
			if (altitude <= 0) {
				r = maxR * a;
				g = maxG * a;
				b = maxB * a;
			} else {
				r = maxR;
				g = maxG;
				b = maxB;
			}
		} else {
			r = 0;
			g = 0;
			b = 0;
		}
		return Color.argb(255, (int) r, (int) g, (int) b);
	}

	/**
	 * For each of rise, culmination and set, the event is first computed for date. If it falls
	 * before 12 or is none, the next day's event is used, and if that one is later than 12 it gets
	 * the sentinel time -9.999999E6. For example, a rise at 9.5 on date is replaced by the next
	 * day's rise, and if that rise is at 14 it is shown as no event.
	 */
	public void updateTimes(Context context) {
		DatePosition nextDate = date.copy();
		nextDate.add(DurationFieldType.days(), 1);
		RiseSetEvent riseEvent = celestialObject.calculateRise(date), transitEvent, setEvent;

		if ((0 <= riseEvent.time && riseEvent.time < 12) || riseEvent.isNone()) {
			riseEvent = celestialObject.calculateRise(nextDate);
			if (riseEvent.time > 12) {
				// mark as no event
				riseEvent.time = -9.999999E6;
			}
		}

		// culmination
		transitEvent = celestialObject.calculateCulmination(date);
		if ((0 <= transitEvent.time && transitEvent.time < 12) || transitEvent.isNone()) {
			transitEvent = celestialObject.calculateCulmination(nextDate);
			if (transitEvent.time > 12) {
				transitEvent.time = -9.999999E6;
			}
		}

		// The sentinel only overwrites time, so after a next-day swap the altitude still comes
		// from the next day's culmination.
		double altitude = transitEvent.altitude;

		setEvent = celestialObject.calculateSet(date);
		if ((0 <= setEvent.time && setEvent.time < 12) || setEvent.isNone()) {
			setEvent = celestialObject.calculateSet(nextDate);
			if (setEvent.time > 12) {
				setEvent.time = -9.999999E6;
			}
		}

		barData.riseTime = Html.fromHtml(NiceLayout.formatTime(riseEvent.time, date.is24Hour())).toString();
		String altitudeStr = NiceLayout.formatByPrecision(Math.toDegrees(altitude), 0);
		barData.altitudeText = altitudeStr + "°";
		barData.setTime = Html.fromHtml(NiceLayout.formatTime(setEvent.time, date.is24Hour())).toString();

		barData.riseAzimuth = Ephemeris.getDirectionName(context, riseEvent.azimuth);
		barData.setAzimuth = Ephemeris.getDirectionName(context, setEvent.azimuth);

		barData.riseEvent = riseEvent;
		barData.transitEvent = transitEvent;
		barData.setEvent = setEvent;

		// Culmination altitude as a fraction of 90 degrees: pi/4 gives 0.5, and an object
		// culminating below the horizon gives a negative value.
		barData.maxAltitudeFraction = (float) altitude / (float) (Math.PI / 2);
	}

	/**
	 * Samples the object from startPosition across one day at getUpdateInterval() steps, storing
	 * each sample's relative time, altitude fraction and magnitude in barData.
	 */
	public void updateGradients() {
		DatePosition date = this.startPosition.copy();

		Coordinates3D coordinates;
		Coordinates3D newHorizontal = new Coordinates3D();

		// Counts both ends of the day: an interval of 600 s gives 86400 / 600 + 1 = 145 samples,
		// the last one 24 h after the first.
		int length = (int) (86400 / celestialObject.getUpdateInterval() + 1);

		int[] colors = new int[length];
		float[] positions = new float[length];

		float[] altitudes = new float[length];
		float[] magnitudes = new float[length];

		celestialObject.getCoordinatesAt(date);

		for (int i = 0; i < length; i++) {
			if (cancelled) {
				barData = null;
				computing = false;
				return;
			}
			coordinates = celestialObject.getCoordinatesAt(date);
			Ephemeris.setHorizontalFromRADecNow(date, coordinates.x, coordinates.y, newHorizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
			double altitude = Math.toDegrees(newHorizontal.y);

			float minAltitude = (float) Math.toDegrees(celestialObject.getRiseSetAltitude());

			int green, blue, alpha;
			if (altitude < minAltitude) {
				alpha = blue = 0;
				green = 50;
			} else {
				alpha = 255;
				final float maxAltitudeColorFactor = 90.0f - minAltitude;

				green = 50 + (int) (205 * (altitude - minAltitude) / maxAltitudeColorFactor);
				blue = (int) (105 * (altitude - minAltitude) / maxAltitudeColorFactor);
			}
			colors[i] = Color.argb(alpha, 255, green, blue);
			// Spreads the samples evenly from 0 to 1; with 145 samples, i = 72 gives 0.5.
			positions[i] = i / ((float) (length - 1));
			altitudes[i] = (float) newHorizontal.y / (float) (Math.PI / 2);
			float magnitude = celestialObject.getMagnitude();
			magnitudes[i] = magnitude;

			// The step is truncated to whole seconds, so sample i lies i steps after
			// startPosition.
			int elapsedSeconds = (int) celestialObject.getUpdateInterval();
			date.add(DurationFieldType.seconds(), elapsedSeconds);
		}
		barData.timePositions = positions;
		barData.altitudeFractions = altitudes;
		barData.values = magnitudes;
	}

	/**
	 * The first stop sits at 0, coloured by the Sun's altitude at startPosition. Each valid sun
	 * event then adds a stop in time order, and the last stop sits at 1, coloured by the Sun's
	 * altitude at endPosition.
	 */
	public void computeColorStops() {
		RiseSetEventManager ev = new RiseSetEventManager();

		// find sunset and sunrise
		DatePosition datePosition = date;

		sun.getCoordinatesAt(datePosition);

		RiseSetEvent sunset = sun.calculateSet(datePosition);
		RiseSetEvent twilightEvening18 = sun.computeSetAfterForAltitude(datePosition, Math.toRadians(-18));
		RiseSetEvent twilightEvening12 = sun.computeSetAfterForAltitude(datePosition, Math.toRadians(-12));
		RiseSetEvent twilightEvening6 = sun.computeSetAfterForAltitude(datePosition, Math.toRadians(-6));

		DatePosition nextDatePosition = date.copy();
		nextDatePosition.add(DurationFieldType.days(), 1);

		// use next date for morning twilight
		RiseSetEvent twilightMorning18 = sun.computeRiseAfterForAltitude(nextDatePosition, Math.toRadians(-18));
		RiseSetEvent twilightMorning12 = sun.computeRiseAfterForAltitude(nextDatePosition, Math.toRadians(-12));
		RiseSetEvent twilightMorning6 = sun.computeRiseAfterForAltitude(nextDatePosition, Math.toRadians(-6));

		// sun rise on the next date
		RiseSetEvent sunRise = sun.calculateRise(nextDatePosition);

		Coordinates3D coordinates = sun.getCoordinatesAt(startPosition);
		Coordinates3D horizontal = new Coordinates3D();

		Ephemeris.setHorizontalFromRADecNow(startPosition, coordinates.x, coordinates.y, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
		double startAltitude = horizontal.y;

		coordinates = sun.getCoordinatesAt(endPosition);
		Ephemeris.setHorizontalFromRADecNow(endPosition, coordinates.x, coordinates.y, horizontal, ObjectCoordinatesManager.altitudeRefractionCalculator);
		double endAltitude = horizontal.y;

		// One slot each for the start and end stops, so with no valid events the arrays hold only
		// positions 0 and 1.
		final int duplicatePointsCount = 2;
		int length = duplicatePointsCount;

		length += addIfVisible(twilightMorning18, ev);
		length += addIfVisible(twilightMorning12, ev);
		length += addIfVisible(twilightMorning6, ev);
		length += addIfVisible(sunRise, ev);
		length += addIfVisible(sunset, ev);
		length += addIfVisible(twilightEvening6, ev);
		length += addIfVisible(twilightEvening12, ev);
		length += addIfVisible(twilightEvening18, ev);

		// Sorting keeps the middle stop positions increasing, as gradient stops require.
		ev.sortByTime();

		int[] colors = new int[length];
		float[] positions = new float[length];

		colors[0] = altitudeColor(startAltitude);
		positions[0] = 0;
		for (int i = 0; i < ev.events.size(); i++) {
			// ev.cursor advances in step with i.
			RiseSetEvent riseSetEvent = (RiseSetEvent) ev.events.get(ev.cursor++);
			// An event at -12 degrees gets factor 1/3, giving (40, 43, 76).
			colors[i + 1] = altitudeColor(riseSetEvent.altitude);
			// Hours map onto the bar with 12 at 0 and 24 hours spanning the full width: a time of
			// 18 gives 0.25.
			positions[i + 1] = (float) ((riseSetEvent.time - 12.0) / 24.0);
		}

		colors[colors.length - 1] = altitudeColor(endAltitude);
		positions[positions.length - 1] = 1;

		barData.colors = colors;
		barData.eventPositions = positions;
	}
}
