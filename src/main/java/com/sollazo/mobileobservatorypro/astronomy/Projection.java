/*
 * Base for projections that write screen x and y into a two-element array. configure stores the
 * center, origin and scale that implementations of project can read.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.graphics.PointF;

public abstract class Projection
{
	public Coordinates3D center;
	public PointF origin;
	public float scale;

	public abstract void project(double longitude, double latitude, float[] out);

	// screen distance per unit of latitude, estimated from a small step
	public final float measureScale(double longitude, double latitude)
	{
		final double step = 0.001;
		float[] firstPoint = new float[2];
		this.project(longitude, latitude, firstPoint);
		float firstX = firstPoint[0];
		float firstY = firstPoint[1];
		this.project(longitude, latitude + step, firstPoint);
		float secondX = firstPoint[0];
		float secondY = firstPoint[1];

		// Divides the screen distance by the 0.001 step, so a 0.05 unit move gives 50.
		return (float)(Math.sqrt((Math.pow(secondX - firstX, 2) + Math.pow(secondY - firstY, 2))) * (1 / step));
	}
	
	public void configure(final Coordinates3D center, final PointF origin, final float scale)
	{
		this.center = center;
		this.origin = origin;
		this.scale = scale;
	}
}
