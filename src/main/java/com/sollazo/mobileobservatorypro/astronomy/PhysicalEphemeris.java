/*
 * Abstract holder for rectangular coordinates and orbital values; toSpherical returns two angles
 * and a radius.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import com.sollazo.mobileobservatorypro.JDPosition;

public abstract class PhysicalEphemeris
{
	public double longitude;
	public double radius;
	public double semiMajorAxis;
	public double inclination;
	public double x, y, z;
	public double eccentricity;
	public boolean initialized;

	public PhysicalEphemeris()
	{
		new JDPosition();
		initialized = false;
	}

	public final Coordinates3D toSpherical()
	{
		return new Coordinates3D(Math.atan2(y, x), Math.atan2(z, Math.sqrt(x * x + y * y)), Math.sqrt(x * x + y * y + z * z));
	}

	public final double getNormalizedLongitude()
	{
		// Adds one turn at most and writes back to the field, so -0.5 becomes about 5.783, but
		// values below -2π stay negative.
		if (longitude < 0.0D)
			longitude += 2 * Math.PI;
		return longitude;
	}
}
