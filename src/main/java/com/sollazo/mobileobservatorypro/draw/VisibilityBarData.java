/*
 * Holds what VisibilityBarCalculator computes for one bar: colour stops and their positions,
 * per-sample time positions, altitude fractions and magnitudes, formatted rise, set and altitude
 * texts, and the three events.
 */
package com.sollazo.mobileobservatorypro.draw;

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent;

public class VisibilityBarData {
		public int[] colors;
		public float[] eventPositions;

		public float[] timePositions;
		public float[] altitudeFractions;
		public float[] values;

		public String riseTime;
		public String altitudeText;
		public String setTime;
		public String riseAzimuth;
		public String setAzimuth;

		public RiseSetEvent riseEvent;
		public RiseSetEvent transitEvent;
		public RiseSetEvent setEvent;
		public float maxAltitudeFraction;

	public VisibilityBarData() {}

	/**
	 * Shallow copy: every field is assigned by reference, so the arrays and events are shared with
	 * the source, and a change to an element through either object is seen by both.
	 */
	public VisibilityBarData copy() {
	VisibilityBarData data = new VisibilityBarData();
	data.colors = this.colors;
	data.eventPositions = this.eventPositions;
	data.timePositions = this.timePositions;
	data.riseTime = this.riseTime;
	data.altitudeText = this.altitudeText;
	data.setTime = this.setTime;
	data.setAzimuth = this.setAzimuth;
	data.riseAzimuth = this.riseAzimuth;
	data.riseEvent = this.riseEvent;
	data.transitEvent = this.transitEvent;
	data.setEvent = this.setEvent;
	data.altitudeFractions = this.altitudeFractions;
	data.maxAltitudeFraction = this.maxAltitudeFraction;
	data.values = this.values;
	return data;
}

	public VisibilityBarData(int i) {}
}
