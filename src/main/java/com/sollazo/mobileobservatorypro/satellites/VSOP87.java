package com.sollazo.mobileobservatorypro.satellites;

import unnamed.GraphicsHelpers;

/**
 * Base class for objects whose positions come from VSOP87 series.
 */
public abstract class VSOP87 extends NamedObject {

	/**
	 * Runs the base computation, then places the object at (100, 0, 0).
	 */
	@Override
	public void computeEquatorialPosition() {
		final double p[] = new double[] { 100., 0., 0. };
		// The base call runs first and the loop below writes p afterwards, so position always ends
		// as (100, 0, 0).
		super.computeEquatorialPosition();

		// Copy results to position
		for (int i = 0; i < 3; i++)
			position[i] = p[i];
	}

	/**
	 * Compute rectangular equatorial coordinates from the VSOP87 L0 ... L5,
	 * B0 ... B5 and R0 ... R5 series. The terms of the series are given as
	 * triples a, b, c; the end of a series is marked by a term with a <= 0.
	 * The result is precessed for the given time and written to p.
	 * 
	 * @param times
	 *            Calculated time structure.
	 * @param p
	 *            Result position.
	 * @param L0
	 *            Input series.
	 * @param L1
	 *            Input series.
	 * @param L2
	 *            Input series.
	 * @param L3
	 *            Input series.
	 * @param L4
	 *            Input series.
	 * @param L5
	 *            Input series.
	 * @param B0
	 *            Input series.
	 * @param B1
	 *            Input series.
	 * @param B2
	 *            Input series.
	 * @param B3
	 *            Input series.
	 * @param B4
	 *            Input series.
	 * @param B5
	 *            Input series.
	 * @param R0
	 *            Input series.
	 * @param R1
	 *            Input series.
	 * @param R2
	 *            Input series.
	 * @param R3
	 *            Input series.
	 * @param R4
	 *            Input series.
	 * @param R5
	 *            Input series.
	 */
	public static void computePosition(final Times times, final double[] p,
			final double[] L0, final double[] L1, final double[] L2,
			final double[] L3, final double[] L4, final double[] L5,
			final double[] B0, final double[] B1, final double[] B2,
			final double[] B3, final double[] B4, final double[] B5,
			final double[] R0, final double[] R1, final double[] R2,
			final double[] R3, final double[] R4, final double[] R5) {

		// One index shared by all eighteen series loops; each loop resets it to 0 first.
		int i;

		/* heliocentric ecliptic longitude */

		double t = (times.julianDayOffset + times.julianDayBase() - 1545.) / 365250.;

		// t counts 365250-day millennia past the offset; for example, 365250 days later gives t =
		// 1. The latitude and radius blocks recompute the same value.
		double sumL0 = 0.0;
		i = 0;
		// Stops at the first triple whose leading value is not above zero, NaN included. A series
		// with no such terminator runs off the array and throws ArrayIndexOutOfBoundsException.
		// Every loop below follows the same rule.
		while (0. < L0[i * 3]) {
			sumL0 = GraphicsHelpers.cosineOffsetScaled(L0[i * 3 + 2] * t, L0[i * 3 + 1], L0[i * 3], sumL0);
			i++;
		}

		double sumL1 = 0.0;
		i = 0;
		while (0. < L1[i * 3]) {
			sumL1 = GraphicsHelpers.cosineOffsetScaled(L1[i * 3 + 2] * t, L1[i * 3 + 1], L1[i * 3], sumL1);
			i++;
		}

		double sumL2 = 0.0;
		i = 0;
		while (0. < L2[i * 3]) {
			sumL2 = GraphicsHelpers.cosineOffsetScaled(L2[i * 3 + 2] * t, L2[i * 3 + 1], L2[i * 3], sumL2);
			i++;
		}

		double sumL3 = 0.0;
		i = 0;
		while (0. < L3[i * 3]) {
			sumL3 = GraphicsHelpers.cosineOffsetScaled(L3[i * 3 + 2] * t, L3[i * 3 + 1], L3[i * 3], sumL3);
			i++;
		}

		double sumL4 = 0.0;
		i = 0;
		while (0. < L4[i * 3]) {
			sumL4 = GraphicsHelpers.cosineOffsetScaled(L4[i * 3 + 2] * t, L4[i * 3 + 1], L4[i * 3], sumL4);
			i++;
		}

		double sumL5 = 0.0;
		i = 0;
		while (0. < L5[i * 3]) {
			sumL5 = GraphicsHelpers.cosineOffsetScaled(L5[i * 3 + 2] * t, L5[i * 3 + 1], L5[i * 3], sumL5);
			i++;
		}

		// Horner form of sumL0 + sumL1 t + ... + sumL5 t^5, divided by 1e8. With sumL0 = 1e8 and
		// the rest zero this gives 1.0 before normalizing.
		double l0 = Hmelib.normalizeAngle(
				(((((sumL5 * t + sumL4) * t + sumL3) * t + sumL2) * t + sumL1) * t + sumL0) / 1.e8);

		/* latitude */

		t = (times.julianDayOffset + times.julianDayBase() - 1545.) / 365250.;

		double sumB0 = 0.0;
		i = 0;
		while (0. < B0[i * 3]) {
			sumB0 = GraphicsHelpers.cosineOffsetScaled(B0[i * 3 + 2] * t, B0[i * 3 + 1], B0[i * 3], sumB0);
			i++;
		}

		double sumB1 = 0.0;
		i = 0;
		while (0. < B1[i * 3]) {
			sumB1 = GraphicsHelpers.cosineOffsetScaled(B1[i * 3 + 2] * t, B1[i * 3 + 1], B1[i * 3], sumB1);
			i++;
		}

		double sumB2 = 0.0;
		i = 0;
		while (0. < B2[i * 3]) {
			sumB2 = GraphicsHelpers.cosineOffsetScaled(B2[i * 3 + 2] * t, B2[i * 3 + 1], B2[i * 3], sumB2);
			i++;
		}

		double sumB3 = 0.0;
		i = 0;
		while (0. < B3[i * 3]) {
			sumB3 = GraphicsHelpers.cosineOffsetScaled(B3[i * 3 + 2] * t, B3[i * 3 + 1], B3[i * 3], sumB3);
			i++;
		}

		double sumB4 = 0.0;
		i = 0;
		while (0. < B4[i * 3]) {
			sumB4 = GraphicsHelpers.cosineOffsetScaled(B4[i * 3 + 2] * t, B4[i * 3 + 1], B4[i * 3], sumB4);
			i++;
		}

		double sumB5 = 0.0;
		i = 0;
		while (0. < B5[i * 3]) {
			sumB5 = GraphicsHelpers.cosineOffsetScaled(B5[i * 3 + 2] * t, B5[i * 3 + 1], B5[i * 3], sumB5);
			i++;
		}

		// Unlike l0, the latitude is not normalized; it is used only through sin and cos below.
		double m = (((((sumB5 * t + sumB4) * t + sumB3) * t + sumB2) * t + sumB1) * t + sumB0) / 1.e8;

		/* radius vector */

		t = (times.julianDayOffset + times.julianDayBase() - 1545.) / 365250.;

		double sumR0 = 0.0;
		i = 0;
		while (0. < R0[i * 3]) {
			sumR0 = GraphicsHelpers.cosineOffsetScaled(R0[i * 3 + 2] * t, R0[i * 3 + 1], R0[i * 3], sumR0);
			i++;
		}

		double sumR1 = 0.0;
		i = 0;
		while (0. < R1[i * 3]) {
			sumR1 = GraphicsHelpers.cosineOffsetScaled(R1[i * 3 + 2] * t, R1[i * 3 + 1], R1[i * 3], sumR1);
			i++;
		}

		double sumR2 = 0.0;
		i = 0;
		while (0. < R2[i * 3]) {
			sumR2 = GraphicsHelpers.cosineOffsetScaled(R2[i * 3 + 2] * t, R2[i * 3 + 1], R2[i * 3], sumR2);
			i++;
		}

		double sumR3 = 0.0;
		i = 0;
		while (0. < R3[i * 3]) {
			sumR3 = GraphicsHelpers.cosineOffsetScaled(R3[i * 3 + 2] * t, R3[i * 3 + 1], R3[i * 3], sumR3);
			i++;
		}

		double sumR4 = 0.0;
		i = 0;
		while (0. < R4[i * 3]) {
			sumR4 = GraphicsHelpers.cosineOffsetScaled(R4[i * 3 + 2] * t, R4[i * 3 + 1], R4[i * 3], sumR4);
			i++;
		}

		double sumR5 = 0.0;
		i = 0;
		while (0. < R5[i * 3]) {
			sumR5 = GraphicsHelpers.cosineOffsetScaled(R5[i * 3 + 2] * t, R5[i * 3 + 1], R5[i * 3], sumR5);
			i++;
		}

		// radius in AU, scaled by 149.59787 (millions of km per AU)
		double rv = (((((sumR5 * t + sumR4) * t + sumR3) * t + sumR2) * t + sumR1) * t + sumR0) / 1.e8
				* 149.59787;

		/* heliocentric rectangular ecliptic coordinates */

		double x = Math.cos(m) * (Math.cos(l0) * rv);
		// Together with x and z, this converts latitude m, longitude l0 and distance rv to
		// rectangular form, in the units of rv.
		double y = Math.cos(m) * (Math.sin(l0) * rv);
		double z = Math.sin(m) * rv;

		/* mean obliquity of the ecliptic, in radians */

		double u = (times.decimalYear() - 2000.) / 10000.;
		// The polynomial in u gives arcseconds. Adding 26 after /60 gives minutes, adding 23 after
		// the next /60 gives degrees, and the last divisor converts to radians. At u = 0 this is
		// 23.43929 degrees, about 0.40909 rad.
		double e0 = ((((((((((((2.45 * u + 5.79) * u + 27.87) * u + 7.12) * u + -39.05) * u + -249.67) * u
				+ -51.38) * u + 1999.25) * u + -1.55) * u + -4680.93) * u + 21.448) / 60. + 26.) / 60. + 23.)
				/ 57.29577951308232;

		/* ecliptic to equatorial rotation */

		double[] rot = { 1., 0., 0., 0., Math.cos(e0), Math.sin(e0), 0., -Math.sin(e0), Math.cos(e0) };

		// rot is read column-wise (rot[0], rot[3], rot[6] for the first output), giving x' = x, y'
		// = y cos e0 - z sin e0 and z' = y sin e0 + z cos e0 before precessing into p.
		Catalog.precessForTimes(times, new double[] {
				rot[6] * z + (rot[3] * y + rot[0] * x),
				rot[7] * z + (rot[4] * y + rot[1] * x),
				rot[8] * z + (rot[5] * y + rot[2] * x) }, p);
	}
}
