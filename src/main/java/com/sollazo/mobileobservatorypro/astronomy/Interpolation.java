/*
 * Static helpers for three-point parabolic interpolation over equally spaced samples y0, y1, y2,
 * plus easing curves clamped to 0..1.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import unnamed.FloatBufferFiller;

public class Interpolation
{
	/**
	 * x counts steps from the middle sample: x = -1 returns y0, x = 0 returns y1 and x = 1 returns
	 * y2.
	 */
	public static double quadraticInterpolate(double x, double y0, double y1, double y2)
	{
		return (0.5 * x * ((y1 - y0) + (y2 - y1) + ((y2 - y1) - (y1 - y0)) * x)) + y1;
	}

	public static Coordinates3D parabolicVertex(double x, double a, double y0, double y1, double y2)
	{
		return new Coordinates3D(a - (x * ((y1 - y0) + (y2 - y1)) / (((y2 - y1) - (y1 - y0)) * 2)),
				y1 - (Math.pow((y1 - y0) + (y2 - y1), 2.0) / (((y2 - y1) - (y1 - y0)) * 8)));
	}

	public static Coordinates3D iterateExtremum(double t, double a, double y0, double y1, double y2)
	{
		double u = 0.0;
		while (true)
		{
			// Re-solves the interpolating parabola for a zero using the latest u until two
			// estimates differ by at most 1e-4; the result is a + u*t.
			double ustep = (-2 * y1) / (((y1 - y0) + (y2 - y1)) + ((y2 - y1) - (y1 - y0)) * u);

			if (Math.abs(u - ustep) > 1e-4)
				u = ustep;
			else
			{
				u = ustep;
				break;
			}
		}
		return new Coordinates3D((u * t) + a, 0);
	}

	public static float smoothstep(float edge1, float x)
	{
		// Maps 0..edge1 onto 0..1 and applies 6x⁵ − 15x⁴ + 10x³.
		float x1 = Math.min(1.0F, Math.max(0.0F, (x - 0) / (edge1 - 0)));
		return x1 * x1 * x1 * (10 + x1 * (-15 + (6 * x1)));
	}

	public static float smoothstepRange(float x0, float x1, float x)
	{
		float t = Math.min(1.0F, Math.max(0.0F, (x - x0) / (x1 - x0)));
		float t2 = t * t;
		return FloatBufferFiller.subtractProductAndScale(t, 2.0F, 3.0F, t2);
	}
}
