/*
 * Computes the obliquity of the ecliptic in radians as a cubic in Julian centuries from JD
 * 2451545.0. The last input and result are kept in static fields, so repeating the same date skips
 * the polynomial; at that epoch the result is 0.4090928042.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.GeoLocation;

public class Ecliptic {
	public static double lastResult = 0, lastInput = -999;

	public static double getObliquity(double jd) {
		if (jd == lastInput)
			return lastResult;
		GeoLocation location = Ephemeris.defaultLocation;
		double t = (jd - 2451545.0) / 36525.0;
		double result = 0.4090928042 - 0.0002269655248 * t - 2.8604e-9 * t * t
				+ 8.789672e-9 * t * t * t;
		lastResult = result;
		lastInput = jd;
		return result;
	}
}
