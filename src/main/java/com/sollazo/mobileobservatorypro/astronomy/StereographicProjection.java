/*
 * Projects azimuth/altitude directions stereographically around a center point, then rotates the
 * result and offsets it by an origin. configure must run before project, because it caches the
 * sine and cosine of the center latitude (center.y) and of the rotation angle taken from center.z.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.graphics.PointF;

public class StereographicProjection extends Projection
{
	public double sinCenterLat;
	public double cosCenterLat;
	public double cosCenterLon;
	public double sinCenterLon;

	public StereographicProjection()
	{
	}

	@Override
	public final void project(double pAzimuth, double pAltitude, float[] pBuffer)
	{
		final double sinAltitude = Math.sin(pAltitude);
		final double cosAltitude = Math.cos(pAltitude);
		final double cosAzimuth = Math.cos(pAzimuth - center.x);
		// The denominator is 1 plus the cosine of the angular distance from the center. The center
		// itself gives k = scale and maps to origin, and the denominator reaches 0 at the point
		// opposite the center.
		final double k = 2 * scale / (1 + sinCenterLat * sinAltitude + cosCenterLat * cosAltitude * cosAzimuth);
		final double x = k * cosAltitude * Math.sin(pAzimuth - center.x);
		final double y = k * (cosCenterLat * sinAltitude - sinCenterLat * cosAltitude * cosAzimuth);
		// Rotates (x, y) by center.z. With zero rotation, points above the center get a smaller
		// screen y.
		pBuffer[0] = (float) (origin.x + x * cosCenterLon + y * sinCenterLon);
		pBuffer[1] = (float) (origin.y + x * sinCenterLon - y * cosCenterLon);
	}

	@Override
	public final void configure(Coordinates3D pCenter, PointF pOrigin, float pScale)
	{
		super.configure(pCenter, pOrigin, pScale);
		sinCenterLat = Math.sin(pCenter.y);
		cosCenterLat = Math.cos(pCenter.y);
		cosCenterLon = Math.cos(pCenter.z);
		sinCenterLon = Math.sin(pCenter.z);
	}
}
